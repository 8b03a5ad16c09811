/*
 * Builds UserRepositoryImpl for Dagger by pairing a UserStore with a UserRetrofitService, each
 * taken from its own provider when get is called.
 */
package com.gartara.auth.data.repository;

import com.gartara.auth.data.local.UserStore;
import com.gartara.auth.data.remote.UserRetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<UserRetrofitService> userRetrofitServiceProvider;

  public UserRepositoryImpl_Factory(Provider<UserStore> userStoreProvider,
      Provider<UserRetrofitService> userRetrofitServiceProvider) {
    this.userStoreProvider = userStoreProvider;
    this.userRetrofitServiceProvider = userRetrofitServiceProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // The store is resolved before the service, following argument order; each call yields a new
    // repository.
    return newInstance(userStoreProvider.get(), userRetrofitServiceProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<UserStore> userStoreProvider,
      Provider<UserRetrofitService> userRetrofitServiceProvider) {
    return new UserRepositoryImpl_Factory(userStoreProvider, userRetrofitServiceProvider);
  }

  public static UserRepositoryImpl newInstance(UserStore userStore,
      UserRetrofitService userRetrofitService) {
    // Static path for building the repository from ready instances, bypassing the providers
    // entirely.
    return new UserRepositoryImpl(userStore, userRetrofitService);
  }
}
