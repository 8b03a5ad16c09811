/*
 * Fills the WalletDependencies dependency of an already created MultiTransactionsFragment.
 * injectMembers reads one value from the stored provider and passes it to the static
 * injectPresenter, which assigns it to the fragment's legacyBridgeManager field.
 */
package app.injection.fragment;

import app.wallet10.WalletDependencies;
import com.gartara.presentation.ui.main.contents.myaccount.transactions.multi.MultiTransactionsFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MultiTransactionsFragmentInjector implements MembersInjector<MultiTransactionsFragment> {
    private final Provider<WalletDependencies> legacyBridgeManagerProvider;

    public MultiTransactionsFragmentInjector(Provider<WalletDependencies> legacyBridgeManagerProvider) {
        this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
    }

    public static MembersInjector<MultiTransactionsFragment> create(Provider<WalletDependencies> legacyBridgeManagerProvider) {
        return new MultiTransactionsFragmentInjector(legacyBridgeManagerProvider);
    }

    @Override
    public void injectMembers(MultiTransactionsFragment instance) {
        // The provider is asked on each call, so injecting the same fragment twice may replace the
        // earlier value.
        injectPresenter(instance, legacyBridgeManagerProvider.get());
    }

    /**
     * Writes the field directly with no null check, so a null value is stored as given.
     */
    public static void injectPresenter(MultiTransactionsFragment multiTransactionsFragment,
                                       WalletDependencies value) {
        multiTransactionsFragment.legacyBridgeManager = value;
    }
}
