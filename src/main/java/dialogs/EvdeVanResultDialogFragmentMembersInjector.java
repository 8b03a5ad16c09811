/*
 * Sets the WalletDependencies field of an EvdeVanResultDialogFragment from a provider.
 * injectMembers takes one instance from the provider on each call and passes it to the static
 * injectLegacyBridgeManager. That method writes the fragment's field directly, so the field must
 * stay visible to this package. create and the constructor only store the provider.
 */
package dialogs;

import app.wallet10.WalletDependencies;
import com.gartara.syberel.presentation.dialogs.result.EvdeVanResultDialogFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EvdeVanResultDialogFragmentMembersInjector implements MembersInjector<EvdeVanResultDialogFragment> {
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public EvdeVanResultDialogFragmentMembersInjector(Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static MembersInjector<EvdeVanResultDialogFragment> create(Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new EvdeVanResultDialogFragmentMembersInjector(legacyBridgeManagerProvider);
  }

  @Override
  public void injectMembers(EvdeVanResultDialogFragment instance) {
    // The provider is asked anew per injection; whether it hands back the same instance depends on
    // its scope.
    injectLegacyBridgeManager(instance, legacyBridgeManagerProvider.get());
  }

  public static void injectLegacyBridgeManager(EvdeVanResultDialogFragment instance, WalletDependencies legacyBridgeManager) {
    instance.legacyBridgeManager = legacyBridgeManager;
  }
}
