/*
 * Dagger module that makes ViewModelFactory the app's ViewModelProvider.Factory and adds each of
 * five view models to a multibound map keyed by its class, through IntoMap and ViewModelKey.
 */
package com.gartara.buydata.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gartara.kyc.core.presentation.ViewModelFactory
import com.gartara.kyc.core.presentation.ViewModelKey
import com.gartara.buydata.presentation.confirmation.PaymentConfirmationViewModel
import com.gartara.buydata.presentation.details.BillDetailsViewModel
import com.gartara.buydata.presentation.recipient.RecipientViewModel
import com.gartara.buydata.presentation.result.ResultViewModel
import com.gartara.buydata.presentation.selectbundle.SelectBundleViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal interface ViewModelModule {

    /**
     * Any request for ViewModelProvider.Factory receives the ViewModelFactory instance.
     */
    @Binds
    fun factory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(BillDetailsViewModel::class)
    fun billDetails(vm: BillDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PaymentConfirmationViewModel::class)
    fun paymentConfirmation(vm: PaymentConfirmationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RecipientViewModel::class)
    fun recipientViewModel(vm: RecipientViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResultViewModel::class)
    fun resultViewModel(vm: ResultViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SelectBundleViewModel::class)
    fun selectBundle(vm: SelectBundleViewModel): ViewModel

}
