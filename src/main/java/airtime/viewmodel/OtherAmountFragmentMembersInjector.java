/*
 * Fills the legacyBridgeManager field of an OtherAmountBottomDialogFragment that has already been
 * built. It uses a WalletDependencies taken from a provider: injectMembers fetches the value and
 * injectPresenter does the assignment.
 */
package airtime.viewmodel;

import com.gartara.airtime.presentation.otheramount.OtherAmountBottomDialogFragment;

import app.wallet10.WalletDependencies;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OtherAmountFragmentMembersInjector implements MembersInjector<OtherAmountBottomDialogFragment> {
  private final Provider<WalletDependencies> viewModelFactoryProvider;

  public OtherAmountFragmentMembersInjector(Provider<WalletDependencies> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OtherAmountBottomDialogFragment> create(Provider<WalletDependencies> viewModelFactoryProvider) {
    return new OtherAmountFragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OtherAmountBottomDialogFragment instance) {
    // The provider is asked again on every injection, so injecting the same fragment twice
    // replaces the field with whatever the second call returns.
    injectPresenter(instance, viewModelFactoryProvider.get());
  }


    /**
     * Writes the given value into legacyBridgeManager, overwriting any earlier value, and does no
     * checks, so a null argument is stored as is.
     */
    public static void injectPresenter(OtherAmountBottomDialogFragment instance, WalletDependencies viewModelFactory) {
        instance.legacyBridgeManager = viewModelFactory;
    }
}
