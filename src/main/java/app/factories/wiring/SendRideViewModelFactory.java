/*
 * Assembles a SendRideViewModel on each get() call. Thirteen providers are resolved in order and
 * passed to the constructor through newInstance. Six more are then handed to
 * DepositMembersInjector together with the new object. All nineteen providers are set once by the
 * constructor and read again on every request. Resources, LogoutUseCase2 and NotificationSettings
 * are passed as DoubleCheck.lazy wrappers that resolve on first use, while TopUpHolder,
 * PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are fetched before get() returns.
 */
package app.factories.wiring;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.factories.CancelRideUseCase;
import app.di.factories.GetGartaRaLocationUseCase;
import app.di.factories.GetServicesUseCase;
import app.di.factories.ObserveServicesUseCase;
import app.di.factories.SendTripPriceEstimateUseCase;
import app.di.factories.TripPriceEstimateUseCase;
import app.location.GpsLocationFetcher;
import app.map.marker.MapMarkers;
import app.notification.NotificationSettings;
import app.repository.ConfigurationRepository2;
import app.repository.RatingRepository;
import app.ui.factory.SendUseCase;
import app.user.GetLocalUserUseCase;
import app.user.ObserveSessionStateUseCase2;
import app.wallet8.LocalWalletsUseCase;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import topup3.TopUpHolder;
import javax.inject.Provider;

/**
 * Dagger Factory for SendRideViewModel: the graph calls get() as a Provider, and each call yields
 * a separate instance.
 */
public final class SendRideViewModelFactory implements Factory<SendRideViewModel> {
    /**
     * First of thirteen constructor providers, ending with loggerProvider. Field names do not
     * reflect the supplied types, so rely on the declared type.
     */
    private final Provider<ObserveServicesUseCase> repositoryProvider;

    private final Provider<GetGartaRaLocationUseCase> mapperProvider;

    private final Provider<RatingRepository> pipelineProvider;

    private final Provider<CancelRideUseCase> schedulerProvider;

    private final Provider<GetLocalUserUseCase> contextProvider;

    /**
     * encoderProvider supplies the GpsLocationFetcher, which is the sixth constructor argument.
     */
    private final Provider<GpsLocationFetcher> encoderProvider;

    private final Provider<GetServicesUseCase> clockProvider;

    private final Provider<TripPriceEstimateUseCase> tokenProvider;

    private final Provider<SendUseCase> decoderProvider;

    /**
     * LocalWalletsUseCase fills position ten, between SendUseCase and
     * SendTripPriceEstimateUseCase.
     */
    private final Provider<LocalWalletsUseCase> routerProvider;

    private final Provider<SendTripPriceEstimateUseCase> sessionProvider;

    private final Provider<MapMarkers> authProvider;

    /**
     * Thirteenth and last constructor provider; the six fields after it serve only member
     * injection.
     */
    private final Provider<ConfigurationRepository2> loggerProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> prefsProvider;

    private final Provider<TopUpHolder> networkProvider;

    private final Provider<NotificationSettings> dispatcherProvider;

    private final Provider<PasswordBasedAuthUseCase> storageProvider;

    private final Provider<ObserveSessionStateUseCase2> telemetryProvider;

    /**
     * Assigns all nineteen fields without calling any provider, so construction is cheap and any
     * binding failure is deferred until get().
     */
    public SendRideViewModelFactory(Provider<ObserveServicesUseCase> repositoryProvider,
                             Provider<GetGartaRaLocationUseCase> mapperProvider,
                             Provider<RatingRepository> pipelineProvider,
                             Provider<CancelRideUseCase> schedulerProvider,
                             Provider<GetLocalUserUseCase> contextProvider,
                             Provider<GpsLocationFetcher> encoderProvider,
                             Provider<GetServicesUseCase> clockProvider,
                             Provider<TripPriceEstimateUseCase> tokenProvider,
                             Provider<SendUseCase> decoderProvider,
                             Provider<LocalWalletsUseCase> routerProvider,
                             Provider<SendTripPriceEstimateUseCase> sessionProvider,
                             Provider<MapMarkers> authProvider,
                             Provider<ConfigurationRepository2> loggerProvider,
                             Provider<Resources> resourcesProvider,
                             Provider<LogoutUseCase2> prefsProvider,
                             Provider<TopUpHolder> networkProvider,
                             Provider<NotificationSettings> dispatcherProvider,
                             Provider<PasswordBasedAuthUseCase> storageProvider,
                             Provider<ObserveSessionStateUseCase2> telemetryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
        this.pipelineProvider = pipelineProvider;
        this.schedulerProvider = schedulerProvider;
        this.contextProvider = contextProvider;
        this.encoderProvider = encoderProvider;
        this.clockProvider = clockProvider;
        this.tokenProvider = tokenProvider;
        this.decoderProvider = decoderProvider;
        this.routerProvider = routerProvider;
        this.sessionProvider = sessionProvider;
        this.authProvider = authProvider;
        this.loggerProvider = loggerProvider;
        this.resourcesProvider = resourcesProvider;
        this.prefsProvider = prefsProvider;
        this.networkProvider = networkProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.storageProvider = storageProvider;
        this.telemetryProvider = telemetryProvider;
    }

    @Override
    public SendRideViewModel get() {
        // Each provider is asked once per get(), left to right, and its value is passed by
        // position. Whether repeated calls return the same object depends on the provider's
        // binding, not on this factory.
        SendRideViewModel injectedInstance = newInstance(repositoryProvider.get(),
                mapperProvider.get(),
                pipelineProvider.get(),
                schedulerProvider.get(),
                contextProvider.get(),
                encoderProvider.get(),
                clockProvider.get(),
                tokenProvider.get(),
                decoderProvider.get(),
                routerProvider.get(),
                sessionProvider.get(),
                authProvider.get(),
                loggerProvider.get());
        // Injection comes after construction because the injector needs the instance.
        // DoubleCheck.lazy returns a Lazy that calls resourcesProvider.get() at most once and
        // caches the result for later reads.
        DepositMembersInjector.injectResourcesProvider(injectedInstance, DoubleCheck.lazy(resourcesProvider));
        // Each get() creates its own Lazy, so separate SendRideViewModels do not share this
        // wrapper's cached LogoutUseCase2.
        DepositMembersInjector.injectNavigatorProvider(injectedInstance, DoubleCheck.lazy(prefsProvider));
        // Resolved eagerly here, so an exception from networkProvider propagates out of get()
        // before the object is returned.
        DepositMembersInjector.injectNotifier(injectedInstance, networkProvider.get());
        // Lazy, like the first two, so NotificationSettings is requested only when the view model
        // first uses it.
        DepositMembersInjector.injectRequestProvider(injectedInstance, DoubleCheck.lazy(dispatcherProvider));
        // The final two values are fetched immediately, in this order, completing the same
        // six-step injection sequence that the other factories use.
        DepositMembersInjector.injectResourceHelper(injectedInstance, storageProvider.get());
        DepositMembersInjector.injectPresenter(injectedInstance, telemetryProvider.get());
        return injectedInstance;
    }

    /**
     * Static equivalent of the constructor that passes the nineteen providers through unchanged.
     */
    public static SendRideViewModelFactory create(Provider<ObserveServicesUseCase> repositoryProvider,
                                           Provider<GetGartaRaLocationUseCase> mapperProvider,
                                           Provider<RatingRepository> pipelineProvider,
                                           Provider<CancelRideUseCase> schedulerProvider,
                                           Provider<GetLocalUserUseCase> contextProvider,
                                           Provider<GpsLocationFetcher> encoderProvider,
                                           Provider<GetServicesUseCase> clockProvider,
                                           Provider<TripPriceEstimateUseCase> tokenProvider,
                                           Provider<SendUseCase> decoderProvider,
                                           Provider<LocalWalletsUseCase> routerProvider,
                                           Provider<SendTripPriceEstimateUseCase> sessionProvider,
                                           Provider<MapMarkers> authProvider,
                                           Provider<ConfigurationRepository2> loggerProvider,
                                           Provider<Resources> resourcesProvider,
                                           Provider<LogoutUseCase2> prefsProvider,
                                           Provider<TopUpHolder> networkProvider,
                                           Provider<NotificationSettings> dispatcherProvider,
                                           Provider<PasswordBasedAuthUseCase> storageProvider,
                                           Provider<ObserveSessionStateUseCase2> telemetryProvider) {
        return new SendRideViewModelFactory(repositoryProvider, mapperProvider, pipelineProvider, schedulerProvider, contextProvider, encoderProvider, clockProvider, tokenProvider, decoderProvider, routerProvider, sessionProvider, authProvider, loggerProvider, resourcesProvider, prefsProvider, networkProvider, dispatcherProvider, storageProvider, telemetryProvider);
    }

    /**
     * Builds the object from the thirteen constructor arguments only, skipping the six
     * DepositMembersInjector calls that get() adds.
     */
    public static SendRideViewModel newInstance(ObserveServicesUseCase repository, GetGartaRaLocationUseCase mapper,
                                                RatingRepository pipeline, CancelRideUseCase scheduler,
                                                GetLocalUserUseCase context, GpsLocationFetcher encoder,
                                                GetServicesUseCase clock, TripPriceEstimateUseCase token,
                                                SendUseCase decoder, LocalWalletsUseCase router,
                                                SendTripPriceEstimateUseCase session, MapMarkers auth,
                                                ConfigurationRepository2 logger) {
        // Parameter names differ from the field names used in get(): encoder here is the
        // GpsLocationFetcher and context is the GetLocalUserUseCase. Positions still line up with
        // the newInstance call above.
        return new SendRideViewModel(repository, mapper, pipeline, scheduler, context, encoder, clock, token, decoder, router, session, auth, logger);
    }
}
