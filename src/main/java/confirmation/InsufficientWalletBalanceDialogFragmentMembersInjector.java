/*
 * Injects the WalletDependencies of the syberel InsufficientWalletBalanceDialogFragment: create or
 * the constructor keeps a provider, and each injectMembers call takes one value from it and writes
 * it through the static setter.
 */
package confirmation;

import app.wallet10.WalletDependencies;
import com.gartara.syberel.presentation.confirmation.InsufficientWalletBalanceDialogFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class InsufficientWalletBalanceDialogFragmentMembersInjector implements MembersInjector<InsufficientWalletBalanceDialogFragment> {
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public InsufficientWalletBalanceDialogFragmentMembersInjector(Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static MembersInjector<InsufficientWalletBalanceDialogFragment> create(Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new InsufficientWalletBalanceDialogFragmentMembersInjector(legacyBridgeManagerProvider);
  }

  /**
   * A repeated call on the same dialog fetches again and replaces the earlier value.
   */
  @Override
  public void injectMembers(InsufficientWalletBalanceDialogFragment instance) {
    injectLegacyBridgeManager(instance, legacyBridgeManagerProvider.get());
  }

  /**
   * The dialog is in another package, so this write needs legacyBridgeManager to be public.
   */
  public static void injectLegacyBridgeManager(InsufficientWalletBalanceDialogFragment instance, WalletDependencies legacyBridgeManager) {
    instance.legacyBridgeManager = legacyBridgeManager;
  }
}
