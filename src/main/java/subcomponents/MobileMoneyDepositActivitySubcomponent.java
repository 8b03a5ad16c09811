/*
 * Dagger Android injector for the mobile money deposit activity; its nested Factory builds a fresh
 * injector for each activity instance it receives.
 */
package subcomponents;

import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.MobileMoneyDepositActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects fields into a MobileMoneyDepositActivity instance.
 */
public interface MobileMoneyDepositActivitySubcomponent
    extends AndroidInjector<MobileMoneyDepositActivity> {
  interface Factory extends AndroidInjector.Factory<MobileMoneyDepositActivity> {
  }
}
