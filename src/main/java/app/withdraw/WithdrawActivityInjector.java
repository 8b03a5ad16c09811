package app.withdraw;

import com.gartara.presentation.ui.pay.fragment.withdrawoptions.WithdrawActivity;

import app.elnelor.ElneLorComponent;

import app.wallet11.MobileMoneyManager;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} that injected dependencies to {@link WithdrawActivity} type object's instance.
 *
 * @see MembersInjector
 * @see WithdrawActivity
 */
public final class WithdrawActivityInjector implements MembersInjector<WithdrawActivity> {
    /**
     * The method names do not describe the fields they set; this one assigns elneLorComponent.
     */
    public static void injectNavigator(WithdrawActivity instance,
            ElneLorComponent elneLorComponent) {
        instance.elneLorComponent = elneLorComponent;
    }

    /**
     * Despite its name, this assigns the mobile money manager field directly on the activity.
     */
    public static void injectPresenter(WithdrawActivity instance,
            MobileMoneyManager mobileMoneyManager) {
        instance.mobileMoneyManager = mobileMoneyManager;
    }
}
