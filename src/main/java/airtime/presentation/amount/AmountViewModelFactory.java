/*
 * Builds AmountViewModel from eight collaborators: suggestions, the default wallet, the saved
 * phone and country, buying airtime, saving a number, checking a transaction, matching a phone
 * with its provider, and the MelteFenProviders object. The constructor and create only store the
 * providers. get resolves all eight and forwards them to newInstance, the single place that calls
 * the AmountViewModel constructor. A new dependency of the view model must be added to the fields,
 * the constructor, create, get and newInstance, each time in the same position.
 */
package airtime.presentation.amount;

import airtime.usecase.BuyAirtimeUseCase;
import airtime.usecase.CheckAirtimeTransactionUseCase;
import airtime.usecase.SavePhoneNumberUseCase;
import app.airtime.usecase.MatchPhoneWithProviderUseCase;
import app.di.factories2.GetDefaultWalletUseCase;
import app.di.factories2.GetSavedPhoneAndCountryIsoUseCase;
import app.di.factories2.GetSuggestionsUseCase;
import meltefen.MelteFenProviders;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AmountViewModel on every get() from its 8 providers.
 */
public final class AmountViewModelFactory implements Factory<AmountViewModel> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved until get runs.
   */
  private final Provider<GetSuggestionsUseCase> suggestionsUseCaseProvider;

  private final Provider<GetDefaultWalletUseCase> defaultWalletUseCaseProvider;

  private final Provider<GetSavedPhoneAndCountryIsoUseCase> savedPhoneUseCaseProvider;

  private final Provider<BuyAirtimeUseCase> buyAirtimeUseCaseProvider;

  private final Provider<SavePhoneNumberUseCase> savePhoneNumberUseCaseProvider;

  private final Provider<CheckAirtimeTransactionUseCase> checkAirtimeTransactionUseCaseProvider;

  private final Provider<MatchPhoneWithProviderUseCase> matchPhoneWithProviderUseCaseProvider;

  private final Provider<MelteFenProviders> melteFenProvidersProvider;

  /**
   * The parameter order here is the order in which get later passes values to newInstance, and
   * create and newInstance keep the same order.
   */
  public AmountViewModelFactory(Provider<GetSuggestionsUseCase> suggestionsUseCaseProvider, Provider<GetDefaultWalletUseCase> defaultWalletUseCaseProvider, Provider<GetSavedPhoneAndCountryIsoUseCase> savedPhoneUseCaseProvider, Provider<BuyAirtimeUseCase> buyAirtimeUseCaseProvider, Provider<SavePhoneNumberUseCase> savePhoneNumberUseCaseProvider, Provider<CheckAirtimeTransactionUseCase> checkAirtimeTransactionUseCaseProvider, Provider<MatchPhoneWithProviderUseCase> matchPhoneWithProviderUseCaseProvider, Provider<MelteFenProviders> melteFenProvidersProvider) {
    this.suggestionsUseCaseProvider = suggestionsUseCaseProvider;
    this.defaultWalletUseCaseProvider = defaultWalletUseCaseProvider;
    this.savedPhoneUseCaseProvider = savedPhoneUseCaseProvider;
    this.buyAirtimeUseCaseProvider = buyAirtimeUseCaseProvider;
    this.savePhoneNumberUseCaseProvider = savePhoneNumberUseCaseProvider;
    this.checkAirtimeTransactionUseCaseProvider = checkAirtimeTransactionUseCaseProvider;
    this.matchPhoneWithProviderUseCaseProvider = matchPhoneWithProviderUseCaseProvider;
    this.melteFenProvidersProvider = melteFenProvidersProvider;
  }

  @Override
  public AmountViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in field order,
    // suggestions first and MelteFenProviders last. A provider that throws stops the remaining
    // calls, and no view model is built.
    return newInstance(suggestionsUseCaseProvider.get(), defaultWalletUseCaseProvider.get(), savedPhoneUseCaseProvider.get(), buyAirtimeUseCaseProvider.get(), savePhoneNumberUseCaseProvider.get(), checkAirtimeTransactionUseCaseProvider.get(), matchPhoneWithProviderUseCaseProvider.get(), melteFenProvidersProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It does not call any provider.
   */
  public static AmountViewModelFactory create(Provider<GetSuggestionsUseCase> suggestionsUseCaseProvider, Provider<GetDefaultWalletUseCase> defaultWalletUseCaseProvider, Provider<GetSavedPhoneAndCountryIsoUseCase> savedPhoneUseCaseProvider, Provider<BuyAirtimeUseCase> buyAirtimeUseCaseProvider, Provider<SavePhoneNumberUseCase> savePhoneNumberUseCaseProvider, Provider<CheckAirtimeTransactionUseCase> checkAirtimeTransactionUseCaseProvider, Provider<MatchPhoneWithProviderUseCase> matchPhoneWithProviderUseCaseProvider, Provider<MelteFenProviders> melteFenProvidersProvider) {
    return new AmountViewModelFactory(suggestionsUseCaseProvider, defaultWalletUseCaseProvider, savedPhoneUseCaseProvider, buyAirtimeUseCaseProvider, savePhoneNumberUseCaseProvider, checkAirtimeTransactionUseCaseProvider, matchPhoneWithProviderUseCaseProvider, melteFenProvidersProvider);
  }

  /**
   * Takes ready values instead of providers and passes each one straight to the constructor in the
   * same order, with no null checks.
   */
  public static AmountViewModel newInstance(GetSuggestionsUseCase suggestionsUseCase, GetDefaultWalletUseCase defaultWalletUseCase, GetSavedPhoneAndCountryIsoUseCase savedPhoneUseCase, BuyAirtimeUseCase buyAirtimeUseCase, SavePhoneNumberUseCase savePhoneNumberUseCase, CheckAirtimeTransactionUseCase checkAirtimeTransactionUseCase, MatchPhoneWithProviderUseCase matchPhoneWithProviderUseCase, MelteFenProviders melteFenProviders) {
    return new AmountViewModel(suggestionsUseCase, defaultWalletUseCase, savedPhoneUseCase, buyAirtimeUseCase, savePhoneNumberUseCase, checkAirtimeTransactionUseCase, matchPhoneWithProviderUseCase, melteFenProviders);
  }
}
