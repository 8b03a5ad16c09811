/*
 * Assembles the auth library's object graph and hands out its parts. The Builder collects and
 * null-checks three inputs, the constructor keeps two of them, and initialize() assigns each
 * provider after the providers it is built from. Bindings wrapped in DoubleCheck, such as the data
 * store, the two Retrofit services, the repositories, the session notificator and the
 * StateMachine, are made once per component and shared; the other providers build a fresh object
 * on each get(). LibManager receives the interactor and a map from target class to subcomponent
 * factory. Each factory makes a subcomponent that injects one activity or fragment with the view
 * model factory, analytics and, for most targets, the shared StateMachine.
 */
package com.gartara.auth.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import analytics.CompositeAnalyticsProvider;

import app.di3.AppComponent;

import dagger.android.AndroidInjector;

import app.datastore.PreferenceStore;

import app.flags.RemoteFlagSource;

import app.wallet10.WalletDependencies;

import com.gartara.android_core_ui.presentation.BaseActivityMembersInjector;
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragmentMembersInjector;
import com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector;
import com.gartara.android_core_ui.presentation.ViewModelFactory2;
import com.gartara.android_core_ui.presentation.ViewModelFactoryProvider;
import com.gartara.auth.LibManager;
import com.gartara.auth.LibManager_MembersInjector;
import com.gartara.auth.api.InteractorImpl;
import com.gartara.auth.api.InteractorImpl_Factory;
import com.gartara.auth.api.UIInteractorImpl_Factory;
import com.gartara.auth.data.DataModule_Companion_ProvideAuthServiceFactory;
import com.gartara.auth.data.DataModule_Companion_ProvideDataStoreFactory;
import com.gartara.auth.data.DataModule_Companion_ProvideUserServiceFactory;
import com.gartara.auth.data.local.CredentialsStore;
import com.gartara.auth.data.local.CredentialsStore_Factory;
import com.gartara.auth.data.local.SessionStateNotificator;
import com.gartara.auth.data.local.SessionStateNotificator_Factory;
import com.gartara.auth.data.local.UserStore;
import com.gartara.auth.data.local.UserStore_Factory;
import com.gartara.auth.data.remote.AuthRetrofitService;
import com.gartara.auth.data.remote.UserRetrofitService;
import com.gartara.auth.data.repository.AuthRepositoryImpl;
import com.gartara.auth.data.repository.AuthRepositoryImpl_Factory;
import com.gartara.auth.data.repository.ConfigurationRepositoryImpl;
import com.gartara.auth.data.repository.ConfigurationRepositoryImpl_Factory;
import com.gartara.auth.data.repository.UserRepositoryImpl;
import com.gartara.auth.data.repository.UserRepositoryImpl_Factory;
import com.gartara.auth.data.repository.UserTypeRepositoryImpl_Factory;
import com.gartara.auth.domain.repository.AuthRepository;
import com.gartara.auth.domain.repository.ConfigurationRepository;
import com.gartara.auth.domain.repository.UserRepository;
import com.gartara.auth.domain.repository.UserTypeRepository;
import com.gartara.auth.domain.statemachine.StateMachine;
import com.gartara.auth.domain.statemachine.StateMachine_Factory;
import com.gartara.auth.domain.usecase.ConsentPrivacyPolicyAndTermsAndConditionsUseCase;
import com.gartara.auth.domain.usecase.ConsentPrivacyPolicyAndTermsAndConditionsUseCase_Factory;
import com.gartara.auth.domain.usecase.GetAuthStateUseCase;
import com.gartara.auth.domain.usecase.GetAuthStateUseCase_Factory;
import com.gartara.auth.domain.usecase.GetAuthenticationTokenUseCase;
import com.gartara.auth.domain.usecase.GetAuthenticationTokenUseCase_Factory;
import com.gartara.auth.domain.usecase.GetRefreshTokenUseCase;
import com.gartara.auth.domain.usecase.GetRefreshTokenUseCase_Factory;
import com.gartara.auth.domain.usecase.GetSupportInfoUseCase;
import com.gartara.auth.domain.usecase.GetSupportInfoUseCase_Factory;
import com.gartara.auth.domain.usecase.GetUserUseCase;
import com.gartara.auth.domain.usecase.GetUserUseCase_Factory;
import com.gartara.auth.domain.usecase.IsAuthenticatedUseCase;
import com.gartara.auth.domain.usecase.IsAuthenticatedUseCase_Factory;
import com.gartara.auth.domain.usecase.LoginUseCase;
import com.gartara.auth.domain.usecase.LoginUseCase_Factory;
import com.gartara.auth.domain.usecase.LogoutUseCase;
import com.gartara.auth.domain.usecase.LogoutUseCase_Factory;
import com.gartara.auth.domain.usecase.MigrateCredentialsUseCase;
import com.gartara.auth.domain.usecase.MigrateCredentialsUseCase_Factory;
import com.gartara.auth.domain.usecase.ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase;
import com.gartara.auth.domain.usecase.ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase_Factory;
import com.gartara.auth.domain.usecase.ObserveRefreshTokenUseCase;
import com.gartara.auth.domain.usecase.ObserveRefreshTokenUseCase_Factory;
import com.gartara.auth.domain.usecase.ObserveSessionStateUseCase;
import com.gartara.auth.domain.usecase.ObserveSessionStateUseCase_Factory;
import com.gartara.auth.domain.usecase.ObserveUserUseCase;
import com.gartara.auth.domain.usecase.ObserveUserUseCase_Factory;
import com.gartara.auth.domain.usecase.RefreshAccessTokenUseCase;
import com.gartara.auth.domain.usecase.RefreshAccessTokenUseCase_Factory;
import com.gartara.auth.domain.usecase.RefreshPasswordBasedAccessTokenUseCase;
import com.gartara.auth.domain.usecase.RefreshPasswordBasedAccessTokenUseCase_Factory;
import com.gartara.auth.domain.usecase.RefreshUserUseCase;
import com.gartara.auth.domain.usecase.RefreshUserUseCase_Factory;
import com.gartara.auth.domain.usecase.ShouldAskExistingUsersForGenderUseCase;
import com.gartara.auth.domain.usecase.ShouldAskExistingUsersForGenderUseCase_Factory;
import com.gartara.auth.domain.usecase.SuspendUserSessionUseCase;
import com.gartara.auth.domain.usecase.SuspendUserSessionUseCase_Factory;
import com.gartara.auth.domain.usecase.UpdateAirtimePhoneNumberUseCase;
import com.gartara.auth.domain.usecase.UpdateAirtimePhoneNumberUseCase_Factory;
import com.gartara.auth.domain.usecase.UpdateGenderUseCase;
import com.gartara.auth.domain.usecase.UpdateGenderUseCase_Factory;
import com.gartara.auth.domain.usecase.UpdateMobileMoneyPhoneNumberUseCase;
import com.gartara.auth.domain.usecase.UpdateMobileMoneyPhoneNumberUseCase_Factory;
import com.gartara.auth.domain.usecase.UpdateProfileUseCase;
import com.gartara.auth.domain.usecase.UpdateProfileUseCase_Factory;
import com.gartara.auth.domain.usecase.UpdateUserLocationUseCase;
import com.gartara.auth.domain.usecase.UpdateUserLocationUseCase_Factory;
import com.gartara.auth.domain.usecase.VerifyOTPUseCase;
import com.gartara.auth.domain.usecase.VerifyOTPUseCase_Factory;
import com.gartara.auth.presentation.ActivityModule_Entry;
import com.gartara.auth.presentation.AuthActivity;
import com.gartara.auth.presentation.AuthActivity_MembersInjector;
import com.gartara.auth.presentation.FragmentModule_BlockedUser;
import com.gartara.auth.presentation.FragmentModule_ChooseOtpSourceFragment;
import com.gartara.auth.presentation.FragmentModule_CollectConsent;
import com.gartara.auth.presentation.FragmentModule_CompleteProfile;
import com.gartara.auth.presentation.FragmentModule_CountryNotSupported;
import com.gartara.auth.presentation.FragmentModule_CountryPicker;
import com.gartara.auth.presentation.FragmentModule_LocationPermission;
import com.gartara.auth.presentation.FragmentModule_Login;
import com.gartara.auth.presentation.FragmentModule_Onboarding;
import com.gartara.auth.presentation.FragmentModule_PickGender;
import com.gartara.auth.presentation.FragmentModule_Verification;
import com.gartara.auth.presentation.blocked.BlockedUserFragment;
import com.gartara.auth.presentation.blocked.BlockedUserViewModel;
import com.gartara.auth.presentation.blocked.BlockedUserViewModel_Factory;
import com.gartara.auth.presentation.consent.CollectConsentBottomSheetDialogFragment;
import com.gartara.auth.presentation.consent.CollectConsentBottomSheetDialogFragment_MembersInjector;
import com.gartara.auth.presentation.consent.CollectConsentViewModel;
import com.gartara.auth.presentation.consent.CollectConsentViewModel_Factory;
import com.gartara.auth.presentation.locationpermission.LocationPermissionFragment;
import com.gartara.auth.presentation.locationpermission.LocationPermissionFragment_MembersInjector;
import com.gartara.auth.presentation.login.LoginFragment;
import com.gartara.auth.presentation.login.LoginFragment_MembersInjector;
import com.gartara.auth.presentation.login.LoginViewModel;
import com.gartara.auth.presentation.login.LoginViewModel_Factory;
import com.gartara.auth.presentation.login.countrypicker.CountryPickerFragment;
import com.gartara.auth.presentation.login.countrypicker.CountryPickerViewModel;
import com.gartara.auth.presentation.login.countrypicker.CountryPickerViewModel_Factory;
import com.gartara.auth.presentation.notsupported.CountryNotSupportedFragment;
import com.gartara.auth.presentation.onboarding.OnboardingFragment;
import com.gartara.auth.presentation.onboarding.OnboardingFragment_MembersInjector;
import com.gartara.auth.presentation.onboarding.OnboardingViewModel;
import com.gartara.auth.presentation.onboarding.OnboardingViewModel_Factory;
import com.gartara.auth.presentation.otp_source.ChooseOtpSourceFragment;
import com.gartara.auth.presentation.otp_source.ChooseOtpSourceFragment_MembersInjector;
import com.gartara.auth.presentation.registration.gender.PickGenderFragment;
import com.gartara.auth.presentation.registration.gender.PickGenderFragment_MembersInjector;
import com.gartara.auth.presentation.registration.gender.PickGenderViewModel;
import com.gartara.auth.presentation.registration.gender.PickGenderViewModel_Factory;
import com.gartara.auth.presentation.registration.profile.CompleteProfileInfoFragment;
import com.gartara.auth.presentation.registration.profile.CompleteProfileInfoFragment_MembersInjector;
import com.gartara.auth.presentation.registration.profile.CompleteProfileInfoViewModel;
import com.gartara.auth.presentation.registration.profile.CompleteProfileInfoViewModel_Factory;
import com.gartara.auth.presentation.verification.VerificationFragment;
import com.gartara.auth.presentation.verification.VerificationFragment_MembersInjector;
import com.gartara.auth.presentation.verification.VerificationViewModel;
import com.gartara.auth.presentation.verification.VerificationViewModel_Factory;
import com.gartara.auth_api.AuthDependencies;

import java.util.Map;

import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for the auth library. It wires the use cases, repositories, view models and
 * Android injectors from three inputs: the host's AuthDependencies, the shared AppComponent and
 * the application Context. All wiring is built once, in the constructor; injection afterwards only
 * reads these fields.
 */
public final class DaggerLibComponent implements LibComponent {
  /**
   * Self-reference passed to every subcomponent factory and subcomponent, which read this
   * component's provider fields through it. It is declared first, so it is set before the
   * anonymous factory providers at the end of the class are initialized.
   */
  private final DaggerLibComponent libComponent = this;

  /**
   * Kept after construction because injectLibManager() reads the logger from it on every
   * LibManager injection, not once at build time.
   */
  private final AppComponent coreComponent;

  /**
   * Kept for OnboardingFragment injection, which calls provideLegacyBridge() on it directly
   * instead of going through provideLegacyBridgeProvider.
   */
  private final AuthDependencies authDependencies;

  /**
   * Wraps the application Context given to the Builder; its only reader is the data store factory.
   */
  private Provider<Context> applicationContextProvider;

  /**
   * Unscoped: each get() asks AuthDependencies for the bridge again. Read by the support-info use
   * case and the blocked-user view model.
   */
  private Provider<WalletDependencies> provideLegacyBridgeProvider;

  /**
   * Scoped to this component, so the credentials store, the user store and the logout use case all
   * work on one PreferenceStore.
   */
  private Provider<PreferenceStore> provideDataStoreProvider;

  /**
   * Unscoped: each get() builds a new CredentialsStore, though every one wraps the single scoped
   * PreferenceStore.
   */
  private Provider<CredentialsStore> credentialsStoreProvider;

  /**
   * Calls AppComponent.getBaseRetrofit() on each get(); the two services built from it are scoped,
   * so it is read at most once per service.
   */
  private Provider<Retrofit> janusRetrofitProvider;

  /**
   * Scoped auth service, built from the Retrofit provider on first use and reused afterwards.
   */
  private Provider<AuthRetrofitService> provideAuthServiceProvider;

  /**
   * Unscoped user store over the shared PreferenceStore; the auth repository and the user
   * repository each take this provider.
   */
  private Provider<UserStore> userStoreProvider;

  /**
   * Unscoped. Four consumers take it: the interactor, the StateMachine, and the onboarding and
   * collect-consent view models.
   */
  private Provider<ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase>
      observePrivacyPolicyAndTermsAndConditionsStatusUseCaseProvider;

  private Provider<GetAuthenticationTokenUseCase> getAuthenticationTokenUseCaseProvider;

  private Provider<ObserveRefreshTokenUseCase> observeRefreshTokenUseCaseProvider;

  private Provider<RefreshAccessTokenUseCase> refreshAccessTokenUseCaseProvider;

  /**
   * Unscoped. The interactor, the auth-state use case, the StateMachine and the blocked-user view
   * model each take this provider.
   */
  private Provider<GetUserUseCase> getUserUseCaseProvider;

  /**
   * Read only by the auth-state use case.
   */
  private Provider<GetRefreshTokenUseCase> getRefreshTokenUseCaseProvider;

  private Provider<ObserveUserUseCase> observeUserUseCaseProvider;

  private Provider<ObserveSessionStateUseCase> observeSessionStateUseCaseProvider;

  private Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<SuspendUserSessionUseCase> suspendUserSessionUseCaseProvider;

  private Provider<RefreshPasswordBasedAccessTokenUseCase>
      refreshPasswordBasedAccessTokenUseCaseProvider;

  private Provider<UpdateUserLocationUseCase> updateUserLocationUseCaseProvider;

  private Provider<UpdateMobileMoneyPhoneNumberUseCase>
      updateMobileMoneyPhoneNumberUseCaseProvider;

  private Provider<UpdateAirtimePhoneNumberUseCase> updateAirtimePhoneNumberUseCaseProvider;

  private Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  private Provider<MigrateCredentialsUseCase> migrateCredentialsUseCaseProvider;

  /**
   * Unscoped. LibManager receives it through DoubleCheck.lazy, so each injected LibManager builds
   * at most one InteractorImpl, and only when it first reads it.
   */
  private Provider<InteractorImpl> interactorImplProvider;

  /**
   * Scoped: the nine targets that take a StateMachine all receive this same instance, created by
   * the first injection that asks for it.
   */
  private Provider<StateMachine> stateMachineProvider;

  /**
   * Map from target class (eleven fragment classes and AuthActivity) to the subcomponent factory
   * that injects it; LibManager receives it lazily.
   */
  private Provider<Map<Class<?>, AndroidInjector.Factory<?>>>
      mapOfClassOfAndAndroidInjectorFactoryOfProvider;

  /**
   * Scoped, so one SessionStateNotificator, built from a single CredentialsStore, serves the whole
   * component.
   */
  private Provider<SessionStateNotificator> sessionStateNotificatorProvider;

  /**
   * Calls AppComponent.getFeatureFlags() on each get(). Use cases receive the provider itself,
   * while each UI target wraps it in its own Lazy.
   */
  private Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  private Provider<UserRetrofitService> provideUserServiceProvider;

  private Provider<UserRepositoryImpl> userRepositoryImplProvider;

  private Provider<IsAuthenticatedUseCase> isAuthenticatedUseCaseProvider;

  private Provider<GetSupportInfoUseCase> getSupportInfoUseCaseProvider;

  /**
   * Supplies the RemoteFlagSource by calling AppComponent.getConfigurationRepository() on each
   * get().
   */
  private Provider<RemoteFlagSource> featureFlagManagerProvider;

  /**
   * Unscoped impl provider; only bindConfigurationRepositoryProvider consumes it, and that one
   * adds the caching.
   */
  private Provider<ConfigurationRepositoryImpl> configurationRepositoryImplProvider;

  /**
   * Scoped ConfigurationRepository; its single reader is the should-ask-for-gender use case.
   */
  private Provider<ConfigurationRepository> bindConfigurationRepositoryProvider;

  private Provider<ShouldAskExistingUsersForGenderUseCase>
      shouldAskExistingUsersForGenderUseCaseProvider;

  /**
   * Unscoped impl provider; nothing takes it except bindAuthRepositoryProvider, which adds the
   * caching.
   */
  private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

  /**
   * Scoped AuthRepository shared by every use case in initialize() that needs auth data.
   */
  private Provider<AuthRepository> bindAuthRepositoryProvider;

  /**
   * Scoped UserRepository; userRepository() returns it too, so outside callers see the same
   * instance as the use cases.
   */
  private Provider<UserRepository> bindUserRepositoryProvider;

  /**
   * Scoped and shared by the auth repository, OTP verification, profile update and gender update.
   */
  private Provider<UserTypeRepository> bindUserTypeRepositoryProvider;

  private Provider<ConsentPrivacyPolicyAndTermsAndConditionsUseCase>
      consentPrivacyPolicyAndTermsAndConditionsUseCaseProvider;

  private Provider<OnboardingViewModel> onboardingViewModelProvider;

  private Provider<CollectConsentViewModel> collectConsentViewModelProvider;

  private Provider<LoginUseCase> loginUseCaseProvider;

  private Provider<LoginViewModel> loginViewModelProvider;

  private Provider<VerifyOTPUseCase> verifyOTPUseCaseProvider;

  private Provider<VerificationViewModel> verificationViewModelProvider;

  private Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

  private Provider<CompleteProfileInfoViewModel> completeProfileInfoViewModelProvider;

  private Provider<UpdateGenderUseCase> updateGenderUseCaseProvider;

  private Provider<PickGenderViewModel> pickGenderViewModelProvider;

  private Provider<BlockedUserViewModel> blockedUserViewModelProvider;

  /**
   * Eight entries keyed by view model class. The values are providers, so no view model exists
   * until something calls get() on one.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Not wrapped in DoubleCheck; each injected activity or fragment wraps it in a separate Lazy.
   */
  private Provider<ViewModelFactory2> viewModelFactoryProvider;

  /**
   * Only the two inputs read after construction are stored in fields; the Context lives on inside
   * applicationContextProvider alone. Java runs all field initializers, including the factory
   * providers at the end of the class, before this body, so initialize() can read them.
   */
  private DaggerLibComponent(AuthDependencies authDependencies, AppComponent coreComponent, Context context) {
    this.coreComponent = coreComponent;
    this.authDependencies = authDependencies;
    initialize(authDependencies, coreComponent, context);
  }

  /**
   * Entry point for callers; each of the three inputs must be set on the returned builder before
   * build().
   */
  public static LibComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assigns every provider field in dependency order. Each create() call captures the provider
   * objects it is given at that moment, so a field read here before its own assignment would be
   * captured as null and fail only later, on the first get() that reaches it. Moving a line above
   * one of its inputs breaks the wiring at runtime, not at compile time.
   */
  private void initialize(AuthDependencies dependencies, AppComponent coreComponent, Context context) {
    // InstanceFactory returns the same Context object on every get().
    this.applicationContextProvider = InstanceFactory.create(context);
    // DoubleCheck caches the first PreferenceStore made from the Context; every later get()
    // returns that one.
    this.provideDataStoreProvider =
        DoubleCheck.provider(DataModule_Companion_ProvideDataStoreFactory.create(applicationContextProvider));
    // Must follow the data store line, since it captures provideDataStoreProvider; the user store
    // on the next line has the same requirement.
    this.credentialsStoreProvider = CredentialsStore_Factory.create(provideDataStoreProvider);
    this.userStoreProvider = UserStore_Factory.create(provideDataStoreProvider);
    // Retrofit comes from AppComponent, and both the auth and the user services below are created
    // from it. The whole library talks to a single client setup.
    this.janusRetrofitProvider =
        new com_gartara_android_core_di_CoreComponent_janusRetrofit(coreComponent);
    // Scoped: the first get() calls getBaseRetrofit() once and creates the auth service; later
    // calls reuse it. Together with the user service, getBaseRetrofit() is thus called at most
    // twice during the component's life.
    this.provideAuthServiceProvider =
        DoubleCheck.provider(
            DataModule_Companion_ProvideAuthServiceFactory.create(
                janusRetrofitProvider));
    // UserTypeRepositoryImpl takes no inputs. The raw Provider cast lets the impl provider stand
    // in for a UserTypeRepository provider, and DoubleCheck makes that instance shared.
    this.bindUserTypeRepositoryProvider =
        DoubleCheck.provider((Provider) UserTypeRepositoryImpl_Factory.create());
    // Created before the auth repository because AuthRepositoryImpl takes it as an input; it holds
    // one CredentialsStore for the life of the component.
    this.sessionStateNotificatorProvider =
        DoubleCheck.provider(SessionStateNotificator_Factory.create(credentialsStoreProvider));
    // Five inputs, all assigned above. This provider is unscoped; each get() would build a new
    // AuthRepositoryImpl with its own CredentialsStore and UserStore, so use cases go through the
    // scoped binding on the next line instead.
    this.authRepositoryImplProvider =
        AuthRepositoryImpl_Factory.create(
            credentialsStoreProvider,
            userStoreProvider,
            provideAuthServiceProvider,
            bindUserTypeRepositoryProvider,
            sessionStateNotificatorProvider);
    // The raw cast binds the impl to the AuthRepository interface; DoubleCheck makes the first
    // AuthRepositoryImpl the one every use case receives.
    this.bindAuthRepositoryProvider =
        DoubleCheck.provider((Provider) authRepositoryImplProvider);
    // Needs only the auth repository; handed on to the interactor.
    this.migrateCredentialsUseCaseProvider =
        MigrateCredentialsUseCase_Factory.create(bindAuthRepositoryProvider);
    // Scoped like the auth service and made from the same Retrofit provider.
    this.provideUserServiceProvider =
        DoubleCheck.provider(
            DataModule_Companion_ProvideUserServiceFactory.create(
                janusRetrofitProvider));
    // Unscoped impl over the user store and user service; used only through the scoped binding
    // below.
    this.userRepositoryImplProvider =
        UserRepositoryImpl_Factory.create(userStoreProvider, provideUserServiceProvider);
    // Same pattern as the auth repository: one shared UserRepository per component.
    this.bindUserRepositoryProvider =
        DoubleCheck.provider((Provider) userRepositoryImplProvider);
    // Reads the user repository, not the auth repository. The user, observe-user and interactor
    // providers all take it, and each get() yields a fresh use case.
    this.isAuthenticatedUseCaseProvider = IsAuthenticatedUseCase_Factory.create(bindUserRepositoryProvider);
    // Combines the user and auth repositories, so both scoped bindings must already exist at this
    // point.
    this.observePrivacyPolicyAndTermsAndConditionsStatusUseCaseProvider =
        ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase_Factory.create(
            bindUserRepositoryProvider, bindAuthRepositoryProvider);
    // This and the authentication-token use case take only the auth repository; both go to the
    // interactor.
    this.observeRefreshTokenUseCaseProvider =
        ObserveRefreshTokenUseCase_Factory.create(bindAuthRepositoryProvider);
    this.getAuthenticationTokenUseCaseProvider =
        GetAuthenticationTokenUseCase_Factory.create(bindAuthRepositoryProvider);
    // Analytics is resolved through AppComponent on each get(). Token refresh, login, OTP
    // verification, profile update and gender update all share it.
    this.analyticsServiceProvider =
        new com_gartara_android_core_di_CoreComponent_analyticsService(coreComponent);
    // Takes analytics besides the auth repository, so analyticsServiceProvider must be set before
    // this line.
    this.refreshAccessTokenUseCaseProvider =
        RefreshAccessTokenUseCase_Factory.create(
            bindAuthRepositoryProvider, analyticsServiceProvider);
    this.refreshUserUseCaseProvider = RefreshUserUseCase_Factory.create(bindUserRepositoryProvider);
    // Depends on isAuthenticatedUseCaseProvider, which is why that one is assigned earlier.
    this.getUserUseCaseProvider =
        GetUserUseCase_Factory.create(
            bindUserRepositoryProvider, isAuthenticatedUseCaseProvider);
    // Must precede the auth-state use case, its only reader.
    this.getRefreshTokenUseCaseProvider =
        GetRefreshTokenUseCase_Factory.create(bindAuthRepositoryProvider);
    this.observeUserUseCaseProvider =
        ObserveUserUseCase_Factory.create(
            bindUserRepositoryProvider, isAuthenticatedUseCaseProvider);
    // Takes the PreferenceStore directly as well as the auth repository, so it works on the same
    // store as the credentials and user stores.
    this.logoutUseCaseProvider =
        LogoutUseCase_Factory.create(bindAuthRepositoryProvider, provideDataStoreProvider);
    this.observeSessionStateUseCaseProvider =
        ObserveSessionStateUseCase_Factory.create(bindAuthRepositoryProvider);
    // Placed here because the configuration repository on the next line is its sole consumer.
    this.featureFlagManagerProvider = new com_gartara_android_core_di_CoreComponent_featureFlagManager(coreComponent);
    this.configurationRepositoryImplProvider = ConfigurationRepositoryImpl_Factory.create(featureFlagManagerProvider);
    this.bindConfigurationRepositoryProvider = DoubleCheck.provider((Provider) configurationRepositoryImplProvider);
    // Reads only the configuration repository; the auth-state use case is its one consumer.
    this.shouldAskExistingUsersForGenderUseCaseProvider = ShouldAskExistingUsersForGenderUseCase_Factory.create(bindConfigurationRepositoryProvider);
    // Assembled from four providers; the user, refresh-token and gender use cases must all be
    // assigned above this line.
    this.getAuthStateUseCaseProvider =
        GetAuthStateUseCase_Factory.create(
            bindAuthRepositoryProvider,
            getUserUseCaseProvider,
            getRefreshTokenUseCaseProvider,
            shouldAskExistingUsersForGenderUseCaseProvider);
    // Same inputs as refreshAccessTokenUseCaseProvider: the auth repository and analytics.
    this.refreshPasswordBasedAccessTokenUseCaseProvider =
        RefreshPasswordBasedAccessTokenUseCase_Factory.create(
            bindAuthRepositoryProvider, analyticsServiceProvider);
    // Takes only the auth repository and goes to the interactor.
    this.suspendUserSessionUseCaseProvider =
        SuspendUserSessionUseCase_Factory.create(bindAuthRepositoryProvider);
    // This and the two phone-number use cases that follow each read only the user repository; all
    // three go to the interactor.
    this.updateUserLocationUseCaseProvider =
        UpdateUserLocationUseCase_Factory.create(bindUserRepositoryProvider);
    this.updateMobileMoneyPhoneNumberUseCaseProvider =
        UpdateMobileMoneyPhoneNumberUseCase_Factory.create(bindUserRepositoryProvider);
    this.updateAirtimePhoneNumberUseCaseProvider =
        UpdateAirtimePhoneNumberUseCase_Factory.create(bindUserRepositoryProvider);
    // Seventeen use-case providers, in the parameter order of InteractorImpl_Factory.create. The
    // interactor is unscoped, so each get() builds a new InteractorImpl with new use cases, though
    // those share the scoped repositories.
    this.interactorImplProvider =
        InteractorImpl_Factory.create(
            migrateCredentialsUseCaseProvider,
            isAuthenticatedUseCaseProvider,
            observePrivacyPolicyAndTermsAndConditionsStatusUseCaseProvider,
            observeRefreshTokenUseCaseProvider,
            getAuthenticationTokenUseCaseProvider,
            refreshAccessTokenUseCaseProvider,
            refreshUserUseCaseProvider,
            observeUserUseCaseProvider,
            logoutUseCaseProvider,
            observeSessionStateUseCaseProvider,
            refreshPasswordBasedAccessTokenUseCaseProvider,
            suspendUserSessionUseCaseProvider,
            updateUserLocationUseCaseProvider,
            updateMobileMoneyPhoneNumberUseCaseProvider,
            updateAirtimePhoneNumberUseCaseProvider,
            getUserUseCaseProvider,
            getAuthStateUseCaseProvider);
    // Builds the injector map from the twelve factory providers declared at the end of the class.
    // Their initializers ran before the constructor body, so none of them is null here.
    this.mapOfClassOfAndAndroidInjectorFactoryOfProvider =
            createMapProviderFactory();
    // Scoped so that the activity and its fragments share one StateMachine; it reads the user use
    // case and the privacy-status use case.
    this.stateMachineProvider =
        DoubleCheck.provider(StateMachine_Factory.create(getUserUseCaseProvider, observePrivacyPolicyAndTermsAndConditionsStatusUseCaseProvider));
    // Wraps the host's AuthDependencies; the support-info use case and the blocked-user view model
    // read it, so it stays above both.
    this.provideLegacyBridgeProvider =
        new com_gartara_auth_api_AuthDependencies_provideLegacyBridge(dependencies);
    // Takes only the legacy bridge; read by the verification and blocked-user view models.
    this.getSupportInfoUseCaseProvider =
        GetSupportInfoUseCase_Factory.create(
            provideLegacyBridgeProvider);
    // View model providers start here. None is scoped, so each get() builds a new view model.
    this.onboardingViewModelProvider =
        OnboardingViewModel_Factory.create(
            observePrivacyPolicyAndTermsAndConditionsStatusUseCaseProvider);
    // Works through both repositories; read only by the collect-consent view model.
    this.consentPrivacyPolicyAndTermsAndConditionsUseCaseProvider =
        ConsentPrivacyPolicyAndTermsAndConditionsUseCase_Factory.create(
            bindAuthRepositoryProvider, bindUserRepositoryProvider);
    this.collectConsentViewModelProvider =
        CollectConsentViewModel_Factory.create(
            observePrivacyPolicyAndTermsAndConditionsStatusUseCaseProvider,
            consentPrivacyPolicyAndTermsAndConditionsUseCaseProvider);
    // Shared by the login and verification view models as a provider; each get() still builds a
    // separate use case.
    this.loginUseCaseProvider =
        LoginUseCase_Factory.create(bindAuthRepositoryProvider, analyticsServiceProvider);
    this.loginViewModelProvider = LoginViewModel_Factory.create(loginUseCaseProvider);
    // Four inputs: both repositories, the user-type repository and analytics.
    this.verifyOTPUseCaseProvider =
        VerifyOTPUseCase_Factory.create(
            bindAuthRepositoryProvider,
            bindUserRepositoryProvider,
            bindUserTypeRepositoryProvider,
            analyticsServiceProvider);
    // Takes three use cases: login, OTP verification and support info.
    this.verificationViewModelProvider =
        VerificationViewModel_Factory.create(
            loginUseCaseProvider, verifyOTPUseCaseProvider, getSupportInfoUseCaseProvider);
    // Same inputs as the gender use case below: the user repository, the user-type repository and
    // analytics.
    this.updateProfileUseCaseProvider =
        UpdateProfileUseCase_Factory.create(
            bindUserRepositoryProvider,
            bindUserTypeRepositoryProvider,
            analyticsServiceProvider);
    this.completeProfileInfoViewModelProvider =
        CompleteProfileInfoViewModel_Factory.create(updateProfileUseCaseProvider);
    this.updateGenderUseCaseProvider =
        UpdateGenderUseCase_Factory.create(
            bindUserRepositoryProvider,
            bindUserTypeRepositoryProvider,
            analyticsServiceProvider);
    this.pickGenderViewModelProvider = PickGenderViewModel_Factory.create(updateGenderUseCaseProvider);
    // Takes the legacy bridge, the user use case and the support-info use case.
    this.blockedUserViewModelProvider =
        BlockedUserViewModel_Factory.create(
            provideLegacyBridgeProvider,
            getUserUseCaseProvider,
            getSupportInfoUseCaseProvider);
    // Must run after the seven view model providers above are assigned, because the map captures
    // those fields; the country picker entry is created inside the map builder.
    this.mapOfClassOfAndProviderOfViewModelProvider =
            createMapProviderFactory2();
    // Built from the view model map; DoubleCheck is not applied, so the component keeps no single
    // factory object.
    this.viewModelFactoryProvider =
        ViewModelFactoryProvider.create(mapOfClassOfAndProviderOfViewModelProvider);
  }

  /**
   * LibManager is the only direct injection target. The interactor, UI interactor, injector map
   * and logger are set on it here. The logger is read from AppComponent at injection time.
   */
  private LibManager injectLibManager(LibManager instance) {
    // DoubleCheck.lazy delays building InteractorImpl and its seventeen use cases until LibManager
    // first reads it, then returns that same object on later reads.
    LibManager_MembersInjector.injectSetInteractor$auth_passengerRelease(
        instance, DoubleCheck.lazy(interactorImplProvider));
    // UIInteractorImpl takes no inputs; it too is created on first read and then reused by this
    // LibManager.
    LibManager_MembersInjector.injectSetUiInteractor$auth_passengerRelease(
        instance, DoubleCheck.lazy(UIInteractorImpl_Factory.create()));
    // The injector map is read once through this Lazy; at that read MapFactory creates twelve
    // fresh subcomponent factories.
    LibManager_MembersInjector.injectSetAndroidInjectors(
        instance, DoubleCheck.lazy(mapOfClassOfAndAndroidInjectorFactoryOfProvider));
    // Read eagerly via getBuyDataService(); a null result throws NullPointerException during
    // inject() rather than at a later use.
    LibManager_MembersInjector.injectSetLogger(
        instance, Preconditions.checkNotNullFromComponent(coreComponent.getBuyDataService()));
    return instance;
  }

  @Override
  public UserRepository userRepository() {
    // Returns the scoped UserRepository; the first call from anywhere creates it, and later calls
    // and the use cases share it.
    return bindUserRepositoryProvider.get();
  }

  @Override
  public void inject(LibManager libManager) {
    // Each call wires the given LibManager with new Lazy wrappers, so two injected LibManagers do
    // not share an InteractorImpl.
    injectLibManager(libManager);
  }

  /**
   * Collects the three required inputs in any order. Each build() call makes an independent
   * component with its own scoped instances, so a second build() yields a second StateMachine,
   * second repositories and a second data store.
   */
  private static final class Builder implements LibComponent.Builder {
    private AuthDependencies authDependencies;

    private AppComponent core;

    private Context applicationContext;

    @Override
    public Builder dependencies(AuthDependencies dependencies) {
      // Null is rejected here with NullPointerException, before build() runs.
      this.authDependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Builder core(AppComponent core) {
      // Same immediate null check as dependencies().
      this.core = Preconditions.checkNotNull(core);
      return this;
    }

    @Override
    public Builder applicationContext(Context applicationContext) {
      // Same immediate null check; the Context is stored as given.
      this.applicationContext = Preconditions.checkNotNull(applicationContext);
      return this;
    }

    @Override
    public LibComponent build() {
      // A setter never called leaves its field null, and build() throws IllegalStateException
      // naming that type. The checks run in this order, so when several inputs are missing,
      // AuthDependencies is reported first.
      Preconditions.checkBuilderRequirement(authDependencies, AuthDependencies.class);
      Preconditions.checkBuilderRequirement(core, AppComponent.class);
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      // Argument order matches the private constructor: dependencies, core, context.
      return new DaggerLibComponent(authDependencies, core, applicationContext);
    }
  }

  /**
   * Provider adapter over AuthDependencies: every get() calls provideLegacyBridge() again, and a
   * null result throws NullPointerException at that point.
   */
  private static final class com_gartara_auth_api_AuthDependencies_provideLegacyBridge
      implements Provider<WalletDependencies> {
    private final AuthDependencies authDependencies;

    com_gartara_auth_api_AuthDependencies_provideLegacyBridge(AuthDependencies authDependencies) {
      this.authDependencies = authDependencies;
    }

    @Override
    public WalletDependencies get() {
      return Preconditions.checkNotNullFromComponent(authDependencies.provideLegacyBridge());
    }
  }

  /**
   * Adapts AppComponent.getFeatureFlags() to the provider type. Each get() calls through again.
   */
  private static final class com_gartara_android_core_di_CoreComponent_analyticsService
      implements Provider<CompositeAnalyticsProvider> {
    private final AppComponent coreComponent;

    com_gartara_android_core_di_CoreComponent_analyticsService(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CompositeAnalyticsProvider get() {
      // A null from AppComponent fails here, at the first get(), not when the component is built.
      return Preconditions.checkNotNullFromComponent(coreComponent.getFeatureFlags());
    }
  }

  /**
   * Adapts AppComponent.getConfigurationRepository() to the provider type. Each get() calls through
   * again.
   */
  private static final class com_gartara_android_core_di_CoreComponent_featureFlagManager
      implements Provider<RemoteFlagSource> {
    private final AppComponent coreComponent;

    com_gartara_android_core_di_CoreComponent_featureFlagManager(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public RemoteFlagSource get() {
      // As with the other adapters, a null result surfaces only when a configuration repository is
      // first built.
      return Preconditions.checkNotNullFromComponent(coreComponent.getConfigurationRepository());
    }
  }

  /**
   * Adapts AppComponent.getBaseRetrofit() to the provider type. Each get() calls through again.
   */
  private static final class com_gartara_android_core_di_CoreComponent_janusRetrofit
      implements Provider<Retrofit> {
    private final AppComponent coreComponent;

    com_gartara_android_core_di_CoreComponent_janusRetrofit(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      // A null result surfaces on the first get() that builds the auth or user service.
      return Preconditions.checkNotNullFromComponent(coreComponent.getBaseRetrofit());
    }
  }

  /**
   * A new instance is made on each read of the injector map. create() rejects a null activity and
   * returns a subcomponent that reads all of its bindings from the parent component.
   */
  private static final class AuthActivitySubcomponentFactory implements ActivityModule_Entry.AuthActivitySubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private AuthActivitySubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public ActivityModule_Entry.AuthActivitySubcomponent create(AuthActivity instance) {
      Preconditions.checkNotNull(instance);
      return new AuthActivitySubcomponentImpl(libComponent, instance);
    }
  }

  /**
   * Same shape as the activity factory: it stores the parent and makes one new subcomponent per
   * create() call.
   */
  private static final class ChooseOtpSourceFragmentSubcomponentFactory implements FragmentModule_ChooseOtpSourceFragment.ChooseOtpSourceFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private ChooseOtpSourceFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_ChooseOtpSourceFragment.ChooseOtpSourceFragmentSubcomponent create(
        ChooseOtpSourceFragment instance) {
      Preconditions.checkNotNull(instance);
      return new ChooseOtpSourceFragmentSubcomponentImpl(libComponent, instance);
    }
  }

  /**
   * Null fragments are rejected by create() with NullPointerException, as in every factory here.
   */
  private static final class BlockedUserFragmentSubcomponentFactory implements FragmentModule_BlockedUser.BlockedUserFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private BlockedUserFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_BlockedUser.BlockedUserFragmentSubcomponent create(
        BlockedUserFragment instance) {
      Preconditions.checkNotNull(instance);
      return new BlockedUserFragmentSubcomponentImpl(libComponent, instance);
    }
  }

  /**
   * Holds nothing but the parent component, so a fresh instance per map read costs little.
   */
  private static final class LocationPermissionFragmentSubcomponentFactory implements FragmentModule_LocationPermission.LocationPermissionFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private LocationPermissionFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_LocationPermission.LocationPermissionFragmentSubcomponent create(
        LocationPermissionFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LocationPermissionFragmentSubcomponentImpl(libComponent, instance);
    }
  }

  /**
   * Same shape as the other factories; the target is a bottom-sheet dialog fragment.
   */
  private static final class CollectConsentBottomSheetDialogFragmentSubcomponentFactory implements FragmentModule_CollectConsent.CollectConsentBottomSheetDialogFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private CollectConsentBottomSheetDialogFragmentSubcomponentFactory(
        DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_CollectConsent.CollectConsentBottomSheetDialogFragmentSubcomponent
        create(CollectConsentBottomSheetDialogFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CollectConsentBottomSheetDialogFragmentSubcomponentImpl(libComponent, instance);
    }
  }

  /**
   * Same shape as the other factories.
   */
  private static final class PickGenderFragmentSubcomponentFactory implements FragmentModule_PickGender.PickGenderFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private PickGenderFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_PickGender.PickGenderFragmentSubcomponent create(
        PickGenderFragment instance) {
      Preconditions.checkNotNull(instance);
      return new PickGenderFragmentSubcomponentImpl(libComponent, instance);
    }
  }

  /**
   * Same shape as the other factories.
   */
  private static final class CompleteProfileInfoFragmentSubcomponentFactory implements FragmentModule_CompleteProfile.CompleteProfileInfoFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private CompleteProfileInfoFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_CompleteProfile.CompleteProfileInfoFragmentSubcomponent create(
        CompleteProfileInfoFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CompleteProfileInfoFragmentSubcomponentImpl(libComponent, instance);
    }
  }

  /**
   * Same shape as the other factories.
   */
  private static final class VerificationFragmentSubcomponentFactory implements FragmentModule_Verification.VerificationFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private VerificationFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_Verification.VerificationFragmentSubcomponent create(
        VerificationFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VerificationFragmentSubcomponentImpl(libComponent, instance);
    }
  }

  /**
   * Same shape as the other factories.
   */
  private static final class CountryPickerFragmentSubcomponentFactory implements FragmentModule_CountryPicker.CountryPickerFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private CountryPickerFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_CountryPicker.CountryPickerFragmentSubcomponent create(
        CountryPickerFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CountryPickerFragmentSubcomponentImpl(libComponent, instance);
    }
  }

  /**
   * Same shape as the other factories.
   */
  private static final class CountryNotSupportedFragmentSubcomponentFactory implements FragmentModule_CountryNotSupported.CountryNotSupportedFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private CountryNotSupportedFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_CountryNotSupported.CountryNotSupportedFragmentSubcomponent create(
        CountryNotSupportedFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CountryNotSupportedFragmentSubcomponentImpl(libComponent, instance);
    }
  }

  /**
   * Same shape as the other factories.
   */
  private static final class LoginFragmentSubcomponentFactory implements FragmentModule_Login.LoginFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private LoginFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_Login.LoginFragmentSubcomponent create(LoginFragment instance) {
      Preconditions.checkNotNull(instance);
      return new LoginFragmentSubcomponentImpl(libComponent, instance);
    }
  }

  /**
   * Same shape as the other factories; its subcomponent also reads authDependencies from the
   * parent.
   */
  private static final class OnboardingFragmentSubcomponentFactory implements FragmentModule_Onboarding.OnboardingFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private OnboardingFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_Onboarding.OnboardingFragmentSubcomponent create(
        OnboardingFragment instance) {
      Preconditions.checkNotNull(instance);
      return new OnboardingFragmentSubcomponentImpl(libComponent, instance);
    }
  }

  /**
   * Subcomponent for AuthActivity; every binding it injects comes from the parent component's
   * fields.
   */
  private static final class AuthActivitySubcomponentImpl implements ActivityModule_Entry.AuthActivitySubcomponent {
    private final AuthActivitySubcomponentImpl authActivitySubcomponentImpl = this;

    private final DaggerLibComponent libComponent;

    private AuthActivitySubcomponentImpl(
        DaggerLibComponent libComponent,
        AuthActivity activity) {


      this.libComponent = libComponent;

    }

    @Override
    public void inject(AuthActivity instance) {
      injectAuthActivity(instance);
    }

    /**
     * The view model factory and analytics go in as Lazy wrappers, new on each call; the
     * StateMachine is fetched now, creating the shared instance if this is its first use.
     */
    private AuthActivity injectAuthActivity(AuthActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(
          instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseActivityMembersInjector.injectAnalyticsService(
          instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      AuthActivity_MembersInjector.injectStateMachine(
          instance, libComponent.stateMachineProvider.get());
      return instance;
    }
  }

  private static final class ChooseOtpSourceFragmentSubcomponentImpl implements FragmentModule_ChooseOtpSourceFragment.ChooseOtpSourceFragmentSubcomponent {
    private final ChooseOtpSourceFragmentSubcomponentImpl chooseOtpSourceFragmentSubcomponentImpl = this;

    private final DaggerLibComponent libComponent;

    private ChooseOtpSourceFragmentSubcomponentImpl(
        DaggerLibComponent libComponent,
        ChooseOtpSourceFragment fragment) {


      this.libComponent = libComponent;

    }

    @Override
    public void inject(ChooseOtpSourceFragment instance) {
      injectChooseOtpSourceFragment(instance);
    }

    /**
     * Bottom-sheet targets go through BaseBottomSheetDialogFragmentMembersInjector instead of the
     * fragment injector; otherwise it gets the same three bindings as the activity.
     */
    private ChooseOtpSourceFragment injectChooseOtpSourceFragment(ChooseOtpSourceFragment instance) {
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(
          instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(
          instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      ChooseOtpSourceFragment_MembersInjector.injectStateMachine(
          instance, libComponent.stateMachineProvider.get());
      return instance;
    }
  }

  private static final class BlockedUserFragmentSubcomponentImpl implements FragmentModule_BlockedUser.BlockedUserFragmentSubcomponent {
    private final BlockedUserFragmentSubcomponentImpl blockedUserFragmentSubcomponentImpl = this;

    private final DaggerLibComponent libComponent;

    private BlockedUserFragmentSubcomponentImpl(
        DaggerLibComponent libComponent,
        BlockedUserFragment fragment) {


      this.libComponent = libComponent;

    }

    @Override
    public void inject(BlockedUserFragment instance) {
      injectBlockedUserFragment(instance);
    }

    /**
     * Only the two base bindings; this fragment receives no StateMachine.
     */
    private BlockedUserFragment injectBlockedUserFragment(BlockedUserFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(
          instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(
          instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      return instance;
    }
  }

  private static final class LocationPermissionFragmentSubcomponentImpl implements FragmentModule_LocationPermission.LocationPermissionFragmentSubcomponent {
    private final LocationPermissionFragmentSubcomponentImpl locationPermissionFragmentSubcomponentImpl =
        this;

    private final DaggerLibComponent libComponent;

    private LocationPermissionFragmentSubcomponentImpl(
        DaggerLibComponent libComponent,
        LocationPermissionFragment fragment) {


      this.libComponent = libComponent;

    }

    @Override
    public void inject(LocationPermissionFragment instance) {
      injectLocationPermissionFragment(instance);
    }

    /**
     * Base bindings plus the shared StateMachine.
     */
    private LocationPermissionFragment injectLocationPermissionFragment(
        LocationPermissionFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(
          instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(
          instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      LocationPermissionFragment_MembersInjector.injectStateMachine(
          instance, libComponent.stateMachineProvider.get());
      return instance;
    }
  }

  private static final class CollectConsentBottomSheetDialogFragmentSubcomponentImpl implements FragmentModule_CollectConsent.CollectConsentBottomSheetDialogFragmentSubcomponent {
    private final CollectConsentBottomSheetDialogFragmentSubcomponentImpl collectConsentBottomSheetDialogFragmentSubcomponentImpl =
        this;

    private final DaggerLibComponent libComponent;

    private CollectConsentBottomSheetDialogFragmentSubcomponentImpl(
        DaggerLibComponent libComponent,
        CollectConsentBottomSheetDialogFragment fragment) {


      this.libComponent = libComponent;

    }

    @Override
    public void inject(CollectConsentBottomSheetDialogFragment instance) {
      injectCollectConsentBottomSheetDialogFragment(instance);
    }

    /**
     * Bottom-sheet injector again, plus the shared StateMachine.
     */
    private CollectConsentBottomSheetDialogFragment injectCollectConsentBottomSheetDialogFragment(
        CollectConsentBottomSheetDialogFragment instance) {
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(
          instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(
          instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      CollectConsentBottomSheetDialogFragment_MembersInjector.injectStateMachine(
          instance, libComponent.stateMachineProvider.get());
      return instance;
    }
  }

  private static final class PickGenderFragmentSubcomponentImpl implements FragmentModule_PickGender.PickGenderFragmentSubcomponent {
    private final PickGenderFragmentSubcomponentImpl pickGenderFragmentSubcomponentImpl = this;

    private final DaggerLibComponent libComponent;

    private PickGenderFragmentSubcomponentImpl(
        DaggerLibComponent libComponent,
        PickGenderFragment fragment) {


      this.libComponent = libComponent;

    }

    @Override
    public void inject(PickGenderFragment instance) {
      injectPickGenderFragment(instance);
    }

    /**
     * Base bindings plus the shared StateMachine.
     */
    private PickGenderFragment injectPickGenderFragment(PickGenderFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(
          instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(
          instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      PickGenderFragment_MembersInjector.injectStateMachine(
          instance, libComponent.stateMachineProvider.get());
      return instance;
    }
  }

  private static final class CompleteProfileInfoFragmentSubcomponentImpl implements FragmentModule_CompleteProfile.CompleteProfileInfoFragmentSubcomponent {
    private final CompleteProfileInfoFragmentSubcomponentImpl completeProfileInfoFragmentSubcomponentImpl =
        this;

    private final DaggerLibComponent libComponent;

    private CompleteProfileInfoFragmentSubcomponentImpl(
        DaggerLibComponent libComponent,
        CompleteProfileInfoFragment fragment) {


      this.libComponent = libComponent;

    }

    @Override
    public void inject(CompleteProfileInfoFragment instance) {
      injectCompleteProfileInfoFragment(instance);
    }

    /**
     * Base bindings plus the shared StateMachine.
     */
    private CompleteProfileInfoFragment injectCompleteProfileInfoFragment(
        CompleteProfileInfoFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(
          instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(
          instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      CompleteProfileInfoFragment_MembersInjector.injectStateMachine(
          instance, libComponent.stateMachineProvider.get());
      return instance;
    }
  }

  private static final class VerificationFragmentSubcomponentImpl implements FragmentModule_Verification.VerificationFragmentSubcomponent {
    private final VerificationFragmentSubcomponentImpl verificationFragmentSubcomponentImpl = this;

    private final DaggerLibComponent libComponent;

    private VerificationFragmentSubcomponentImpl(
        DaggerLibComponent libComponent,
        VerificationFragment fragment) {


      this.libComponent = libComponent;

    }

    @Override
    public void inject(VerificationFragment instance) {
      injectVerificationFragment(instance);
    }

    /**
     * Base bindings plus the shared StateMachine.
     */
    private VerificationFragment injectVerificationFragment(VerificationFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(
          instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(
          instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      VerificationFragment_MembersInjector.injectStateMachine(
          instance, libComponent.stateMachineProvider.get());
      return instance;
    }
  }

  private static final class CountryPickerFragmentSubcomponentImpl implements FragmentModule_CountryPicker.CountryPickerFragmentSubcomponent {
    private final CountryPickerFragmentSubcomponentImpl countryPickerFragmentSubcomponentImpl = this;

    private final DaggerLibComponent libComponent;

    private CountryPickerFragmentSubcomponentImpl(
        DaggerLibComponent libComponent,
        CountryPickerFragment fragment) {


      this.libComponent = libComponent;

    }

    @Override
    public void inject(CountryPickerFragment instance) {
      injectCountryPickerFragment(instance);
    }

    /**
     * Only the two base bindings; no StateMachine, like the blocked-user fragment.
     */
    private CountryPickerFragment injectCountryPickerFragment(CountryPickerFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(
          instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(
          instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      return instance;
    }
  }

  private static final class CountryNotSupportedFragmentSubcomponentImpl implements FragmentModule_CountryNotSupported.CountryNotSupportedFragmentSubcomponent {
    private final CountryNotSupportedFragmentSubcomponentImpl countryNotSupportedFragmentSubcomponentImpl =
        this;

    private final DaggerLibComponent libComponent;

    private CountryNotSupportedFragmentSubcomponentImpl(
        DaggerLibComponent libComponent,
        CountryNotSupportedFragment fragment) {


      this.libComponent = libComponent;

    }

    @Override
    public void inject(CountryNotSupportedFragment instance) {
      injectCountryNotSupportedFragment(instance);
    }

    /**
     * Only the two base bindings; no StateMachine.
     */
    private CountryNotSupportedFragment injectCountryNotSupportedFragment(
        CountryNotSupportedFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(
          instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(
          instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      return instance;
    }
  }

  private static final class LoginFragmentSubcomponentImpl implements FragmentModule_Login.LoginFragmentSubcomponent {
    private final LoginFragmentSubcomponentImpl loginFragmentSubcomponentImpl = this;

    private final DaggerLibComponent libComponent;

    private LoginFragmentSubcomponentImpl(
        DaggerLibComponent libComponent,
        LoginFragment fragment) {


      this.libComponent = libComponent;

    }

    @Override
    public void inject(LoginFragment instance) {
      injectLoginFragment(instance);
    }

    /**
     * Base bindings plus the shared StateMachine.
     */
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(
          instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(
          instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      LoginFragment_MembersInjector.injectStateMachine(
          instance, libComponent.stateMachineProvider.get());
      return instance;
    }
  }

  private static final class OnboardingFragmentSubcomponentImpl implements FragmentModule_Onboarding.OnboardingFragmentSubcomponent {
    private final OnboardingFragmentSubcomponentImpl onboardingFragmentSubcomponentImpl = this;

    private final DaggerLibComponent libComponent;

    private OnboardingFragmentSubcomponentImpl(
        DaggerLibComponent libComponent,
        OnboardingFragment fragment) {


      this.libComponent = libComponent;

    }

    @Override
    public void inject(OnboardingFragment instance) {
      injectOnboardingFragment(instance);
    }

    /**
     * Besides the base bindings and the StateMachine, it reads the legacy bridge straight from
     * authDependencies at injection time; a null bridge throws NullPointerException here.
     */
    private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(
          instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(
          instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      OnboardingFragment_MembersInjector.injectLegacyBridgeManager(
          instance, Preconditions.checkNotNullFromComponent(libComponent.authDependencies.provideLegacyBridge()));
      OnboardingFragment_MembersInjector.injectStateMachine(
          instance, libComponent.stateMachineProvider.get());
      return instance;
    }
  }

  /**
   * The size passed to builder() is the number of put() calls, eight. Adding a view model takes a
   * provider field, its assignment in initialize() before this map is built, and a put() here.
   * CountryPickerViewModel_Factory.create() is built inline because that view model takes no
   * inputs.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      createMapProviderFactory2() {
    return MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(8)
        .put(OnboardingViewModel.class, (Provider) onboardingViewModelProvider)
        .put(CollectConsentViewModel.class, (Provider) collectConsentViewModelProvider)
        .put(LoginViewModel.class, (Provider) loginViewModelProvider)
        .put(CountryPickerViewModel.class, (Provider) CountryPickerViewModel_Factory.create())
        .put(VerificationViewModel.class, (Provider) verificationViewModelProvider)
        .put(CompleteProfileInfoViewModel.class, (Provider) completeProfileInfoViewModelProvider)
        .put(PickGenderViewModel.class, (Provider) pickGenderViewModelProvider)
        .put(BlockedUserViewModel.class, (Provider) blockedUserViewModelProvider)
        .build();
  }

  /**
   * Unlike the view model map, MapFactory yields a map of values: each get() calls all twelve
   * providers, so every read creates twelve new factory objects. The size passed to builder() is
   * that count.
   */
  private Provider<Map<Class<?>, AndroidInjector.Factory<?>>>
      createMapProviderFactory() {
    return MapFactory.<Class<?>, AndroidInjector.Factory<?>>builder(12)
        .put(OnboardingFragment.class, (Provider) onboardingFragmentSubcomponentFactoryProvider)
        .put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider)
        .put(CountryNotSupportedFragment.class, (Provider) countryNotSupportedFragmentSubcomponentFactoryProvider)
        .put(CountryPickerFragment.class, (Provider) countryPickerFragmentSubcomponentFactoryProvider)
        .put(VerificationFragment.class, (Provider) verificationFragmentSubcomponentFactoryProvider)
        .put(CompleteProfileInfoFragment.class, (Provider) completeProfileInfoFragmentSubcomponentFactoryProvider)
        .put(PickGenderFragment.class, (Provider) pickGenderFragmentSubcomponentFactoryProvider)
        .put(CollectConsentBottomSheetDialogFragment.class, (Provider) collectConsentBottomSheetDialogFragmentSubcomponentFactoryProvider)
        .put(LocationPermissionFragment.class, (Provider) locationPermissionFragmentSubcomponentFactoryProvider)
        .put(BlockedUserFragment.class, (Provider) blockedUserFragmentSubcomponentFactoryProvider)
        .put(ChooseOtpSourceFragment.class, (Provider) chooseOtpSourceFragmentSubcomponentFactoryProvider)
        .put(AuthActivity.class, (Provider) authActivitySubcomponentFactoryProvider)
        .build();
  }

  // Providers of the subcomponent factories that make up the injector map
  private Provider<FragmentModule_Onboarding.OnboardingFragmentSubcomponent.Factory> onboardingFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_Onboarding.OnboardingFragmentSubcomponent.Factory>() {
    // Each get() builds a new factory bound to this component; libComponent is read when get()
    // runs, after construction has finished.
    @Override
    public FragmentModule_Onboarding.OnboardingFragmentSubcomponent.Factory get() {
      return new OnboardingFragmentSubcomponentFactory(libComponent);
    }
  };

  private Provider<FragmentModule_Login.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_Login.LoginFragmentSubcomponent.Factory>() {
    // Same as the onboarding entry: a new factory on each get().
    @Override
    public FragmentModule_Login.LoginFragmentSubcomponent.Factory get() {
      return new LoginFragmentSubcomponentFactory(libComponent);
    }
  };

  private Provider<FragmentModule_CountryNotSupported.CountryNotSupportedFragmentSubcomponent.Factory> countryNotSupportedFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_CountryNotSupported.CountryNotSupportedFragmentSubcomponent.Factory>() {
    // A new factory on each get(), bound to this component.
    @Override
    public FragmentModule_CountryNotSupported.CountryNotSupportedFragmentSubcomponent.Factory get() {
      return new CountryNotSupportedFragmentSubcomponentFactory(libComponent);
    }
  };

  private Provider<FragmentModule_CountryPicker.CountryPickerFragmentSubcomponent.Factory> countryPickerFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_CountryPicker.CountryPickerFragmentSubcomponent.Factory>() {
    // A new factory on each get(), bound to this component.
    @Override
    public FragmentModule_CountryPicker.CountryPickerFragmentSubcomponent.Factory get() {
      return new CountryPickerFragmentSubcomponentFactory(libComponent);
    }
  };

  private Provider<FragmentModule_Verification.VerificationFragmentSubcomponent.Factory> verificationFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_Verification.VerificationFragmentSubcomponent.Factory>() {
    // A new factory on each get(), bound to this component.
    @Override
    public FragmentModule_Verification.VerificationFragmentSubcomponent.Factory get() {
      return new VerificationFragmentSubcomponentFactory(libComponent);
    }
  };

  private Provider<FragmentModule_CompleteProfile.CompleteProfileInfoFragmentSubcomponent.Factory> completeProfileInfoFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_CompleteProfile.CompleteProfileInfoFragmentSubcomponent.Factory>() {
    // A new factory on each get(), bound to this component.
    @Override
    public FragmentModule_CompleteProfile.CompleteProfileInfoFragmentSubcomponent.Factory get() {
      return new CompleteProfileInfoFragmentSubcomponentFactory(libComponent);
    }
  };

  private Provider<FragmentModule_PickGender.PickGenderFragmentSubcomponent.Factory> pickGenderFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_PickGender.PickGenderFragmentSubcomponent.Factory>() {
    // A new factory on each get(), bound to this component.
    @Override
    public FragmentModule_PickGender.PickGenderFragmentSubcomponent.Factory get() {
      return new PickGenderFragmentSubcomponentFactory(libComponent);
    }
  };

  private Provider<FragmentModule_CollectConsent.CollectConsentBottomSheetDialogFragmentSubcomponent.Factory> collectConsentBottomSheetDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_CollectConsent.CollectConsentBottomSheetDialogFragmentSubcomponent.Factory>() {
    // A new factory on each get() for the bottom-sheet consent fragment.
    @Override
    public FragmentModule_CollectConsent.CollectConsentBottomSheetDialogFragmentSubcomponent.Factory get() {
      return new CollectConsentBottomSheetDialogFragmentSubcomponentFactory(libComponent);
    }
  };

  private Provider<FragmentModule_LocationPermission.LocationPermissionFragmentSubcomponent.Factory> locationPermissionFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_LocationPermission.LocationPermissionFragmentSubcomponent.Factory>() {
    // A new factory on each get(), bound to this component.
    @Override
    public FragmentModule_LocationPermission.LocationPermissionFragmentSubcomponent.Factory get() {
      return new LocationPermissionFragmentSubcomponentFactory(libComponent);
    }
  };

  private Provider<FragmentModule_BlockedUser.BlockedUserFragmentSubcomponent.Factory> blockedUserFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BlockedUser.BlockedUserFragmentSubcomponent.Factory>() {
    // A new factory on each get(), bound to this component.
    @Override
    public FragmentModule_BlockedUser.BlockedUserFragmentSubcomponent.Factory get() {
      return new BlockedUserFragmentSubcomponentFactory(libComponent);
    }
  };

  private Provider<FragmentModule_ChooseOtpSourceFragment.ChooseOtpSourceFragmentSubcomponent.Factory> chooseOtpSourceFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ChooseOtpSourceFragment.ChooseOtpSourceFragmentSubcomponent.Factory>() {
    // A new factory on each get() for the bottom-sheet OTP source fragment.
    @Override
    public FragmentModule_ChooseOtpSourceFragment.ChooseOtpSourceFragmentSubcomponent.Factory get() {
      return new ChooseOtpSourceFragmentSubcomponentFactory(libComponent);
    }
  };

  private Provider<ActivityModule_Entry.AuthActivitySubcomponent.Factory> authActivitySubcomponentFactoryProvider = new Provider<ActivityModule_Entry.AuthActivitySubcomponent.Factory>() {
    // The one activity entry in the injector map; a new factory on each get().
    @Override
    public ActivityModule_Entry.AuthActivitySubcomponent.Factory get() {
      return new AuthActivitySubcomponentFactory(libComponent);
    }
  };
}
