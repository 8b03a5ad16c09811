package app.food.di;

import android.content.res.Resources;

import app.auth2.LogoutUseCase2;
import app.auth2.PasswordBasedAuthUseCase;
import app.base.DepositMembersInjector;
import domain.usecase.place.GetLocationUseCase;
import app.di.factories.ObserveServicesUseCase;
import app.notification.NotificationSettings;
import app.user.ObserveSessionStateUseCase2;

import di.core.FoodHealthUseCase;
import di.core.GetFoodOrderUseCase;

import rt.d_2;
import rt.e_2;

import topup3.TopUpHolder;

import xt.a_2;

/**
 * Builds a FoodOrderViewModel from four constructor dependencies plus the six member injections
 * shared by these factories.
 */
public final class OrderContextFactory implements e_2<FoodOrderViewModel> {
    private final a_2<ObserveServicesUseCase> observeServicesProvider;

    private final a_2<GetLocationUseCase> getLocationUseCaseProvider;

    private final a_2<GetFoodOrderUseCase> getFoodOrderUseCaseProvider;

    private final a_2<FoodHealthUseCase> foodHealthUseCaseProvider;

    private final a_2<Resources> resourcesProvider;

    private final a_2<LogoutUseCase2> storeProvider;

    private final a_2<TopUpHolder> themeProvider;

    private final a_2<NotificationSettings> analyticsProvider;

    private final a_2<PasswordBasedAuthUseCase> settingsProvider;

    private final a_2<ObserveSessionStateUseCase2> networkProvider;

    public OrderContextFactory(a_2<ObserveServicesUseCase> observeServicesProvider, a_2<GetLocationUseCase> getLocationUseCaseProvider, a_2<GetFoodOrderUseCase> getFoodOrderUseCaseProvider, a_2<FoodHealthUseCase> foodHealthUseCaseProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> storeProvider, a_2<TopUpHolder> themeProvider, a_2<NotificationSettings> analyticsProvider, a_2<PasswordBasedAuthUseCase> settingsProvider, a_2<ObserveSessionStateUseCase2> networkProvider) {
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

    public static OrderContextFactory create(a_2<ObserveServicesUseCase> observeServicesProvider, a_2<GetLocationUseCase> getLocationUseCaseProvider, a_2<GetFoodOrderUseCase> getFoodOrderUseCaseProvider, a_2<FoodHealthUseCase> foodHealthUseCaseProvider, a_2<Resources> resourcesProvider, a_2<LogoutUseCase2> storeProvider, a_2<TopUpHolder> themeProvider, a_2<NotificationSettings> analyticsProvider, a_2<PasswordBasedAuthUseCase> settingsProvider, a_2<ObserveSessionStateUseCase2> networkProvider) {
        return new OrderContextFactory(observeServicesProvider, getLocationUseCaseProvider, getFoodOrderUseCaseProvider, foodHealthUseCaseProvider, resourcesProvider, storeProvider, themeProvider, analyticsProvider, settingsProvider, networkProvider);
    }

    /**
     * Parameter order must match FoodOrderViewModel's constructor: services, location, food order,
     * health.
     */
    public static FoodOrderViewModel newInstance(ObserveServicesUseCase observeServicesUseCase, GetLocationUseCase getLocationUseCase, GetFoodOrderUseCase getFoodOrderUseCase, FoodHealthUseCase foodHealthUseCase) {
        return new FoodOrderViewModel(observeServicesUseCase, getLocationUseCase, getFoodOrderUseCase, foodHealthUseCase);
    }

    @Override
    public FoodOrderViewModel get() {
        // All four constructor dependencies are resolved eagerly on each get() call; a failure in
        // any provider aborts construction before injection starts.
        FoodOrderViewModel newInstance = newInstance(this.observeServicesProvider.get(), this.getLocationUseCaseProvider.get(), this.getFoodOrderUseCaseProvider.get(), this.foodHealthUseCaseProvider.get());
        // Member injection runs after the constructor, so code in the constructor sees these
        // members unset.
        DepositMembersInjector.injectResourcesProvider(newInstance, d_2.a(this.resourcesProvider));
        // storeProvider holds the LogoutUseCase2 and fills the navigator slot.
        DepositMembersInjector.injectNavigatorProvider(newInstance, d_2.a(this.storeProvider));
        DepositMembersInjector.injectNotifier(newInstance, this.themeProvider.get());
        // analyticsProvider holds NotificationSettings, handed over wrapped by d_2.a for the
        // request-provider slot.
        DepositMembersInjector.injectRequestProvider(newInstance, d_2.a(this.analyticsProvider));
        // settingsProvider supplies a PasswordBasedAuthUseCase for the resource helper slot, and
        // networkProvider supplies the presenter slot.
        DepositMembersInjector.injectResourceHelper(newInstance, this.settingsProvider.get());
        DepositMembersInjector.injectPresenter(newInstance, this.networkProvider.get());
        return newInstance;
    }
}
