/*
 * Gives a wallet view pager two pages, each a transaction list fragment for one wallet kind.
 */
package app.injection.fragment

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.di.presenters2.WalletKind
import com.gartara.presentation.ui.main.contents.myaccount.transactions.list.TransactionsListFragment

class WalletTabsAdapter(
        fragmentManager: FragmentManager, private val context: Context
) : FragmentPagerAdapter(fragmentManager) {

    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {
        // Position 1 is the business list; position 0, and any other value, gets the credit list.
        return if (position == 1) {
            TransactionsListFragment.createInstance(WalletKind.BUSINESS)
        } else {
            TransactionsListFragment.createInstance(WalletKind.CREDIT)
        }
    }
}
