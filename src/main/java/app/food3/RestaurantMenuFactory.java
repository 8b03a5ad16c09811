/*
 * Builds a MenuViewModel in two phases. First, four providers feed the constructor through
 * newInstance. Then six more members are set through DepositMembersInjector. Resources,
 * LogoutUseCase2 and NotificationSettings are passed as DoubleCheck.lazy wrappers, which call the
 * underlying provider at most once, on first use, and cache that value for this view model.
 * TopUpHolder, PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are resolved right away
 * during get().
 */
package app.food3;

import android.content.res.Resources;

import food.DishCategoryFetcher;
import food.FoodCartMenuLoader;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;
import app.base.DepositMembersInjector;

import di.core.FoodHealthUseCase;
import di.core.SetFoodFlagUseCase;

import topup3.TopUpHolder;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RestaurantMenuFactory implements Factory<MenuViewModel> {
    private final Provider<DishCategoryFetcher> store;

    private final Provider<FoodCartMenuLoader> formatter;

    private final Provider<FoodHealthUseCase> catalog;

    private final Provider<SetFoodFlagUseCase> pricing;

    /**
     * Wrapped in a new DoubleCheck.lazy on each get(), so the cached Resources is held per view
     * model and not shared by the wrapper across view models.
     */
    private final Provider<Resources> resources;

    private final Provider<LogoutUseCase2> dates;

    private final Provider<TopUpHolder> analytics;

    private final Provider<NotificationSettings> preferences;

    private final Provider<PasswordBasedAuthUseCase> flags;

    private final Provider<ObserveSessionStateUseCase2> navigator;

    public RestaurantMenuFactory(
            Provider<DishCategoryFetcher> store,
            Provider<FoodCartMenuLoader> formatter,
            Provider<FoodHealthUseCase> catalog,
            Provider<SetFoodFlagUseCase> pricing,
            Provider<Resources> resources,
            Provider<LogoutUseCase2> dates,
            Provider<TopUpHolder> analytics,
            Provider<NotificationSettings> preferences,
            Provider<PasswordBasedAuthUseCase> flags,
            Provider<ObserveSessionStateUseCase2> navigator) {
        this.store = store;
        this.formatter = formatter;
        this.catalog = catalog;
        this.pricing = pricing;
        this.resources = resources;
        this.dates = dates;
        this.analytics = analytics;
        this.preferences = preferences;
        this.flags = flags;
        this.navigator = navigator;
    }

    @Override
    public MenuViewModel get() {
        // Only these four values reach the constructor; the six injected members are assigned
        // after it returns, so nothing in the constructor can rely on them.
        MenuViewModel instance = newInstance(store.get(), formatter.get(), catalog.get(), pricing.get());
        // Passing DoubleCheck.lazy(resources) defers resources.get() until the view model first
        // reads its Lazy, and later reads return the same cached object.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resources));
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(dates));
        // Unlike the lazy members, analytics.get() runs now. If it throws, get() stops before the
        // remaining members are set and the partly built instance is discarded.
        DepositMembersInjector.injectNotifier(instance, analytics.get());
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(preferences));
        DepositMembersInjector.injectResourceHelper(instance, flags.get());
        // The last member set before the instance is returned; after this line all six members set
        // in this method hold their values.
        DepositMembersInjector.injectPresenter(instance, navigator.get());
        return instance;
    }

    public static RestaurantMenuFactory create(Provider<DishCategoryFetcher> store,
            Provider<FoodCartMenuLoader> formatter, Provider<FoodHealthUseCase> catalog,
            Provider<SetFoodFlagUseCase> pricing, Provider<Resources> resources,
            Provider<LogoutUseCase2> dates, Provider<TopUpHolder> analytics,
            Provider<NotificationSettings> preferences, Provider<PasswordBasedAuthUseCase> flags,
            Provider<ObserveSessionStateUseCase2> navigator) {
        return new RestaurantMenuFactory(
                store,
                formatter,
                catalog,
                pricing,
                resources,
                dates,
                analytics,
                preferences,
                flags,
                navigator);
    }

    /**
     * Constructs the view model only. The six members that get() sets through
     * DepositMembersInjector are not set here, so callers who use this method directly must inject
     * them themselves.
     */
    public static MenuViewModel newInstance(DishCategoryFetcher store, FoodCartMenuLoader formatter,
            FoodHealthUseCase catalog, SetFoodFlagUseCase pricing) {
        return new MenuViewModel(store, formatter, catalog, pricing);
    }
}
