package app.di.providers;

import android.content.Context;

import app.elnelor.ElneLorComponent;
import app.elnelor.ElneLorDependencies;
import core.CoreManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KycRepositoryFactory implements Factory<ElneLorComponent> {
    /**
     * Static-only binding that builds a ElneLorComponent from the dependencies produced by
     * KycGatewayFactory.
     */
    public static ElneLorComponent provideRepository(
            VirtualWalletModule module, Context context, CoreManager coreManager,
            ElneLorDependencies elneLorDependencies) {
        // The result passes through Preconditions.f.
        return Preconditions.checkNotNullFromProvides(
                module.provideVirtualWalletManager(context, coreManager, elneLorDependencies));
    }
}
