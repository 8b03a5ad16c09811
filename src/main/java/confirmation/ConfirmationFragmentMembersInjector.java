/*
 * Injects the WalletDependencies of the syberel ConfirmationFragment: injectMembers takes one
 * value from the stored provider and hands it to the static setter, which writes
 * legacyBridgeManager.
 */
package confirmation;

import app.wallet10.WalletDependencies;
import com.gartara.syberel.presentation.confirmation.ConfirmationFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ConfirmationFragmentMembersInjector implements MembersInjector<ConfirmationFragment> {
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public ConfirmationFragmentMembersInjector(Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static MembersInjector<ConfirmationFragment> create(Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new ConfirmationFragmentMembersInjector(legacyBridgeManagerProvider);
  }

  /**
   * The provider is asked anew on each call.
   */
  @Override
  public void injectMembers(ConfirmationFragment instance) {
    injectLegacyBridgeManager(instance, legacyBridgeManagerProvider.get());
  }

  /**
   * The fragment sits in another package, so this direct write compiles only while
   * legacyBridgeManager is public.
   */
  public static void injectLegacyBridgeManager(ConfirmationFragment instance, WalletDependencies legacyBridgeManager) {
    instance.legacyBridgeManager = legacyBridgeManager;
  }
}
