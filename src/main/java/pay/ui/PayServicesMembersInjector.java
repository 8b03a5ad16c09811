/*
 * Fills three fields of a PayServicesFragment from providers: a bill payments manager, wallet
 * dependencies and a KYC manager. injectMembers asks each provider once per call, in that order.
 * It hands each value to a static setter that can also be called directly.
 */
package pay.ui;

import app.core3.BillPaymentsManager;
import app.wallet10.WalletDependencies;

import com.gartara.kyc_api.KYCManager;
import com.gartara.presentation.ui.pay.fragment.payservices.PayServicesFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayServicesMembersInjector implements MembersInjector<PayServicesFragment> {
  private final Provider<BillPaymentsManager> payNavigatorProvider;

  private final Provider<WalletDependencies> payRouterProvider;

  private final Provider<KYCManager> kycManagerProvider;

  public PayServicesMembersInjector(Provider<BillPaymentsManager> payNavigatorProvider,
      Provider<WalletDependencies> payRouterProvider, Provider<KYCManager> kycManagerProvider) {
    this.payNavigatorProvider = payNavigatorProvider;
    this.payRouterProvider = payRouterProvider;
    this.kycManagerProvider = kycManagerProvider;
  }

  public static MembersInjector<PayServicesFragment> create(
      Provider<BillPaymentsManager> payNavigatorProvider,
      Provider<WalletDependencies> payRouterProvider, Provider<KYCManager> kycManagerProvider) {
    return new PayServicesMembersInjector(payNavigatorProvider, payRouterProvider, kycManagerProvider);
  }

  @Override
  public void injectMembers(PayServicesFragment instance) {
    // A provider that throws stops injection at that point, leaving the later fields unset.
    injectPayNavigator(instance, payNavigatorProvider.get());
    injectPayRouter(instance, payRouterProvider.get());
    injectKycManager(instance, kycManagerProvider.get());
  }

  public static void injectPayNavigator(PayServicesFragment instance, BillPaymentsManager billPaymentsManager) {
    // Plain field assignment with no check, so a null value is stored as is. The other two setters
    // behave the same way.
    instance.payNavigator = billPaymentsManager;
  }

  public static void injectPayRouter(PayServicesFragment instance,
      WalletDependencies walletDependencies) {
    instance.payRouter = walletDependencies;
  }

  public static void injectKycManager(PayServicesFragment instance,
      KYCManager kycManager) {
    instance.kycManager = kycManager;
  }
}
