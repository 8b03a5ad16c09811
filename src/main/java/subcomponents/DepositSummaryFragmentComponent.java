/*
 * Declares the dagger.android injector and matching Factory used to inject members into
 * MobileMoneyDepositSummaryFragment instances.
 */
package subcomponents;

import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.contents.summary.MobileMoneyDepositSummaryFragment;

import dagger.android.AndroidInjector;

public interface DepositSummaryFragmentComponent
    extends AndroidInjector<MobileMoneyDepositSummaryFragment> {
  interface Factory extends AndroidInjector.Factory<MobileMoneyDepositSummaryFragment> {
  }
}
