/*
 * Fills the injectable members of a LibManager from Dagger providers. injectMembers wraps the
 * interactor, UI interactor and Android injector map providers in DoubleCheck.lazy, so each one is
 * built only on its first get and the same value is returned afterwards. The logger, by contrast,
 * is fetched from its provider right away. The setters run in a fixed order: interactor, UI
 * interactor, injector map, then logger. The static inject methods let component code set a single
 * member without creating this class.
 */
package com.gartara.wallet_interest;

import com.gartara.wallet_interest.api.InteractorImpl;
import com.gartara.wallet_interest.api.UIInteractorImpl;

import dagger.android.AndroidInjector;

import java.util.Map;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import app.injection2.Logger2;

import javax.inject.Provider;

public final class LibManager_MembersInjector implements MembersInjector<LibManager> {
  private final Provider<InteractorImpl> interactorProvider;

  private final Provider<UIInteractorImpl> uiInteractorProvider;

  private final Provider<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectorsProvider;

  private final Provider<Logger2> loggerProvider;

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
    return new LibManager_MembersInjector(interactorProvider, uiInteractorProvider, androidInjectorsProvider, loggerProvider);
  }

  @Override
  public void injectMembers(LibManager instance) {
    // A fresh Lazy is made on each injectMembers call, so two LibManager instances injected
    // separately each hold their own cached value unless the provider itself is scoped.
    injectSetInteractor$wallet_interest_release(instance, DoubleCheck.lazy(interactorProvider));
    injectSetUiInteractor$wallet_interest_release(instance, DoubleCheck.lazy(uiInteractorProvider));
    injectSetAndroidInjectors(instance, DoubleCheck.lazy(androidInjectorsProvider));
    // Unlike the other three members, the logger is resolved during injection, so any failure
    // while building it shows up here rather than on first use.
    injectSetLogger(instance, loggerProvider.get());
  }

  public static void injectSetInteractor$wallet_interest_release(LibManager instance,
      Lazy<InteractorImpl> interactor) {
    instance.setInteractor$app(interactor);
  }

  public static void injectSetUiInteractor$wallet_interest_release(LibManager instance,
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
