package pay.ui;

import app.core3.BillPaymentsManager;
import app.wallet10.WalletDependencies;

import com.gartara.kyc_api.KYCManager;
import com.gartara.presentation.ui.pay.fragment.payservices.PayServicesFragment;

import dagger.MembersInjector;

/**
 * Writes dependencies straight into fields of PayServicesFragment. Each static method sets exactly
 * one field and does no null check.
 */
public final class PayServicesMembersInjector implements MembersInjector<PayServicesFragment> {

  public static void injectPayNavigator(PayServicesFragment instance, BillPaymentsManager billPaymentsManager) {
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
