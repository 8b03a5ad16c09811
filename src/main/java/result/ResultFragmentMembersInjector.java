/*
 * Injects ResultFragment's legacyBridgeManager, whose type is WalletDependencies. injectMembers
 * reads the provider once and passes the value to the static injectLegacyBridgeManager, which can
 * also be used alone when the value is already known.
 */
package result;

import app.wallet10.WalletDependencies;
import com.gartara.syberel.presentation.result.ResultFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ResultFragmentMembersInjector implements MembersInjector<ResultFragment> {
  private final Provider<WalletDependencies> legacyBridgeManagerProvider;

  public ResultFragmentMembersInjector(Provider<WalletDependencies> legacyBridgeManagerProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  public static MembersInjector<ResultFragment> create(Provider<WalletDependencies> legacyBridgeManagerProvider) {
    return new ResultFragmentMembersInjector(legacyBridgeManagerProvider);
  }

  @Override
  public void injectMembers(ResultFragment instance) {
    injectLegacyBridgeManager(instance, legacyBridgeManagerProvider.get());
  }

  public static void injectLegacyBridgeManager(ResultFragment instance, WalletDependencies legacyBridgeManager) {
    // Assigns the fragment's public field directly, replacing any value set before.
    instance.legacyBridgeManager = legacyBridgeManager;
  }
}
