/*
 * Fills the six setter-injected dependencies of a LibManagerContract from Dagger providers held
 * since construction. injectMembers calls the six public static inject helpers in a fixed order,
 * and each helper forwards one dependency to the matching $app setter on the instance. Because the
 * helpers are static, any one of them can also be called on its own.
 */
package com.gartara.kyc;

import com.google.gson.Gson;
import com.gartara.kyc.domain.usecases.SetConfigurationUseCase;
import com.gartara.kyc_api.KYCInteractor;
import com.gartara.kyc_api.KYCUIInteractor;
import com.gartara.kyc_api.utils.Logger;

import java.util.Map;

import dagger.Lazy;

import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LibManagerContract_MembersInjector implements MembersInjector<LibManagerContract> {
  /**
   * Held as providers rather than values, so nothing is built until injectMembers runs or a Lazy
   * wrapper is first read.
   */
  private final Provider<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectorsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<KYCUIInteractor> uiInteractorProvider;

  private final Provider<KYCInteractor> interactorProvider;

  private final Provider<SetConfigurationUseCase> setConfigurationUseCaseProvider;

  public LibManagerContract_MembersInjector(
      Provider<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectorsProvider,
      Provider<Logger> loggerProvider, Provider<Gson> gsonProvider,
      Provider<KYCUIInteractor> uiInteractorProvider, Provider<KYCInteractor> interactorProvider,
      Provider<SetConfigurationUseCase> setConfigurationUseCaseProvider) {
    this.androidInjectorsProvider = androidInjectorsProvider;
    this.loggerProvider = loggerProvider;
    this.gsonProvider = gsonProvider;
    this.uiInteractorProvider = uiInteractorProvider;
    this.interactorProvider = interactorProvider;
    this.setConfigurationUseCaseProvider = setConfigurationUseCaseProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor; it only
   * forwards to it.
   */
  public static MembersInjector<LibManagerContract> create(
      Provider<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectorsProvider,
      Provider<Logger> loggerProvider, Provider<Gson> gsonProvider,
      Provider<KYCUIInteractor> uiInteractorProvider, Provider<KYCInteractor> interactorProvider,
      Provider<SetConfigurationUseCase> setConfigurationUseCaseProvider) {
    return new LibManagerContract_MembersInjector(androidInjectorsProvider, loggerProvider, gsonProvider, uiInteractorProvider, interactorProvider, setConfigurationUseCaseProvider);
  }

  @Override
  public void injectMembers(LibManagerContract instance) {
    // The first three dependencies are wrapped in DoubleCheck.lazy, so their providers are not
    // called here; each provider is called at most once, on the first Lazy.get(), and that result
    // is cached for later reads.
    injectSetAndroidInjectors$kyc_release(instance, DoubleCheck.lazy(androidInjectorsProvider));
    injectSetLogger$kyc_release(instance, DoubleCheck.lazy(loggerProvider));
    injectSetGson$kyc_release(instance, DoubleCheck.lazy(gsonProvider));
    // The last three are fetched with get() during injection, so any failure building them
    // surfaces from injectMembers, and the instance receives the objects themselves instead of
    // Lazy wrappers.
    injectSetUiInteractor$kyc_release(instance, uiInteractorProvider.get());
    injectSetInteractor$kyc_release(instance, interactorProvider.get());
    injectSetSetConfigurationUseCase$kyc_release(instance, setConfigurationUseCaseProvider.get());
  }

  public static void injectSetAndroidInjectors$kyc_release(LibManagerContract instance,
      Lazy<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectors) {
    // Injection goes through the instance's setter rather than a field, so any logic in that
    // setter also runs during injection.
    instance.setAndroidInjectors$app(androidInjectors);
  }

  public static void injectSetLogger$kyc_release(LibManagerContract instance,
      Lazy<Logger> logger) {
    instance.setLogger$app(logger);
  }

  public static void injectSetGson$kyc_release(LibManagerContract instance, Lazy<Gson> gson) {
    instance.setGson$app(gson);
  }

  public static void injectSetUiInteractor$kyc_release(LibManagerContract instance,
      KYCUIInteractor uiInteractor) {
    instance.setUiInteractor$app(uiInteractor);
  }

  public static void injectSetInteractor$kyc_release(LibManagerContract instance,
      KYCInteractor interactor) {
    instance.setInteractor$app(interactor);
  }

  public static void injectSetSetConfigurationUseCase$kyc_release(LibManagerContract instance,
      SetConfigurationUseCase setConfigurationUseCase) {
    instance.setSetConfigurationUseCase$app(setConfigurationUseCase);
  }
}
