/*
 * Supplies a two-page pager with its fragments: page 0 shows OrdersFragment and page 1 shows
 * BusinessRequestsFragment, each page created when the pager asks for it.
 */
package activitytabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.gartara.presentation.ui.main.contents.activity.business_ride.BusinessRequestsFragment
import com.gartara.presentation.ui.main.contents.activity.orders.OrdersFragment

class OrdersPagerAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2
    override fun createFragment(position: Int): Fragment {
        // Any position other than 0 or 1 also gets BusinessRequestsFragment.
        return when (position) {
            0 -> OrdersFragment()
            1 -> BusinessRequestsFragment()
            else -> BusinessRequestsFragment()
        }
    }
}
