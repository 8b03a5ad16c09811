/*
 * Builds ShareBeneficiaryViewModel objects in two phases. First, get() resolves a
 * GetLocalUserUseCase, a GetShareBeneficiaryUseCase, a GetShareRecentBeneficiaryListUseCase and a
 * ConfigurationRepository2 and passes them to the constructor through newInstance. Then it sets
 * six more members through DepositMembersInjector. Three of those members (Resources,
 * LogoutUseCase2 and NotificationSettings) arrive as Lazy wrappers, and three (TopUpHolder,
 * PasswordBasedAuthUseCase and ObserveSessionStateUseCase2) are resolved at once. The constructor
 * and create() only store the ten providers, and each get() call makes a new view model.
 */
package feature.home.di;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import app.di.providers3.GetShareBeneficiaryUseCase;
import app.di.providers3.GetShareRecentBeneficiaryListUseCase;
import app.notification.NotificationSettings;
import app.repository.ConfigurationRepository2;
import app.user.GetLocalUserUseCase;
import app.user.ObserveSessionStateUseCase2;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import topup3.TopUpHolder;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<ShareBeneficiaryViewModel> {
    /**
     * Supplies the GetLocalUserUseCase, the first constructor argument; the next three fields
     * supply the other constructor arguments in order.
     */
    private final Provider<GetLocalUserUseCase> paymentRepositoryProvider;

    private final Provider<GetShareBeneficiaryUseCase> locationSourceProvider;

    private final Provider<GetShareRecentBeneficiaryListUseCase> locationTrackerProvider;

    private final Provider<ConfigurationRepository2> configProvider;

    /**
     * This field and the fields below feed member injection, not the constructor.
     */
    private final Provider<Resources> resourcesProvider;

    private final Provider<LogoutUseCase2> dialogHelperProvider;

    private final Provider<TopUpHolder> analyticsTrackerProvider;

    private final Provider<NotificationSettings> imageLoaderProvider;

    private final Provider<PasswordBasedAuthUseCase> resourceHelperProvider;

    private final Provider<ObserveSessionStateUseCase2> walletRepositoryProvider;

    public HomePresenterFactory(Provider<GetLocalUserUseCase> paymentRepositoryProvider,
            Provider<GetShareBeneficiaryUseCase> locationSourceProvider,
            Provider<GetShareRecentBeneficiaryListUseCase> locationTrackerProvider,
            Provider<ConfigurationRepository2> configProvider,
            Provider<Resources> resourcesProvider,
            Provider<LogoutUseCase2> dialogHelperProvider,
            Provider<TopUpHolder> analyticsTrackerProvider,
            Provider<NotificationSettings> imageLoaderProvider,
            Provider<PasswordBasedAuthUseCase> resourceHelperProvider,
            Provider<ObserveSessionStateUseCase2> walletRepositoryProvider) {
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.locationSourceProvider = locationSourceProvider;
        this.locationTrackerProvider = locationTrackerProvider;
        this.configProvider = configProvider;
        this.resourcesProvider = resourcesProvider;
        this.dialogHelperProvider = dialogHelperProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.resourceHelperProvider = resourceHelperProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
    }

    @Override
    public ShareBeneficiaryViewModel get() {
        // The four constructor providers are asked left to right here. The constructor runs before
        // any of the injections below, so it can't use those six members.
        ShareBeneficiaryViewModel instance = newInstance(paymentRepositoryProvider.get(), locationSourceProvider.get(), locationTrackerProvider.get(), configProvider.get());
        // Each DoubleCheck.lazy wrapper is new for this instance: the provider is called on the
        // first read and its value is cached. Calling get() twice therefore gives two view models
        // with separate Lazy objects.
        DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
        DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(dialogHelperProvider));
        // Unlike the Lazy members, TopUpHolder is resolved now, so a failure in its provider
        // surfaces during get() rather than at first use.
        DepositMembersInjector.injectNotifier(instance, analyticsTrackerProvider.get());
        DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(imageLoaderProvider));
        DepositMembersInjector.injectResourceHelper(instance, resourceHelperProvider.get());
        // This is the last eager member; once it is set, the view model is returned with all ten
        // dependencies in place.
        DepositMembersInjector.injectPresenter(instance, walletRepositoryProvider.get());
        return instance;
    }

    public static HomePresenterFactory create(
            Provider<GetLocalUserUseCase> paymentRepositoryProvider,
            Provider<GetShareBeneficiaryUseCase> locationSourceProvider,
            Provider<GetShareRecentBeneficiaryListUseCase> locationTrackerProvider,
            Provider<ConfigurationRepository2> configProvider,
            Provider<Resources> resourcesProvider,
            Provider<LogoutUseCase2> dialogHelperProvider,
            Provider<TopUpHolder> analyticsTrackerProvider,
            Provider<NotificationSettings> imageLoaderProvider,
            Provider<PasswordBasedAuthUseCase> resourceHelperProvider,
            Provider<ObserveSessionStateUseCase2> walletRepositoryProvider) {
        return new HomePresenterFactory(paymentRepositoryProvider, locationSourceProvider, locationTrackerProvider, configProvider, resourcesProvider, dialogHelperProvider, analyticsTrackerProvider, imageLoaderProvider, resourceHelperProvider, walletRepositoryProvider);
    }

    /**
     * Builds only the constructor part, so callers using it directly get a view model without the
     * six injected members unless they set them through DepositMembersInjector themselves.
     */
    public static ShareBeneficiaryViewModel newInstance(GetLocalUserUseCase getLocalUserUseCase,
            GetShareBeneficiaryUseCase getShareBeneficiaryUseCase,
            GetShareRecentBeneficiaryListUseCase getShareRecentBeneficiaryListUseCase,
            ConfigurationRepository2 configurationRepository) {
        return new ShareBeneficiaryViewModel(getLocalUserUseCase, getShareBeneficiaryUseCase, getShareRecentBeneficiaryListUseCase, configurationRepository);
    }
}
