package com.gartara.presentation.ui.base.parentfragment

import androidx.fragment.app.Fragment
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.myaccount.MyAccountFragment

class MyAccountParentFragment : BaseParentFragment()
{
    // Null when the child fragment is already present, so it is not added a second time.
    private val fragmentLazy = lazy {
        // Searches existing children first so a restored child is not added a second time.
        var fragment: Fragment? = null
        for (f in childFragmentManager.fragments) {
            // Matching is by simple class name only, not by full class identity.
            if (f::class.java.simpleName == MyAccountFragment::class.java.simpleName) {
                fragment = f
                break
            }
        }
        // The lazy value is fixed after first use, so only the first view creation can receive a
        // new child.
        if (fragment == null) MyAccountFragment() else null
    }

    override fun getInitialFragment(): BaseFragment? = fragmentLazy.value

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
