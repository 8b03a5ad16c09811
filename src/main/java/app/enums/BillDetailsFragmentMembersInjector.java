/*
 * Dagger members injector for the bill details fragment. Each injectMembers call takes one
 * WalletDependencies from its provider and stores it in the fragment through the static
 * injectPresenter helper.
 */
package app.enums;

import com.gartara.bills_payments.presentation.ui.bill_details.BillDetailsFragment;

import app.wallet10.WalletDependencies;

public final class BillDetailsFragmentMembersInjector
    implements dagger.MembersInjector<BillDetailsFragment> {
  private final javax.inject.Provider<WalletDependencies> presenterProvider;

  public BillDetailsFragmentMembersInjector(javax.inject.Provider<WalletDependencies> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<BillDetailsFragment> create(javax.inject.Provider<WalletDependencies> presenterProvider) {
    return new BillDetailsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BillDetailsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }


  public static void injectPresenter(
      BillDetailsFragment instance, WalletDependencies presenter) {
    // The fragment is in another package, so its component field must be public for this write to
    // compile.
    instance.component = presenter;
  }
}
