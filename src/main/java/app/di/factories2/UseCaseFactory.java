package app.di.factories2;

import app.wallet5.BalanceApi;
import rt.e_2;
import xt.a_2;

/**
 * Builds GetSuggestionsUseCase from a BalanceApi and a GetDefaultWalletUseCase provider.
 */
public final class UseCaseFactory implements e_2<GetSuggestionsUseCase> {
  private final a_2<BalanceApi> firstProvider;

  private final a_2<GetDefaultWalletUseCase> secondProvider;

  public UseCaseFactory(a_2<BalanceApi> firstProvider,
      a_2<GetDefaultWalletUseCase> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GetSuggestionsUseCase get() {
    // Both providers are read on every call, first before second, matching the constructor's
    // argument order.
    return newInstance(firstProvider.get(), secondProvider.get());
  }

  public static UseCaseFactory create(a_2<BalanceApi> firstProvider,
      a_2<GetDefaultWalletUseCase> secondProvider) {
    return new UseCaseFactory(firstProvider, secondProvider);
  }

  /**
   * The argument order must match GetSuggestionsUseCase's constructor: api first, then the default
   * wallet use case.
   */
  public static GetSuggestionsUseCase newInstance(BalanceApi api,
      GetDefaultWalletUseCase defaultWalletUseCase) {
    return new GetSuggestionsUseCase(api, defaultWalletUseCase);
  }
}
