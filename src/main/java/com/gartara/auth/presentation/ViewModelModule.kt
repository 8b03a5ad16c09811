/*
 * Registers the auth screens' ViewModels with Dagger. Each @Binds @IntoMap method puts one
 * ViewModel into a map keyed by its class through ViewModelKey. The last binding makes
 * ViewModelFactory2 the ViewModelProvider.Factory that screens receive. Because @Binds only maps
 * types, every ViewModel listed needs its own injectable constructor. A ViewModel that is not
 * registered here cannot be created through this factory.
 */
package com.gartara.auth.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.ViewModelFactory2
import com.gartara.auth.presentation.blocked.BlockedUserViewModel
import com.gartara.auth.presentation.consent.CollectConsentViewModel
import com.gartara.auth.presentation.login.LoginViewModel
import com.gartara.auth.presentation.login.countrypicker.CountryPickerViewModel
import com.gartara.auth.presentation.onboarding.OnboardingViewModel
import com.gartara.auth.presentation.registration.gender.PickGenderViewModel
import com.gartara.auth.presentation.registration.profile.CompleteProfileInfoViewModel
import com.gartara.auth.presentation.verification.VerificationViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import com.gartara.kyc.core.presentation.ViewModelKey

/**
 * Dagger reads these methods and Kotlin code never calls them, so the unused warning is turned
 * off.
 */
@Suppress("UNUSED")
@Module
interface ViewModelModule {
    /**
     * Each entry follows the same pattern: the parameter type is the concrete class that Dagger
     * builds, and the key is the class the factory looks up.
     */
    @Binds
    @IntoMap
    @ViewModelKey(OnboardingViewModel::class)
    fun onboarding(vm: OnboardingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    fun login(vm: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CountryPickerViewModel::class)
    fun countryPicker(vm: CountryPickerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VerificationViewModel::class)
    fun verification(vm: VerificationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PickGenderViewModel::class)
    fun pickGender(vm: PickGenderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CompleteProfileInfoViewModel::class)
    fun completeProfile(vm: CompleteProfileInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BlockedUserViewModel::class)
    fun blockedUser(vm: BlockedUserViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CollectConsentViewModel::class)
    fun collectConsent(vm: CollectConsentViewModel): ViewModel

    /**
     * Any ViewModelProvider.Factory injected from this graph is ViewModelFactory2, which is how
     * the map above reaches the screens.
     */
    @Binds
    fun factory(factory: ViewModelFactory2): ViewModelProvider.Factory
}
