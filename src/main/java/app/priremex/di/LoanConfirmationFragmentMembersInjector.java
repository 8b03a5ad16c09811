package app.priremex.di;

import app.wallet10.WalletDependencies;
import com.gartara.bills_payments.presentation.ui.loan_confirmation.LoanConfirmationFragment;
import dagger.MembersInjector;

/**
 * Writes the fragment's field directly, so legacyBridgeManager must stay visible to this package.
 */
public final class LoanConfirmationFragmentMembersInjector implements MembersInjector<LoanConfirmationFragment> {
  public static void injectPresenter(LoanConfirmationFragment instance, WalletDependencies presenter) {
    // The value named presenter is a WalletDependencies stored as legacyBridgeManager.
    instance.legacyBridgeManager = presenter;
  }
}
