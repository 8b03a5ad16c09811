/*
 * Produces ElneLorDependencies by combining WalletDependencies with a KYCManager through
 * VirtualWalletModule.provideVirtualWalletDependencies. get() resolves both providers and
 * delegates to the static provideGateway. The KYCManager it takes is the type KYCManagerFactory
 * builds, and its result is the type KycRepositoryFactory consumes.
 */
package app.di.providers;

import app.wallet10.WalletDependencies;
import app.elnelor.ElneLorDependencies;
import com.gartara.kyc_api.KYCManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class KycGatewayFactory implements Factory<ElneLorDependencies> {
    private final VirtualWalletModule module;

    private final Provider<WalletDependencies> walletDependenciesProvider;

    private final Provider<KYCManager> kycManagerProvider;

    public KycGatewayFactory(VirtualWalletModule module, Provider<WalletDependencies> walletDependenciesProvider, Provider<KYCManager> kycManagerProvider) {
        this.module = module;
        this.walletDependenciesProvider = walletDependenciesProvider;
        this.kycManagerProvider = kycManagerProvider;
    }

    public static KycGatewayFactory create(VirtualWalletModule module, Provider<WalletDependencies> walletDependenciesProvider, Provider<KYCManager> kycManagerProvider) {
        return new KycGatewayFactory(module, walletDependenciesProvider, kycManagerProvider);
    }

    @Override
    public ElneLorDependencies get() {
        // Each call builds afresh: both providers are asked and the module runs again, with no
        // caching in this class.
        return provideGateway(module, walletDependenciesProvider.get(), kycManagerProvider.get());
    }

    public static ElneLorDependencies provideGateway(
            VirtualWalletModule module, WalletDependencies walletDependencies,
            KYCManager kycManager) {
        // A null from the module raises a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.provideVirtualWalletDependencies(walletDependencies,
                kycManager));
    }
}
