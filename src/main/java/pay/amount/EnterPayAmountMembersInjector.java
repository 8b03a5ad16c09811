package pay.amount;

import com.gartara.presentation.ui.pay.fragment.amount.EnterPayAmountFragment;

import app.wallet10.WalletDependencies;

import dagger.MembersInjector;

public final class EnterPayAmountMembersInjector implements MembersInjector<EnterPayAmountFragment> {
    /**
     * Sets the fragment's legacyBridgeManager field, despite the method name, from a
     * WalletDependencies value.
     */
    public static void injectHelper(EnterPayAmountFragment fragment, WalletDependencies walletDependencies) {
        fragment.legacyBridgeManager = walletDependencies;
    }
}
