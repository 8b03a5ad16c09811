/*
 * Fills the balanceBinder field of a MobileMoneyDepositSummaryFragment with a WalletDependencies
 * taken from the provider on each injectMembers call.
 */
package app.deposit.summary;

import app.wallet10.WalletDependencies;

import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.contents.summary.MobileMoneyDepositSummaryFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileMoneyDepositSummaryInjector implements MembersInjector<MobileMoneyDepositSummaryFragment> {
  private final Provider<WalletDependencies> presenterProvider;

  public MobileMoneyDepositSummaryInjector(Provider<WalletDependencies> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MobileMoneyDepositSummaryFragment> create(
      Provider<WalletDependencies> presenterProvider) {
    return new MobileMoneyDepositSummaryInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MobileMoneyDepositSummaryFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be reachable from this package. A repeated call
   * overwrites the earlier value, and a null argument is stored as is.
   */
  public static void injectPresenter(MobileMoneyDepositSummaryFragment instance,
      WalletDependencies presenter) {
    instance.balanceBinder = presenter;
  }
}
