/*
 * Builds ContactLocationViewModel instances for Dagger: each get() call constructs a new view
 * model from five constructor dependencies, then hands six more values to DepositMembersInjector
 * before returning it. Providers are stored rather than values, so nothing is resolved until get()
 * runs. Three of the member values are wrapped with DoubleCheck.lazy and resolved only when first
 * used, and the rest are fetched immediately. create() wires the eleven providers, and
 * newInstance() builds a view model with constructor arguments only.
 */
package app.priralia;

import android.content.Context;
import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import app.notification.NotificationSettings;
import app.repository.ConfigurationRepository2;
import app.user.GetLocalUserUseCase;
import app.user.ObserveSessionStateUseCase2;
import domain.usecase.place.GetLocationUseCase;
import domain.usecase.place.GetPlaceDetailsUseCase;
import topup3.TopUpHolder;

public final class CartModuleFactory implements Factory<ContactLocationViewModel> {
    private final Provider<GetLocationUseCase> cartFactory;
    private final Provider<GetPlaceDetailsUseCase> repository;
    private final Provider<ConfigurationRepository2> priceFormatter;
    private final Provider<GetLocalUserUseCase> userSession;
    private final Provider<Context> context;
    private final Provider<Resources> resources;
    private final Provider<LogoutUseCase2> dependencies;
    private final Provider<TopUpHolder> stringProvider;
    private final Provider<NotificationSettings> analyticsProvider;
    private final Provider<PasswordBasedAuthUseCase> navigatorProvider;
    private final Provider<ObserveSessionStateUseCase2> eventBusProvider;

    public CartModuleFactory(Provider<GetLocationUseCase> cartFactory, Provider<GetPlaceDetailsUseCase> repository,
                             Provider<ConfigurationRepository2> priceFormatter, Provider<GetLocalUserUseCase> userSession,
                             Provider<Context> context, Provider<Resources> resources,
                             Provider<LogoutUseCase2> dependencies, Provider<TopUpHolder> stringProvider,
                             Provider<NotificationSettings> analyticsProvider, Provider<PasswordBasedAuthUseCase> navigatorProvider,
                             Provider<ObserveSessionStateUseCase2> eventBusProvider) {
        this.cartFactory = cartFactory;
        this.repository = repository;
        this.priceFormatter = priceFormatter;
        this.userSession = userSession;
        this.context = context;
        this.resources = resources;
        this.dependencies = dependencies;
        this.stringProvider = stringProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public ContactLocationViewModel get() {
        // Constructor dependencies come first because member injection needs an existing instance;
        // the five providers are called in argument order.
        ContactLocationViewModel instance = newInstance(cartFactory.get(), repository.get(), priceFormatter.get(), userSession.get(), context.get());
        // DoubleCheck.lazy wraps the provider so it is called at most once, on first use, and the
        // result is cached for this instance.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resources));
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(dependencies));
        // Passed as a resolved value, unlike the lazy wrappers, so this provider runs on every
        // get() call.
        DepositMembersInjector.injectNotifier(instance, stringProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(analyticsProvider));
        DepositMembersInjector.injectResourceHelper(instance, navigatorProvider.get());
        // Last injection; the instance is returned only after all six member values are handed
        // over.
        DepositMembersInjector.injectPresenter(instance, eventBusProvider.get());
        return instance;
    }

    /**
     * Equivalent to calling the constructor; parameters are passed through in the same order.
     */
    public static CartModuleFactory create(Provider<GetLocationUseCase> cartFactory, Provider<GetPlaceDetailsUseCase> repository,
                                           Provider<ConfigurationRepository2> priceFormatter, Provider<GetLocalUserUseCase> userSession,
                                           Provider<Context> context, Provider<Resources> resources,
                                           Provider<LogoutUseCase2> dependencies, Provider<TopUpHolder> stringProvider,
                                           Provider<NotificationSettings> analyticsProvider, Provider<PasswordBasedAuthUseCase> navigatorProvider,
                                           Provider<ObserveSessionStateUseCase2> eventBusProvider) {
        return new CartModuleFactory(cartFactory, repository, priceFormatter, userSession, context, resources, dependencies, stringProvider, analyticsProvider, navigatorProvider, eventBusProvider);
    }

    /**
     * Calls only the constructor, so a view model made here has none of the six member values that
     * get() injects.
     */
    public static ContactLocationViewModel newInstance(GetLocationUseCase location, GetPlaceDetailsUseCase placeDetails,
                                                       ConfigurationRepository2 configuration, GetLocalUserUseCase user, Context context) {
        return new ContactLocationViewModel(location, placeDetails, configuration, user, context);
    }
}
