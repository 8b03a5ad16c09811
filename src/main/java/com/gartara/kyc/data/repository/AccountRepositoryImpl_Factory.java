/*
 * Assembles AccountRepositoryImpl for Dagger from three sources: an account Retrofit service, a
 * consent Retrofit service and a local AccountStore. Each is held as a provider and resolved only
 * inside get(), which then calls newInstance; create() simply wraps the same three providers in a
 * new factory.
 */
package com.gartara.kyc.data.repository;

import com.gartara.kyc.data.local.AccountStore;
import com.gartara.kyc.data.remote.AccountRetrofitService;
import com.gartara.kyc.data.remote.ConsentRetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
  private final Provider<AccountRetrofitService> remoteAccountSourceProvider;

  private final Provider<ConsentRetrofitService> remoteConsentSourceProvider;

  private final Provider<AccountStore> localSourceProvider;

  public AccountRepositoryImpl_Factory(Provider<AccountRetrofitService> remoteAccountSourceProvider,
      Provider<ConsentRetrofitService> remoteConsentSourceProvider,
      Provider<AccountStore> localSourceProvider) {
    this.remoteAccountSourceProvider = remoteAccountSourceProvider;
    this.remoteConsentSourceProvider = remoteConsentSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public AccountRepositoryImpl get() {
    // Providers are read in constructor argument order (account service, consent service, then the
    // store), and each call yields a new repository.
    return newInstance(remoteAccountSourceProvider.get(), remoteConsentSourceProvider.get(), localSourceProvider.get());
  }

  public static AccountRepositoryImpl_Factory create(
      Provider<AccountRetrofitService> remoteAccountSourceProvider,
      Provider<ConsentRetrofitService> remoteConsentSourceProvider,
      Provider<AccountStore> localSourceProvider) {
    return new AccountRepositoryImpl_Factory(remoteAccountSourceProvider, remoteConsentSourceProvider, localSourceProvider);
  }

  /**
   * Arguments are passed to AccountRepositoryImpl positionally and unchecked, so null inputs are
   * not caught here.
   */
  public static AccountRepositoryImpl newInstance(AccountRetrofitService remoteAccountSource,
      ConsentRetrofitService remoteConsentSource, AccountStore localSource) {
    return new AccountRepositoryImpl(remoteAccountSource, remoteConsentSource, localSource);
  }
}
