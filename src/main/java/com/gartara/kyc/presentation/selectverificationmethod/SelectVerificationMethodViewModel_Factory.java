/*
 * Produces SelectVerificationMethodViewModel instances from providers of the three use cases it
 * needs. get resolves all three providers on every call and passes them to newInstance, so each
 * call yields a new view model. newInstance can also be used directly when the use cases are
 * already at hand.
 */
package com.gartara.kyc.presentation.selectverificationmethod;

import com.gartara.kyc.domain.usecases.GetSupportedCountriesUseCase;
import com.gartara.kyc.domain.usecases.GetVerificationMethodsUseCase;
import com.gartara.kyc.domain.usecases.SetKYCFirstTimerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectVerificationMethodViewModel_Factory implements Factory<SelectVerificationMethodViewModel> {
  private final Provider<GetSupportedCountriesUseCase> getSupportedCountriesUseCaseProvider;

  private final Provider<GetVerificationMethodsUseCase> getVerificationMethodsUseCaseProvider;

  private final Provider<SetKYCFirstTimerUseCase> setKYCFirstTimerUseCaseProvider;

  public SelectVerificationMethodViewModel_Factory(
      Provider<GetSupportedCountriesUseCase> getSupportedCountriesUseCaseProvider,
      Provider<GetVerificationMethodsUseCase> getVerificationMethodsUseCaseProvider,
      Provider<SetKYCFirstTimerUseCase> setKYCFirstTimerUseCaseProvider) {
    this.getSupportedCountriesUseCaseProvider = getSupportedCountriesUseCaseProvider;
    this.getVerificationMethodsUseCaseProvider = getVerificationMethodsUseCaseProvider;
    this.setKYCFirstTimerUseCaseProvider = setKYCFirstTimerUseCaseProvider;
  }

  // Static entry point equivalent to the constructor; the providers stay unresolved until get is
  // called.
  public static SelectVerificationMethodViewModel_Factory create(
      Provider<GetSupportedCountriesUseCase> getSupportedCountriesUseCaseProvider,
      Provider<GetVerificationMethodsUseCase> getVerificationMethodsUseCaseProvider,
      Provider<SetKYCFirstTimerUseCase> setKYCFirstTimerUseCaseProvider) {
    return new SelectVerificationMethodViewModel_Factory(getSupportedCountriesUseCaseProvider, getVerificationMethodsUseCaseProvider, setKYCFirstTimerUseCaseProvider);
  }

  // Parameter order must match the view model's constructor, which takes the countries, methods
  // and first-timer use cases in that order.
  public static SelectVerificationMethodViewModel newInstance(
      GetSupportedCountriesUseCase getSupportedCountriesUseCase,
      GetVerificationMethodsUseCase getVerificationMethodsUseCase,
      SetKYCFirstTimerUseCase setKYCFirstTimerUseCase) {
    return new SelectVerificationMethodViewModel(getSupportedCountriesUseCase, getVerificationMethodsUseCase, setKYCFirstTimerUseCase);
  }

  @Override
  public SelectVerificationMethodViewModel get() {
    // Providers are read left to right, so if one throws, the later ones are not consulted and no
    // view model is built.
    return newInstance(getSupportedCountriesUseCaseProvider.get(), getVerificationMethodsUseCaseProvider.get(), setKYCFirstTimerUseCaseProvider.get());
  }
}
