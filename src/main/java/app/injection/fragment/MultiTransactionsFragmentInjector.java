package app.injection.fragment;

import app.wallet10.WalletDependencies;
import com.gartara.presentation.ui.main.contents.myaccount.transactions.multi.MultiTransactionsFragment;
import ot.b_2;

/**
 * Sets the legacyBridgeManager field of a MultiTransactionsFragment.
 */
public final class MultiTransactionsFragmentInjector implements b_2<MultiTransactionsFragment> {
    /**
     * Writes the field directly. The fragment must already exist, and whatever value is passed,
     * null included, replaces the current one.
     */
    public static void injectPresenter(MultiTransactionsFragment multiTransactionsFragment,
                                       WalletDependencies value) {
        multiTransactionsFragment.legacyBridgeManager = value;
    }
}
