/*
 * Supplies Dagger with a BusinessLimitChecker that depends only on a BusinessWalletSummaryUseCase;
 * each get() asks the provider for the summary use case and wraps it in a new checker.
 */
package app.wallet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusinessLimitChecker_Factory implements Factory<BusinessLimitChecker> {
    private final Provider<BusinessWalletSummaryUseCase> provider;

    public BusinessLimitChecker_Factory(Provider<BusinessWalletSummaryUseCase> summaryProvider) {
        this.provider = summaryProvider;
    }

    public static BusinessLimitChecker_Factory create(Provider<BusinessWalletSummaryUseCase> summaryProvider) {
        return new BusinessLimitChecker_Factory(summaryProvider);
    }

    /**
     * Used by get() and by callers that already hold a summary use case.
     */
    public static BusinessLimitChecker newInstance(BusinessWalletSummaryUseCase summary) {
        return new BusinessLimitChecker(summary);
    }

    @Override
    public BusinessLimitChecker get() { return newInstance(provider.get()); }
}
