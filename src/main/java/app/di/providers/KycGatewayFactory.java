package app.di.providers;

import app.wallet10.WalletDependencies;
import app.elnelor.ElneLorDependencies;
import com.gartara.kyc_api.KYCManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static-only binding; it requires a KYCManager, so the KYC graph must be present wherever this is
 * used.
 */
public final class KycGatewayFactory implements Factory<ElneLorDependencies> {
    public static ElneLorDependencies provideGateway(
            VirtualWalletModule module, WalletDependencies walletDependencies,
            KYCManager kycManager) {
        return Preconditions.checkNotNullFromProvides(module.provideVirtualWalletDependencies(walletDependencies,
                kycManager));
    }
}
