/*
 * Fills the dependencies of a LibManager that already exists, using its setters. The interactor,
 * the UI interactor and the map of AndroidInjector factories are passed as Dagger Lazy wrappers
 * made by DoubleCheck, so each is built on its first get and then reused. The logger is resolved
 * at once. Each static inject method sets one dependency and can be called on its own.
 */
package com.gartara.auth;

import com.gartara.auth.api.InteractorImpl;
import com.gartara.auth.api.UIInteractorImpl;

import app.injection2.Logger2;

import java.util.Map;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import dagger.android.AndroidInjector;

public final class LibManager_MembersInjector implements MembersInjector<LibManager> {
  private final Provider<InteractorImpl> interactorProvider;

  private final Provider<UIInteractorImpl> uiInteractorProvider;

  private final Provider<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectorsProvider;

  private final Provider<Logger2> loggerProvider;

  /**
   * Only keeps the providers without resolving them; nothing is built until injectMembers runs.
   */
  public LibManager_MembersInjector(Provider<InteractorImpl> interactorProvider,
      Provider<UIInteractorImpl> uiInteractorProvider,
      Provider<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectorsProvider,
      Provider<Logger2> loggerProvider) {
    this.interactorProvider = interactorProvider;
    this.uiInteractorProvider = uiInteractorProvider;
    this.androidInjectorsProvider = androidInjectorsProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<LibManager> create(
      Provider<InteractorImpl> interactorProvider,
      Provider<UIInteractorImpl> uiInteractorProvider,
      Provider<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectorsProvider,
      Provider<Logger2> loggerProvider) {
    return new LibManager_MembersInjector(
        interactorProvider, uiInteractorProvider, androidInjectorsProvider, loggerProvider);
  }

  @Override
  public void injectMembers(LibManager instance) {
    // Each DoubleCheck.lazy call makes a separate Lazy, so two injected LibManager instances each
    // cache their own value unless the provider itself returns a shared one.
    injectSetInteractor$auth_passengerRelease(instance, DoubleCheck.lazy(interactorProvider));
    injectSetUiInteractor$auth_passengerRelease(instance, DoubleCheck.lazy(uiInteractorProvider));
    injectSetAndroidInjectors(instance, DoubleCheck.lazy(androidInjectorsProvider));
    // The logger is taken from get during injection, so a failure while building it surfaces here
    // rather than on first use.
    injectSetLogger(instance, loggerProvider.get());
  }

  public static void injectSetInteractor$auth_passengerRelease(LibManager instance,
      Lazy<InteractorImpl> interactor) {
    instance.setInteractor$app(interactor);
  }

  public static void injectSetUiInteractor$auth_passengerRelease(LibManager instance,
      Lazy<UIInteractorImpl> uiInteractor) {
    instance.setUiInteractor$app(uiInteractor);
  }

  public static void injectSetAndroidInjectors(LibManager instance,
      Lazy<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectors) {
    instance.setAndroidInjectors(androidInjectors);
  }

  public static void injectSetLogger(LibManager instance, Logger2 logger) {
    instance.setLogger(logger);
  }
}
