/*
 * Builds CountryOnboardingViewModel objects for Dagger. Only two dependencies, a
 * ClearUserDataUseCase and a CountryResolutionManager of UserOnBoardingUI, go to the constructor.
 * The other six are passed with the new instance to DepositMembersInjector's static methods. Three
 * of those six are handed over as DoubleCheck lazies and three are resolved during get(). No
 * provider is called before get().
 */
package app.setup;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;

import app.base.DepositMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import app.user.ObserveSessionStateUseCase2;
import app.user.ClearUserDataUseCase;

import javax.inject.Provider;

import topup3.TopUpHolder;

import app.notification.NotificationSettings;

import news2.UserOnBoardingUI;

import country.CountryResolutionManager;

/**
 * A {@link Factory} which is used as provider for {@link CountryOnboardingViewModel} type object.
 *
 * @see Factory
 * @see CountryOnboardingViewModel
 */
public final class SettingsProvider implements Factory<CountryOnboardingViewModel> {
    private final Provider<ClearUserDataUseCase> sessionProvider;

    /**
     * The UserOnBoardingUI type argument must match the constructor parameter; a
     * CountryResolutionManager with any other type argument would not compile here.
     */
    private final Provider<CountryResolutionManager<UserOnBoardingUI>> repositoryProvider;

    /**
     * This provider and the five after it exist only for post-construction calls; newInstance
     * takes none of them.
     */
    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> dialogProvider;

    private final Provider<TopUpHolder> prefsProvider;

    private final Provider<NotificationSettings> trackerProvider;

    private final Provider<PasswordBasedAuthUseCase> networkProvider;

    private final Provider<ObserveSessionStateUseCase2> clockProvider;

    public SettingsProvider(Provider<ClearUserDataUseCase> sessionProvider,
            Provider<CountryResolutionManager<UserOnBoardingUI>> repositoryProvider,
            Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> dialogProvider,
            Provider<TopUpHolder> prefsProvider, Provider<NotificationSettings> trackerProvider,
            Provider<PasswordBasedAuthUseCase> networkProvider,
            Provider<ObserveSessionStateUseCase2> clockProvider) {
        this.sessionProvider = sessionProvider;
        this.repositoryProvider = repositoryProvider;
        this.resourcesProvider = resourcesProvider;
        this.dialogProvider = dialogProvider;
        this.prefsProvider = prefsProvider;
        this.trackerProvider = trackerProvider;
        this.networkProvider = networkProvider;
        this.clockProvider = clockProvider;
    }

    public static SettingsProvider create(Provider<ClearUserDataUseCase> sessionProvider,
            Provider<CountryResolutionManager<UserOnBoardingUI>> repositoryProvider,
            Provider<Resources> resourcesProvider, Provider<LogoutUseCase2> dialogProvider,
            Provider<TopUpHolder> prefsProvider, Provider<NotificationSettings> trackerProvider,
            Provider<PasswordBasedAuthUseCase> networkProvider,
            Provider<ObserveSessionStateUseCase2> clockProvider) {
        return new SettingsProvider(sessionProvider, repositoryProvider, resourcesProvider, dialogProvider, prefsProvider, trackerProvider, networkProvider, clockProvider);
    }

    /**
     * Builds the ViewModel from the two constructor dependencies alone and makes none of the
     * DepositMembersInjector calls that get() adds afterwards.
     */
    public static CountryOnboardingViewModel newInstance(ClearUserDataUseCase session,
            CountryResolutionManager<UserOnBoardingUI> repository) {
        return new CountryOnboardingViewModel(session, repository);
    }

    @Override
    public CountryOnboardingViewModel get() {
        // Construction comes first because each later call needs the instance. sessionProvider is
        // resolved before repositoryProvider, matching constructor order.
        CountryOnboardingViewModel instance = newInstance(sessionProvider.get(), repositoryProvider.get());
        // The DoubleCheck.lazy wrappers are made on each get() call. Each ViewModel therefore
        // resolves Resources, LogoutUseCase2 and NotificationSettings at most once, on first use,
        // independently of other instances.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(dialogProvider));
        // TopUpHolder, and on the following calls PasswordBasedAuthUseCase and
        // ObserveSessionStateUseCase2, are resolved immediately, once per get(), rather than
        // lazily.
        DepositMembersInjector.injectNotifier(instance, prefsProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(trackerProvider));
        DepositMembersInjector.injectResourceHelper(instance, networkProvider.get());
        DepositMembersInjector.injectPresenter(instance, clockProvider.get());
        return instance;
    }
}
