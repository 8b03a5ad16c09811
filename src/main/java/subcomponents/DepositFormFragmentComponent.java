/*
 * Declares a dagger.android injector for MobileMoneyDepositFormFragment, whose nested Factory
 * builds the injector that fills that fragment's members.
 */
package subcomponents;

import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.contents.form.MobileMoneyDepositFormFragment;

import dagger.android.AndroidInjector;

public interface DepositFormFragmentComponent extends AndroidInjector<MobileMoneyDepositFormFragment> {
  interface Factory extends AndroidInjector.Factory<MobileMoneyDepositFormFragment> {
  }
}
