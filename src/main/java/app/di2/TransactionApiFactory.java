/*
 * Supplies TransactionApi for Dagger. Each get resolves a Retrofit and passes it to
 * ApiModule.provideTransactionApi, and checkNotNullFromProvides throws if the module returns null.
 */
package app.di2;

import com.gartara.data.repository.transaction.data.TransactionApi;

import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TransactionApiFactory implements Factory<TransactionApi> {
  private final ApiModule module;

  private final Provider<Retrofit> provider;

  public TransactionApiFactory(ApiModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public TransactionApi get() {
    // Nothing is cached here; each call resolves the provider and asks the module again.
    return provideTransactionApi(module, provider.get());
  }

  public static TransactionApiFactory create(ApiModule module, Provider<Retrofit> provider) {
    return new TransactionApiFactory(module, provider);
  }

  public static TransactionApi provideTransactionApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionApi(retrofit));
  }
}
