/*
 * Creates CreateSosViewModel objects in two steps. The CreateSosUseCase from repositoryProvider
 * goes to the constructor, then six values are pushed onto the instance through
 * DepositMembersInjector before get() returns it. Three of those values are Lazy wrappers around
 * the Resources, LogoutUseCase2 and NotificationSettings providers, and three are fetched
 * immediately. create and newInstance expose the factory and the bare constructor step as static
 * calls.
 */
package app.sos2;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import app.booking2.CreateSosUseCase;

import app.notification.NotificationSettings;

import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

/**
 * Each field is one Provider read on every get() call. How many distinct objects result depends on
 * those providers, not on this class.
 */
public final class RidesPresenterFactory implements Factory<CreateSosViewModel> {
  private final Provider<CreateSosUseCase> repositoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LogoutUseCase2> preferencesProvider;

  private final Provider<TopUpHolder> formatterProvider;

  private final Provider<NotificationSettings> imageLoaderProvider;

  private final Provider<PasswordBasedAuthUseCase> sessionProvider;

  private final Provider<ObserveSessionStateUseCase2> navigationProvider;

  public RidesPresenterFactory(
      Provider<CreateSosUseCase> repositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> formatterProvider,
      Provider<NotificationSettings> imageLoaderProvider,
      Provider<PasswordBasedAuthUseCase> sessionProvider,
      Provider<ObserveSessionStateUseCase2> navigationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.preferencesProvider = preferencesProvider;
    this.formatterProvider = formatterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.sessionProvider = sessionProvider;
    this.navigationProvider = navigationProvider;
  }

  public static RidesPresenterFactory create(
      Provider<CreateSosUseCase> repositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<LogoutUseCase2> preferencesProvider,
      Provider<TopUpHolder> formatterProvider,
      Provider<NotificationSettings> imageLoaderProvider,
      Provider<PasswordBasedAuthUseCase> sessionProvider,
      Provider<ObserveSessionStateUseCase2> navigationProvider) {
    return new RidesPresenterFactory(
        repositoryProvider,
        resourcesProvider,
        preferencesProvider,
        formatterProvider,
        imageLoaderProvider,
        sessionProvider,
        navigationProvider);
  }

  /**
   * Skips member injection, so the six DepositMembersInjector values stay unset on a view model
   * made here.
   */
  public static CreateSosViewModel newInstance(CreateSosUseCase repository) {
    return new CreateSosViewModel(repository);
  }

  @Override
  public CreateSosViewModel get() {
    // Construction comes first so the injection calls below have an instance to write into.
    CreateSosViewModel instance = newInstance(repositoryProvider.get());
    // DoubleCheck.lazy defers the provider call and caches the first result, so repeated reads by
    // the view model see one Resources value.
    DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(preferencesProvider));
    DepositMembersInjector.injectNotifier(instance, formatterProvider.get());
    DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(imageLoaderProvider));
    // If the PasswordBasedAuthUseCase provider throws, get() throws too and the partly injected
    // instance is never returned.
    DepositMembersInjector.injectResourceHelper(instance, sessionProvider.get());
    DepositMembersInjector.injectPresenter(instance, navigationProvider.get());
    return instance;
  }
}
