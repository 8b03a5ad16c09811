package com.gartara.presentation.ui.base.parentfragment

import androidx.fragment.app.Fragment
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.activity.ActivityFragment

class ActivityParentFragment : BaseParentFragment() {

    // Null when the child fragment is already present, so it is not added a second time.
    private val fragmentLazy = lazy {
        // The value is computed once per instance, so a recreated view of the same fragment gets
        // null and does not re-add the child.
        var fragment: Fragment? = null
        for (f in childFragmentManager.fragments) {
            // Matching is by simple class name, so a different class with the same simple name
            // also counts as present.
            if (f::class.java.simpleName == ActivityFragment::class.java.simpleName) {
                fragment = f
                break
            }
        }
        if (fragment == null) ActivityFragment() else null
    }

    override fun getInitialFragment(): BaseFragment? = fragmentLazy.value

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
