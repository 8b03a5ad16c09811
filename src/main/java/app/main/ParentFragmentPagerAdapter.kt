/*
 * Serves parent fragments to a view pager from a list that callers fill directly; only the page on
 * screen is resumed.
 */
package app.main

import androidx.fragment.app.FragmentPagerAdapter
import com.gartara.presentation.ui.base.parentfragment.BaseParentFragment

/**
 * Parent navigation fragment view pager adapter
 */

class ParentFragmentPagerAdapter(fragmentManager: androidx.fragment.app.FragmentManager) :
    FragmentPagerAdapter(fragmentManager, androidx.fragment.app.FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Callers populate this list; the count and the lookup by position both read it, so its order
     * is the page order.
     */
    val fragments = mutableListOf<BaseParentFragment>()

    override fun getItem(position: Int): BaseParentFragment {
        return fragments[position]
    }

    override fun getCount(): Int = fragments.size
}
