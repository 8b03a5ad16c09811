/*
 * Supplies a new GetSuggestionsUseCase on every get(). It resolves the BalanceApi provider first
 * and the GetDefaultWalletUseCase provider second, then passes both to newInstance. create only
 * pairs the two providers, and newInstance builds from values that are already resolved.
 */
package app.di.factories2;

import app.wallet5.BalanceApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UseCaseFactory implements Factory<GetSuggestionsUseCase> {
  private final Provider<BalanceApi> firstProvider;

  /**
   * This provider is asked again on each get(), so if it builds new objects, each suggestions use
   * case gets its own default-wallet use case.
   */
  private final Provider<GetDefaultWalletUseCase> secondProvider;

  public UseCaseFactory(Provider<BalanceApi> firstProvider,
      Provider<GetDefaultWalletUseCase> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GetSuggestionsUseCase get() {
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static UseCaseFactory create(Provider<BalanceApi> firstProvider,
      Provider<GetDefaultWalletUseCase> secondProvider) {
    return new UseCaseFactory(firstProvider, secondProvider);
  }

  public static GetSuggestionsUseCase newInstance(BalanceApi api,
      GetDefaultWalletUseCase defaultWalletUseCase) {
    return new GetSuggestionsUseCase(api, defaultWalletUseCase);
  }
}
