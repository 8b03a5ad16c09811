/*
 * Fills a LoanConfirmationFragment's legacyBridgeManager field with a WalletDependencies value
 * taken from the injected provider.
 */
package app.priremex.di;

import app.wallet10.WalletDependencies;
import com.gartara.bills_payments.presentation.ui.loan_confirmation.LoanConfirmationFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoanConfirmationFragmentMembersInjector implements MembersInjector<LoanConfirmationFragment> {
  private final Provider<WalletDependencies> presenterProvider;

  public LoanConfirmationFragmentMembersInjector(Provider<WalletDependencies> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoanConfirmationFragment> create(Provider<WalletDependencies> presenterProvider) {
    return new LoanConfirmationFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoanConfirmationFragment instance) {
    // Resolves the provider on every injection, so each fragment gets whatever the provider
    // returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoanConfirmationFragment instance, WalletDependencies presenter) {
    // Writes the field directly, so legacyBridgeManager must be non-final and visible to this
    // package.
    instance.legacyBridgeManager = presenter;
  }
}
