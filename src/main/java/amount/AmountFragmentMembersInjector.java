/*
 * Fills two fields of the syberel AmountFragment: walletDependencies and kycManager. injectMembers
 * reads one value from each provider and passes them to the two static setters, wallet
 * dependencies first, then the KYC manager. The static setters are plain field writes and can be
 * used on their own with values already in hand.
 */
package amount;

import app.wallet10.WalletDependencies;
import com.gartara.kyc_api.KYCManager;
import com.gartara.syberel.presentation.amount.AmountFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AmountFragmentMembersInjector implements MembersInjector<AmountFragment> {
  private final Provider<WalletDependencies> walletDependenciesProvider;
  private final Provider<KYCManager> kycManagerProvider;

  public AmountFragmentMembersInjector(Provider<WalletDependencies> walletDependenciesProvider, Provider<KYCManager> kycManagerProvider) {
    this.walletDependenciesProvider = walletDependenciesProvider;
    this.kycManagerProvider = kycManagerProvider;
  }

  public static MembersInjector<AmountFragment> create(Provider<WalletDependencies> walletDependenciesProvider, Provider<KYCManager> kycManagerProvider) {
    return new AmountFragmentMembersInjector(walletDependenciesProvider, kycManagerProvider);
  }

  @Override
  public void injectMembers(AmountFragment instance) {
    injectWalletDependencies(instance, walletDependenciesProvider.get());
    // If the KYC provider throws, walletDependencies has already been set and kycManager keeps its
    // previous value.
    injectKycManager(instance, kycManagerProvider.get());
  }

  public static void injectWalletDependencies(AmountFragment instance, WalletDependencies walletDependencies) {
    instance.walletDependencies = walletDependencies;
  }

  public static void injectKycManager(AmountFragment instance, KYCManager kycManager) {
    instance.kycManager = kycManager;
  }
}
