/*
 * Dagger module whose ContributesAndroidInjector methods generate an injector subcomponent for
 * each of its seven fragments and dialog fragments, which lets each one be member-injected. A
 * fragment that looks up its own factory in an injector map, as DiscardPaymentDialogFragment does,
 * throws when no factory is bound for its class.
 */
package com.gartara.buydata.presentation

import com.gartara.buydata.presentation.confirmation.DiscardPaymentDialogFragment
import com.gartara.buydata.presentation.confirmation.InsufficientWalletBalanceDialogFragment
import com.gartara.buydata.presentation.confirmation.PaymentConfirmationFragment
import com.gartara.buydata.presentation.details.DataBillDetailsFragment
import com.gartara.buydata.presentation.recipient.RecipientFragment
import com.gartara.buydata.presentation.result.ResultFragment
import com.gartara.buydata.presentation.selectbundle.SelectBundleFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface FragmentModule {

    @ContributesAndroidInjector
    fun billDetails(): DataBillDetailsFragment

    @ContributesAndroidInjector
    fun confirmationFragment(): PaymentConfirmationFragment

    /**
     * DiscardPaymentDialogFragment.onCreate needs a factory for this class in the injector map it
     * reads, or it throws "not bound in the graph".
     */
    @ContributesAndroidInjector
    fun discardPayment(): DiscardPaymentDialogFragment

    @ContributesAndroidInjector
    fun insufficientWalletBalance(): InsufficientWalletBalanceDialogFragment

    @ContributesAndroidInjector
    fun recipientFragment(): RecipientFragment

    @ContributesAndroidInjector
    fun resultFragment(): ResultFragment

    @ContributesAndroidInjector
    fun selectBundle(): SelectBundleFragment

}
