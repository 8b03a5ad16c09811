/*
 * Creates a TopUpViewModel from an ObserveUserUseCase2, a ConfigurationRepository2 and a
 * CountryResolutionManager<GuideSection>, then fills six further members through
 * DepositMembersInjector. Resources, LogoutUseCase2 and NotificationSettings go in as
 * DoubleCheck.lazy wrappers that resolve on first access. TopUpHolder, PasswordBasedAuthUseCase
 * and ObserveSessionStateUseCase2 are resolved during get() itself. create() and the constructor
 * list the same providers in the same order, though their parameter names differ.
 */
package app.restaurant.di;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.notification.NotificationSettings;
import app.repository.ConfigurationRepository2;
import app.user.ObserveSessionStateUseCase2;
import app.user.ObserveUserUseCase2;
import app.wallet.ui.GuideSection;
import app.base.DepositMembersInjector;

import topup3.TopUpHolder;

import country.CountryResolutionManager;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class RestaurantDetailsFactory implements Factory<TopUpViewModel> {
    private final Provider<ObserveUserUseCase2> repository;
    private final Provider<ConfigurationRepository2> session;
    /**
     * Supplies the constructor's third argument, typed CountryResolutionManager<GuideSection>; in
     * create() the same value arrives under the name inputsValidator.
     */
    private final Provider<CountryResolutionManager<GuideSection>> events;
    private final Provider<Resources> resources;
    private final Provider<LogoutUseCase2> formatter;
    private final Provider<TopUpHolder> analytics;
    private final Provider<NotificationSettings> preferences;
    private final Provider<PasswordBasedAuthUseCase> flags;
    private final Provider<ObserveSessionStateUseCase2> navigator;

    public RestaurantDetailsFactory(
            Provider<ObserveUserUseCase2> repository,
            Provider<ConfigurationRepository2> session,
            Provider<CountryResolutionManager<GuideSection>> events,
            Provider<Resources> resources,
            Provider<LogoutUseCase2> formatter,
            Provider<TopUpHolder> analytics,
            Provider<NotificationSettings> preferences,
            Provider<PasswordBasedAuthUseCase> flags,
            Provider<ObserveSessionStateUseCase2> navigator) {
        this.repository = repository;
        this.session = session;
        this.events = events;
        this.resources = resources;
        this.formatter = formatter;
        this.analytics = analytics;
        this.preferences = preferences;
        this.flags = flags;
        this.navigator = navigator;
    }

    @Override
    public TopUpViewModel get() {
        // The three constructor values are fetched first, in argument order, before any member
        // provider is asked.
        TopUpViewModel instance = newInstance(repository.get(), session.get(), events.get());
        // Some members receive the provider wrapped by DoubleCheck.lazy, others receive an instance taken now
        // with get(). Keep each call matching its target's parameter type.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resources));
        // The provider stored in formatter is a LogoutUseCase2 source; it is wrapped so the view
        // model resolves it only when needed and then keeps that value.
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(formatter));
        // Resolved eagerly, so the TopUpHolder exists before the view model is returned, whether
        // or not the view model ever uses it.
        DepositMembersInjector.injectNotifier(instance, analytics.get());
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(preferences));
        DepositMembersInjector.injectResourceHelper(instance, flags.get());
        // After this call all six injected members are set; a failure in any eager get() before
        // this point leaves the instance unreturned.
        DepositMembersInjector.injectPresenter(instance, navigator.get());
        return instance;
    }

    public static RestaurantDetailsFactory create(
            Provider<ObserveUserUseCase2> repository,
            Provider<ConfigurationRepository2> settings,
            Provider<CountryResolutionManager<GuideSection>> inputsValidator,
            Provider<Resources> resources,
            Provider<LogoutUseCase2> errorFormatter,
            Provider<TopUpHolder> dataAnalytics,
            Provider<NotificationSettings> requestHelper,
            Provider<PasswordBasedAuthUseCase> resourceHelper,
            Provider<ObserveSessionStateUseCase2> screenNavigator) {
        // Values match by position, not name: settings becomes the session field, inputsValidator
        // becomes events, errorFormatter becomes formatter, dataAnalytics becomes analytics,
        // requestHelper becomes preferences, resourceHelper becomes flags and screenNavigator
        // becomes navigator.
        return new RestaurantDetailsFactory(
                repository, settings, inputsValidator, resources, errorFormatter, dataAnalytics, requestHelper, resourceHelper, screenNavigator);
    }

    /**
     * Builds the view model without the six injected members; only get() sets those.
     */
    public static TopUpViewModel newInstance(ObserveUserUseCase2 repository,
            ConfigurationRepository2 settings, CountryResolutionManager<GuideSection> inputsValidator) {
        return new TopUpViewModel(repository, settings, inputsValidator);
    }
}
