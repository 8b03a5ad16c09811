/*
 * Produces a FoodCartViewModel in two phases. The constructor receives a ReplaceCartUseCase,
 * FoodStringUseCase, FoodCheckoutUseCase and ConfigurationRepository2, and six members are then
 * assigned through DepositMembersInjector. Three of those members get DoubleCheck.lazy wrappers
 * (Resources, LogoutUseCase2, NotificationSettings), which fetch once on first access and then
 * reuse the value. The other three (TopUpHolder, PasswordBasedAuthUseCase,
 * ObserveSessionStateUseCase2) are fetched immediately while get() runs.
 */
package app.food3;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.notification.NotificationSettings;
import app.repository.ConfigurationRepository2;
import app.user.ObserveSessionStateUseCase2;
import app.base.DepositMembersInjector;

import di.core.FoodCheckoutUseCase;
import di.core.FoodStringUseCase;
import di.core.ReplaceCartUseCase;

import topup3.TopUpHolder;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RestaurantOrdersFactory implements Factory<FoodCartViewModel> {
    private final Provider<ReplaceCartUseCase> store;
    private final Provider<FoodStringUseCase> orders;
    private final Provider<FoodCheckoutUseCase> menu;
    private final Provider<ConfigurationRepository2> session;
    /**
     * Held as a raw provider and only wrapped into a Lazy inside get(), so each view model gets
     * its own cache of Resources.
     */
    private final Provider<Resources> resources;
    private final Provider<LogoutUseCase2> formatter;
    private final Provider<TopUpHolder> analytics;
    private final Provider<NotificationSettings> preferences;
    private final Provider<PasswordBasedAuthUseCase> flags;
    private final Provider<ObserveSessionStateUseCase2> navigator;

    public RestaurantOrdersFactory(
            Provider<ReplaceCartUseCase> store,
            Provider<FoodStringUseCase> orders,
            Provider<FoodCheckoutUseCase> menu,
            Provider<ConfigurationRepository2> session,
            Provider<Resources> resources,
            Provider<LogoutUseCase2> formatter,
            Provider<TopUpHolder> analytics,
            Provider<NotificationSettings> preferences,
            Provider<PasswordBasedAuthUseCase> flags,
            Provider<ObserveSessionStateUseCase2> navigator) {
        this.store = store;
        this.orders = orders;
        this.menu = menu;
        this.session = session;
        this.resources = resources;
        this.formatter = formatter;
        this.analytics = analytics;
        this.preferences = preferences;
        this.flags = flags;
        this.navigator = navigator;
    }

    @Override
    public FoodCartViewModel get() {
        // Constructor arguments are fetched left to right from the four cart-related providers;
        // the remaining providers are not touched until the member injection below.
        FoodCartViewModel instance = newInstance(store.get(), orders.get(), menu.get(), session.get());
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resources));
        // The LogoutUseCase2 provider sits in a field called formatter and is handed over lazily,
        // so it is not resolved unless the view model reads it.
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(formatter));
        DepositMembersInjector.injectNotifier(instance, analytics.get());
        // NotificationSettings is likewise deferred; if the view model never reads this Lazy,
        // preferences.get() is never called.
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(preferences));
        DepositMembersInjector.injectResourceHelper(instance, flags.get());
        // Injected with an already-resolved value; an exception from navigator.get() here would
        // abort get() after the other five members were set on an instance that is then thrown
        // away.
        DepositMembersInjector.injectPresenter(instance, navigator.get());
        return instance;
    }

    /**
     * Arguments are forwarded by position into the constructor, so reordering parameters here
     * without matching the constructor would wire providers into the wrong fields whenever two
     * types coincide.
     */
    public static RestaurantOrdersFactory create(
            Provider<ReplaceCartUseCase> store,
            Provider<FoodStringUseCase> orders,
            Provider<FoodCheckoutUseCase> menu,
            Provider<ConfigurationRepository2> session,
            Provider<Resources> resources,
            Provider<LogoutUseCase2> formatter,
            Provider<TopUpHolder> analytics,
            Provider<NotificationSettings> preferences,
            Provider<PasswordBasedAuthUseCase> flags,
            Provider<ObserveSessionStateUseCase2> navigator) {
        return new RestaurantOrdersFactory(
                store,
                orders,
                menu,
                session,
                resources,
                formatter,
                analytics,
                preferences,
                flags,
                navigator);
    }

    /**
     * Only builds the view model; none of the six DepositMembersInjector members are set by this
     * method.
     */
    public static FoodCartViewModel newInstance(ReplaceCartUseCase store, FoodStringUseCase orders,
            FoodCheckoutUseCase menu, ConfigurationRepository2 session) {
        return new FoodCartViewModel(store, orders, menu, session);
    }
}
