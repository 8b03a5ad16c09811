/*
 * Builds StateTitleViewModel instances for Dagger: get() constructs a new view model from two
 * CountryResolutionManager providers, one typed by NotificationStyle and one by an integer pair,
 * then passes six more values to DepositMembersInjector. Resources, LogoutUseCase2 and
 * NotificationSettings are wrapped in DoubleCheck.lazy, so they are resolved only on first use,
 * while the other three providers are called during get(). create() wires the eight providers and
 * newInstance() builds a view model without member injection.
 */
package app.stateui;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import country.CountryResolutionManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;
import ui.model.NotificationStyle;
import kotlin.Pair;
import topup3.TopUpHolder;

public final class DisplayStateFactory implements Factory<StateTitleViewModel> {
    private final Provider<CountryResolutionManager<NotificationStyle>> itemsSource;
    private final Provider<CountryResolutionManager<Pair<Integer, Integer>>> sizeSource;
    private final Provider<Resources> resources;
    private final Provider<LogoutUseCase2> pricingProvider;
    private final Provider<TopUpHolder> stringProvider;
    private final Provider<NotificationSettings> analyticsProvider;
    private final Provider<PasswordBasedAuthUseCase> navigatorProvider;
    private final Provider<ObserveSessionStateUseCase2> eventBusProvider;

    public DisplayStateFactory(Provider<CountryResolutionManager<NotificationStyle>> itemsSource, Provider<CountryResolutionManager<Pair<Integer, Integer>>> sizeSource,
                               Provider<Resources> resources, Provider<LogoutUseCase2> pricingProvider,
                               Provider<TopUpHolder> stringProvider, Provider<NotificationSettings> analyticsProvider,
                               Provider<PasswordBasedAuthUseCase> navigatorProvider, Provider<ObserveSessionStateUseCase2> eventBusProvider) {
        this.itemsSource = itemsSource;
        this.sizeSource = sizeSource;
        this.resources = resources;
        this.pricingProvider = pricingProvider;
        this.stringProvider = stringProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public StateTitleViewModel get() {
        // Both constructor arguments are resolved before any member value, since injection targets
        // the instance built here.
        StateTitleViewModel instance = newInstance(itemsSource.get(), sizeSource.get());
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resources));
        // Lazy wrapper: the LogoutUseCase2 provider runs at most once per view model, when the
        // value is first requested.
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(pricingProvider));
        // TopUpHolder is resolved eagerly, so its provider runs on every get() call.
        DepositMembersInjector.injectNotifier(instance, stringProvider.get());
        // NotificationSettings is also lazy; creating the wrapper does not call its provider.
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(analyticsProvider));
        DepositMembersInjector.injectResourceHelper(instance, navigatorProvider.get());
        DepositMembersInjector.injectPresenter(instance, eventBusProvider.get());
        return instance;
    }

    public static DisplayStateFactory create(Provider<CountryResolutionManager<NotificationStyle>> itemsSource, Provider<CountryResolutionManager<Pair<Integer, Integer>>> sizeSource,
                                             Provider<Resources> resources, Provider<LogoutUseCase2> pricingProvider,
                                             Provider<TopUpHolder> stringProvider, Provider<NotificationSettings> analyticsProvider,
                                             Provider<PasswordBasedAuthUseCase> navigatorProvider, Provider<ObserveSessionStateUseCase2> eventBusProvider) {
        // Parameters pass through in the same order the constructor declares them.
        return new DisplayStateFactory(itemsSource, sizeSource, resources, pricingProvider, stringProvider, analyticsProvider, navigatorProvider, eventBusProvider);
    }

    /**
     * Constructor-only path: nothing from the six member injections is set on an instance made
     * here.
     */
    public static StateTitleViewModel newInstance(CountryResolutionManager<NotificationStyle> itemsSource, CountryResolutionManager<Pair<Integer, Integer>> sizeSource) {
        return new StateTitleViewModel(itemsSource, sizeSource);
    }
}
