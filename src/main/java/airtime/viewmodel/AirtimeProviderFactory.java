/*
 * Supplies a new OtherAmountViewModel on every get(), passing the constructor a
 * PurchaseDataUseCase that it takes from the held provider at that moment.
 */
package airtime.viewmodel;

import airtime.purchase.PurchaseDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirtimeProviderFactory implements Factory<OtherAmountViewModel> {
    private final Provider<PurchaseDataUseCase> provider;

    public AirtimeProviderFactory(Provider<PurchaseDataUseCase> provider) {
        this.provider = provider;
    }

    @Override
    public OtherAmountViewModel get() {
        // The use case is fetched on each call, so whether view models share it depends on how
        // that provider is scoped.
        return newInstance(provider.get());
    }

    public static AirtimeProviderFactory create(Provider<PurchaseDataUseCase> provider) {
        return new AirtimeProviderFactory(provider);
    }

    public static OtherAmountViewModel newInstance(PurchaseDataUseCase purchaseDataUseCase) {
        return new OtherAmountViewModel(purchaseDataUseCase);
    }
}
