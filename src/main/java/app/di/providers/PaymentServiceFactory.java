/*
 * Assembles MobileMoneyDependencies from WalletDependencies, a KYCManager and a
 * ConfigurationRepository2 by calling MobileMoneyModule.provideMobileMoneyDependencies. get()
 * resolves the three providers and delegates to the static providePaymentService, which throws a
 * NullPointerException if the module returns null.
 */
package app.di.providers;

import app.repository.ConfigurationRepository2;
import app.wallet10.WalletDependencies;
import com.gartara.kyc_api.KYCManager;
import app.wallet11.MobileMoneyDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentServiceFactory implements Factory<MobileMoneyDependencies> {
    private final MobileMoneyModule module;

    /**
     * coreProvider yields WalletDependencies and gatewayProvider yields ConfigurationRepository2.
     * The names do not describe the types.
     */
    private final Provider<WalletDependencies> coreProvider;

    private final Provider<KYCManager> kycProvider;

    private final Provider<ConfigurationRepository2> gatewayProvider;

    public PaymentServiceFactory(MobileMoneyModule module, Provider<WalletDependencies> coreProvider,
            Provider<KYCManager> kycProvider, Provider<ConfigurationRepository2> gatewayProvider) {
        this.module = module;
        this.coreProvider = coreProvider;
        this.kycProvider = kycProvider;
        this.gatewayProvider = gatewayProvider;
    }

    public static PaymentServiceFactory create(MobileMoneyModule module,
            Provider<WalletDependencies> coreProvider, Provider<KYCManager> kycProvider,
            Provider<ConfigurationRepository2> gatewayProvider) {
        return new PaymentServiceFactory(module, coreProvider, kycProvider, gatewayProvider);
    }

    public static MobileMoneyDependencies providePaymentService(MobileMoneyModule module,
            WalletDependencies walletDependencies, KYCManager kycManager, ConfigurationRepository2 configRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideMobileMoneyDependencies(walletDependencies, kycManager, configRepository));
    }

    @Override
    public MobileMoneyDependencies get() {
        // Providers are asked left to right, starting with the wallet dependencies, and all three
        // are resolved on every call before the module runs.
        return providePaymentService(module, coreProvider.get(), kycProvider.get(), gatewayProvider.get());
    }
}
