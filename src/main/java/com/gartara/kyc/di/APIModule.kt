/*
 * Binds the interactor implementations to the public KYCInteractor and KYCUIInteractor interfaces,
 * so Dagger supplies InteractorImpl or UIInteractorImpl wherever those interfaces are requested.
 */
package com.gartara.kyc.di

import com.gartara.kyc.api.InteractorImpl
import com.gartara.kyc.api.UIInteractorImpl
import com.gartara.kyc_api.KYCInteractor
import com.gartara.kyc_api.KYCUIInteractor
import dagger.Binds
import dagger.Module

@Module()
internal interface APIModule {

    @Binds
    fun bindInteractor(interactorImpl: InteractorImpl): KYCInteractor

    @Binds
    fun bindUIInteractor(uiInteractorImpl: UIInteractorImpl): KYCUIInteractor
}
