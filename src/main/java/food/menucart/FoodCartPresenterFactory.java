/*
 * Builds FoodCartViewModel instances for Dagger: get() constructs a new view model from eight
 * constructor providers, then passes six more values to DepositMembersInjector before returning
 * it. Providers, not values, are stored, so resolution happens inside get() and each call yields a
 * separate view model. Resources, LogoutUseCase2 and NotificationSettings are wrapped in
 * DoubleCheck.lazy and resolved on first use, while TopUpHolder, PasswordBasedAuthUseCase and
 * ObserveSessionStateUseCase2 are resolved immediately. create() wires all fourteen providers, and
 * newInstance() runs only the constructor.
 */
package food.menucart;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;
import app.di.presenters2.TransactionNotificationsUseCase;
import app.wallet8.LocalWalletsUseCase;
import di.core.FoodCheckoutUseCases;
import di.core.FoodCheckoutUseCase;
import di.core.FoodDeliveryLocationTracker;
import di.core.GetFoodCartUseCase;
import di.core.GetFoodWalletEstimatesUseCase;
import topup3.TopUpHolder;
import topup3.TopUpNotificationObserver;

public final class FoodCartPresenterFactory implements Factory<FoodCartViewModel> {
    /**
     * The first eight providers feed the constructor, in this order; the last six feed member
     * injection.
     */
    private final Provider<GetFoodCartUseCase> cartUseCase;
    private final Provider<FoodCheckoutUseCase> orderUseCase;
    private final Provider<FoodDeliveryLocationTracker> pricingUseCase;
    private final Provider<GetFoodWalletEstimatesUseCase> deliveryUseCase;
    private final Provider<TopUpNotificationObserver> promoUseCase;
    private final Provider<TransactionNotificationsUseCase> itemMapper;
    private final Provider<FoodCheckoutUseCases> paymentUseCase;
    private final Provider<LocalWalletsUseCase> trackerProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<LogoutUseCase2> navigatorProvider;
    private final Provider<TopUpHolder> dispatcherProvider;
    private final Provider<NotificationSettings> stringProvider;
    private final Provider<PasswordBasedAuthUseCase> eventBusProvider;
    private final Provider<ObserveSessionStateUseCase2> sessionProvider;

    public FoodCartPresenterFactory(Provider<GetFoodCartUseCase> cartUseCase, Provider<FoodCheckoutUseCase> orderUseCase,
                                    Provider<FoodDeliveryLocationTracker> pricingUseCase, Provider<GetFoodWalletEstimatesUseCase> deliveryUseCase,
                                    Provider<TopUpNotificationObserver> promoUseCase, Provider<TransactionNotificationsUseCase> itemMapper,
                                    Provider<FoodCheckoutUseCases> paymentUseCase, Provider<LocalWalletsUseCase> trackerProvider,
                                    Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> navigatorProvider,
                                    Provider<TopUpHolder> dispatcherProvider, Provider<NotificationSettings> stringProvider,
                                    Provider<PasswordBasedAuthUseCase> eventBusProvider, Provider<ObserveSessionStateUseCase2> sessionProvider) {
        // Only stores references; no provider is called until get().
        this.cartUseCase = cartUseCase;
        this.orderUseCase = orderUseCase;
        this.pricingUseCase = pricingUseCase;
        this.deliveryUseCase = deliveryUseCase;
        this.promoUseCase = promoUseCase;
        this.itemMapper = itemMapper;
        this.paymentUseCase = paymentUseCase;
        this.trackerProvider = trackerProvider;
        this.resourcesProvider = resourcesProvider;
        this.navigatorProvider = navigatorProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.stringProvider = stringProvider;
        this.eventBusProvider = eventBusProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public FoodCartViewModel get() {
        // All eight constructor providers are called here, in argument order, before any member
        // value is touched; a provider that throws aborts get() with no instance returned.
        FoodCartViewModel instance = newInstance(cartUseCase.get(), orderUseCase.get(), pricingUseCase.get(), deliveryUseCase.get(), promoUseCase.get(), itemMapper.get(), paymentUseCase.get(), trackerProvider.get());
        // Lazy wrapper: the Resources provider runs at most once for this view model, on first
        // use, and its result is then reused.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
        // Same lazy handling for LogoutUseCase2, held in the field named navigatorProvider.
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(navigatorProvider));
        // TopUpHolder is resolved eagerly, so this provider runs on every get() call.
        DepositMembersInjector.injectNotifier(instance, dispatcherProvider.get());
        // NotificationSettings is the third and last lazy value; building the wrapper does not
        // call the provider.
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(stringProvider));
        // This value and the ObserveSessionStateUseCase2 value injected after it are both resolved
        // immediately.
        DepositMembersInjector.injectResourceHelper(instance, eventBusProvider.get());
        DepositMembersInjector.injectPresenter(instance, sessionProvider.get());
        return instance;
    }

    public static FoodCartPresenterFactory create(Provider<GetFoodCartUseCase> cartUseCase, Provider<FoodCheckoutUseCase> orderUseCase,
                                                  Provider<FoodDeliveryLocationTracker> pricingUseCase, Provider<GetFoodWalletEstimatesUseCase> deliveryUseCase,
                                                  Provider<TopUpNotificationObserver> promoUseCase, Provider<TransactionNotificationsUseCase> itemMapper,
                                                  Provider<FoodCheckoutUseCases> paymentUseCase, Provider<LocalWalletsUseCase> trackerProvider,
                                                  Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> navigatorProvider,
                                                  Provider<TopUpHolder> dispatcherProvider, Provider<NotificationSettings> stringProvider,
                                                  Provider<PasswordBasedAuthUseCase> eventBusProvider, Provider<ObserveSessionStateUseCase2> sessionProvider) {
        // Passes the fourteen providers to the constructor in the same order they are declared.
        return new FoodCartPresenterFactory(cartUseCase, orderUseCase, pricingUseCase, deliveryUseCase, promoUseCase, itemMapper, paymentUseCase, trackerProvider, resourcesProvider, navigatorProvider, dispatcherProvider, stringProvider, eventBusProvider, sessionProvider);
    }

    /**
     * Builds the view model from already resolved values; none of the six member values from get()
     * are supplied, so an instance made here lacks them.
     */
    public static FoodCartViewModel newInstance(GetFoodCartUseCase cartUseCase, FoodCheckoutUseCase orderUseCase,
                                                FoodDeliveryLocationTracker pricingUseCase, GetFoodWalletEstimatesUseCase deliveryUseCase,
                                                TopUpNotificationObserver promoUseCase, TransactionNotificationsUseCase itemMapper,
                                                FoodCheckoutUseCases paymentUseCase, LocalWalletsUseCase trackerProvider) {
        return new FoodCartViewModel(cartUseCase, orderUseCase, pricingUseCase, deliveryUseCase, promoUseCase, itemMapper, paymentUseCase, trackerProvider);
    }
}
