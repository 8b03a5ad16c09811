/*
 * Bundles the callbacks the price-estimate view fires for payment actions, such as wallet checks,
 * card setup and selection, default choices and custom popups. Every callback defaults to a
 * private object that does nothing, so a caller passes only the handlers it needs and the view can
 * call any of them without null checks.
 */
package com.gartara.presentation.ui.customview.ride_flow.price_estimate

import com.gartara.domain.entity.wallet.WalletType
import app.payment.DpoCardPaymentMethod

/**
 * As a data class, two events are equal only when each callback is the same instance, and the
 * shared singleton no-op objects keep defaulted fields equal across instances.
 */
internal data class SBPriceEstimateEvent(
    val checkFlexiPay: () -> Unit = NoOpCheckFlexiPayAction,
    val addAirtel: () -> Unit = NoOpAddAirtelAction,
    val addDPOCard: () -> Unit = NoOpAddDPOCardAction,
    val changeDPOCard: () -> Unit = NoOpChangeDPOCardAction,
    val checkDPOStatus: () -> Unit = NoOpCheckDPOStatusAction,
    val setSelectedDPOCard: (DpoCardPaymentMethod) -> Unit = NoOpSelectedDPOCardHandler,
    val setDefaultCard: (DpoCardPaymentMethod) -> Unit = NoOpDefaultCardHandler,
    val setDefaultPaymentMethod: (WalletType) -> Unit = NoOpWalletTypeHandler,
    val setCustomPopup: ((() -> Unit)?) -> Unit = NoOpCustomPopupHandler
) {
    private object NoOpCheckFlexiPayAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpAddAirtelAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpAddDPOCardAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpChangeDPOCardAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpCheckDPOStatusAction : () -> Unit {
        override fun invoke() {}
    }

    private object NoOpSelectedDPOCardHandler : (DpoCardPaymentMethod) -> Unit {
        override fun invoke(dpoCardPaymentMethod: DpoCardPaymentMethod) {}
    }

    private object NoOpDefaultCardHandler : (DpoCardPaymentMethod) -> Unit {
        override fun invoke(dpoCardPaymentMethod: DpoCardPaymentMethod) {}
    }

    private object NoOpWalletTypeHandler : (WalletType) -> Unit {
        override fun invoke(walletType: WalletType) {}
    }

    /**
     * Takes a nullable callback and ignores it, whether it is null or not.
     */
    private object NoOpCustomPopupHandler : ((() -> Unit)?) -> Unit {
        override fun invoke(callback: (() -> Unit)?) {}
    }
}
