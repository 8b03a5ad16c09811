/*
 * Produces a new RideViewModel on every get() call. Sixteen providers are resolved in order and
 * passed to the constructor via newInstance, then six more go to DepositMembersInjector against
 * the finished object. The twenty-two providers are fixed when the factory is built and are read
 * again on each request. Of the member-injected values, Resources, LogoutUseCase2 and
 * NotificationSettings are passed as DoubleCheck.lazy wrappers that resolve on first use.
 * TopUpHolder, PasswordBasedAuthUseCase and ObserveSessionStateUseCase2 are fetched before get()
 * returns. Every factory in this package set runs the same six injector calls, with the same types
 * in the same order.
 */
package app.factories;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.factories.GetGartaRaLocationUseCase;
import app.di.factories.GetServicesUseCase;
import app.di.factories.ObserveServicesUseCase;
import app.di.factories.RideFetchUseCase;
import app.injection.services.ObserveDistanceSettingUseCase;
import app.location.GpsLocationFetcher;
import app.notification.NotificationSettings;
import app.repository.ConfigurationRepository2;
import app.repository.RatingRepository;
import app.user.GetLocalUserUseCase;
import app.user.ObserveSessionStateUseCase2;
import app.wallet8.DpoCardPollingUseCase;
import app.wallet8.WalletCardsLoader;
import app.wallet8.WalletLookupUseCase;
import app.wallet8.WalletSyncUseCase;
import app.wallet8.WalletUrlUseCase;
import domain.usecase.place.GetPlaceDetailsUseCase;
import normedor.domain.NormeDorVehicleUseCase;
import dagger.internal.Factory;
import dagger.internal.DoubleCheck;
import topup3.TopUpHolder;
import javax.inject.Provider;

/**
 * Dagger Factory contract: the graph calls get() as a Provider of RideViewModel, and each call
 * returns a distinct instance because newInstance always uses new.
 */
public final class RepositoryFactory implements Factory<RideViewModel> {
    /**
     * First of sixteen constructor providers. Names such as mapperProvider or clockProvider do not
     * describe what they supply, so the declared type is the guide to which newInstance parameter
     * each one fills.
     */
    private final Provider<ObserveServicesUseCase> dataSourceProvider;

    private final Provider<GetGartaRaLocationUseCase> mapperProvider;

    private final Provider<GpsLocationFetcher> contextProvider;

    private final Provider<GetPlaceDetailsUseCase> schedulerProvider;

    private final Provider<ObserveDistanceSettingUseCase> cacheProvider;

    private final Provider<GetServicesUseCase> clockProvider;

    private final Provider<GetLocalUserUseCase> encoderProvider;

    private final Provider<RatingRepository> pipelineProvider;

    private final Provider<ConfigurationRepository2> loggerProvider;

    private final Provider<NormeDorVehicleUseCase> decoderProvider;

    /**
     * This and the next four fields are the app.wallet8 types, which fill constructor positions
     * eleven to fifteen. WalletCardsLoader comes first and WalletSyncUseCase last.
     */
    private final Provider<WalletCardsLoader> formatterProvider;

    private final Provider<DpoCardPollingUseCase> validatorProvider;

    private final Provider<WalletUrlUseCase> authProvider;

    private final Provider<WalletLookupUseCase> routerProvider;

    private final Provider<WalletSyncUseCase> sessionProvider;

    /**
     * Sixteenth and last constructor provider; everything after it is used only for member
     * injection.
     */
    private final Provider<RideFetchUseCase> tokenProvider;

    /**
     * The six providers from here down are never passed to the constructor; get() hands them to
     * DepositMembersInjector after the object exists.
     */
    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> prefsProvider;

    private final Provider<TopUpHolder> networkProvider;

    private final Provider<NotificationSettings> dispatcherProvider;

    private final Provider<PasswordBasedAuthUseCase> storageProvider;

    private final Provider<ObserveSessionStateUseCase2> telemetryProvider;

    /**
     * Assigns all twenty-two fields without calling any provider, so a broken binding shows up
     * only when get() runs.
     */
    public RepositoryFactory(Provider<ObserveServicesUseCase> dataSourceProvider, Provider<GetGartaRaLocationUseCase> mapperProvider,
                             Provider<GpsLocationFetcher> contextProvider, Provider<GetPlaceDetailsUseCase> schedulerProvider,
                             Provider<ObserveDistanceSettingUseCase> cacheProvider, Provider<GetServicesUseCase> clockProvider,
                             Provider<GetLocalUserUseCase> encoderProvider, Provider<RatingRepository> pipelineProvider,
                             Provider<ConfigurationRepository2> loggerProvider, Provider<NormeDorVehicleUseCase> decoderProvider,
                             Provider<WalletCardsLoader> formatterProvider, Provider<DpoCardPollingUseCase> validatorProvider,
                             Provider<WalletUrlUseCase> authProvider, Provider<WalletLookupUseCase> routerProvider,
                             Provider<WalletSyncUseCase> sessionProvider, Provider<RideFetchUseCase> tokenProvider,
                             Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> prefsProvider,
                             Provider<TopUpHolder> networkProvider, Provider<NotificationSettings> dispatcherProvider,
                             Provider<PasswordBasedAuthUseCase> storageProvider, Provider<ObserveSessionStateUseCase2> telemetryProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.mapperProvider = mapperProvider;
        this.contextProvider = contextProvider;
        this.schedulerProvider = schedulerProvider;
        this.cacheProvider = cacheProvider;
        this.clockProvider = clockProvider;
        this.encoderProvider = encoderProvider;
        this.pipelineProvider = pipelineProvider;
        this.loggerProvider = loggerProvider;
        this.decoderProvider = decoderProvider;
        this.formatterProvider = formatterProvider;
        this.validatorProvider = validatorProvider;
        this.authProvider = authProvider;
        this.routerProvider = routerProvider;
        this.sessionProvider = sessionProvider;
        this.tokenProvider = tokenProvider;
        this.resourcesProvider = resourcesProvider;
        this.prefsProvider = prefsProvider;
        this.networkProvider = networkProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.storageProvider = storageProvider;
        this.telemetryProvider = telemetryProvider;
    }

    @Override
    public RideViewModel get() {
        // Each of the sixteen providers is asked exactly once per get(), left to right. Whether a
        // value is fresh or shared depends on the binding behind the provider, not on this
        // factory.
        RideViewModel injectedInstance = newInstance(dataSourceProvider.get(),
                mapperProvider.get(),
                contextProvider.get(),
                schedulerProvider.get(),
                cacheProvider.get(),
                clockProvider.get(),
                encoderProvider.get(),
                pipelineProvider.get(),
                loggerProvider.get(),
                decoderProvider.get(),
                formatterProvider.get(),
                validatorProvider.get(),
                authProvider.get(),
                routerProvider.get(),
                sessionProvider.get(),
                tokenProvider.get());
        // Member injection has to follow construction because the injector receives the built
        // instance. DoubleCheck.lazy makes a Lazy that calls resourcesProvider.get() at most once
        // and then returns the cached value.
        DepositMembersInjector.injectResourcesProvider(injectedInstance, DoubleCheck.lazy(resourcesProvider));
        // A new Lazy is created per get() call. Two RideViewModels from this factory therefore
        // resolve LogoutUseCase2 through separate wrappers, each caching its own result.
        DepositMembersInjector.injectNavigatorProvider(injectedInstance, DoubleCheck.lazy(prefsProvider));
        // Fetched eagerly, so the TopUpHolder is obtained during get() and any exception from its
        // provider propagates out of get().
        DepositMembersInjector.injectNotifier(injectedInstance, networkProvider.get());
        // Lazy like the first two, so NotificationSettings is not requested until the view model
        // first reads it.
        DepositMembersInjector.injectRequestProvider(injectedInstance, DoubleCheck.lazy(dispatcherProvider));
        // The last two values are resolved eagerly, in this order, before the instance is
        // returned.
        DepositMembersInjector.injectResourceHelper(injectedInstance, storageProvider.get());
        DepositMembersInjector.injectPresenter(injectedInstance, telemetryProvider.get());
        return injectedInstance;
    }

    /**
     * Static equivalent of the constructor; it passes the twenty-two providers through in the
     * order received.
     */
    public static RepositoryFactory create(Provider<ObserveServicesUseCase> dataSourceProvider, Provider<GetGartaRaLocationUseCase> mapperProvider,
                                           Provider<GpsLocationFetcher> contextProvider, Provider<GetPlaceDetailsUseCase> schedulerProvider,
                                           Provider<ObserveDistanceSettingUseCase> cacheProvider, Provider<GetServicesUseCase> clockProvider,
                                           Provider<GetLocalUserUseCase> encoderProvider, Provider<RatingRepository> pipelineProvider,
                                           Provider<ConfigurationRepository2> loggerProvider, Provider<NormeDorVehicleUseCase> decoderProvider,
                                           Provider<WalletCardsLoader> formatterProvider, Provider<DpoCardPollingUseCase> validatorProvider,
                                           Provider<WalletUrlUseCase> authProvider, Provider<WalletLookupUseCase> routerProvider,
                                           Provider<WalletSyncUseCase> sessionProvider, Provider<RideFetchUseCase> tokenProvider,
                                           Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> prefsProvider,
                                           Provider<TopUpHolder> networkProvider, Provider<NotificationSettings> dispatcherProvider,
                                           Provider<PasswordBasedAuthUseCase> storageProvider, Provider<ObserveSessionStateUseCase2> telemetryProvider) {
        return new RepositoryFactory(dataSourceProvider, mapperProvider, contextProvider, schedulerProvider, cacheProvider, clockProvider, encoderProvider, pipelineProvider, loggerProvider, decoderProvider, formatterProvider, validatorProvider, authProvider, routerProvider, sessionProvider, tokenProvider, resourcesProvider, prefsProvider, networkProvider, dispatcherProvider, storageProvider, telemetryProvider);
    }

    /**
     * Builds the object from the sixteen constructor dependencies alone. Callers using it directly
     * skip the six DepositMembersInjector calls that get() performs.
     */
    public static RideViewModel newInstance(ObserveServicesUseCase dataSource, GetGartaRaLocationUseCase mapper,
                                            GpsLocationFetcher context, GetPlaceDetailsUseCase scheduler,
                                            ObserveDistanceSettingUseCase cache, GetServicesUseCase clock,
                                            GetLocalUserUseCase encoder, RatingRepository pipeline,
                                            ConfigurationRepository2 logger, NormeDorVehicleUseCase decoder,
                                            WalletCardsLoader formatter, DpoCardPollingUseCase validator,
                                            WalletUrlUseCase auth, WalletLookupUseCase router,
                                            WalletSyncUseCase session, RideFetchUseCase token) {
        // Parameter names here differ from the field names in get() but keep the same positions,
        // so the value from dataSourceProvider lands first and the one from tokenProvider lands
        // last.
        return new RideViewModel(dataSource, mapper, context, scheduler, cache, clock, encoder, pipeline, logger, decoder, formatter, validator, auth, router, session, token);
    }
}
