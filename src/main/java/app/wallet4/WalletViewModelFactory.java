/*
 * Creates a WalletRepository from a PreferenceStore and a WalletUpdatesNotificator, then attaches
 * a Lazy Gson through GsonMembersInjector. The notificator input is the type SingletonFactory
 * produces. The Gson provider is not called until the repository first reads its Lazy.
 */
package app.wallet4;

import com.google.gson.Gson;

import app.prefs.GsonMembersInjector;
import app.prefs.PreferenceStore;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletViewModelFactory implements Factory<WalletRepository> {
  private final Provider<PreferenceStore> repositoryProvider;

  private final Provider<WalletUpdatesNotificator> useCaseProvider;

  private final Provider<Gson> gsonProvider;

  public WalletViewModelFactory(Provider<PreferenceStore> repositoryProvider, Provider<WalletUpdatesNotificator> useCaseProvider, Provider<Gson> gsonProvider) {
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.gsonProvider = gsonProvider;
  }

  public static WalletViewModelFactory create(Provider<PreferenceStore> repositoryProvider, Provider<WalletUpdatesNotificator> useCaseProvider, Provider<Gson> gsonProvider) {
    return new WalletViewModelFactory(repositoryProvider, useCaseProvider, gsonProvider);
  }

  public static WalletRepository newInstance(PreferenceStore repository,
      WalletUpdatesNotificator useCase) {
    return new WalletRepository(repository, useCase);
  }

  @Override public WalletRepository get() {
    // Each call resolves repositoryProvider before useCaseProvider and returns a separate
    // WalletRepository. Whether repositories share one notificator depends on how useCaseProvider
    // is scoped.
    WalletRepository instance = newInstance(repositoryProvider.get(), useCaseProvider.get());
    GsonMembersInjector.injectGson(instance, DoubleCheck.lazy(gsonProvider));
    return instance;
  }
}
