/*
 * Sets the WalletDependencies field of an EnterPayAmountFragment. injectMembers takes one value
 * from the stored provider and passes it to the static injectHelper, which assigns it to the
 * fragment's legacyBridgeManager field.
 */
package pay.amount;

import com.gartara.presentation.ui.pay.fragment.amount.EnterPayAmountFragment;

import app.wallet10.WalletDependencies;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EnterPayAmountMembersInjector implements MembersInjector<EnterPayAmountFragment> {
    private final Provider<WalletDependencies> walletDependenciesProvider;

    public EnterPayAmountMembersInjector(Provider<WalletDependencies> walletDependenciesProvider) {
        this.walletDependenciesProvider = walletDependenciesProvider;
    }

    @Override
    public void injectMembers(EnterPayAmountFragment instance) {
        // The provider is called on every injection, so fragments share a WalletDependencies only
        // if the provider returns the same instance.
        injectHelper(instance, walletDependenciesProvider.get());
    }

    public static void injectHelper(EnterPayAmountFragment fragment, WalletDependencies walletDependencies) {
        fragment.legacyBridgeManager = walletDependencies;
    }
}
