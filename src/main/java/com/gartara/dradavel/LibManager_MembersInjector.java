/*
 * Supplies a LibManager with five collaborators: two interactors, a configuration-update use case,
 * a class-keyed map of Android injector factories, and a logger. create only stores the five
 * providers. injectMembers calls one static helper per dependency, and each helper forwards to a
 * LibManager setter rather than writing a field. Four dependencies arrive as Lazy handles, and
 * only the logger is resolved during injection.
 */
package com.gartara.dradavel;

import com.gartara.dradavel.api.InteractorImpl;
import com.gartara.dradavel.api.UIInteractorImpl;
import com.gartara.dradavel.domain.usecase.UpdateConfigurationUseCase;

import app.injection2.Logger2;

import java.util.Map;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LibManager_MembersInjector implements MembersInjector<LibManager> {
  private final Provider<InteractorImpl> interactorProvider;

  private final Provider<UIInteractorImpl> uiInteractorProvider;

  private final Provider<UpdateConfigurationUseCase> updateConfigurationUseCaseProvider;

  /**
   * The map value type is dagger.android.AndroidInjector.Factory; the map is injected as a whole,
   * keyed by class.
   */
  private final Provider<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectorsProvider;

  private final Provider<Logger2> loggerProvider;

  public LibManager_MembersInjector(Provider<InteractorImpl> interactorProvider,
      Provider<UIInteractorImpl> uiInteractorProvider,
      Provider<UpdateConfigurationUseCase> updateConfigurationUseCaseProvider,
      Provider<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectorsProvider,
      Provider<Logger2> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.uiInteractorProvider = uiInteractorProvider;
    this.updateConfigurationUseCaseProvider = updateConfigurationUseCaseProvider;
    this.androidInjectorsProvider = androidInjectorsProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<LibManager> create(Provider<InteractorImpl> interactorProvider,
      Provider<UIInteractorImpl> uiInteractorProvider,
      Provider<UpdateConfigurationUseCase> updateConfigurationUseCaseProvider,
      Provider<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> androidInjectorsProvider,
      Provider<Logger2> loggerProvider) {
    return new LibManager_MembersInjector(interactorProvider, uiInteractorProvider, updateConfigurationUseCaseProvider, androidInjectorsProvider, loggerProvider);
  }

  @Override
  public void injectMembers(LibManager instance) {
    // Each DoubleCheck.lazy wraps its provider so that get() runs on first access and the result
    // is cached for this LibManager.
    injectSetInteractor$dradavel_release(instance, DoubleCheck.lazy(interactorProvider));
    injectSetUiInteractor$dradavel_release(instance, DoubleCheck.lazy(uiInteractorProvider));
    injectSetUpdateConfigurationUseCase$dradavel_release(instance, DoubleCheck.lazy(updateConfigurationUseCaseProvider));
    injectSetAndroidInjectors(instance, DoubleCheck.lazy(androidInjectorsProvider));
    // Runs last and eagerly. If the logger provider throws, the four lazy setters have already run
    // but setLogger has not.
    injectSetLogger(instance, loggerProvider.get());
  }

  public static void injectSetAndroidInjectors(LibManager instance,
      Lazy<Map<Class<?>, dagger.android.AndroidInjector.Factory<?>>> setAndroidInjectors) {
    // The map arrives as one Lazy, so it is resolved once as a whole on first access rather than
    // per key.
    instance.setAndroidInjectors(setAndroidInjectors);
  }

  /**
   * The $dradavel_release suffix belongs to the setter's compiled name and must match the
   * method on LibManager exactly.
   */
  public static void injectSetInteractor$dradavel_release(LibManager instance,
      Lazy<InteractorImpl> setInteractor) {
    instance.setInteractor$app(setInteractor);
  }

  /**
   * Takes the resolved Logger2 itself, not a Lazy, matching the eager get() in injectMembers.
   */
  public static void injectSetLogger(LibManager instance, Logger2 setLogger) {
    instance.setLogger(setLogger);
  }

  public static void injectSetUiInteractor$dradavel_release(LibManager instance,
      Lazy<UIInteractorImpl> setUiInteractor) {
    // Same pattern as the interactor helper: a Lazy handle goes to the LibManager setter whose
    // name ends in $app.
    instance.setUiInteractor$app(setUiInteractor);
  }

  public static void injectSetUpdateConfigurationUseCase$dradavel_release(
      LibManager instance, Lazy<UpdateConfigurationUseCase> setUpdateConfigurationUseCase) {
    instance.setUpdateConfigurationUseCase$app(setUpdateConfigurationUseCase);
  }
}
