/*
 * Builds a MobileMoneyManager from a Context, a CoreManager and MobileMoneyDependencies through
 * MobileMoneyModule.provideMobileMoneyManager. get() resolves the three providers and delegates to
 * the static providePaymentManager, which rejects a null result. Nothing is cached, so each call
 * returns whatever the module produces anew.
 */
package app.di.providers;

import android.content.Context;

import core.CoreManager;
import app.wallet11.MobileMoneyDependencies;
import app.wallet11.MobileMoneyManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentManagerFactory implements Factory<MobileMoneyManager> {
    private final MobileMoneyModule module;

    private final Provider<Context> contextProvider;

    /**
     * storeProvider supplies the CoreManager and serviceProvider the MobileMoneyDependencies. Keep
     * them in this order when calling the module.
     */
    private final Provider<CoreManager> storeProvider;

    private final Provider<MobileMoneyDependencies> serviceProvider;

    public PaymentManagerFactory(MobileMoneyModule module, Provider<Context> contextProvider,
            Provider<CoreManager> storeProvider,
            Provider<MobileMoneyDependencies> serviceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.serviceProvider = serviceProvider;
    }

    public static PaymentManagerFactory create(MobileMoneyModule module,
            Provider<Context> contextProvider, Provider<CoreManager> storeProvider,
            Provider<MobileMoneyDependencies> serviceProvider) {
        return new PaymentManagerFactory(module, contextProvider, storeProvider, serviceProvider);
    }

    public static MobileMoneyManager providePaymentManager(MobileMoneyModule module, Context context,
            CoreManager store, MobileMoneyDependencies mobileMoneyDependencies) {
        return Preconditions.checkNotNullFromProvides(module.provideMobileMoneyManager(context, store, mobileMoneyDependencies));
    }

    @Override
    public MobileMoneyManager get() {
        // The MobileMoneyDependencies resolved here is the type that PaymentServiceFactory
        // produces.
        return providePaymentManager(module, contextProvider.get(), storeProvider.get(), serviceProvider.get());
    }
}
