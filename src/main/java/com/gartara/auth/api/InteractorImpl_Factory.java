/*
 * Builds InteractorImpl objects from seventeen auth use cases. The constructor stores one Provider
 * per use case. get asks every provider for a value and passes the values, in a fixed order, to
 * newInstance, which calls the InteractorImpl constructor. Nothing is cached here, so each get
 * returns a new InteractorImpl; whether the use cases inside are shared depends on the providers
 * passed in. create is a static shortcut for the constructor, and newInstance can be called
 * directly when the use cases are already at hand.
 */
package com.gartara.auth.api;

import com.gartara.auth.domain.usecase.GetAuthStateUseCase;
import com.gartara.auth.domain.usecase.GetAuthenticationTokenUseCase;
import com.gartara.auth.domain.usecase.GetUserUseCase;
import com.gartara.auth.domain.usecase.IsAuthenticatedUseCase;
import com.gartara.auth.domain.usecase.LogoutUseCase;
import com.gartara.auth.domain.usecase.MigrateCredentialsUseCase;
import com.gartara.auth.domain.usecase.ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase;
import com.gartara.auth.domain.usecase.ObserveRefreshTokenUseCase;
import com.gartara.auth.domain.usecase.ObserveSessionStateUseCase;
import com.gartara.auth.domain.usecase.ObserveUserUseCase;
import com.gartara.auth.domain.usecase.RefreshAccessTokenUseCase;
import com.gartara.auth.domain.usecase.RefreshPasswordBasedAccessTokenUseCase;
import com.gartara.auth.domain.usecase.RefreshUserUseCase;
import com.gartara.auth.domain.usecase.SuspendUserSessionUseCase;
import com.gartara.auth.domain.usecase.UpdateAirtimePhoneNumberUseCase;
import com.gartara.auth.domain.usecase.UpdateMobileMoneyPhoneNumberUseCase;
import com.gartara.auth.domain.usecase.UpdateUserLocationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so code holding it as a Provider<InteractorImpl> triggers
 * construction through get.
 */
public final class InteractorImpl_Factory implements Factory<InteractorImpl> {
  /**
   * Every field is final and set once in the constructor, so the set of providers stays fixed for
   * the life of the factory.
   */
  private final Provider<MigrateCredentialsUseCase> migrateCredentialsUseCaseProvider;

  private final Provider<IsAuthenticatedUseCase> isAuthenticatedUseCaseProvider;

  /**
   * Holds the ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase provider under a shorter
   * name; its value reaches newInstance as the third argument, observeConsentStatus.
   */
  private final Provider<ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase> observeConsentStatusProvider;

  private final Provider<ObserveRefreshTokenUseCase> observeRefreshTokenUseCaseProvider;

  private final Provider<GetAuthenticationTokenUseCase> getAuthenticationTokenUseCaseProvider;

  /**
   * Supplies a RefreshAccessTokenUseCase. The field and parameter names say AuthenticationToken,
   * but the type decides the slot, which is the sixth argument of newInstance.
   */
  private final Provider<RefreshAccessTokenUseCase> refreshAuthenticationTokenUseCaseProvider;

  private final Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  private final Provider<ObserveUserUseCase> observeUserUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<ObserveSessionStateUseCase> observeSessionStateUseCaseProvider;

  /**
   * RefreshPasswordBasedAccessTokenUseCase is a separate type from RefreshAccessTokenUseCase, so
   * swapping these two providers does not compile.
   */
  private final Provider<RefreshPasswordBasedAccessTokenUseCase> refreshPasswordBasedAccessTokenUseCaseProvider;

  private final Provider<SuspendUserSessionUseCase> suspendUserSessionUseCaseProvider;

  private final Provider<UpdateUserLocationUseCase> updateUserLocationUseCaseProvider;

  private final Provider<UpdateMobileMoneyPhoneNumberUseCase> updateMobileMoneyPhoneNumberUseCaseProvider;

  private final Provider<UpdateAirtimePhoneNumberUseCase> updateAirtimePhoneNumberUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;

  /**
   * Only stores the providers and does no null checks; a null provider goes unnoticed until get
   * dereferences it and throws NullPointerException.
   */
  public InteractorImpl_Factory(
      Provider<MigrateCredentialsUseCase> migrateCredentialsUseCaseProvider,
      Provider<IsAuthenticatedUseCase> isAuthenticatedUseCaseProvider,
      Provider<ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase> observeConsentStatusProvider,
      Provider<ObserveRefreshTokenUseCase> observeRefreshTokenUseCaseProvider,
      Provider<GetAuthenticationTokenUseCase> getAuthenticationTokenUseCaseProvider,
      Provider<RefreshAccessTokenUseCase> refreshAuthenticationTokenUseCaseProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ObserveSessionStateUseCase> observeSessionStateUseCaseProvider,
      Provider<RefreshPasswordBasedAccessTokenUseCase> refreshPasswordBasedAccessTokenUseCaseProvider,
      Provider<SuspendUserSessionUseCase> suspendUserSessionUseCaseProvider,
      Provider<UpdateUserLocationUseCase> updateUserLocationUseCaseProvider,
      Provider<UpdateMobileMoneyPhoneNumberUseCase> updateMobileMoneyPhoneNumberUseCaseProvider,
      Provider<UpdateAirtimePhoneNumberUseCase> updateAirtimePhoneNumberUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider) {
    // The order of these assignments follows the parameter list and has no effect on behavior;
    // only the argument order in get matters.
    this.migrateCredentialsUseCaseProvider = migrateCredentialsUseCaseProvider;
    this.isAuthenticatedUseCaseProvider = isAuthenticatedUseCaseProvider;
    this.observeConsentStatusProvider = observeConsentStatusProvider;
    this.observeRefreshTokenUseCaseProvider = observeRefreshTokenUseCaseProvider;
    this.getAuthenticationTokenUseCaseProvider = getAuthenticationTokenUseCaseProvider;
    this.refreshAuthenticationTokenUseCaseProvider = refreshAuthenticationTokenUseCaseProvider;
    this.refreshUserUseCaseProvider = refreshUserUseCaseProvider;
    this.observeUserUseCaseProvider = observeUserUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.observeSessionStateUseCaseProvider = observeSessionStateUseCaseProvider;
    this.refreshPasswordBasedAccessTokenUseCaseProvider = refreshPasswordBasedAccessTokenUseCaseProvider;
    this.suspendUserSessionUseCaseProvider = suspendUserSessionUseCaseProvider;
    this.updateUserLocationUseCaseProvider = updateUserLocationUseCaseProvider;
    this.updateMobileMoneyPhoneNumberUseCaseProvider = updateMobileMoneyPhoneNumberUseCaseProvider;
    this.updateAirtimePhoneNumberUseCaseProvider = updateAirtimePhoneNumberUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getAuthStateUseCaseProvider = getAuthStateUseCaseProvider;
  }

  /**
   * Runs once for each request for an InteractorImpl; nothing is memoized, so two calls give two
   * objects even when the providers return the same use cases.
   */
  @Override
  public InteractorImpl get() {
    // Java evaluates the seventeen get calls left to right, so the use cases are requested in
    // declaration order. If one provider throws, the later ones are never asked and no
    // InteractorImpl is built. All seventeen parameter types are distinct, so a value passed into
    // the wrong slot fails to compile instead of quietly mixing up use cases.
    return newInstance(migrateCredentialsUseCaseProvider.get(), isAuthenticatedUseCaseProvider.get(), observeConsentStatusProvider.get(), observeRefreshTokenUseCaseProvider.get(), getAuthenticationTokenUseCaseProvider.get(), refreshAuthenticationTokenUseCaseProvider.get(), refreshUserUseCaseProvider.get(), observeUserUseCaseProvider.get(), logoutUseCaseProvider.get(), observeSessionStateUseCaseProvider.get(), refreshPasswordBasedAccessTokenUseCaseProvider.get(), suspendUserSessionUseCaseProvider.get(), updateUserLocationUseCaseProvider.get(), updateMobileMoneyPhoneNumberUseCaseProvider.get(), updateAirtimePhoneNumberUseCaseProvider.get(), getUserUseCaseProvider.get(), getAuthStateUseCaseProvider.get());
  }

  /**
   * Static entry point that matches the constructor argument for argument. Adding or removing a
   * dependency means changing this signature, the constructor, the fields, get and newInstance
   * together.
   */
  public static InteractorImpl_Factory create(
      Provider<MigrateCredentialsUseCase> migrateCredentialsUseCaseProvider,
      Provider<IsAuthenticatedUseCase> isAuthenticatedUseCaseProvider,
      Provider<ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase> observeConsentStatusProvider,
      Provider<ObserveRefreshTokenUseCase> observeRefreshTokenUseCaseProvider,
      Provider<GetAuthenticationTokenUseCase> getAuthenticationTokenUseCaseProvider,
      Provider<RefreshAccessTokenUseCase> refreshAuthenticationTokenUseCaseProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<ObserveSessionStateUseCase> observeSessionStateUseCaseProvider,
      Provider<RefreshPasswordBasedAccessTokenUseCase> refreshPasswordBasedAccessTokenUseCaseProvider,
      Provider<SuspendUserSessionUseCase> suspendUserSessionUseCaseProvider,
      Provider<UpdateUserLocationUseCase> updateUserLocationUseCaseProvider,
      Provider<UpdateMobileMoneyPhoneNumberUseCase> updateMobileMoneyPhoneNumberUseCaseProvider,
      Provider<UpdateAirtimePhoneNumberUseCase> updateAirtimePhoneNumberUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider) {
    // Returns a new factory on every call rather than a shared one, because each factory carries
    // its own providers.
    return new InteractorImpl_Factory(migrateCredentialsUseCaseProvider, isAuthenticatedUseCaseProvider, observeConsentStatusProvider, observeRefreshTokenUseCaseProvider, getAuthenticationTokenUseCaseProvider, refreshAuthenticationTokenUseCaseProvider, refreshUserUseCaseProvider, observeUserUseCaseProvider, logoutUseCaseProvider, observeSessionStateUseCaseProvider, refreshPasswordBasedAccessTokenUseCaseProvider, suspendUserSessionUseCaseProvider, updateUserLocationUseCaseProvider, updateMobileMoneyPhoneNumberUseCaseProvider, updateAirtimePhoneNumberUseCaseProvider, getUserUseCaseProvider, getAuthStateUseCaseProvider);
  }

  /**
   * Lets callers build an InteractorImpl from ready use cases without any Provider. get also goes
   * through here, so this argument order must stay aligned with the InteractorImpl constructor.
   */
  public static InteractorImpl newInstance(MigrateCredentialsUseCase migrateCredentialsUseCase,
      IsAuthenticatedUseCase isAuthenticatedUseCase,
      ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase observeConsentStatus,
      ObserveRefreshTokenUseCase observeRefreshTokenUseCase,
      GetAuthenticationTokenUseCase getAuthenticationTokenUseCase,
      RefreshAccessTokenUseCase refreshAuthenticationTokenUseCase,
      RefreshUserUseCase refreshUserUseCase, ObserveUserUseCase observeUserUseCase,
      LogoutUseCase logoutUseCase, ObserveSessionStateUseCase observeSessionState,
      RefreshPasswordBasedAccessTokenUseCase refreshPasswordBasedAccessTokenUseCase,
      SuspendUserSessionUseCase suspendUserSessionUseCase,
      UpdateUserLocationUseCase updateUserLocationUseCase,
      UpdateMobileMoneyPhoneNumberUseCase updateMobileMoneyPhoneNumberUseCase,
      UpdateAirtimePhoneNumberUseCase updateAirtimePhoneNumberUseCase,
      GetUserUseCase getUserUseCase, GetAuthStateUseCase getAuthStateUseCase) {
    // Passes the use cases straight through in parameter order and does no checks of its own.
    return new InteractorImpl(migrateCredentialsUseCase, isAuthenticatedUseCase, observeConsentStatus, observeRefreshTokenUseCase, getAuthenticationTokenUseCase, refreshAuthenticationTokenUseCase, refreshUserUseCase, observeUserUseCase, logoutUseCase, observeSessionState, refreshPasswordBasedAccessTokenUseCase, suspendUserSessionUseCase, updateUserLocationUseCase, updateMobileMoneyPhoneNumberUseCase, updateAirtimePhoneNumberUseCase, getUserUseCase, getAuthStateUseCase);
  }
}
