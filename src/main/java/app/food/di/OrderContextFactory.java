/*
 * Builds FoodOrderViewModel objects for Dagger from four use cases passed to the constructor:
 * services observer, location, food order and food health. It then injects six slots through
 * DepositMembersInjector. The constructor and create() only store the ten providers. Each get()
 * resolves the four constructor dependencies left to right and constructs the view model. It then
 * fills the slots, three with DoubleCheck.lazy wrappers and three with values resolved on the
 * spot.
 */
package app.food.di;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.factories.GetGartaRaLocationUseCase;
import app.di.factories.ObserveServicesUseCase;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import di.core.FoodHealthUseCase;
import di.core.GetFoodOrderUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class OrderContextFactory implements Factory<FoodOrderViewModel> {
    /**
     * First constructor dependency; resolved first in get().
     */
    private final Provider<ObserveServicesUseCase> observeServicesProvider;

    private final Provider<GetGartaRaLocationUseCase> getLocationUseCaseProvider;

    private final Provider<GetFoodOrderUseCase> getFoodOrderUseCaseProvider;

    /**
     * Fourth and last constructor dependency, resolved just before the view model is built.
     */
    private final Provider<FoodHealthUseCase> foodHealthUseCaseProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * Supplies the LogoutUseCase2 that feeds the navigator slot through a lazy wrapper.
     */
    private final Provider<LogoutUseCase2> storeProvider;

    private final Provider<TopUpHolder> themeProvider;

    private final Provider<NotificationSettings> analyticsProvider;

    private final Provider<PasswordBasedAuthUseCase> settingsProvider;

    private final Provider<ObserveSessionStateUseCase2> networkProvider;

    /**
     * Stores the providers unresolved; the first four map to constructor arguments and the
     * remaining six to member slots.
     */
    public OrderContextFactory(Provider<ObserveServicesUseCase> observeServicesProvider, Provider<GetGartaRaLocationUseCase> getLocationUseCaseProvider, Provider<GetFoodOrderUseCase> getFoodOrderUseCaseProvider, Provider<FoodHealthUseCase> foodHealthUseCaseProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> storeProvider, Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> analyticsProvider, Provider<PasswordBasedAuthUseCase> settingsProvider, Provider<ObserveSessionStateUseCase2> networkProvider) {
        this.observeServicesProvider = observeServicesProvider;
        this.getLocationUseCaseProvider = getLocationUseCaseProvider;
        this.getFoodOrderUseCaseProvider = getFoodOrderUseCaseProvider;
        this.foodHealthUseCaseProvider = foodHealthUseCaseProvider;
        this.resourcesProvider = resourcesProvider;
        this.storeProvider = storeProvider;
        this.themeProvider = themeProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
    }

    public static OrderContextFactory create(Provider<ObserveServicesUseCase> observeServicesProvider, Provider<GetGartaRaLocationUseCase> getLocationUseCaseProvider, Provider<GetFoodOrderUseCase> getFoodOrderUseCaseProvider, Provider<FoodHealthUseCase> foodHealthUseCaseProvider, Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> storeProvider, Provider<TopUpHolder> themeProvider, Provider<NotificationSettings> analyticsProvider, Provider<PasswordBasedAuthUseCase> settingsProvider, Provider<ObserveSessionStateUseCase2> networkProvider) {
        return new OrderContextFactory(observeServicesProvider, getLocationUseCaseProvider, getFoodOrderUseCaseProvider, foodHealthUseCaseProvider, resourcesProvider, storeProvider, themeProvider, analyticsProvider, settingsProvider, networkProvider);
    }

    /**
     * Builds the view model from already resolved use cases; none of the six member slots is set
     * here.
     */
    public static FoodOrderViewModel newInstance(ObserveServicesUseCase observeServicesUseCase, GetGartaRaLocationUseCase getLocationUseCase, GetFoodOrderUseCase getFoodOrderUseCase, FoodHealthUseCase foodHealthUseCase) {
        return new FoodOrderViewModel(observeServicesUseCase, getLocationUseCase, getFoodOrderUseCase, foodHealthUseCase);
    }

    @Override
    public FoodOrderViewModel get() {
        // All four providers are called on each get(), in argument order, before any slot is
        // injected; a throw here stops construction entirely.
        FoodOrderViewModel newInstance = newInstance(this.observeServicesProvider.get(), this.getLocationUseCaseProvider.get(), this.getFoodOrderUseCaseProvider.get(), this.foodHealthUseCaseProvider.get());
        // Resources, navigator and request slots get DoubleCheck.lazy wrappers: each provider is
        // called on the slot's first read and the result is reused, so a slot that is never read
        // never resolves its dependency.
        DepositMembersInjector.injectResourcesProvider(newInstance, DoubleCheck.lazy(this.resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(newInstance, DoubleCheck.lazy(this.storeProvider));
        // Notifier, resource helper and presenter providers are called now, once per get().
        DepositMembersInjector.injectNotifier(newInstance, this.themeProvider.get());
        DepositMembersInjector.injectRequestProvider(newInstance, DoubleCheck.lazy(this.analyticsProvider));
        DepositMembersInjector.injectResourceHelper(newInstance, this.settingsProvider.get());
        DepositMembersInjector.injectPresenter(newInstance, this.networkProvider.get());
        // Returned only after all six slots are filled.
        return newInstance;
    }
}
