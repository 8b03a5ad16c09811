/*
 * Builds a MerchantsNearbyPresenter for Dagger. get() constructs it from a MerchantPageLoader,
 * then passes six more dependencies to the static setters of DepositMembersInjector. Three of
 * those go in as DoubleCheck.lazy wrappers, so their providers are not called until the presenter
 * first reads the value. The other three are resolved right away inside get().
 */
package app.di.factory;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import food.MerchantPageLoader;
import javax.inject.Provider;
import topup3.TopUpHolder;

public final class MerchantsNearbyPresenterFactory implements Factory<MerchantsNearbyPresenter> {
    private final Provider<MerchantPageLoader> sourceProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<LogoutUseCase2> storeProvider;
    private final Provider<TopUpHolder> cacheProvider;
    private final Provider<NotificationSettings> prefsProvider;
    private final Provider<PasswordBasedAuthUseCase> dataProvider;
    private final Provider<ObserveSessionStateUseCase2> clockProvider;

    public MerchantsNearbyPresenterFactory(Provider<MerchantPageLoader> provider, Provider<Resources> provider2, Provider<LogoutUseCase2> provider3, Provider<TopUpHolder> provider4, Provider<NotificationSettings> provider5, Provider<PasswordBasedAuthUseCase> provider6, Provider<ObserveSessionStateUseCase2> provider7) {
        this.sourceProvider = provider;
        this.resourcesProvider = provider2;
        this.storeProvider = provider3;
        this.cacheProvider = provider4;
        this.prefsProvider = provider5;
        this.dataProvider = provider6;
        this.clockProvider = provider7;
    }

    /**
     * Only stores the seven providers and calls none of them, so building the factory resolves no
     * dependency until get() runs.
     */
    public static MerchantsNearbyPresenterFactory create(Provider<MerchantPageLoader> provider, Provider<Resources> provider2, Provider<LogoutUseCase2> provider3, Provider<TopUpHolder> provider4, Provider<NotificationSettings> provider5, Provider<PasswordBasedAuthUseCase> provider6, Provider<ObserveSessionStateUseCase2> provider7) {
        return new MerchantsNearbyPresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Runs the constructor alone, so a presenter made here has none of the six members that get()
     * injects afterwards.
     */
    public static MerchantsNearbyPresenter newInstance(MerchantPageLoader merchantPageLoader) {
        return new MerchantsNearbyPresenter(merchantPageLoader);
    }

    @Override
    public MerchantsNearbyPresenter get() {
        // Construction must come first because each inject call needs the finished object, and
        // members set after the constructor returns cannot be seen inside the constructor body.
        MerchantsNearbyPresenter newInstance = newInstance(this.sourceProvider.get());
        // Each get() wraps the provider in a fresh lazy. The first read per presenter calls the
        // provider, and later reads reuse that result.
        DepositMembersInjector.injectResourcesProvider(newInstance, DoubleCheck.lazy(this.resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(newInstance, DoubleCheck.lazy(this.storeProvider));
        DepositMembersInjector.injectNotifier(newInstance, this.cacheProvider.get());
        DepositMembersInjector.injectRequestProvider(newInstance, DoubleCheck.lazy(this.prefsProvider));
        DepositMembersInjector.injectResourceHelper(newInstance, this.dataProvider.get());
        DepositMembersInjector.injectPresenter(newInstance, this.clockProvider.get());
        return newInstance;
    }
}
