/*
 * Declares a Dagger Android injector for each auth screen, so every fragment listed here can be
 * injected with its dependencies. Each ContributesAndroidInjector method makes Dagger generate a
 * subcomponent for that fragment and add its factory to the injector map, keyed by the fragment
 * class. The module has to be installed in the library's component for these bindings to exist. A
 * fragment that is missing from this list has no factory when it tries to inject itself.
 */
package com.gartara.auth.presentation

import com.gartara.auth.presentation.blocked.BlockedUserFragment
import com.gartara.auth.presentation.consent.CollectConsentBottomSheetDialogFragment
import com.gartara.auth.presentation.locationpermission.LocationPermissionFragment
import com.gartara.auth.presentation.login.LoginFragment
import com.gartara.auth.presentation.login.countrypicker.CountryPickerFragment
import com.gartara.auth.presentation.notsupported.CountryNotSupportedFragment
import com.gartara.auth.presentation.onboarding.OnboardingFragment
import com.gartara.auth.presentation.otp_source.ChooseOtpSourceFragment
import com.gartara.auth.presentation.registration.gender.PickGenderFragment
import com.gartara.auth.presentation.registration.profile.CompleteProfileInfoFragment
import com.gartara.auth.presentation.verification.VerificationFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
internal interface FragmentModule {
    @ContributesAndroidInjector fun onboarding(): OnboardingFragment
    @ContributesAndroidInjector fun login(): LoginFragment
    @ContributesAndroidInjector fun locationPermission(): LocationPermissionFragment
    @ContributesAndroidInjector fun countryPicker(): CountryPickerFragment
    @ContributesAndroidInjector fun chooseOtpSourceFragment(): ChooseOtpSourceFragment
    @ContributesAndroidInjector fun verification(): VerificationFragment
    @ContributesAndroidInjector fun pickGender(): PickGenderFragment
    @ContributesAndroidInjector fun completeProfile(): CompleteProfileInfoFragment
    @ContributesAndroidInjector fun blockedUser(): BlockedUserFragment
    /**
     * Bottom sheet dialog fragments are injected the same way as plain fragments, so the consent
     * sheet gets an entry too.
     */
    @ContributesAndroidInjector fun collectConsent(): CollectConsentBottomSheetDialogFragment
    @ContributesAndroidInjector fun countryNotSupported(): CountryNotSupportedFragment
}
