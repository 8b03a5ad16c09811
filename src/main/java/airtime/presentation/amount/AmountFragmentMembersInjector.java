/*
 * Puts a WalletDependencies into the legacyBridgeManager field of the airtime AmountFragment.
 * injectMembers takes one value from the provider per call and passes it to injectPresenter, the
 * static setter that does the actual field write.
 */
package airtime.presentation.amount;

import app.wallet10.WalletDependencies;

import com.gartara.airtime.presentation.amount.AmountFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injection of the airtime AmountFragment: the wallet bridge it reads balances and top-ups
 * through (its legacyBridgeManager field).
 */
public final class AmountFragmentMembersInjector implements MembersInjector<AmountFragment> {
  private final Provider<WalletDependencies> presenterProvider;

  public AmountFragmentMembersInjector(Provider<WalletDependencies> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AmountFragment> create(Provider<WalletDependencies> presenterProvider) {
    return new AmountFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AmountFragment instance) {
    // The provider is read on every call, so injecting the same fragment twice replaces the field
    // with whatever the provider returns next.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AmountFragment instance, WalletDependencies presenter) {
    instance.legacyBridgeManager = presenter;
  }
}
