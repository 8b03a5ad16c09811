package com.gartara.presentation.ui.base.parentfragment

import androidx.fragment.app.Fragment
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.home.HomeFragment

class HomeParentFragment : BaseParentFragment() {

    // Null when the child fragment is already present, so it is not added a second time.
    private val fragmentLazy = lazy {
        // Same lookup as the other parent fragments: an existing child suppresses creating a new
        // one.
        var fragment: Fragment? = null
        for (f in childFragmentManager.fragments) {
            if (f::class.java.simpleName == HomeFragment::class.java.simpleName) {
                fragment = f
                break
            }
        }
        // Computed once per instance, so later view creations of this fragment see null and add
        // nothing.
        if (fragment == null) HomeFragment() else null
    }

    override fun getInitialFragment(): BaseFragment? = fragmentLazy.value

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
