/*
 * Builds UserRatingViewModel instances for Dagger: get() constructs a new view model from a
 * GetLocalUserUseCase and a RatingRepository, then passes six more values to
 * DepositMembersInjector in a fixed order. Resources, LogoutUseCase2 and NotificationSettings go
 * in as DoubleCheck.lazy wrappers resolved on first use, while TopUpHolder,
 * PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are resolved during get(). create()
 * wires the eight providers and newInstance() builds a view model with constructor arguments only.
 */
package app.ui.rating;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import app.notification.NotificationSettings;
import app.repository.RatingRepository;
import app.user.GetLocalUserUseCase;
import app.user.ObserveSessionStateUseCase2;
import topup3.TopUpHolder;

public final class CartPresenterFactory implements Factory<UserRatingViewModel> {
    private final Provider<GetLocalUserUseCase> cartStore;
    private final Provider<RatingRepository> sessionProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<LogoutUseCase2> pricingProvider;
    private final Provider<TopUpHolder> analyticsProvider;
    private final Provider<NotificationSettings> imageLoaderProvider;
    private final Provider<PasswordBasedAuthUseCase> navigatorProvider;
    private final Provider<ObserveSessionStateUseCase2> eventBusProvider;

    public CartPresenterFactory(Provider<GetLocalUserUseCase> cartStore, Provider<RatingRepository> sessionProvider,
                                Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> pricingProvider,
                                Provider<TopUpHolder> analyticsProvider, Provider<NotificationSettings> imageLoaderProvider,
                                Provider<PasswordBasedAuthUseCase> navigatorProvider, Provider<ObserveSessionStateUseCase2> eventBusProvider) {
        this.cartStore = cartStore;
        this.sessionProvider = sessionProvider;
        this.resourcesProvider = resourcesProvider;
        this.pricingProvider = pricingProvider;
        this.analyticsProvider = analyticsProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.navigatorProvider = navigatorProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public UserRatingViewModel get() {
        // The two constructor providers are called on each get(), so every returned view model
        // gets whatever they supply at that moment.
        UserRatingViewModel instance = newInstance(cartStore.get(), sessionProvider.get());
        // Wrapping defers the Resources lookup until the view model first asks for it; the wrapper
        // caches the result afterward.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(pricingProvider));
        // Resolved now rather than lazily, so an exception from this provider makes get() itself
        // fail.
        DepositMembersInjector.injectNotifier(instance, analyticsProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(imageLoaderProvider));
        DepositMembersInjector.injectResourceHelper(instance, navigatorProvider.get());
        DepositMembersInjector.injectPresenter(instance, eventBusProvider.get());
        return instance;
    }

    public static CartPresenterFactory create(Provider<GetLocalUserUseCase> cartStore, Provider<RatingRepository> sessionProvider,
                                              Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> pricingProvider,
                                              Provider<TopUpHolder> analyticsProvider, Provider<NotificationSettings> imageLoaderProvider,
                                              Provider<PasswordBasedAuthUseCase> navigatorProvider, Provider<ObserveSessionStateUseCase2> eventBusProvider) {
        // Passes the providers straight to the constructor, keeping their order.
        return new CartPresenterFactory(cartStore, sessionProvider, resourcesProvider, pricingProvider, analyticsProvider, imageLoaderProvider, navigatorProvider, eventBusProvider);
    }

    /**
     * Skips member injection; the six values set in get() are absent on a view model built here.
     */
    public static UserRatingViewModel newInstance(GetLocalUserUseCase user, RatingRepository ratingRepository) {
        return new UserRatingViewModel(user, ratingRepository);
    }
}
