/*
 * Builds RecipientViewModel for Dagger from four dependencies. It keeps one provider for each, and
 * get pulls all four and passes them to the constructor in a fixed order. create and newInstance
 * expose the same two steps statically; newInstance is for callers that already hold the values.
 */
package recipient;

import app.usecase.GetSavedPhoneUseCase;
import app.usecase.SavePhoneUseCase;
import app.usecase.ValidateCustomerUseCase2;
import app.wallet11.MelteFenProviders2;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RecipientViewModelFactory implements Factory<RecipientViewModel> {
  private final Provider<ValidateCustomerUseCase2> validateCustomerUseCaseProvider;
  private final Provider<GetSavedPhoneUseCase> getSavedPhoneUseCaseProvider;
  private final Provider<SavePhoneUseCase> savePhoneUseCaseProvider;
  private final Provider<MelteFenProviders2> melteFenProvidersProvider;

  /**
   * The constructor only stores the providers; none is read until get.
   */
  public RecipientViewModelFactory(Provider<ValidateCustomerUseCase2> validateCustomerUseCaseProvider, Provider<GetSavedPhoneUseCase> getSavedPhoneUseCaseProvider, Provider<SavePhoneUseCase> savePhoneUseCaseProvider, Provider<MelteFenProviders2> melteFenProvidersProvider) {
    this.validateCustomerUseCaseProvider = validateCustomerUseCaseProvider;
    this.getSavedPhoneUseCaseProvider = getSavedPhoneUseCaseProvider;
    this.savePhoneUseCaseProvider = savePhoneUseCaseProvider;
    this.melteFenProvidersProvider = melteFenProvidersProvider;
  }

  public static RecipientViewModelFactory create(Provider<ValidateCustomerUseCase2> validateCustomerUseCaseProvider, Provider<GetSavedPhoneUseCase> getSavedPhoneUseCaseProvider, Provider<SavePhoneUseCase> savePhoneUseCaseProvider, Provider<MelteFenProviders2> melteFenProvidersProvider) {
    return new RecipientViewModelFactory(validateCustomerUseCaseProvider, getSavedPhoneUseCaseProvider, savePhoneUseCaseProvider, melteFenProvidersProvider);
  }

  /**
   * The argument order must match RecipientViewModel's constructor: customer validation, saved
   * phone lookup, phone saving, then MelteFenProviders2.
   */
  public static RecipientViewModel newInstance(ValidateCustomerUseCase2 validateCustomerUseCase, GetSavedPhoneUseCase getSavedPhoneUseCase, SavePhoneUseCase savePhoneUseCase, MelteFenProviders2 melteFenProviders) {
    return new RecipientViewModel(validateCustomerUseCase, getSavedPhoneUseCase, savePhoneUseCase, melteFenProviders);
  }

  @Override
  public RecipientViewModel get() {
    // Every call asks each provider again and builds a fresh view model. Two view models share
    // dependencies only if the providers return the same objects.
    return newInstance(validateCustomerUseCaseProvider.get(), getSavedPhoneUseCaseProvider.get(), savePhoneUseCaseProvider.get(), melteFenProvidersProvider.get());
  }
}
