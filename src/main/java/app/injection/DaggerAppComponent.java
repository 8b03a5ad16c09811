package app.injection;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.base.BaseViewModel2;
import app.di4.AboutFragmentSubcomponent;
import app.di4.ActivityFragmentSubcomponent;
import app.di4.CommunicationsFragmentInjector;
import app.di4.HomeErrorFragmentSubcomponent;
import app.di4.HomeFragmentInjector;
import app.di4.MainActivitySubcomponent;
import app.di4.MyAccountFragmentSubcomponent;
import app.di4.PaymentMethodsFragmentInjector;
import app.di4.RideActivitySubcomponent;
import app.di4.SplashFragmentSubcomponent;
import app.di4.StartActivitySubcomponent;
import app.di4.TopUpBottomDialogFragmentSubcomponent;
import app.di4.WalletFeaturesFragmentSubcomponent;
import app.di4.FoodActivitySubcomponent;
import app.di4.PromoXActivitySubcomponent;
import app.di4.PromoXFragmentSubcomponent;
import app.di4.VirtualWalletCreateOrChangePinActivitySubcomponent;
import app.di4.TripFareFragmentSubcomponent;
import app.di4.SendTutorialFragmentSubcomponent;
import app.di4.TopUpDialogsActivitySubcomponent;
import app.di4.SendTutorialActivityInjector;
import app.di4.TripFareActivitySubcomponent;
import app.di4.NotAllowedActivitySubcomponent;

import com.gartara.app.application.GartaRaApplication;
import com.gartara.presentation.ui.main.MainActivity;
import com.gartara.presentation.ui.main.contents.activity.ActivityFragment;
import com.gartara.presentation.ui.main.contents.home.HomeFragment;
import com.gartara.presentation.ui.main.contents.home.topup.TopUpBottomDialogFragment;
import com.gartara.presentation.ui.main.contents.home.home_error.HomeErrorFragment;
import com.gartara.presentation.ui.main.contents.home.walletfeatures.WalletFeaturesFragment;
import com.gartara.presentation.ui.main.contents.myaccount.MyAccountFragment;
import com.gartara.presentation.ui.main.contents.myaccount.about.AboutFragment;
import com.gartara.presentation.ui.main.contents.myaccount.communications.CommunicationsFragment;
import com.gartara.presentation.ui.main.contents.myaccount.payment.PaymentMethodsFragment;
import com.gartara.presentation.ui.services.ride.RideActivity;
import com.gartara.presentation.ui.splash.StartActivity;
import com.gartara.presentation.ui.splash.contents.splash.SplashFragment;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * The component for AppComponent in the form Dagger 2.44 generates it, written by hand over the
 * factories and members injectors the tree already holds (no annotation processor is run).
 *
 * <p>Bindings follow the modules' provider methods: app.di4.AppModule, app.di2.NetworkModule,
 * ApiModule and PreferencesModule, the feature modules under app.di.providers, AuthBridgeModule
 * and ServiceModule. Where a module method has no generated factory in the tree it is called
 * directly. Every binding is held once per component. The Retrofit interfaces all use
 * NetworkModule.provideDefaultRetrofit, and each store takes the preferences file its module
 * names for it (config, ride, food, wallet, user, share, promo, pay, chat).
 *
 * <p>The Android injectors cover the launcher screens (StartActivity, SplashFragment and the
 * splash's update, jailbreak and location-permission screens) and what they open: MainActivity with
 * its tabs (HomeFragment, ActivityFragment, MyAccountFragment) and their screens (wallet card, home
 * error, onboarding dialog, top-up sheet, about, payment methods, inbox, personal details), then
 * RideActivity and the other activities and sheets the tree holds subcomponents for, as far as
 * their members and view models are bound here (see the map below). Each screen's base members are
 * injected as its base class declares them (BaseActivity2, BaseFragment, BaseBottomSheetDialogFragment,
 * BaseDialogFragment); the view models come from the view-model map through ViewModelFactory2.
 * The FCM service, GartaRaNotificationService, is in the same map, injected through its members
 * injector.
 */
public final class DaggerAppComponent implements AppComponent {
  private final app.di.providers.DradaVelModule dradaVelModule;
  private final app.di.providers.KycModule kycModule;
  private final app.di.providers.MobileMoneyModule mobileMoneyModule;
  private final app.di.providers.PhoneProvidersModule phoneProvidersModule;
  private final app.di.providers.VirtualWalletModule virtualWalletModule;
  private final app.di.providers.WalletInterestModule walletInterestModule;
  private final app.di2.ApiModule apiModule;
  private final app.di2.NetworkModule networkModule;
  private final app.di2.PreferencesModule preferencesModule;
  private final app.di4.AppModule appModule;
  private final app.di.providers.WalletTopUpModule walletTopUpModule;
  private final app.inject.AppModule analyticsAppModule;

  private final DaggerAppComponent appComponent = this;

  private Provider<StartActivitySubcomponent.Builder> startActivitySubcomponentFactoryProvider;

  private Provider<SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

  private Provider<MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  private Provider<HomeFragmentInjector.HomeFragmentInjectorBuilder> homeFragmentSubcomponentFactoryProvider;

  private Provider<ActivityFragmentSubcomponent.Builder> activityFragmentSubcomponentFactoryProvider;

  private Provider<MyAccountFragmentSubcomponent.Factory> myAccountFragmentSubcomponentFactoryProvider;

  private Provider<RideActivitySubcomponent.Factory> rideActivitySubcomponentFactoryProvider;

  private Provider<HomeErrorFragmentSubcomponent.Builder> homeErrorFragmentSubcomponentFactoryProvider;

  private Provider<WalletFeaturesFragmentSubcomponent.Builder> walletFeaturesFragmentSubcomponentFactoryProvider;

  private Provider<AboutFragmentSubcomponent.Builder> aboutFragmentSubcomponentFactoryProvider;

  private Provider<PaymentMethodsFragmentInjector.PaymentMethodsFragmentInjectorBuilder> paymentMethodsFragmentSubcomponentFactoryProvider;

  private Provider<configuration.ConfigurationViewModel> configurationViewModelProvider;

  private Provider<CommunicationsFragmentInjector.CommunicationsFragmentInjectorBuilder> communicationsFragmentSubcomponentFactoryProvider;

  private Provider<app.ui.communications.CommunicationsViewModel> communicationsViewModelProvider;

  private Provider<TopUpBottomDialogFragmentSubcomponent.Factory> topUpBottomDialogFragmentSubcomponentFactoryProvider;

  private Provider<TopUpDialogsActivitySubcomponent.Builder> topUpDialogsActivitySubcomponentFactoryProvider;

  private Provider<SendTutorialActivityInjector.SendTutorialActivityInjectorBuilder> sendTutorialActivitySubcomponentFactoryProvider;

  private Provider<TripFareActivitySubcomponent.Factory> tripFareActivitySubcomponentFactoryProvider;

  private Provider<NotAllowedActivitySubcomponent.Factory> notAllowedActivitySubcomponentFactoryProvider;

  private Provider<TripFareFragmentSubcomponent.Factory> tripFareFragmentSubcomponentFactoryProvider;

  private Provider<SendTutorialFragmentSubcomponent.Builder> sendTutorialFragmentSubcomponentFactoryProvider;

  private Provider<trip.TripFareViewModel> tripFareViewModelProvider;

  private Provider<FoodActivitySubcomponent.Builder> foodActivitySubcomponentFactoryProvider;

  private Provider<PromoXActivitySubcomponent.Factory> promoXActivitySubcomponentFactoryProvider;

  private Provider<PromoXFragmentSubcomponent.Builder> promoXFragmentSubcomponentFactoryProvider;

  private Provider<VirtualWalletCreateOrChangePinActivitySubcomponent.Factory> virtualWalletCreateOrChangePinActivitySubcomponentFactoryProvider;

  private Provider<app.food.di.FoodTutorialViewModel> foodTutorialViewModelProvider;

  private Provider<presentation.promo.PromoRewardsViewModel> promoRewardsViewModelProvider;

  private Provider<app.auth3.PinLockViewModel> pinLockViewModelProvider;

  private Provider<app.di4.ShareAmountFragmentSubcomponent.Builder> shareAmountFragmentSubcomponentFactoryProvider;

  private Provider<airtime.di3.AirtimeAndDataBottomSheetFragmentSubcomponent.Builder> airtimeAndDataBottomSheetFragmentSubcomponentFactoryProvider;

  private Provider<airtime.di3.FeatureListViewModel> featureListViewModelProvider;

  private Provider<solrabex.SolraBexViewModel> solraBexViewModelProvider;

  private Provider<app.di4.GartaRaRiderFragmentSubcomponent.Factory> gartaRaRiderFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.ServicesBottomDialogFragmentSubcomponent.Builder> servicesBottomDialogFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.TopUpFwResultActivitySubcomponent.Builder> topUpFwResultActivitySubcomponentFactoryProvider;

  private Provider<app.di4.VirtualWalletGuideFragmentSubcomponent.Builder> virtualWalletGuideFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.DiscoverVirtualWalletFragmentSubcomponent.Builder> discoverVirtualWalletFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.UserOnBoardingDialogFragmentSubcomponent.Factory> userOnBoardingDialogFragmentSubcomponentFactoryProvider;

  private Provider<app.cache.di.CountrySpecificViewModel> countrySpecificViewModelProvider;

  private Provider<app.stateui.StateTitleViewModel> stateTitleViewModelProvider;

  private Provider<app.inject.presenters.TopUpCountryViewModel> topUpCountryViewModelProvider;

  private Provider<app.restaurant.di.TopUpViewModel> topUpViewModelProvider;

  private Provider<viewmodels.TopUpLauncherViewModel> topUpLauncherViewModelProvider;

  private Provider<app.di.receive.TopUpViewModel> receiveTopUpViewModelProvider;

  private Provider<app.setup.CountryOnboardingViewModel> countryOnboardingViewModelProvider;

  private Provider<app.injectors.WalletFeaturesViewModel> walletFeaturesViewModelProvider;

  private Provider<app.di4.PromoCodeBottomDialogFragmentSubcomponent.Builder> promoCodeBottomDialogFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.RematchingAnotherDriverFragmentSubcomponent.Builder> rematchingAnotherDriverFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.RideStartedFragmentSubcomponent.Factory> rideStartedFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.SelectLocationSelectPlaceDragFragmentSubcomponent.Builder> selectLocationSelectPlaceDragFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.SelectLocationSelectPlaceFragmentSubcomponent.Builder> selectLocationSelectPlaceFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.SendSelectPlaceDragFragmentInjector.SendSelectPlaceDragFragmentInjectorBuilder> sendSelectPlaceDragFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.SendSelectPlaceFragmentSubcomponent.Factory> sendSelectPlaceFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.ShareActivityInjector.ShareActivityInjectorBuilder> shareActivitySubcomponentFactoryProvider;

  private Provider<app.di4.TransactionsActivitySubcomponent.Builder> transactionsActivitySubcomponentFactoryProvider;

  private Provider<app.di4.VirtualWalletChangePinFragmentInjector.VirtualWalletChangePinFragmentInjectorBuilder> virtualWalletChangePinFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.VirtualWalletCreatePinFragmentSubcomponent.Builder> virtualWalletCreatePinFragmentSubcomponentFactoryProvider;

  private Provider<velverel.CancelRideViewModel> cancelRideViewModelProvider;

  private Provider<app.di.ui.RideStopsViewModel> rideStopsViewModelProvider;

  private Provider<app.transactions.BusinessWalletViewModel> businessWalletViewModelProvider;

  private Provider<app.injection.main.ServiceListViewModel> serviceListViewModelProvider;

  private Provider<app.help2.HelpViewModel> helpViewModelProvider;

  private Provider<businesstrip3.BusinessRequestViewModel> businessRequestViewModelProvider;

  private Provider<app.businesstrip.NormeDorVehicleViewModel> normeDorVehicleViewModelProvider;

  private Provider<app.injection.wiring.CreateWalletPinViewModel> changeWalletPinViewModelProvider;

  private Provider<app.di.settings.CreateWalletPinViewModel> createWalletPinViewModelProvider;

  private Provider<selectplace.SelectPlaceViewModel> selectPlaceViewModelProvider;

  private Provider<search.PlaceSearchViewModel> placeSearchViewModelProvider;

  private Provider<app.inject.sendfragments.PlacesViewModel> placesViewModelProvider;

  private Provider<app.priralia.ContactLocationViewModel> contactLocationViewModelProvider;

  private Provider<app.ui.tutorial.ShareTutorialViewModel> shareTutorialViewModelProvider;

  private Provider<app.inject.services.CheckPromoViewModel> checkPromoViewModelProvider;

  private Provider<app.di4.AirtelMandateStatusCheckingStatusFragmentSubcomponent.Builder> airtelMandateStatusCheckingStatusFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.ChatActivitySubcomponent.Builder> chatActivitySubcomponentFactoryProvider;

  private Provider<app.di4.FoodConfirmingFragmentSubcomponent.Factory> foodConfirmingFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.HelpBottomSheetInjector.HelpBottomSheetInjectorBuilder> helpBottomSheetSubcomponentFactoryProvider;

  private Provider<app.di4.PersonalDetailsFragmentInjector.PersonalDetailsFragmentInjectorBuilder> personalDetailsFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.SecretEnvironmentsFragmentInjector.SecretEnvironmentsFragmentInjectorBuilder> secretEnvironmentsFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.VirtualWalletResetPinBottomDialogFragmentSubcomponent.Builder> virtualWalletResetPinBottomDialogFragmentSubcomponentFactoryProvider;

  private Provider<mom.WaitingTimeoutViewModel> waitingTimeoutViewModelProvider;

  private Provider<app.chat.ChatViewModel> chatViewModelProvider;

  private Provider<app.injection.screen.HelpPhoneViewModel> helpPhoneViewModelProvider;

  private Provider<app.help.SupportViewModel> supportViewModelProvider;

  private Provider<app.ui.rating.UserRatingViewModel> userRatingViewModelProvider;

  private Provider<app.itemlist.SecretEnvironmentsViewModel> secretEnvironmentsViewModelProvider;

  private Provider<app.di4.ActivityChildActivitySubcomponent.Builder> activityChildActivitySubcomponentFactoryProvider;

  private Provider<app.di4.AgentTopUpGuideFragmentSubcomponent.Builder> agentTopUpGuideFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.AirtelMandateDialogFragmentSubcomponent.Builder> airtelMandateDialogFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.AirtelMandateStatusFailedFragmentSubcomponent.Builder> airtelMandateStatusFailedFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.BodaErrorActivitySubcomponent.Builder> bodaErrorActivitySubcomponentFactoryProvider;

  private Provider<app.di4.BusinessApprovalRequestsFragmentSubcomponent.Factory> businessApprovalRequestsFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.BusinessRequestCreatorFragmentSubcomponent.Factory> businessRequestCreatorFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.BusinessRequestSentFragmentSubcomponent.Factory> businessRequestSentFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.BusinessRequestTypeFragmentSubcomponent.Factory> businessRequestTypeFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.BusinessTripNoteFragmentSubcomponent.Factory> businessTripNoteFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.ChangeDpoCardFragmentSubcomponent.Factory> changeDpoCardFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.ChangeRestaurantBottomDialogFragmentSubcomponent.Factory> changeRestaurantBottomDialogFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.FoodNotAvailableLocationBottomSheetFragmentSubcomponent.Factory> foodNotAvailableLocationBottomSheetFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.CheckPairAvailabilityBottomDialogFragmentSubcomponent.Factory> checkPairAvailabilityBottomDialogFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.CommunicationDetailFragmentInjector.CommunicationDetailFragmentInjectorBuilder> communicationDetailFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.CommunicationDetailsActivitySubcomponent.Builder> communicationDetailsActivitySubcomponentFactoryProvider;

  private Provider<app.di4.CreateCardEmailUnverifiedFragmentSubcomponent.Builder> createCardEmailUnverifiedFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.CreateCardEmailVerifiedFragmentSubcomponent.Builder> createCardEmailVerifiedFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.CreateDpoCardWebActivitySubcomponent.Builder> createDpoCardWebActivitySubcomponentFactoryProvider;

  private Provider<app.di4.DeleteDpoCardConfirmFragmentSubcomponent.Builder> deleteDpoCardConfirmFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.FoodOrderCancelledBottomDialogFragmentSubcomponent.Factory> foodOrderCancelledBottomDialogFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.FoodPromotionDetailFragmentSubcomponent.Factory> foodPromotionDetailFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.FoodTutorialFragmentSubcomponent.Factory> foodTutorialFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.GartaRaRiderActivitySubcomponent.Factory> gartaRaRiderActivitySubcomponentFactoryProvider;

  private Provider<app.di4.HelpFragmentInjector.HelpFragmentInjectorBuilder> helpFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.JailbreakDetectedFragmentSubcomponent.Builder> jailbreakDetectedFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.LimitExceededFragmentSubcomponent.Builder> limitExceededFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.LocationPermissionFragmentSubcomponent.Builder> locationPermissionFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.OngoingRideRequestsFragmentSubcomponent.Factory> ongoingRideRequestsFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.OrderInfoFragmentSubcomponent.Factory> orderInfoFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.OrdersFragmentSubcomponent.Factory> ordersFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.PayMerchantConfirmationFragmentSubcomponent.Factory> payMerchantConfirmationFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.PayMerchantTutorialFragmentSubcomponent.Factory> payMerchantTutorialFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.RideSimilarAddressWarningFragmentSubcomponent.Factory> rideSimilarAddressWarningFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.SearchPartnerActivitySubcomponent.Factory> searchPartnerActivitySubcomponentFactoryProvider;

  private Provider<app.di4.SecretEnvironmentsActivitySubcomponent.Factory> secretEnvironmentsActivitySubcomponentFactoryProvider;

  private Provider<app.di4.SelectLocationDeliveryAddressErrorFragmentSubcomponent.Builder> selectLocationDeliveryAddressErrorFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.SelectPayBeneficiaryActivityInjector.SelectPayBeneficiaryActivityInjectorBuilder> selectPayBeneficiaryActivitySubcomponentFactoryProvider;

  private Provider<app.di4.SendAcceptedFragmentSubcomponent.Builder> sendAcceptedFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.SendStartedFragmentInjector.SendStartedFragmentInjectorBuilder> sendStartedFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.SendAddContactDialogFragmentSubcomponent.Builder> sendAddContactDialogFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.SendOnGoingRequestsFragmentSubcomponent.Factory> sendOnGoingRequestsFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.SendPriceEstimateInfoScreenSubcomponent.Factory> sendPriceEstimateInfoScreenSubcomponentFactoryProvider;

  private Provider<app.di4.SendSearchingFragmentSubcomponent.Factory> sendSearchingFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.SendSummaryFragmentInjector.SendSummaryFragmentInjectorBuilder> sendSummaryFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.SendSummaryInfoFragmentInjector.SendSummaryInfoFragmentInjectorBuilder> sendSummaryInfoFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.SendSummaryPackageDetailsFragmentSubcomponent.Builder> sendSummaryPackageDetailsFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.TopUpFlutterWaveActivitySubcomponent.Builder> topUpFlutterWaveActivitySubcomponentFactoryProvider;

  private Provider<app.di4.TopUpLauncherActivitySubcomponent.Builder> topUpLauncherActivitySubcomponentFactoryProvider;

  private Provider<app.di4.ConfirmingTopUpBottomDialogFragmentInjector.ConfirmingTopUpBottomDialogFragmentInjectorBuilder> confirmingTopUpBottomDialogFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.TransactionLimitDialogFragmentSubcomponent.Factory> transactionLimitDialogFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.UnsupportedLocationFragmentSubcomponent.Factory> unsupportedLocationFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.UpdateFragmentInjector.UpdateFragmentInjectorBuilder> updateFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.VirtualWalletBottomDialogFragmentInjector.VirtualWalletBottomDialogFragmentInjectorBuilder> virtualWalletBottomDialogFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.VirtualWalletChangePinResultFragmentSubcomponent.Builder> virtualWalletChangePinResultFragmentSubcomponentFactoryProvider;

  private Provider<app.di4.VirtualWalletPinResultBottomDialogFragmentSubcomponent.Builder> virtualWalletPinResultBottomDialogFragmentSubcomponentFactoryProvider;

  private Provider<app.factories.RideViewModel> rideViewModelProvider;

  private Provider<app.providers.ProviderComponent> providerComponentProvider;

  private Provider<app.providers.UiInteractorHost> uiInteractorHostProvider;

  private Provider<app.myaccount.di.ProfileViewModel> profileViewModelProvider;

  private Provider<com.gartara.data.repository.order.data.OrderApi> orderApiProvider;

  private Provider<com.gartara.data.repository.order.data.OrderCobraApi> orderCobraApiProvider;

  private Provider<app.orders.OrderRepository> ordersRemoteDataSourceProvider;

  private Provider<datasources.OrderRepositoryImpl> orderRepositoryImplProvider;

  private Provider<app.repository.OrderRepository> orderRepositoryProvider;

  private Provider<com.gartara.data.repository.rating_service.data.RatingServiceApi> ratingServiceApiProvider;

  private Provider<app.rating.RatingRepository> ratingRemoteDataSourceProvider;

  private Provider<app.result.RatingRepositoryImpl> ratingRepositoryImplProvider;

  private Provider<app.repository.RatingRepository> ratingRepositoryProvider;

  private Provider<com.gartara.data.repository.business_trip.data.BusinessTripApi> businessTripApiProvider;

  private Provider<app.data.businesstrip.BusinessTripRepository> businessTripRemoteDataSourceProvider;

  private Provider<app.repository.BusinessTripRepository> businessTripRepositoryProvider;

  private Provider<com.gartara.data.repository.realtimestatus.data.RealTimeStatusApi> realTimeStatusApiProvider;

  private Provider<app.injection.realtime.RealTimeStatusSource> realTimeStatusSourceProvider;

  private Provider<realtimestatus.RealTimeStatusRepository> realTimeStatusRepositoryImplProvider;

  private Provider<app.repository.RealTimeStatusRepository> realTimeStatusRepositoryProvider;

  private Provider<com.gartara.data.repository.normedor.data.NormeDorApi> normeDorApiProvider;

  private Provider<app.normedor.NormeDorVehicleMappingRepository> normeDorVehicleMappingRepositoryProvider;

  private Provider<normedor.NormeDorVehicleRepository> normeDorVehicleRepositoryProvider;

  private Provider<com.gartara.data.repository.news.data.NewsApi> newsApiProvider;

  private Provider<news.NewsRepositoryImpl> newsRemoteDataSourceProvider;

  private Provider<app.repository.NewsRepository> newsRepositoryProvider;

  private Provider<app.wallet8.GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider;

  private Provider<topup3.TopUpNotificationObserver> topUpNotificationObserverProvider;

  private Provider<topup3.SetTopUpNotificationUseCase> setTopUpNotificationUseCaseProvider;

  private Provider<app.deposit.inject.GetRealTimeStatusUseCase> getRealTimeStatusUseCaseProvider;

  private Provider<app.di.factories.ObserveServicesUseCase> observeServicesUseCaseProvider;

  private Provider<app.realtime.RealTimeStatusManager> realTimeStatusManagerProvider;

  private Provider<normedor.domain.NormeDorVehicleUseCase> normeDorVehicleUseCaseProvider;

  private Provider<app.wallet8.BusinessWalletSummaryUseCase> businessWalletSummaryUseCaseProvider;

  private Provider<app.main.MainViewModel> mainViewModelProvider;

  private Provider<app.di.ui2.HomeViewModel> homeViewModelProvider;

  private Provider<GartaRaApplication> gartaRaApplicationProvider;

  private Provider<Application> applicationProvider;

  private Provider<Context> contextProvider;

  private Provider<app.injection2.Logger2> logger2Provider;

  private Provider<app.user.GetLocalUserUseCase> getLocalUserUseCaseProvider;

  private Provider<core.EnvironmentManager> environmentManagerProvider;

  private Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  private Provider<com.google.gson.Gson> gsonProvider;

  private Provider<app.network.BaseRetrofit> baseRetrofitProvider;

  private Provider<retrofit2.Retrofit> retrofitProvider;

  private Provider<com.gartara.data.repository.configuration.data.ConfigurationApi> configurationApiProvider;

  private Provider<android.content.res.Resources> resourcesProvider;

  private Provider<app.configuration2.RemoteSettingsRepository> remoteSettingsRepositoryProvider;

  private Provider<app.prefs.PreferenceStore> configStoreProvider;

  private Provider<android.content.SharedPreferences> configPrefsProvider;

  private Provider<app.configuration2.LocalConfigurationStorage> localConfigurationStorageProvider;

  private Provider<com.gartara.data.repository.configuration.data.AppSettingsApi> appSettingsApiProvider;

  private Provider<app.configuration2.AppSettingsRepository> appSettingsRepositoryProvider;

  private Provider<app.prefs.PreferenceStore> rideStoreProvider;

  private Provider<app.configuration2.FarPickUpDistanceStorage> farPickUpDistanceStorageProvider;

  private Provider<app.prefs.PreferenceStore> payStoreProvider;

  private Provider<app.pay.data.WithdrawPreferences> withdrawPreferencesProvider;

  private Provider<android.content.SharedPreferences> schedulePermissionPrefsProvider;

  private Provider<app.configuration2.PermissionNotificationStorage> permissionNotificationStorageProvider;

  private Provider<app.configuration.ConfigurationRepositoryImpl2> configurationRepositoryImpl2Provider;

  private Provider<app.repository.ConfigurationRepository2> configurationRepository2Provider;

  private Provider<app.injection.services.CrashlyticsUserLogger> crashlyticsUserLoggerProvider;

  private Provider<app.user.GetRemoteUserUseCase> remoteUserUseCaseProvider;

  private Provider<com.gartara.data.repository.wallet.data.DenariusWalletApi> denariusWalletApiProvider;

  private Provider<app.wallet4.DenariusWalletRepository> denariusWalletRepositoryProvider;

  private Provider<app.prefs.PreferenceStore> walletStoreProvider;

  private Provider<app.wallet4.WalletUpdatesNotificator> walletUpdatesNotificatorProvider;

  private Provider<app.wallet4.WalletRepository> walletRepositoryProvider;

  private Provider<app.wallet3.WalletRepositoryImpl> walletRepositoryImplProvider;

  private Provider<app.repository.WalletRepository> repositoryWalletRepositoryProvider;

  private Provider<app.feature2.GetFeatureUseCase> getFeatureUseCaseProvider;

  private Provider<com.gartara.data.repository.supportinfo.data.SupportInfoApi> supportInfoApiProvider;

  private Provider<app.support3.SupportInfoRepository> supportInfoRepositoryProvider;

  private Provider<app.support.SupportInfoRepositoryImpl> supportInfoRepositoryImplProvider;

  private Provider<app.repository.SupportInfoRepository> repositorySupportInfoRepositoryProvider;

  private Provider<app.location3.PlayServicesChecker> playServicesCheckerProvider;

  private Provider<app.repository.CacheRepository> cacheRepositoryProvider;

  private Provider<app.di.provider.GooglePlayServicesUseCase> googlePlayServicesUseCaseProvider;

  private Provider<com.google.android.gms.location.FusedLocationProviderClient> apiServiceProvider;

  private Provider<app.location3.FusedLocationSource> fusedLocationSourceProvider;

  private Provider<app.repository.GpsRepository> gpsRepositoryProvider;

  private Provider<app.location.GpsLocationFetcher> gpsLocationFetcherProvider;

  private Provider<android.location.Geocoder> geocoderProvider;

  private Provider<app.location3.GeocoderLocationSource> geocoderLocationSourceProvider;

  private Provider<app.repository.CountryCityLocator> countryCityLocatorProvider;

  private Provider<domain.usecase.place.GetCountryCityUseCase> getCountryCityUseCaseProvider;

  private Provider<app.scope.SupportInfoLoader> supportInfoLoaderProvider;

  private Provider<com.gartara.data.repository.user.data.UserApi> userApiProvider;

  private Provider<com.gartara.data.repository.account.AccountApi> accountApiProvider;

  private Provider<com.gartara.data.repository.share.data.BeneficiaryApi> beneficiaryApiProvider;

  private Provider<com.gartara.data.repository.dop_card.DpoCardApi> dpoCardApiProvider;

  private Provider<com.gartara.data.repository.airtel.AirtelApi> airtelApiProvider;

  private Provider<com.gartara.data.repository.institutions.data.PaymentMethodsApi> paymentMethodsApiProvider;

  private Provider<payment.PaymentMethodsRemoteDataSource> paymentMethodsRemoteDataSourceProvider;

  private Provider<app.repository.AirtelWalletRepository> airtelWalletRepositoryProvider;

  private Provider<repositories.AccountRepository2> accountRepository2Provider;

  private Provider<app.prefs.PreferenceStore> userStoreProvider;

  private Provider<repositories.UserStatsNotifier> userStatsNotifierProvider;

  private Provider<repositories.UserSession> userSessionProvider;

  private Provider<repositories.RideCache> rideCacheProvider;

  private Provider<com.gartara.data.repository.login.data.AuthApi> authApiProvider;

  private Provider<app.auth.AuthRemoteDataSource> authRemoteDataSourceProvider;

  private Provider<user.UserRepositoryImpl2> userRepositoryImpl2Provider;

  private Provider<app.repository.UserRepository2> userRepository2Provider;

  private Provider<com.gartara.data.repository.topup.data.TopUpApi> topUpApiProvider;

  private Provider<topup.TopUpRemoteDataSource> topUpRemoteDataSourceProvider;

  private Provider<topup.TopUpNotificationStore> topUpNotificationStoreProvider;

  private Provider<analytics.CompositeAnalyticsProvider> compositeAnalyticsProviderProvider;

  private Provider<app.di.injection.RealtimeSocketListener> realtimeSocketListenerProvider;

  private Provider<app.topup.TopUpRepository> topUpRepositoryProvider;

  private Provider<app.repository.TopUpRepository> repositoryTopUpRepositoryProvider;

  private Provider<com.gartara.data.repository.ride.data.GeneralRideApi> generalRideApiProvider;

  private Provider<com.gartara.data.repository.ride.data.GeneralRideCobraApi> generalRideCobraApiProvider;

  private Provider<com.gartara.data.repository.ride.data.GeneralServiceApi> generalServiceApiProvider;

  private Provider<app.ride4.RideRepository> rideRepositoryProvider;

  private Provider<app.repository.RideRepository> repositoryRideRepositoryProvider;

  private Provider<app.repository.SendDeliveryRepository> sendDeliveryRepositoryProvider;

  private Provider<com.gartara.data.repository.place.data.PlaceApi> placeApiProvider;

  private Provider<com.gartara.data.repository.trips.data.TripsRequestAPI> tripsRequestAPIProvider;

  private Provider<app.places.PlaceRepository> placeRepositoryProvider;

  private Provider<app.places.FrequentPlaceCache> frequentPlaceCacheProvider;

  private Provider<app.paging.PlaceRepositoryImpl> placeRepositoryImplProvider;

  private Provider<app.repository.PlaceRepository> repositoryPlaceRepositoryProvider;

  private Provider<communication.CommunicationRepository> communicationRepositoryProvider;

  private Provider<communication.BadgeCounter> badgeCounterProvider;

  private Provider<app.repository2.CommunicationRepositoryImpl> communicationRepositoryImplProvider;

  private Provider<app.repository.CommunicationRepository> repositoryCommunicationRepositoryProvider;

  private Provider<app.prefs.PreferenceStore> shareStoreProvider;

  private Provider<app.share.ShareTutorialPreferences> shareTutorialPreferencesProvider;

  private Provider<com.gartara.data.repository.share.data.TransferApi> transferApiProvider;

  private Provider<app.share.ShareTransferRepository> shareTransferRepositoryProvider;

  private Provider<storage.StorageInteractor> storageInteractorProvider;

  private Provider<app.repository.ShareRepository> shareRepositoryProvider;

  private Provider<com.gartara.data.repository.transaction.data.TransactionApi> transactionApiProvider;

  private Provider<transaction.TransactionRepositoryImpl> transactionRepositoryImplProvider;

  private Provider<transaction.TransactionNotifier> transactionNotifierProvider;

  private Provider<app.bootstrap.inject.TransactionRepositoryImpl> injectTransactionRepositoryImplProvider;

  private Provider<app.repository.TransactionRepository> transactionRepositoryProvider;

  private Provider<app.prefs.PreferenceStore> foodStoreProvider;

  private Provider<app.food2.FoodPreferences> foodPreferencesProvider;

  private Provider<com.gartara.data.repository.food.data.FoodApi> foodApiProvider;

  private Provider<app.food2.FoodOrderRepository> foodOrderRepositoryProvider;

  private Provider<app.food2.FoodCartManager> foodCartManagerProvider;

  private Provider<app.food2.FoodOrderCache> foodOrderCacheProvider;

  private Provider<app.food2.FoodCartHolder> foodCartHolderProvider;

  private Provider<app.ride4.RideRepositoryBase> rideRepositoryBaseProvider;

  private Provider<com.gartara.data.repository.ride.data.RideAtlaxApi> rideAtlaxApiProvider;

  private Provider<app.ride4.AtlaxRideRepository> atlaxRideRepositoryProvider;

  private Provider<app.food.FoodRideRepository> foodRideRepositoryProvider;

  private Provider<app.repository.FoodRepository> foodRepositoryProvider;
  private Provider<app.repository.MerchantRepository> merchantRepositoryProvider;

  private Provider<com.gartara.data.repository.pay.data.WithdrawApi> withdrawApiProvider;

  private Provider<com.gartara.data.repository.pay.data.PayMerchantApi> payMerchantApiProvider;

  private Provider<com.gartara.data.repository.pay.data.PayTransactionApi> payTransactionApiProvider;

  private Provider<app.pay.data.WithdrawRepository> withdrawRepositoryProvider;

  private Provider<app.pay.data.WithdrawStatusPublisher> withdrawStatusPublisherProvider;

  private Provider<app.di.data.PayWithdrawRepository> payWithdrawRepositoryProvider;

  private Provider<app.repository.PayRepository> payRepositoryProvider;

  private Provider<app.di.data.PartnerRepository> partnerRepositoryProvider;

  private Provider<com.gartara.data.repository.promo.data.PromoApi> promoApiProvider;

  private Provider<app.di.promo.PromoRemoteSource> promoRemoteSourceProvider;

  private Provider<app.prefs.PreferenceStore> promoStoreProvider;

  private Provider<app.di.promo.PromoLocalStore> promoLocalStoreProvider;

  private Provider<app.di.promo.UserStateHolder> userStateHolderProvider;

  private Provider<app.session.factory.PromoRepositoryImpl> promoRepositoryImplProvider;

  private Provider<app.repository.PromoRepository> promoRepositoryProvider;

  private Provider<app.location3.FirebaseIdentityProvider> firebaseIdentityProviderProvider;

  private Provider<app.repository.UserProfileRepository> userProfileRepositoryProvider;

  private Provider<com.gartara.kyc_api.utils.Logger> loggerProvider;

  private Provider<com.gartara.kyc_api.KYCDependencies> kYCDependenciesProvider;

  private Provider<com.gartara.kyc_api.KYCManager> kYCManagerProvider;

  private Provider<com.gartara.wallet_interest_api.WalletInterestManager> walletInterestManagerProvider;

  private Provider<app.user.UserSyncUseCase> userSyncUseCaseProvider;

  private Provider<app.buydata.BuyDataNotifier> buyDataNotifierProvider;

  private Provider<com.gartara.buydata_api.BuyDataAppCommunicationChannel> buyDataAppCommunicationChannelProvider;

  private Provider<com.gartara.buydata_api.BuyDataDependencies> buyDataDependenciesProvider;

  private Provider<com.gartara.buydata_api.BuyDataManager> buyDataManagerProvider;

  private Provider<com.gartara.dradavel_api.DradaVelDependencies> dradaVelDependenciesProvider;

  private Provider<com.gartara.dradavel_api.DradaVelManager> dradaVelManagerProvider;

  private Provider<meltefen.PhoneProvidersDependencies> phoneProvidersDependenciesProvider;

  private Provider<meltefen.AirtimeDataHelper> airtimeDataHelperProvider;

  private Provider<app.auth2.LogoutUseCase2> logoutUseCase2Provider;

  private Provider<app.navigation.LegacyBridgeInteractorImpl> legacyBridgeInteractorImplProvider;

  private Provider<app.wallet10.WalletInteractor> walletInteractorProvider;

  private Provider<app.navigation.PaymentNavigatorImpl> paymentNavigatorImplProvider;

  private Provider<app.wallet10.WalletNavigator> walletNavigatorProvider;

  private Provider<app.wallet10.WalletDependencies> walletDependenciesProvider;

  private Provider<com.gartara.auth_api.AuthDependencies> authDependenciesProvider;

  private Provider<com.gartara.auth_api.AuthManager> authManagerProvider;

  private Provider<app.net.TokenRefreshAuthenticator> tokenRefreshAuthenticatorProvider;

  private Provider<app.net.LegacyUnauthorizedInterceptor> legacyUnauthorizedInterceptorProvider;

  private Provider<app.net.TokenInterceptor> tokenInterceptorProvider;

  private Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  private Provider<app.net.HttpClientProvider> httpClientProviderProvider;

  private Provider<app.auth.jwt.LocalFeatureFlagManager> localFeatureFlagManagerProvider;

  private Provider<app.flags.RemoteFlagSource> remoteFlagSourceProvider;

  private Provider<core.CoreManager> coreManagerProvider;

  private Provider<app.di.providers2.ServiceRepositoryProvider> serviceRepositoryProviderProvider;

  private Provider<app.di.factories.GetServiceUseCase> getServiceUseCaseProvider;

  private Provider<app.di.factories.SaveLocationUseCase> saveLocationUseCaseProvider;

  private Provider<app.di4.UpdateCustomerLocationWorkerProvider> updateCustomerLocationWorkerProviderProvider;

  private Provider<app.wiring.PurchaseNotifier> purchaseNotifierProvider;

  private Provider<app.core3.AppCommunicationChannel> appCommunicationChannelProvider;

  private Provider<app.core3.AppDependencies> appDependenciesProvider;

  private Provider<app.core3.BillPaymentsManager> billPaymentsManagerProvider;

  private Provider<app.elnelor.ElneLorDependencies> elneLorDependenciesProvider;

  private Provider<app.elnelor.ElneLorComponent> elneLorComponentProvider;

  private Provider<app.wallet11.MobileMoneyDependencies> mobileMoneyDependenciesProvider;

  private Provider<app.wallet11.MobileMoneyManager> mobileMoneyManagerProvider;

  private Provider<android.content.SharedPreferences> chatPrefsProvider;

  private Provider<app.storage.ChatLocalDataSource> chatLocalDataSourceProvider;

  private Provider<app.di.injection.RealtimeWebSocketClient> realtimeWebSocketClientProvider;

  private Provider<app.storage.ChatRemoteDataSource> chatRemoteDataSourceProvider;

  private Provider<app.ride4.RideServiceState> rideServiceStateProvider;

  private Provider<app.storage.ChatRepositoryImpl> chatRepositoryImplProvider;

  private Provider<chat.repository.ChatRepository> chatRepositoryProvider;

  private Provider<app.analytics.RideAnalyticsTracker> rideAnalyticsTrackerProvider;

  private Provider<app.chat.RideChatManager> rideChatManagerProvider;

  private Provider<app.realtime.GpsStatusReceiver> gpsStatusReceiverProvider;

  private Provider<app.repository.TokenRepository> tokenRepositoryProvider;

  private Provider<auth.JwtDecoder> jwtDecoderProvider;

  private Provider<topup3.TopUpHolder> topUpHolderProvider;

  private Provider<app.notification.NotificationSettings> notificationSettingsProvider;

  private Provider<app.user.ObserveSessionStateUseCase2> observeSessionStateUseCase2Provider;

  private Provider<app.auth2.PasswordBasedAuthUseCase> passwordBasedAuthUseCaseProvider;

  private Provider<app.auth2.GetAuthStateUseCase> getAuthStateUseCaseProvider;

  private Provider<app.auth4.AppStartViewModel> appStartViewModelProvider;

  private Provider<routing.SplashViewModel> splashViewModelProvider;

  private Provider<com.gartara.presentation.permissions.PermissionManager> permissionManagerProvider;

  private Provider<app.remoteconfig.RemoteConfigReader> remoteConfigReaderProvider;

  private Provider<io.reactivex.Observable<java.lang.Throwable>> observableProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<BaseViewModel2>>> mapOfViewModelProvider;

  private Provider<app.viewmodel.ViewModelFactory2> viewModelFactory2Provider;

  private DaggerAppComponent(GartaRaApplication applicationParam) {
    this.dradaVelModule = new app.di.providers.DradaVelModule();
    this.kycModule = new app.di.providers.KycModule();
    this.mobileMoneyModule = new app.di.providers.MobileMoneyModule();
    this.phoneProvidersModule = new app.di.providers.PhoneProvidersModule();
    this.virtualWalletModule = new app.di.providers.VirtualWalletModule();
    this.walletInterestModule = new app.di.providers.WalletInterestModule();
    this.apiModule = new app.di2.ApiModule();
    this.networkModule = new app.di2.NetworkModule();
    this.preferencesModule = new app.di2.PreferencesModule();
    this.appModule = new app.di4.AppModule();
    this.walletTopUpModule = new app.di.providers.WalletTopUpModule();
    this.analyticsAppModule = new app.inject.AppModule();
    initialize(applicationParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The privacy policy and terms screens' view models, which send the acceptance through the sign-in
   * library's account store.
   */
  private androidx.lifecycle.ViewModelProvider.Factory consentViewModelFactory() {
    return new androidx.lifecycle.ViewModelProvider.Factory() {
      @Override
      public <T extends ViewModel> T create(Class<T> modelClass) {
        com.gartara.auth.domain.repository.UserRepository users = com.gartara.auth.LibManager.Companion.get().getLibraryComponent$app().userRepository();
        return modelClass.cast(modelClass == com.gartara.presentation.ui.main.contents.privacypolicy.PrivacyPolicyViewModel.class
            ? new com.gartara.presentation.ui.main.contents.privacypolicy.PrivacyPolicyViewModel(users)
            : new com.gartara.presentation.ui.main.contents.termsandconditions.TermsAndConditionsViewModel(users));
      }
    };
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(100)
        .put(StartActivity.class, (Provider) startActivitySubcomponentFactoryProvider)
        .put(SplashFragment.class, (Provider) splashFragmentSubcomponentFactoryProvider)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider)
        .put(ActivityFragment.class, (Provider) activityFragmentSubcomponentFactoryProvider)
        .put(MyAccountFragment.class, (Provider) myAccountFragmentSubcomponentFactoryProvider)
        .put(RideActivity.class, (Provider) rideActivitySubcomponentFactoryProvider)
        .put(HomeErrorFragment.class, (Provider) homeErrorFragmentSubcomponentFactoryProvider)
        .put(WalletFeaturesFragment.class, (Provider) walletFeaturesFragmentSubcomponentFactoryProvider)
        .put(AboutFragment.class, (Provider) aboutFragmentSubcomponentFactoryProvider)
        .put(PaymentMethodsFragment.class, (Provider) paymentMethodsFragmentSubcomponentFactoryProvider)
        .put(CommunicationsFragment.class, (Provider) communicationsFragmentSubcomponentFactoryProvider)
        .put(TopUpBottomDialogFragment.class, (Provider) topUpBottomDialogFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.dialog.TopUpDialogsActivity.class, (Provider) topUpDialogsActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.send.fragments.sendtutorial.SendTutorialActivity.class, (Provider) sendTutorialActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.tripfare.TripFareActivity.class, (Provider) tripFareActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.NotAllowed.NotAllowedActivity.class, (Provider) notAllowedActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.tripfare.TripFareFragment.class, (Provider) tripFareFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.send.fragments.sendtutorial.SendTutorialFragment.class, (Provider) sendTutorialFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.food.FoodActivity.class, (Provider) foodActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.home.promo_x.PromoXActivity.class, (Provider) promoXActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.home.promo_x.PromoXFragment.class, (Provider) promoXFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.VirtualWalletCreateOrChangePinActivity.class, (Provider) virtualWalletCreateOrChangePinActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.activity.ActivityChildActivity.class, (Provider) activityChildActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.home.topup.agentguide.AgentTopUpGuideFragment.class, (Provider) agentTopUpGuideFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.airtel.dialogs.mandate.AirtelMandateDialogFragment.class, (Provider) airtelMandateDialogFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.airtel.dialogs.mandate_status_success.AirtelMandateStatusFailedFragment.class, (Provider) airtelMandateStatusFailedFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.customview.BodaErrorActivity.class, (Provider) bodaErrorActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.business_trip.business_trip_requests.BusinessApprovalRequestsFragment.class, (Provider) businessApprovalRequestsFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.business_trip.BusinessRequestCreatorFragment.class, (Provider) businessRequestCreatorFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.business_trip.BusinessRequestSentFragment.class, (Provider) businessRequestSentFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.activity.business_ride.BusinessRequestTypeFragment.class, (Provider) businessRequestTypeFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.dialog.BusinessTripNoteFragment.class, (Provider) businessTripNoteFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.myaccount.payment.change_card_state_dialiog.ChangeDpoCardFragment.class, (Provider) changeDpoCardFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.food.fragments.changerestaurant.ChangeRestaurantBottomDialogFragment.class, (Provider) changeRestaurantBottomDialogFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.food.fragments.dialogs.notavailable.FoodNotAvailableLocationBottomSheetFragment.class, (Provider) foodNotAvailableLocationBottomSheetFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.generalfragments.checkpairdialog.CheckPairAvailabilityBottomDialogFragment.class, (Provider) checkPairAvailabilityBottomDialogFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.myaccount.communications.detail.CommunicationDetailFragment.class, (Provider) communicationDetailFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.myaccount.communications.detail.CommunicationDetailsActivity.class, (Provider) communicationDetailsActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.myaccount.create_email.email_invalid.CreateCardEmailUnverifiedFragment.class, (Provider) createCardEmailUnverifiedFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.myaccount.create_email.email_verified.CreateCardEmailVerifiedFragment.class, (Provider) createCardEmailVerifiedFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.customview.web.dpo.CreateDpoCardWebActivity.class, (Provider) createDpoCardWebActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.myaccount.payment.change_card_state_dialiog.confirm_delete_card_dialog.DeleteDpoCardConfirmFragment.class, (Provider) deleteDpoCardConfirmFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.food.fragments.foodordercancelleddialog.FoodOrderCancelledBottomDialogFragment.class, (Provider) foodOrderCancelledBottomDialogFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.food.fragments.promotiondetail.FoodPromotionDetailFragment.class, (Provider) foodPromotionDetailFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.food.fragments.tutorial.FoodTutorialFragment.class, (Provider) foodTutorialFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.topup.rider.GartaRaRiderActivity.class, (Provider) gartaRaRiderActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.myaccount.help.HelpFragment.class, (Provider) helpFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.splash.contents.jailbroken.JailbreakDetectedFragment.class, (Provider) jailbreakDetectedFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.bw_limit_exceeded.LimitExceededFragment.class, (Provider) limitExceededFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.splash.contents.login.LocationPermissionFragment.class, (Provider) locationPermissionFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.ride.fragments.ongoing_ride_requests.OngoingRideRequestsFragment.class, (Provider) ongoingRideRequestsFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.ride.fragments.selectplace.NewRideSelectPlaceFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.ride.fragments.selectplace.NewRideSelectPlaceFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.ride.fragments.selectplacedrag.RideSelectPlaceDragFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.ride.fragments.selectplacedrag.RideSelectPlaceDragFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.ride.fragments.farpickupaddresswarning.RideFarPickupLocationWarningFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.ride.fragments.farpickupaddresswarning.RideFarPickupLocationWarningFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.ride.fragments.unsupportedlocation.UnsupportedLocationFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.ride.fragments.unsupportedlocation.UnsupportedLocationFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.ride.fragments.ridesearching.RideSearchingGartaRaFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.ride.fragments.ridesearching.RideSearchingGartaRaFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.ride.fragments.ridepairing.RidePairingGartaRaFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.ride.fragments.ridepairing.RidePairingGartaRaFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.ride.fragments.ridepairsafeboda.available.RidePairGartaRaAvailableFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.ride.fragments.ridepairsafeboda.available.RidePairGartaRaAvailableFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.ride.fragments.ridepairsafeboda.unavailable.RidePairGartaRaUnavailableFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.ride.fragments.ridepairsafeboda.unavailable.RidePairGartaRaUnavailableFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.ride.fragments.rematching.DriversBusyFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.ride.fragments.rematching.DriversBusyFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.ride.fragments.rematching.RematchingAnotherDriverFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.ride.fragments.rematching.RematchingAnotherDriverFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.ride.fragments.ridearrived.RideArrivedFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.ride.fragments.ridearrived.RideArrivedFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.ride.fragments.ridestarted.RideStartedFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.ride.fragments.ridestarted.RideStartedFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.ride.fragments.ridesummaryinfo.RideSummaryInfoFragment.class, (Provider) () -> (app.di4.RideSummaryInfoFragmentSubcomponent.Factory) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.ride.fragments.ride_list_of_dpo_cards.RideDpoCardsSelectionFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.ride.fragments.ride_list_of_dpo_cards.RideDpoCardsSelectionFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.ride.fragments.ridesummary.RideSummaryFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.ride.fragments.ridesummary.RideSummaryFragment>) fragment -> instance -> injectBaseFragment(this, instance).setAnalytics(rideAnalyticsTrackerProvider.get()))
        .put(com.gartara.presentation.ui.services.ride.fragments.rideaccepted.RideAcceptedFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.ride.fragments.rideaccepted.RideAcceptedFragment>) fragment -> instance -> injectBaseFragment(this, instance).setChatNavigator(rideChatManagerProvider.get()))
        .put(com.gartara.presentation.ui.main.contents.activity.orders.info.OrderInfoFragment.class, (Provider) orderInfoFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.activity.orders.OrdersFragment.class, (Provider) ordersFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.activity.business_ride.BusinessRequestsFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.activity.business_ride.BusinessRequestsFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.main.contents.activity.business_ride.business_ride_details.BusinessRequestDetailsFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.activity.business_ride.business_ride_details.BusinessRequestDetailsFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.main.contents.activity.business_ride.business_ride_details.BusinessApproveRequestFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.activity.business_ride.business_ride_details.BusinessApproveRequestFragment>) fragment -> instance -> injectBaseBottomSheet(this, instance))
        .put(com.gartara.presentation.ui.pay.fragment.amount.EnterPayMerchantAmountFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.pay.fragment.amount.EnterPayMerchantAmountFragment>) fragment -> instance -> injectBaseFragment(this, instance).setLegacyBridgeManager(walletDependenciesProvider.get()))
        .put(com.gartara.presentation.ui.pay.fragment.amount.EnterWithdrawAmountFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.pay.fragment.amount.EnterWithdrawAmountFragment>) fragment -> instance -> {
          injectBaseFragment(this, instance).setLegacyBridgeManager(walletDependenciesProvider.get());
          instance.kycManager = kYCManagerProvider.get();
        })
        .put(com.gartara.presentation.ui.pay.fragment.confirmation.PayMerchantConfirmationFragment.class, (Provider) payMerchantConfirmationFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.pay.fragment.confirmation.WithdrawConfirmationFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.pay.fragment.confirmation.WithdrawConfirmationFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.pay.fragment.result.PayResultFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.pay.fragment.result.PayResultFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.pay.fragment.tutorial.PayMerchantTutorialFragment.class, (Provider) payMerchantTutorialFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.pay.fragment.tutorial.WithdrawTutorialFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.pay.fragment.tutorial.WithdrawTutorialFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.ride.fragments.similaraddresswarning.RideSimilarAddressWarningFragment.class, (Provider) rideSimilarAddressWarningFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.home.searchpartner.SearchPartnerActivity.class, (Provider) searchPartnerActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.splash.contents.secretenvironments.SecretEnvironmentsActivity.class, (Provider) secretEnvironmentsActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.selectlocation.fragments.deliveryaddresserror.SelectLocationDeliveryAddressErrorFragment.class, (Provider) selectLocationDeliveryAddressErrorFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.pay.SelectPayBeneficiaryActivity.class, (Provider) selectPayBeneficiaryActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.pay.PayActivity.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.pay.PayActivity>) activity -> instance -> injectBaseActivity(this, instance).kycManager = kYCManagerProvider.get())
        .put(com.gartara.presentation.ui.pay.fragment.withdrawoptions.WithdrawActivity.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.pay.fragment.withdrawoptions.WithdrawActivity>) activity -> instance -> {
          injectBaseActivity(this, instance).elneLorComponent = elneLorComponentProvider.get();
          instance.mobileMoneyManager = mobileMoneyManagerProvider.get();
        })
        .put(com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.VirtualWalletConfirmPinBottomDialogFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.home.virtualwallet.confirmpin.VirtualWalletConfirmPinBottomDialogFragment>) fragment -> instance -> injectBaseBottomSheet(this, instance))
        .put(com.gartara.presentation.ui.main.contents.home.searchpartner.SearchPartnerByGeoFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.home.searchpartner.SearchPartnerByGeoFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.main.contents.home.searchpartner.SearchPartnerByTextFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.home.searchpartner.SearchPartnerByTextFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.pay.fragment.search.SelectPayBeneficiaryByGeoFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.pay.fragment.search.SelectPayBeneficiaryByGeoFragment>) fragment -> instance -> injectBaseFragment(this, instance).kycManager = kYCManagerProvider.get())
        .put(com.gartara.presentation.ui.pay.fragment.search.SelectPayBeneficiaryByTextFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.pay.fragment.search.SelectPayBeneficiaryByTextFragment>) fragment -> instance -> injectBaseFragment(this, instance).kycManager = kYCManagerProvider.get())
        .put(com.gartara.presentation.ui.pay.fragment.payservices.PayServicesFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.pay.fragment.payservices.PayServicesFragment>) fragment -> instance -> {
          injectBaseFragment(this, instance).payNavigator = billPaymentsManagerProvider.get();
          instance.payRouter = walletDependenciesProvider.get();
          instance.kycManager = kYCManagerProvider.get();
        })
        .put(com.gartara.presentation.ui.services.send.fragments.sendaccepted.SendAcceptedFragment.class, (Provider) sendAcceptedFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.send.fragments.sendstarted.SendStartedFragment.class, (Provider) sendStartedFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.send.fragments.sendarrived.SendArrivedFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.send.fragments.sendarrived.SendArrivedFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.send.fragments.sendpairing.SendPairingGartaRaFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.send.fragments.sendpairing.SendPairingGartaRaFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.send.fragments.sendpairsafeboda.available.SendPairGartaRaAvailableFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.send.fragments.sendpairsafeboda.available.SendPairGartaRaAvailableFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.send.fragments.addcontact.SendAddContactDialogFragment.class, (Provider) sendAddContactDialogFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.send.fragments.ongoing_requests.SendOnGoingRequestsFragment.class, (Provider) sendOnGoingRequestsFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.send.fragments.select_payment_method.SendPriceEstimateInfoScreen.class, (Provider) sendPriceEstimateInfoScreenSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.send.fragments.sendsearching.SendSearchingFragment.class, (Provider) sendSearchingFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.send.fragments.sendsummary.SendSummaryFragment.class, (Provider) sendSummaryFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.send.fragments.sendsummaryinfo.SendSummaryInfoFragment.class, (Provider) sendSummaryInfoFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.send.fragments.send_summary_add_package.SendSummaryPackageDetailsFragment.class, (Provider) sendSummaryPackageDetailsFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.send.NewSendActivity.class, (Provider) () -> (app.di4.SendActivityInjector.SendActivityInjectorBuilder) activity -> (app.di4.SendActivityInjector) instance -> injectBaseActivity(this, instance).setMapController(new com.gartara.presentation.ui.services.MapController(contextProvider.get(), new app.map.MarkerBitmapFactory(contextProvider.get()))))
        .put(com.gartara.presentation.ui.services.send.fragments.contacts_summary.ContactsSummaryFragment.class, (Provider) () -> (app.di4.ContactsSummaryFragmentSubcomponent.Builder) fragment -> (app.di4.ContactsSummaryFragmentSubcomponent) instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.send.fragments.multi_dropoff_summary.SendMultiDropOffSummaryFragment.class, (Provider) () -> (app.di4.SendMultiDropOffSummaryFragmentSubcomponent.Builder) fragment -> (app.di4.SendMultiDropOffSummaryFragmentSubcomponent) instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.send.fragments.select_indexed_order_details.SendSelectIndexedOrderDetailsFragment.class, (Provider) () -> (app.di4.SendSelectIndexedOrderDetailsFragmentSubcomponent.Factory) fragment -> (app.di4.SendSelectIndexedOrderDetailsFragmentSubcomponent) instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.send.fragments.payment_method_policy.SendPaymentMethodPolicyFragment.class, (Provider) () -> (app.di4.SendPaymentMethodPolicyFragmentSubcomponent.Factory) fragment -> (app.di4.SendPaymentMethodPolicyFragmentSubcomponent) instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.send.fragments.sendsearching.SendSearchingGartaRaFragment.class, (Provider) () -> (app.di4.SendSearchingGartaRaFragmentSubcomponent.Factory) fragment -> (app.di4.SendSearchingGartaRaFragmentSubcomponent) instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.send.fragments.select_payment_method.SendSelectPaymentMethodFragment.class, (Provider) () -> (app.di4.SendSelectPaymentMethodFragmentSubcomponent.Factory) fragment -> (app.di4.SendSelectPaymentMethodFragmentSubcomponent) instance -> app.di.send.SendSelectPaymentMethodFragmentMembersInjector.create(() -> new app.map.MarkerBitmapFactory(contextProvider.get()), walletDependenciesProvider).injectMembers(injectBaseFragment(this, instance)))
        .put(com.gartara.presentation.ui.services.send.fragments.view_drop_off_list.ViewDropOffListFragment.class, (Provider) () -> (app.di4.ViewDropOffListFragmentInjector.ViewDropOffListFragmentInjectorBuilder) fragment -> (app.di4.ViewDropOffListFragmentInjector) instance -> app.dropoff.di.ViewDropOffListFragment_MembersInjector.injectDropOffHelper(injectBaseFragment(this, instance), new app.map.MarkerBitmapFactory(contextProvider.get())))
        .put(com.gartara.presentation.ui.services.send.fragments.selectplace.NewSendSelectPlaceByDraggingFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.send.fragments.selectplace.NewSendSelectPlaceByDraggingFragment>) fragment -> instance -> app.inject.sendfragments.SendSelectPlaceMembersInjector.injectPresenter(injectBaseFragment(this, instance), new app.map.MarkerBitmapFactory(contextProvider.get())))
        .put(com.gartara.presentation.ui.services.send.fragments.selectplace.NewSendSelectPlaceFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.send.fragments.selectplace.NewSendSelectPlaceFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.send.fragments.display_locations.DisplayLocationsFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.send.fragments.display_locations.DisplayLocationsFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.send.fragments.enter_contact_details.EnterContactDetailsFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.send.fragments.enter_contact_details.EnterContactDetailsFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.send.fragments.out_of_geofence.SendOutOfDeliveryAreaFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.send.fragments.out_of_geofence.SendOutOfDeliveryAreaFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.main.contents.home.merchant.MerchantListFragment.class, (Provider) () -> (app.di4.MerchantListFragmentSubcomponent.Builder) fragment -> (app.di4.MerchantListFragmentSubcomponent) instance -> {
          injectBaseFragment(this, instance);
          instance.setTracker(new app.analytics3.FoodEvents(foodRepositoryProvider.get()));
        })
        .put(com.gartara.presentation.ui.services.food.fragments.restaurantdetails.RestaurantDetailsFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.food.fragments.restaurantdetails.RestaurantDetailsFragment>) fragment -> instance -> injectBaseFragment(this, instance).setFoodEvents(new app.analytics3.FoodEvents(foodRepositoryProvider.get())))
        .put(com.gartara.presentation.ui.services.food.fragments.cart.FoodCartFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.food.fragments.cart.FoodCartFragment>) fragment -> instance -> injectBaseFragment(this, instance).setCartService(new app.analytics3.FoodEvents(foodRepositoryProvider.get())))
        .put(com.gartara.presentation.ui.services.food.fragments.foodpreparing.FoodPreparingFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.food.fragments.foodpreparing.FoodPreparingFragment>) fragment -> instance -> injectBaseFragment(this, instance).setOrderTracker(new app.analytics3.FoodEvents(foodRepositoryProvider.get())))
        .put(com.gartara.presentation.ui.services.food.fragments.foodpicking.FoodPickingFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.food.fragments.foodpicking.FoodPickingFragment>) fragment -> instance -> injectBaseFragment(this, instance).setTrackingEventFactory(new app.analytics3.FoodEvents(foodRepositoryProvider.get())))
        .put(com.gartara.presentation.ui.services.food.fragments.fooddelivering.FoodDeliveringFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.food.fragments.fooddelivering.FoodDeliveringFragment>) fragment -> instance -> injectBaseFragment(this, instance).setFoodEvents(new app.analytics3.FoodEvents(foodRepositoryProvider.get())))
        .put(com.gartara.presentation.ui.services.food.fragments.floatingfoodorder.FloatingFoodOrderFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.food.fragments.floatingfoodorder.FloatingFoodOrderFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.send.fragments.send_pair.SendPairFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.send.fragments.send_pair.SendPairFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.send.fragments.sendpairsafeboda.unavailable.SendPairGartaRaUnavailableFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.send.fragments.sendpairsafeboda.unavailable.SendPairGartaRaUnavailableFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.send.fragments.error_screens.SendDriverCanceledFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.send.fragments.error_screens.SendDriverCanceledFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.services.send.fragments.select_payment_method.SendNotEnoughBalanceBottomSheet.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.services.send.fragments.select_payment_method.SendNotEnoughBalanceBottomSheet>) fragment -> instance -> injectBaseBottomSheet(this, instance))
        .put(com.gartara.presentation.ui.topup.creditcard.TopUpFlutterWaveActivity.class, (Provider) topUpFlutterWaveActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.topup.TopUpLauncherActivity.class, (Provider) topUpLauncherActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.topup.confirmingbottomdialog.ConfirmingTopUpBottomDialogFragment.class, (Provider) confirmingTopUpBottomDialogFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.dialog.TransactionLimitDialogFragment.class, (Provider) transactionLimitDialogFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.ride.fragments.unsupportedlocation.UnsupportedLocationFragment.class, (Provider) unsupportedLocationFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.splash.contents.update.UpdateFragment.class, (Provider) updateFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.splash.contents.notsupported.NotSupportedFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.splash.contents.notsupported.NotSupportedFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.gps_permission_request.GpsPermissionRequestActivity.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.gps_permission_request.GpsPermissionRequestActivity>) activity -> instance -> injectBaseActivity(this, instance))
        .put(com.gartara.presentation.ui.main.contents.home.virtualwallet.bottomdialog.VirtualWalletBottomDialogFragment.class, (Provider) virtualWalletBottomDialogFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.change.fragments.result.VirtualWalletChangePinResultFragment.class, (Provider) virtualWalletChangePinResultFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.home.virtualwallet.resultbottomdialog.VirtualWalletPinResultBottomDialogFragment.class, (Provider) virtualWalletPinResultBottomDialogFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.airtel.dialogs.mandate_status_checking.AirtelMandateStatusCheckingStatusFragment.class, (Provider) airtelMandateStatusCheckingStatusFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.chat.ChatActivity.class, (Provider) chatActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.food.fragments.foodconfirming.FoodConfirmingFragment.class, (Provider) foodConfirmingFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.myaccount.help.HelpBottomSheet.class, (Provider) helpBottomSheetSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.myaccount.personaldetails.fragment.PersonalDetailsFragment.class, (Provider) personalDetailsFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.myaccount.payment.new_card_payment_method_flow.NewCardPaymentMethodActivity.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.myaccount.payment.new_card_payment_method_flow.NewCardPaymentMethodActivity>) activity -> instance -> injectBaseActivity(this, instance))
        .put(com.gartara.presentation.ui.main.contents.home.news.NewsDetailFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.home.news.NewsDetailFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.main.contents.myaccount.create_email.enter_email.CreateCardEnterEmailFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.myaccount.create_email.enter_email.CreateCardEnterEmailFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.main.contents.myaccount.create_email.verify_email.CreateCardVerifyEmailFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.myaccount.create_email.verify_email.CreateCardVerifyEmailFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.main.contents.privacypolicy.PrivacyPolicyActivity.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.privacypolicy.PrivacyPolicyActivity>) activity -> instance -> instance.viewModelFactory = DoubleCheck.lazy(this::consentViewModelFactory))
        .put(com.gartara.presentation.ui.main.contents.termsandconditions.TermsAndConditionsActivity.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.termsandconditions.TermsAndConditionsActivity>) activity -> instance -> instance.viewModelFactory = DoubleCheck.lazy(this::consentViewModelFactory))
        .put(com.gartara.presentation.ui.main.contents.myaccount.personaldetails.PersonalDetailsActivity.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.myaccount.personaldetails.PersonalDetailsActivity>) activity -> instance -> injectBaseActivity(this, instance))
        .put(com.gartara.presentation.ui.splash.contents.secretenvironments.SecretEnvironmentsFragment.class, (Provider) secretEnvironmentsFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.home.virtualwallet.resetpin.VirtualWalletResetPinBottomDialogFragment.class, (Provider) virtualWalletResetPinBottomDialogFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.myaccount.payment.promo.PromoCodeBottomDialogFragment.class, (Provider) promoCodeBottomDialogFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.ride.fragments.rematching.RematchingAnotherDriverFragment.class, (Provider) rematchingAnotherDriverFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.ride.fragments.ridestarted.RideStartedFragment.class, (Provider) rideStartedFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.selectlocation.fragments.selectplacedrag.SelectLocationSelectPlaceDragFragment.class, (Provider) selectLocationSelectPlaceDragFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.selectlocation.fragments.selectplace.SelectLocationSelectPlaceFragment.class, (Provider) selectLocationSelectPlaceFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.send.fragments.selectplacedrag.SendSelectPlaceDragFragment.class, (Provider) sendSelectPlaceDragFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.services.send.fragments.selectplace.SendSelectPlaceFragment.class, (Provider) sendSelectPlaceFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.home.share.ShareActivity.class, (Provider) shareActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.home.share.fragments.sharetutorial.ShareTutorialFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.home.share.fragments.sharetutorial.ShareTutorialFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.main.contents.home.share.fragments.beneficiary.manual.ShareBeneficiaryByPhoneFragment.class, (Provider) () -> (app.di4.ShareBeneficiaryByPhoneFragmentSubcomponent.Builder) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.main.contents.home.share.fragments.beneficiary.bottomdialog.ShareBeneficiaryIssuesBottomDialogFragment.class, (Provider) () -> (app.di4.ShareBeneficiaryIssuesBottomDialogFragmentSubcomponent.Builder) fragment -> instance -> injectBaseBottomSheet(this, instance))
        .put(com.gartara.presentation.ui.main.contents.home.share.fragments.permissions.ShareAllowContactsPermissionFragment.class, (Provider) () -> (app.di4.ShareAllowContactsPermissionFragmentSubcomponent.Builder) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.main.contents.home.share.fragments.result.ShareResultFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.home.share.fragments.result.ShareResultFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.shareLiveLocation.ShareLiveLocationActivity.class, (Provider) () -> (app.di4.ShareLiveLocationActivitySubcomponent.Builder) activity -> instance -> injectBaseActivity(this, instance).setMapController(new com.gartara.presentation.ui.services.MapController(contextProvider.get(), new app.map.MarkerBitmapFactory(contextProvider.get()))))
        .put(com.gartara.presentation.ui.services.food.FoodTrackActivity.class, (Provider) () -> (app.di4.FoodTrackActivitySubcomponent.Builder) activity -> instance -> injectBaseActivity(this, instance).setMapController(new com.gartara.presentation.ui.services.MapController(contextProvider.get(), new app.map.MarkerBitmapFactory(contextProvider.get()))))
        .put(com.gartara.presentation.ui.selectlocation.SelectLocationActivity.class, (Provider) () -> (app.di4.SelectLocationActivitySubcomponent.Factory) activity -> instance -> {
          injectBaseActivity(this, instance).setMapController(new com.gartara.presentation.ui.services.MapController(contextProvider.get(), new app.map.MarkerBitmapFactory(contextProvider.get())));
          instance.setEventFactory(new app.analytics3.FoodEvents(foodRepositoryProvider.get()));
        })
        .put(com.gartara.presentation.ui.shareLiveLocation.ShareLiveLocationTripDetailsFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.shareLiveLocation.ShareLiveLocationTripDetailsFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.shareLiveLocation.ShareLiveLocationTripDetailsSenderFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.shareLiveLocation.ShareLiveLocationTripDetailsSenderFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.shareLiveLocation.ShareLiveLocationTripEndedFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.shareLiveLocation.ShareLiveLocationTripEndedFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.shareLiveLocation.linkexpired.ShareLiveLocationLinkExpiredDialogFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.shareLiveLocation.linkexpired.ShareLiveLocationLinkExpiredDialogFragment>) fragment -> instance -> injectBaseBottomSheet(this, instance))
        .put(com.gartara.presentation.ui.main.contents.myaccount.transactions.TransactionsActivity.class, (Provider) transactionsActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.myaccount.transactions.multi.MultiTransactionsFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.myaccount.transactions.multi.MultiTransactionsFragment>) fragment -> instance -> app.injection.fragment.MultiTransactionsFragmentInjector.create(walletDependenciesProvider).injectMembers(injectBaseFragment(this, instance)))
        .put(com.gartara.presentation.ui.main.contents.myaccount.transactions.personal.PersonalTransactionsFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.myaccount.transactions.personal.PersonalTransactionsFragment>) fragment -> instance -> injectBaseFragment(this, instance).setLegacyBridgeManager(walletDependenciesProvider.get()))
        .put(com.gartara.presentation.ui.main.contents.myaccount.transactions.list.TransactionsListFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.myaccount.transactions.list.TransactionsListFragment>) fragment -> instance -> {
          injectBaseFragment(this, instance).setBuyDataManager(buyDataManagerProvider.get());
          instance.setNavigator(billPaymentsManagerProvider.get());
        })
        .put(com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.change.fragments.change.VirtualWalletChangePinFragment.class, (Provider) virtualWalletChangePinFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.create.fragments.VirtualWalletCreatePinFragment.class, (Provider) virtualWalletCreatePinFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.topup.rider.GartaRaRiderFragment.class, (Provider) gartaRaRiderFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.dialog.ServicesBottomDialogFragment.class, (Provider) servicesBottomDialogFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.topup.creditcard.TopUpFwResultActivity.class, (Provider) topUpFwResultActivitySubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.home.virtualwallet.guide.VirtualWalletGuideFragment.class, (Provider) virtualWalletGuideFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.home.virtualwallet.guide.VirtualWalletGuideActivity.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.home.virtualwallet.guide.VirtualWalletGuideActivity>) activity -> instance -> injectBaseActivity(this, instance))
        .put(com.gartara.presentation.ui.main.contents.home.virtualwallet.comingsoon.VirtualWalletUpcomingFeaturesActivity.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.home.virtualwallet.comingsoon.VirtualWalletUpcomingFeaturesActivity>) activity -> instance -> injectBaseActivity(this, instance))
        .put(com.gartara.presentation.ui.main.contents.home.virtualwallet.comingsoon.VirtualWalletUpcomingFeaturesFragment.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.presentation.ui.main.contents.home.virtualwallet.comingsoon.VirtualWalletUpcomingFeaturesFragment>) fragment -> instance -> injectBaseFragment(this, instance))
        .put(com.gartara.presentation.ui.main.contents.home.virtualwallet.discover.DiscoverVirtualWalletFragment.class, (Provider) discoverVirtualWalletFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.home.onboarding.UserOnBoardingDialogFragment.class, (Provider) userOnBoardingDialogFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.home.share.fragments.amount.ShareAmountFragment.class, (Provider) shareAmountFragmentSubcomponentFactoryProvider)
        .put(com.gartara.presentation.ui.main.contents.home.airtimeanddata.AirtimeAndDataBottomSheetFragment.class, (Provider) airtimeAndDataBottomSheetFragmentSubcomponentFactoryProvider)
        .put(com.gartara.app.notifications.GartaRaNotificationService.class, (Provider) () -> (AndroidInjector.Factory<com.gartara.app.notifications.GartaRaNotificationService>) service -> instance -> injectGartaRaNotificationService(instance))
        .build();
  }

  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final GartaRaApplication applicationParam) {
    this.startActivitySubcomponentFactoryProvider = new Provider<StartActivitySubcomponent.Builder>() {
      @Override
      public StartActivitySubcomponent.Builder get() {
        return new StartActivitySubcomponentFactory(appComponent);
      }
    };
    this.splashFragmentSubcomponentFactoryProvider = new Provider<SplashFragmentSubcomponent.Factory>() {
      @Override
      public SplashFragmentSubcomponent.Factory get() {
        return new SplashFragmentSubcomponentFactory(appComponent);
      }
    };
    this.mainActivitySubcomponentFactoryProvider = new Provider<MainActivitySubcomponent.Factory>() {
      @Override
      public MainActivitySubcomponent.Factory get() {
        return new MainActivitySubcomponentFactory(appComponent);
      }
    };
    this.homeFragmentSubcomponentFactoryProvider = new Provider<HomeFragmentInjector.HomeFragmentInjectorBuilder>() {
      @Override
      public HomeFragmentInjector.HomeFragmentInjectorBuilder get() {
        return new HomeFragmentSubcomponentFactory(appComponent);
      }
    };
    this.activityFragmentSubcomponentFactoryProvider = new Provider<ActivityFragmentSubcomponent.Builder>() {
      @Override
      public ActivityFragmentSubcomponent.Builder get() {
        return new ActivityFragmentSubcomponentFactory(appComponent);
      }
    };
    this.myAccountFragmentSubcomponentFactoryProvider = new Provider<MyAccountFragmentSubcomponent.Factory>() {
      @Override
      public MyAccountFragmentSubcomponent.Factory get() {
        return new MyAccountFragmentSubcomponentFactory(appComponent);
      }
    };
    this.rideActivitySubcomponentFactoryProvider = new Provider<RideActivitySubcomponent.Factory>() {
      @Override
      public RideActivitySubcomponent.Factory get() {
        return new RideActivitySubcomponentFactory(appComponent);
      }
    };
    this.homeErrorFragmentSubcomponentFactoryProvider = new Provider<HomeErrorFragmentSubcomponent.Builder>() {
      @Override
      public HomeErrorFragmentSubcomponent.Builder get() {
        return new HomeErrorFragmentSubcomponentFactory(appComponent);
      }
    };
    this.walletFeaturesFragmentSubcomponentFactoryProvider = new Provider<WalletFeaturesFragmentSubcomponent.Builder>() {
      @Override
      public WalletFeaturesFragmentSubcomponent.Builder get() {
        return new WalletFeaturesFragmentSubcomponentFactory(appComponent);
      }
    };
    this.aboutFragmentSubcomponentFactoryProvider = new Provider<AboutFragmentSubcomponent.Builder>() {
      @Override
      public AboutFragmentSubcomponent.Builder get() {
        return new AboutFragmentSubcomponentFactory(appComponent);
      }
    };
    this.paymentMethodsFragmentSubcomponentFactoryProvider = new Provider<PaymentMethodsFragmentInjector.PaymentMethodsFragmentInjectorBuilder>() {
      @Override
      public PaymentMethodsFragmentInjector.PaymentMethodsFragmentInjectorBuilder get() {
        return new PaymentMethodsFragmentSubcomponentFactory(appComponent);
      }
    };
    this.communicationsFragmentSubcomponentFactoryProvider = new Provider<CommunicationsFragmentInjector.CommunicationsFragmentInjectorBuilder>() {
      @Override
      public CommunicationsFragmentInjector.CommunicationsFragmentInjectorBuilder get() {
        return new CommunicationsFragmentSubcomponentFactory(appComponent);
      }
    };
    this.topUpBottomDialogFragmentSubcomponentFactoryProvider = new Provider<TopUpBottomDialogFragmentSubcomponent.Factory>() {
      @Override
      public TopUpBottomDialogFragmentSubcomponent.Factory get() {
        return new TopUpBottomDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    this.topUpDialogsActivitySubcomponentFactoryProvider = new Provider<TopUpDialogsActivitySubcomponent.Builder>() {
      @Override
      public TopUpDialogsActivitySubcomponent.Builder get() {
        return new TopUpDialogsActivitySubcomponentFactory(appComponent);
      }
    };
    this.sendTutorialActivitySubcomponentFactoryProvider = new Provider<SendTutorialActivityInjector.SendTutorialActivityInjectorBuilder>() {
      @Override
      public SendTutorialActivityInjector.SendTutorialActivityInjectorBuilder get() {
        return new SendTutorialActivitySubcomponentFactory(appComponent);
      }
    };
    this.tripFareActivitySubcomponentFactoryProvider = new Provider<TripFareActivitySubcomponent.Factory>() {
      @Override
      public TripFareActivitySubcomponent.Factory get() {
        return new TripFareActivitySubcomponentFactory(appComponent);
      }
    };
    this.notAllowedActivitySubcomponentFactoryProvider = new Provider<NotAllowedActivitySubcomponent.Factory>() {
      @Override
      public NotAllowedActivitySubcomponent.Factory get() {
        return new NotAllowedActivitySubcomponentFactory(appComponent);
      }
    };
    this.tripFareFragmentSubcomponentFactoryProvider = new Provider<TripFareFragmentSubcomponent.Factory>() {
      @Override
      public TripFareFragmentSubcomponent.Factory get() {
        return new TripFareFragmentSubcomponentFactory(appComponent);
      }
    };
    this.sendTutorialFragmentSubcomponentFactoryProvider = new Provider<SendTutorialFragmentSubcomponent.Builder>() {
      @Override
      public SendTutorialFragmentSubcomponent.Builder get() {
        return new SendTutorialFragmentSubcomponentFactory(appComponent);
      }
    };
    this.foodActivitySubcomponentFactoryProvider = new Provider<FoodActivitySubcomponent.Builder>() {
      @Override
      public FoodActivitySubcomponent.Builder get() {
        return new FoodActivitySubcomponentFactory(appComponent);
      }
    };
    this.promoXActivitySubcomponentFactoryProvider = new Provider<PromoXActivitySubcomponent.Factory>() {
      @Override
      public PromoXActivitySubcomponent.Factory get() {
        return new PromoXActivitySubcomponentFactory(appComponent);
      }
    };
    this.promoXFragmentSubcomponentFactoryProvider = new Provider<PromoXFragmentSubcomponent.Builder>() {
      @Override
      public PromoXFragmentSubcomponent.Builder get() {
        return new PromoXFragmentSubcomponentFactory(appComponent);
      }
    };
    this.virtualWalletCreateOrChangePinActivitySubcomponentFactoryProvider = new Provider<VirtualWalletCreateOrChangePinActivitySubcomponent.Factory>() {
      @Override
      public VirtualWalletCreateOrChangePinActivitySubcomponent.Factory get() {
        return new VirtualWalletCreateOrChangePinActivitySubcomponentFactory(appComponent);
      }
    };
    this.activityChildActivitySubcomponentFactoryProvider = new Provider<app.di4.ActivityChildActivitySubcomponent.Builder>() {
      @Override
      public app.di4.ActivityChildActivitySubcomponent.Builder get() {
        return new ActivityChildActivitySubcomponentFactory(appComponent);
      }
    };
    this.agentTopUpGuideFragmentSubcomponentFactoryProvider = new Provider<app.di4.AgentTopUpGuideFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.AgentTopUpGuideFragmentSubcomponent.Builder get() {
        return new AgentTopUpGuideFragmentSubcomponentFactory(appComponent);
      }
    };
    this.airtelMandateDialogFragmentSubcomponentFactoryProvider = new Provider<app.di4.AirtelMandateDialogFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.AirtelMandateDialogFragmentSubcomponent.Builder get() {
        return new AirtelMandateDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    this.airtelMandateStatusFailedFragmentSubcomponentFactoryProvider = new Provider<app.di4.AirtelMandateStatusFailedFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.AirtelMandateStatusFailedFragmentSubcomponent.Builder get() {
        return new AirtelMandateStatusFailedFragmentSubcomponentFactory(appComponent);
      }
    };
    this.bodaErrorActivitySubcomponentFactoryProvider = new Provider<app.di4.BodaErrorActivitySubcomponent.Builder>() {
      @Override
      public app.di4.BodaErrorActivitySubcomponent.Builder get() {
        return new BodaErrorActivitySubcomponentFactory(appComponent);
      }
    };
    this.businessApprovalRequestsFragmentSubcomponentFactoryProvider = new Provider<app.di4.BusinessApprovalRequestsFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.BusinessApprovalRequestsFragmentSubcomponent.Factory get() {
        return new BusinessApprovalRequestsFragmentSubcomponentFactory(appComponent);
      }
    };
    this.businessRequestCreatorFragmentSubcomponentFactoryProvider = new Provider<app.di4.BusinessRequestCreatorFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.BusinessRequestCreatorFragmentSubcomponent.Factory get() {
        return new BusinessRequestCreatorFragmentSubcomponentFactory(appComponent);
      }
    };
    this.businessRequestSentFragmentSubcomponentFactoryProvider = new Provider<app.di4.BusinessRequestSentFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.BusinessRequestSentFragmentSubcomponent.Factory get() {
        return new BusinessRequestSentFragmentSubcomponentFactory(appComponent);
      }
    };
    this.businessRequestTypeFragmentSubcomponentFactoryProvider = new Provider<app.di4.BusinessRequestTypeFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.BusinessRequestTypeFragmentSubcomponent.Factory get() {
        return new BusinessRequestTypeFragmentSubcomponentFactory(appComponent);
      }
    };
    this.businessTripNoteFragmentSubcomponentFactoryProvider = new Provider<app.di4.BusinessTripNoteFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.BusinessTripNoteFragmentSubcomponent.Factory get() {
        return new BusinessTripNoteFragmentSubcomponentFactory(appComponent);
      }
    };
    this.changeDpoCardFragmentSubcomponentFactoryProvider = new Provider<app.di4.ChangeDpoCardFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.ChangeDpoCardFragmentSubcomponent.Factory get() {
        return new ChangeDpoCardFragmentSubcomponentFactory(appComponent);
      }
    };
    this.changeRestaurantBottomDialogFragmentSubcomponentFactoryProvider = new Provider<app.di4.ChangeRestaurantBottomDialogFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.ChangeRestaurantBottomDialogFragmentSubcomponent.Factory get() {
        return new ChangeRestaurantBottomDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    this.foodNotAvailableLocationBottomSheetFragmentSubcomponentFactoryProvider = new Provider<app.di4.FoodNotAvailableLocationBottomSheetFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.FoodNotAvailableLocationBottomSheetFragmentSubcomponent.Factory get() {
        return new FoodNotAvailableLocationBottomSheetFragmentSubcomponentFactory(appComponent);
      }
    };
    this.checkPairAvailabilityBottomDialogFragmentSubcomponentFactoryProvider = new Provider<app.di4.CheckPairAvailabilityBottomDialogFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.CheckPairAvailabilityBottomDialogFragmentSubcomponent.Factory get() {
        return new CheckPairAvailabilityBottomDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    this.communicationDetailFragmentSubcomponentFactoryProvider = new Provider<app.di4.CommunicationDetailFragmentInjector.CommunicationDetailFragmentInjectorBuilder>() {
      @Override
      public app.di4.CommunicationDetailFragmentInjector.CommunicationDetailFragmentInjectorBuilder get() {
        return new CommunicationDetailFragmentSubcomponentFactory(appComponent);
      }
    };
    this.communicationDetailsActivitySubcomponentFactoryProvider = new Provider<app.di4.CommunicationDetailsActivitySubcomponent.Builder>() {
      @Override
      public app.di4.CommunicationDetailsActivitySubcomponent.Builder get() {
        return new CommunicationDetailsActivitySubcomponentFactory(appComponent);
      }
    };
    this.createCardEmailUnverifiedFragmentSubcomponentFactoryProvider = new Provider<app.di4.CreateCardEmailUnverifiedFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.CreateCardEmailUnverifiedFragmentSubcomponent.Builder get() {
        return new CreateCardEmailUnverifiedFragmentSubcomponentFactory(appComponent);
      }
    };
    this.createCardEmailVerifiedFragmentSubcomponentFactoryProvider = new Provider<app.di4.CreateCardEmailVerifiedFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.CreateCardEmailVerifiedFragmentSubcomponent.Builder get() {
        return new CreateCardEmailVerifiedFragmentSubcomponentFactory(appComponent);
      }
    };
    this.createDpoCardWebActivitySubcomponentFactoryProvider = new Provider<app.di4.CreateDpoCardWebActivitySubcomponent.Builder>() {
      @Override
      public app.di4.CreateDpoCardWebActivitySubcomponent.Builder get() {
        return new CreateDpoCardWebActivitySubcomponentFactory(appComponent);
      }
    };
    this.deleteDpoCardConfirmFragmentSubcomponentFactoryProvider = new Provider<app.di4.DeleteDpoCardConfirmFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.DeleteDpoCardConfirmFragmentSubcomponent.Builder get() {
        return new DeleteDpoCardConfirmFragmentSubcomponentFactory(appComponent);
      }
    };
    this.foodOrderCancelledBottomDialogFragmentSubcomponentFactoryProvider = new Provider<app.di4.FoodOrderCancelledBottomDialogFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.FoodOrderCancelledBottomDialogFragmentSubcomponent.Factory get() {
        return new FoodOrderCancelledBottomDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    this.foodPromotionDetailFragmentSubcomponentFactoryProvider = new Provider<app.di4.FoodPromotionDetailFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.FoodPromotionDetailFragmentSubcomponent.Factory get() {
        return new FoodPromotionDetailFragmentSubcomponentFactory(appComponent);
      }
    };
    this.foodTutorialFragmentSubcomponentFactoryProvider = new Provider<app.di4.FoodTutorialFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.FoodTutorialFragmentSubcomponent.Factory get() {
        return new FoodTutorialFragmentSubcomponentFactory(appComponent);
      }
    };
    this.gartaRaRiderActivitySubcomponentFactoryProvider = new Provider<app.di4.GartaRaRiderActivitySubcomponent.Factory>() {
      @Override
      public app.di4.GartaRaRiderActivitySubcomponent.Factory get() {
        return new GartaRaRiderActivitySubcomponentFactory(appComponent);
      }
    };
    this.helpFragmentSubcomponentFactoryProvider = new Provider<app.di4.HelpFragmentInjector.HelpFragmentInjectorBuilder>() {
      @Override
      public app.di4.HelpFragmentInjector.HelpFragmentInjectorBuilder get() {
        return new HelpFragmentSubcomponentFactory(appComponent);
      }
    };
    this.jailbreakDetectedFragmentSubcomponentFactoryProvider = new Provider<app.di4.JailbreakDetectedFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.JailbreakDetectedFragmentSubcomponent.Builder get() {
        return new JailbreakDetectedFragmentSubcomponentFactory(appComponent);
      }
    };
    this.limitExceededFragmentSubcomponentFactoryProvider = new Provider<app.di4.LimitExceededFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.LimitExceededFragmentSubcomponent.Builder get() {
        return new LimitExceededFragmentSubcomponentFactory(appComponent);
      }
    };
    this.locationPermissionFragmentSubcomponentFactoryProvider = new Provider<app.di4.LocationPermissionFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.LocationPermissionFragmentSubcomponent.Builder get() {
        return new LocationPermissionFragmentSubcomponentFactory(appComponent);
      }
    };
    this.ongoingRideRequestsFragmentSubcomponentFactoryProvider = new Provider<app.di4.OngoingRideRequestsFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.OngoingRideRequestsFragmentSubcomponent.Factory get() {
        return new OngoingRideRequestsFragmentSubcomponentFactory(appComponent);
      }
    };
    this.orderInfoFragmentSubcomponentFactoryProvider = new Provider<app.di4.OrderInfoFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.OrderInfoFragmentSubcomponent.Factory get() {
        return new OrderInfoFragmentSubcomponentFactory(appComponent);
      }
    };
    this.ordersFragmentSubcomponentFactoryProvider = new Provider<app.di4.OrdersFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.OrdersFragmentSubcomponent.Factory get() {
        return new OrdersFragmentSubcomponentFactory(appComponent);
      }
    };
    this.payMerchantConfirmationFragmentSubcomponentFactoryProvider = new Provider<app.di4.PayMerchantConfirmationFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.PayMerchantConfirmationFragmentSubcomponent.Factory get() {
        return new PayMerchantConfirmationFragmentSubcomponentFactory(appComponent);
      }
    };
    this.payMerchantTutorialFragmentSubcomponentFactoryProvider = new Provider<app.di4.PayMerchantTutorialFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.PayMerchantTutorialFragmentSubcomponent.Factory get() {
        return new PayMerchantTutorialFragmentSubcomponentFactory(appComponent);
      }
    };
    this.rideSimilarAddressWarningFragmentSubcomponentFactoryProvider = new Provider<app.di4.RideSimilarAddressWarningFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.RideSimilarAddressWarningFragmentSubcomponent.Factory get() {
        return new RideSimilarAddressWarningFragmentSubcomponentFactory(appComponent);
      }
    };
    this.searchPartnerActivitySubcomponentFactoryProvider = new Provider<app.di4.SearchPartnerActivitySubcomponent.Factory>() {
      @Override
      public app.di4.SearchPartnerActivitySubcomponent.Factory get() {
        return new SearchPartnerActivitySubcomponentFactory(appComponent);
      }
    };
    this.secretEnvironmentsActivitySubcomponentFactoryProvider = new Provider<app.di4.SecretEnvironmentsActivitySubcomponent.Factory>() {
      @Override
      public app.di4.SecretEnvironmentsActivitySubcomponent.Factory get() {
        return new SecretEnvironmentsActivitySubcomponentFactory(appComponent);
      }
    };
    this.selectLocationDeliveryAddressErrorFragmentSubcomponentFactoryProvider = new Provider<app.di4.SelectLocationDeliveryAddressErrorFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.SelectLocationDeliveryAddressErrorFragmentSubcomponent.Builder get() {
        return new SelectLocationDeliveryAddressErrorFragmentSubcomponentFactory(appComponent);
      }
    };
    this.selectPayBeneficiaryActivitySubcomponentFactoryProvider = new Provider<app.di4.SelectPayBeneficiaryActivityInjector.SelectPayBeneficiaryActivityInjectorBuilder>() {
      @Override
      public app.di4.SelectPayBeneficiaryActivityInjector.SelectPayBeneficiaryActivityInjectorBuilder get() {
        return new SelectPayBeneficiaryActivitySubcomponentFactory(appComponent);
      }
    };
    this.sendAcceptedFragmentSubcomponentFactoryProvider = new Provider<app.di4.SendAcceptedFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.SendAcceptedFragmentSubcomponent.Builder get() {
        return new SendAcceptedFragmentSubcomponentFactory(appComponent);
      }
    };
    this.sendStartedFragmentSubcomponentFactoryProvider = new Provider<app.di4.SendStartedFragmentInjector.SendStartedFragmentInjectorBuilder>() {
      @Override
      public app.di4.SendStartedFragmentInjector.SendStartedFragmentInjectorBuilder get() {
        return new SendStartedFragmentSubcomponentFactory(appComponent);
      }
    };
    this.sendAddContactDialogFragmentSubcomponentFactoryProvider = new Provider<app.di4.SendAddContactDialogFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.SendAddContactDialogFragmentSubcomponent.Builder get() {
        return new SendAddContactDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    this.sendOnGoingRequestsFragmentSubcomponentFactoryProvider = new Provider<app.di4.SendOnGoingRequestsFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.SendOnGoingRequestsFragmentSubcomponent.Factory get() {
        return new SendOnGoingRequestsFragmentSubcomponentFactory(appComponent);
      }
    };
    this.sendPriceEstimateInfoScreenSubcomponentFactoryProvider = new Provider<app.di4.SendPriceEstimateInfoScreenSubcomponent.Factory>() {
      @Override
      public app.di4.SendPriceEstimateInfoScreenSubcomponent.Factory get() {
        return new SendPriceEstimateInfoScreenSubcomponentFactory(appComponent);
      }
    };
    this.sendSearchingFragmentSubcomponentFactoryProvider = new Provider<app.di4.SendSearchingFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.SendSearchingFragmentSubcomponent.Factory get() {
        return new SendSearchingFragmentSubcomponentFactory(appComponent);
      }
    };
    this.sendSummaryFragmentSubcomponentFactoryProvider = new Provider<app.di4.SendSummaryFragmentInjector.SendSummaryFragmentInjectorBuilder>() {
      @Override
      public app.di4.SendSummaryFragmentInjector.SendSummaryFragmentInjectorBuilder get() {
        return new SendSummaryFragmentSubcomponentFactory(appComponent);
      }
    };
    this.sendSummaryInfoFragmentSubcomponentFactoryProvider = new Provider<app.di4.SendSummaryInfoFragmentInjector.SendSummaryInfoFragmentInjectorBuilder>() {
      @Override
      public app.di4.SendSummaryInfoFragmentInjector.SendSummaryInfoFragmentInjectorBuilder get() {
        return new SendSummaryInfoFragmentSubcomponentFactory(appComponent);
      }
    };
    this.sendSummaryPackageDetailsFragmentSubcomponentFactoryProvider = new Provider<app.di4.SendSummaryPackageDetailsFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.SendSummaryPackageDetailsFragmentSubcomponent.Builder get() {
        return new SendSummaryPackageDetailsFragmentSubcomponentFactory(appComponent);
      }
    };
    this.topUpFlutterWaveActivitySubcomponentFactoryProvider = new Provider<app.di4.TopUpFlutterWaveActivitySubcomponent.Builder>() {
      @Override
      public app.di4.TopUpFlutterWaveActivitySubcomponent.Builder get() {
        return new TopUpFlutterWaveActivitySubcomponentFactory(appComponent);
      }
    };
    this.topUpLauncherActivitySubcomponentFactoryProvider = () -> new TopUpLauncherActivitySubcomponentFactory(appComponent);
    this.confirmingTopUpBottomDialogFragmentSubcomponentFactoryProvider = () -> new ConfirmingTopUpBottomDialogFragmentSubcomponentFactory(appComponent);
    this.transactionLimitDialogFragmentSubcomponentFactoryProvider = new Provider<app.di4.TransactionLimitDialogFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.TransactionLimitDialogFragmentSubcomponent.Factory get() {
        return new TransactionLimitDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    this.unsupportedLocationFragmentSubcomponentFactoryProvider = new Provider<app.di4.UnsupportedLocationFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.UnsupportedLocationFragmentSubcomponent.Factory get() {
        return new UnsupportedLocationFragmentSubcomponentFactory(appComponent);
      }
    };
    this.updateFragmentSubcomponentFactoryProvider = new Provider<app.di4.UpdateFragmentInjector.UpdateFragmentInjectorBuilder>() {
      @Override
      public app.di4.UpdateFragmentInjector.UpdateFragmentInjectorBuilder get() {
        return new UpdateFragmentSubcomponentFactory(appComponent);
      }
    };
    this.virtualWalletBottomDialogFragmentSubcomponentFactoryProvider = new Provider<app.di4.VirtualWalletBottomDialogFragmentInjector.VirtualWalletBottomDialogFragmentInjectorBuilder>() {
      @Override
      public app.di4.VirtualWalletBottomDialogFragmentInjector.VirtualWalletBottomDialogFragmentInjectorBuilder get() {
        return new VirtualWalletBottomDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    this.virtualWalletChangePinResultFragmentSubcomponentFactoryProvider = new Provider<app.di4.VirtualWalletChangePinResultFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.VirtualWalletChangePinResultFragmentSubcomponent.Builder get() {
        return new VirtualWalletChangePinResultFragmentSubcomponentFactory(appComponent);
      }
    };
    this.virtualWalletPinResultBottomDialogFragmentSubcomponentFactoryProvider = new Provider<app.di4.VirtualWalletPinResultBottomDialogFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.VirtualWalletPinResultBottomDialogFragmentSubcomponent.Builder get() {
        return new VirtualWalletPinResultBottomDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    this.airtelMandateStatusCheckingStatusFragmentSubcomponentFactoryProvider = new Provider<app.di4.AirtelMandateStatusCheckingStatusFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.AirtelMandateStatusCheckingStatusFragmentSubcomponent.Builder get() {
        return new AirtelMandateStatusCheckingStatusFragmentSubcomponentFactory(appComponent);
      }
    };
    this.chatActivitySubcomponentFactoryProvider = new Provider<app.di4.ChatActivitySubcomponent.Builder>() {
      @Override
      public app.di4.ChatActivitySubcomponent.Builder get() {
        return new ChatActivitySubcomponentFactory(appComponent);
      }
    };
    this.foodConfirmingFragmentSubcomponentFactoryProvider = new Provider<app.di4.FoodConfirmingFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.FoodConfirmingFragmentSubcomponent.Factory get() {
        return new FoodConfirmingFragmentSubcomponentFactory(appComponent);
      }
    };
    this.helpBottomSheetSubcomponentFactoryProvider = new Provider<app.di4.HelpBottomSheetInjector.HelpBottomSheetInjectorBuilder>() {
      @Override
      public app.di4.HelpBottomSheetInjector.HelpBottomSheetInjectorBuilder get() {
        return new HelpBottomSheetSubcomponentFactory(appComponent);
      }
    };
    this.personalDetailsFragmentSubcomponentFactoryProvider = new Provider<app.di4.PersonalDetailsFragmentInjector.PersonalDetailsFragmentInjectorBuilder>() {
      @Override
      public app.di4.PersonalDetailsFragmentInjector.PersonalDetailsFragmentInjectorBuilder get() {
        return new PersonalDetailsFragmentSubcomponentFactory(appComponent);
      }
    };
    this.secretEnvironmentsFragmentSubcomponentFactoryProvider = new Provider<app.di4.SecretEnvironmentsFragmentInjector.SecretEnvironmentsFragmentInjectorBuilder>() {
      @Override
      public app.di4.SecretEnvironmentsFragmentInjector.SecretEnvironmentsFragmentInjectorBuilder get() {
        return new SecretEnvironmentsFragmentSubcomponentFactory(appComponent);
      }
    };
    this.virtualWalletResetPinBottomDialogFragmentSubcomponentFactoryProvider = new Provider<app.di4.VirtualWalletResetPinBottomDialogFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.VirtualWalletResetPinBottomDialogFragmentSubcomponent.Builder get() {
        return new VirtualWalletResetPinBottomDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    this.promoCodeBottomDialogFragmentSubcomponentFactoryProvider = new Provider<app.di4.PromoCodeBottomDialogFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.PromoCodeBottomDialogFragmentSubcomponent.Builder get() {
        return new PromoCodeBottomDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    this.rematchingAnotherDriverFragmentSubcomponentFactoryProvider = new Provider<app.di4.RematchingAnotherDriverFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.RematchingAnotherDriverFragmentSubcomponent.Builder get() {
        return new RematchingAnotherDriverFragmentSubcomponentFactory(appComponent);
      }
    };
    this.rideStartedFragmentSubcomponentFactoryProvider = new Provider<app.di4.RideStartedFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.RideStartedFragmentSubcomponent.Factory get() {
        return new RideStartedFragmentSubcomponentFactory(appComponent);
      }
    };
    this.selectLocationSelectPlaceDragFragmentSubcomponentFactoryProvider = new Provider<app.di4.SelectLocationSelectPlaceDragFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.SelectLocationSelectPlaceDragFragmentSubcomponent.Builder get() {
        return new SelectLocationSelectPlaceDragFragmentSubcomponentFactory(appComponent);
      }
    };
    this.selectLocationSelectPlaceFragmentSubcomponentFactoryProvider = new Provider<app.di4.SelectLocationSelectPlaceFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.SelectLocationSelectPlaceFragmentSubcomponent.Builder get() {
        return new SelectLocationSelectPlaceFragmentSubcomponentFactory(appComponent);
      }
    };
    this.sendSelectPlaceDragFragmentSubcomponentFactoryProvider = new Provider<app.di4.SendSelectPlaceDragFragmentInjector.SendSelectPlaceDragFragmentInjectorBuilder>() {
      @Override
      public app.di4.SendSelectPlaceDragFragmentInjector.SendSelectPlaceDragFragmentInjectorBuilder get() {
        return new SendSelectPlaceDragFragmentSubcomponentFactory(appComponent);
      }
    };
    this.sendSelectPlaceFragmentSubcomponentFactoryProvider = new Provider<app.di4.SendSelectPlaceFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.SendSelectPlaceFragmentSubcomponent.Factory get() {
        return new SendSelectPlaceFragmentSubcomponentFactory(appComponent);
      }
    };
    this.shareActivitySubcomponentFactoryProvider = new Provider<app.di4.ShareActivityInjector.ShareActivityInjectorBuilder>() {
      @Override
      public app.di4.ShareActivityInjector.ShareActivityInjectorBuilder get() {
        return new ShareActivitySubcomponentFactory(appComponent);
      }
    };
    this.transactionsActivitySubcomponentFactoryProvider = new Provider<app.di4.TransactionsActivitySubcomponent.Builder>() {
      @Override
      public app.di4.TransactionsActivitySubcomponent.Builder get() {
        return new TransactionsActivitySubcomponentFactory(appComponent);
      }
    };
    this.virtualWalletChangePinFragmentSubcomponentFactoryProvider = new Provider<app.di4.VirtualWalletChangePinFragmentInjector.VirtualWalletChangePinFragmentInjectorBuilder>() {
      @Override
      public app.di4.VirtualWalletChangePinFragmentInjector.VirtualWalletChangePinFragmentInjectorBuilder get() {
        return new VirtualWalletChangePinFragmentSubcomponentFactory(appComponent);
      }
    };
    this.virtualWalletCreatePinFragmentSubcomponentFactoryProvider = new Provider<app.di4.VirtualWalletCreatePinFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.VirtualWalletCreatePinFragmentSubcomponent.Builder get() {
        return new VirtualWalletCreatePinFragmentSubcomponentFactory(appComponent);
      }
    };
    this.gartaRaRiderFragmentSubcomponentFactoryProvider = new Provider<app.di4.GartaRaRiderFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.GartaRaRiderFragmentSubcomponent.Factory get() {
        return new GartaRaRiderFragmentSubcomponentFactory(appComponent);
      }
    };
    this.servicesBottomDialogFragmentSubcomponentFactoryProvider = new Provider<app.di4.ServicesBottomDialogFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.ServicesBottomDialogFragmentSubcomponent.Builder get() {
        return new ServicesBottomDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    this.topUpFwResultActivitySubcomponentFactoryProvider = new Provider<app.di4.TopUpFwResultActivitySubcomponent.Builder>() {
      @Override
      public app.di4.TopUpFwResultActivitySubcomponent.Builder get() {
        return new TopUpFwResultActivitySubcomponentFactory(appComponent);
      }
    };
    this.virtualWalletGuideFragmentSubcomponentFactoryProvider = new Provider<app.di4.VirtualWalletGuideFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.VirtualWalletGuideFragmentSubcomponent.Builder get() {
        return new VirtualWalletGuideFragmentSubcomponentFactory(appComponent);
      }
    };
    this.discoverVirtualWalletFragmentSubcomponentFactoryProvider = new Provider<app.di4.DiscoverVirtualWalletFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.DiscoverVirtualWalletFragmentSubcomponent.Builder get() {
        return new DiscoverVirtualWalletFragmentSubcomponentFactory(appComponent);
      }
    };
    this.userOnBoardingDialogFragmentSubcomponentFactoryProvider = new Provider<app.di4.UserOnBoardingDialogFragmentSubcomponent.Factory>() {
      @Override
      public app.di4.UserOnBoardingDialogFragmentSubcomponent.Factory get() {
        return new UserOnBoardingDialogFragmentSubcomponentFactory(appComponent);
      }
    };
    this.shareAmountFragmentSubcomponentFactoryProvider = new Provider<app.di4.ShareAmountFragmentSubcomponent.Builder>() {
      @Override
      public app.di4.ShareAmountFragmentSubcomponent.Builder get() {
        return new ShareAmountFragmentSubcomponentFactory(appComponent);
      }
    };
    this.airtimeAndDataBottomSheetFragmentSubcomponentFactoryProvider = new Provider<airtime.di3.AirtimeAndDataBottomSheetFragmentSubcomponent.Builder>() {
      @Override
      public airtime.di3.AirtimeAndDataBottomSheetFragmentSubcomponent.Builder get() {
        return new AirtimeAndDataBottomSheetFragmentSubcomponentFactory(appComponent);
      }
    };
    this.gartaRaApplicationProvider = InstanceFactory.create(applicationParam);
    this.applicationProvider = DoubleCheck.provider(app.di4.ApplicationFactory.create(appModule, gartaRaApplicationProvider));
    this.contextProvider = DoubleCheck.provider(app.di4.ContextFactory.create(appModule, applicationProvider));
    this.walletDependenciesProvider = new DelegateFactory<>();
    this.authManagerProvider = new DelegateFactory<>();
    this.httpClientProviderProvider = new DelegateFactory<>();
    this.coreManagerProvider = new DelegateFactory<>();
    this.logger2Provider = DoubleCheck.provider(app.di4.ModuleProvidesDependencyFactory.create(appModule));
    this.getLocalUserUseCaseProvider = DoubleCheck.provider(() -> new app.user.GetLocalUserUseCase(authManagerProvider.get()));
    this.environmentManagerProvider = DoubleCheck.provider(app.di4.LocalStoreFactory.create(appModule, contextProvider));
    this.okHttpClientProvider = DoubleCheck.provider(() -> networkModule.provideOkHttpClient(httpClientProviderProvider.get()));
    this.gsonProvider = DoubleCheck.provider(() -> networkModule.provideGson());
    this.baseRetrofitProvider = DoubleCheck.provider(app.di4.ApiClientFactory.create(appModule, environmentManagerProvider, okHttpClientProvider, gsonProvider));
    this.retrofitProvider = DoubleCheck.provider(() -> networkModule.provideDefaultRetrofit(baseRetrofitProvider.get()));
    this.configurationApiProvider = DoubleCheck.provider(() -> apiModule.provideConfigurationApi(retrofitProvider.get()));
    this.resourcesProvider = DoubleCheck.provider(app.di4.ProvideResourcesFactory.create(appModule, applicationProvider));
    this.remoteSettingsRepositoryProvider = DoubleCheck.provider(app.configuration2.ConfigurationFactory.create(configurationApiProvider, resourcesProvider, gsonProvider));
    this.configStoreProvider = DoubleCheck.provider(() -> preferencesModule.provideConfigStore(preferencesModule.provideConfigPrefs(contextProvider.get())));
    this.configPrefsProvider = DoubleCheck.provider(() -> preferencesModule.provideConfigPrefs(contextProvider.get()));
    this.localConfigurationStorageProvider = DoubleCheck.provider(app.configuration2.PreferencesFactory.create(configStoreProvider, configPrefsProvider, resourcesProvider, gsonProvider));
    this.appSettingsApiProvider = DoubleCheck.provider(app.di2.AppSettingsApiFactory.create(apiModule, retrofitProvider));
    this.appSettingsRepositoryProvider = DoubleCheck.provider(app.configuration2.AppSettingsFactory.create(appSettingsApiProvider, resourcesProvider, gsonProvider));
    this.rideStoreProvider = DoubleCheck.provider(() -> preferencesModule.provideRideStore(preferencesModule.provideRidePrefs(contextProvider.get())));
    this.farPickUpDistanceStorageProvider = DoubleCheck.provider(app.configuration2.GsonInjectingFactory.create(rideStoreProvider, gsonProvider));
    this.payStoreProvider = DoubleCheck.provider(() -> preferencesModule.providePayStore(preferencesModule.providePayPrefs(contextProvider.get())));
    this.withdrawPreferencesProvider = DoubleCheck.provider(() -> new app.pay.data.WithdrawPreferences(payStoreProvider.get()));
    this.schedulePermissionPrefsProvider = DoubleCheck.provider(() -> preferencesModule.provideSchedulePermissionPrefs(contextProvider.get()));
    this.permissionNotificationStorageProvider = DoubleCheck.provider(app.configuration2.SharedPreferencesFactory.create(schedulePermissionPrefsProvider, gsonProvider));
    this.configurationRepositoryImpl2Provider = DoubleCheck.provider(app.configuration.InstanceProvisionFactory.create(remoteSettingsRepositoryProvider, localConfigurationStorageProvider, appSettingsRepositoryProvider, farPickUpDistanceStorageProvider, withdrawPreferencesProvider, permissionNotificationStorageProvider));
    this.configurationRepository2Provider = (Provider) configurationRepositoryImpl2Provider;
    this.crashlyticsUserLoggerProvider = DoubleCheck.provider(app.injection.services.EmptyFactory.create());
    this.remoteUserUseCaseProvider = DoubleCheck.provider(() -> new app.user.GetRemoteUserUseCase(authManagerProvider.get(), configurationRepository2Provider.get(), crashlyticsUserLoggerProvider.get()));
    this.denariusWalletApiProvider = DoubleCheck.provider(() -> apiModule.provideDenariusWalletApi(retrofitProvider.get()));
    this.denariusWalletRepositoryProvider = DoubleCheck.provider(app.wallet4.WalletRepositoryFactory.create(denariusWalletApiProvider, resourcesProvider, gsonProvider));
    this.walletStoreProvider = DoubleCheck.provider(() -> preferencesModule.provideWalletStore(preferencesModule.provideWalletPrefs(contextProvider.get())));
    this.walletUpdatesNotificatorProvider = DoubleCheck.provider(() -> app.wallet4.SingletonFactory.newInstance());
    this.walletRepositoryProvider = DoubleCheck.provider(app.wallet4.WalletViewModelFactory.create(walletStoreProvider, walletUpdatesNotificatorProvider, gsonProvider));
    this.walletRepositoryImplProvider = DoubleCheck.provider(app.wallet3.WalletViewModelFactory.create(denariusWalletRepositoryProvider, walletRepositoryProvider, resourcesProvider));
    this.repositoryWalletRepositoryProvider = (Provider) walletRepositoryImplProvider;
    this.getFeatureUseCaseProvider = DoubleCheck.provider(() -> new app.feature2.GetFeatureUseCase(configurationRepository2Provider.get()));
    this.supportInfoApiProvider = DoubleCheck.provider(app.di2.SupportInfoApiFactory.create(apiModule, retrofitProvider));
    this.supportInfoRepositoryProvider = DoubleCheck.provider(() -> injectRemoteDataSource(new app.support3.SupportInfoRepository(supportInfoApiProvider.get())));
    this.supportInfoRepositoryImplProvider = DoubleCheck.provider(app.support.DataSourceFactory.create(supportInfoRepositoryProvider));
    this.repositorySupportInfoRepositoryProvider = (Provider) supportInfoRepositoryImplProvider;
    this.playServicesCheckerProvider = DoubleCheck.provider(app.location3.PlayServicesCheckerFactory.create(contextProvider));
    this.cacheRepositoryProvider = (Provider) playServicesCheckerProvider;
    this.googlePlayServicesUseCaseProvider = DoubleCheck.provider(app.di.provider.GooglePlayServicesUseCase_Factory.create(cacheRepositoryProvider));
    this.apiServiceProvider = DoubleCheck.provider(() -> app.di4.PrimaryServiceFactory.provide(appModule, contextProvider.get()));
    this.fusedLocationSourceProvider = DoubleCheck.provider(app.location3.FusedLocationSourceFactory.create(apiServiceProvider, resourcesProvider));
    this.gpsRepositoryProvider = (Provider) fusedLocationSourceProvider;
    this.gpsLocationFetcherProvider = DoubleCheck.provider(app.location.ProfileFactory.create(googlePlayServicesUseCaseProvider, gpsRepositoryProvider));
    this.partnerRepositoryProvider = DoubleCheck.provider(() -> app.di.data.ServiceFactory.provideService(injectRemoteDataSource(new app.pay.data.PartnerSearchRepository(app.di2.TrackableApiFactory.provideTrackableApi(apiModule, retrofitProvider.get())))));
    this.geocoderProvider = DoubleCheck.provider(app.di4.GeocoderFactory.create(appModule, contextProvider));
    this.geocoderLocationSourceProvider = DoubleCheck.provider(app.location3.GeocoderLocationSourceFactory.create(geocoderProvider, resourcesProvider));
    this.countryCityLocatorProvider = (Provider) geocoderLocationSourceProvider;
    this.getCountryCityUseCaseProvider = DoubleCheck.provider(() -> new domain.usecase.place.GetCountryCityUseCase(countryCityLocatorProvider.get()));
    this.supportInfoLoaderProvider = DoubleCheck.provider(app.scope.ScopeFactory.create(repositorySupportInfoRepositoryProvider, gpsLocationFetcherProvider, getCountryCityUseCaseProvider));
    this.userApiProvider = DoubleCheck.provider(() -> apiModule.provideUserApi(retrofitProvider.get()));
    this.accountApiProvider = DoubleCheck.provider(app.di2.AccountApiFactory.create(apiModule, retrofitProvider));
    this.beneficiaryApiProvider = DoubleCheck.provider(app.di2.BeneficiaryApiFactory.create(apiModule, retrofitProvider));
    this.dpoCardApiProvider = DoubleCheck.provider(() -> apiModule.provideDpoCardApi(retrofitProvider.get()));
    this.airtelApiProvider = DoubleCheck.provider(app.di2.AirtelApiFactory.create(apiModule, retrofitProvider));
    this.paymentMethodsApiProvider = DoubleCheck.provider(() -> apiModule.providePaymentMethodsApi(retrofitProvider.get()));
    this.paymentMethodsRemoteDataSourceProvider = DoubleCheck.provider(payment.PaymentRepositoryFactory.create(paymentMethodsApiProvider, dpoCardApiProvider, airtelApiProvider, resourcesProvider, gsonProvider));
    this.airtelWalletRepositoryProvider = (Provider) DoubleCheck.provider(app.account.AccountFactory.create(paymentMethodsRemoteDataSourceProvider));
    this.accountRepository2Provider = DoubleCheck.provider(repositories.AccountRepositoryFactory.create(userApiProvider, accountApiProvider, beneficiaryApiProvider, dpoCardApiProvider, resourcesProvider, gsonProvider));
    this.userStoreProvider = DoubleCheck.provider(() -> preferencesModule.provideUserStore(preferencesModule.provideUserPrefs(contextProvider.get())));
    this.userStatsNotifierProvider = DoubleCheck.provider(() -> repositories.HelperProviderFactory.newInstance());
    this.userSessionProvider = DoubleCheck.provider(repositories.ApiServiceFactory.create(userStoreProvider, userStatsNotifierProvider, gsonProvider));
    this.rideCacheProvider = DoubleCheck.provider(() -> repositories.HelperFactory.newInstance());
    this.authApiProvider = DoubleCheck.provider(app.di2.AuthApiFactory.create(apiModule, retrofitProvider));
    this.authRemoteDataSourceProvider = DoubleCheck.provider(app.auth.LoginRepositoryFactory.create(authApiProvider, resourcesProvider, gsonProvider));
    this.userRepositoryImpl2Provider = DoubleCheck.provider(() -> new user.UserRepositoryImpl2(accountRepository2Provider.get(), userSessionProvider.get(), rideCacheProvider.get(), authRemoteDataSourceProvider.get()));
    this.userRepository2Provider = (Provider) userRepositoryImpl2Provider;
    this.topUpApiProvider = DoubleCheck.provider(app.di2.TopUpApiFactory.create(apiModule, retrofitProvider));
    this.topUpRemoteDataSourceProvider = DoubleCheck.provider(topup.TopUpInjector.create(topUpApiProvider, resourcesProvider, gsonProvider));
    this.topUpNotificationStoreProvider = DoubleCheck.provider(() -> topup.TopUpFactory.newInstance());
    this.compositeAnalyticsProviderProvider = DoubleCheck.provider(app.inject.ProvideClientFactory.create(analyticsAppModule, applicationProvider));
    this.realtimeSocketListenerProvider = DoubleCheck.provider(app.di2.AccountRepositoryFactory.create(networkModule, httpClientProviderProvider, gsonProvider, authManagerProvider, compositeAnalyticsProviderProvider, environmentManagerProvider));
    this.topUpRepositoryProvider = DoubleCheck.provider(() -> new app.topup.TopUpRepository(topUpRemoteDataSourceProvider.get(), topUpNotificationStoreProvider.get(), walletDependenciesProvider.get(), realtimeSocketListenerProvider.get()));
    this.repositoryTopUpRepositoryProvider = (Provider) topUpRepositoryProvider;
    this.generalRideApiProvider = DoubleCheck.provider(() -> apiModule.provideGeneralRideApi(retrofitProvider.get()));
    this.generalRideCobraApiProvider = DoubleCheck.provider(() -> apiModule.provideGeneralRideCobraApi(retrofitProvider.get()));
    this.generalServiceApiProvider = DoubleCheck.provider(() -> apiModule.provideGeneralServiceApi(retrofitProvider.get()));
    this.rideRepositoryProvider = DoubleCheck.provider(app.ride4.GeneralRideFactory.create(generalRideApiProvider, generalRideCobraApiProvider, generalServiceApiProvider, resourcesProvider, gsonProvider));
    this.repositoryRideRepositoryProvider = DoubleCheck.provider(() -> {
      app.ride3.RideRepository repository = new app.ride3.RideRepository(
          app.ride4.RideSettingsFactory.create(rideStoreProvider, gsonProvider).get(),
          app.ride4.RideRepositoryFactory.create(rideStoreProvider, gsonProvider).get(),
          rideServiceStateProvider.get(), realtimeSocketListenerProvider.get());
      // The trip data sources ServiceRepositoryBase reads are member-injected.
      repository.setRideDataSource(rideRepositoryProvider.get());
      repository.setServiceDataSource(atlaxRideRepositoryProvider.get());
      repository.setExtraDataSource(rideRepositoryBaseProvider.get());
      return repository;
    });
    this.sendDeliveryRepositoryProvider = DoubleCheck.provider(() -> {
      app.send.SendTripManager manager = new app.send.SendTripManager(
          app.ride6.RideServiceFactory.create(() -> preferencesModule.provideSendStore(preferencesModule.provideSendPrefs(contextProvider.get())), gsonProvider).get(),
          app.ride6.RideAtlaxFactory.create(rideAtlaxApiProvider, resourcesProvider, gsonProvider).get(),
          app.ride6.RideDefaultFactory.newInstance(), realtimeSocketListenerProvider.get());
      // The trip data sources ServiceRepositoryBase reads are member-injected.
      manager.setRideDataSource(rideRepositoryProvider.get());
      manager.setServiceDataSource(atlaxRideRepositoryProvider.get());
      manager.setExtraDataSource(rideRepositoryBaseProvider.get());
      return manager;
    });
    this.placeApiProvider = DoubleCheck.provider(() -> apiModule.providePlaceApi(retrofitProvider.get()));
    this.tripsRequestAPIProvider = DoubleCheck.provider(() -> apiModule.provideTripsRequestApi(retrofitProvider.get()));
    this.placeRepositoryProvider = DoubleCheck.provider(app.places.PlaceRepositoryFactory.create(placeApiProvider, userApiProvider, tripsRequestAPIProvider, resourcesProvider, gsonProvider));
    this.frequentPlaceCacheProvider = DoubleCheck.provider(app.places.FrequentPlaceCacheFactory.create());
    this.placeRepositoryImplProvider = DoubleCheck.provider(app.paging.PagingFactory.create(placeRepositoryProvider, frequentPlaceCacheProvider));
    this.repositoryPlaceRepositoryProvider = (Provider) placeRepositoryImplProvider;
    this.communicationRepositoryProvider = DoubleCheck.provider(() -> injectRemoteDataSource(new communication.CommunicationRepository(apiModule.provideCommunicationApi(retrofitProvider.get()))));
    this.badgeCounterProvider = DoubleCheck.provider(() -> new communication.BadgeCounter());
    this.communicationRepositoryImplProvider = DoubleCheck.provider(app.repository2.RepositoryFactory.create(communicationRepositoryProvider, badgeCounterProvider));
    this.repositoryCommunicationRepositoryProvider = (Provider) communicationRepositoryImplProvider;
    this.shareStoreProvider = DoubleCheck.provider(() -> preferencesModule.provideShareStore(preferencesModule.provideSharePrefs(contextProvider.get())));
    this.shareTutorialPreferencesProvider = DoubleCheck.provider(app.share.GsonServiceFactory.create(shareStoreProvider, gsonProvider));
    this.transferApiProvider = DoubleCheck.provider(app.di2.TransferApiFactory.create(apiModule, retrofitProvider));
    this.shareTransferRepositoryProvider = DoubleCheck.provider(app.share.TransferRepositoryFactory.create(userApiProvider, transferApiProvider, beneficiaryApiProvider, resourcesProvider, gsonProvider));
    this.storageInteractorProvider = DoubleCheck.provider(storage.LocalStoreFactory.create(shareTutorialPreferencesProvider, shareTransferRepositoryProvider));
    this.shareRepositoryProvider = (Provider) storageInteractorProvider;
    this.transactionApiProvider = DoubleCheck.provider(app.di2.TransactionApiFactory.create(apiModule, retrofitProvider));
    this.transactionRepositoryImplProvider = DoubleCheck.provider(() -> injectRemoteDataSource(new transaction.TransactionRepositoryImpl(transactionApiProvider.get())));
    this.transactionNotifierProvider = DoubleCheck.provider(() -> new transaction.TransactionNotifier());
    this.injectTransactionRepositoryImplProvider = DoubleCheck.provider(app.bootstrap.inject.PairedFactory.create(transactionRepositoryImplProvider, transactionNotifierProvider));
    this.transactionRepositoryProvider = (Provider) injectTransactionRepositoryImplProvider;
    this.foodStoreProvider = DoubleCheck.provider(() -> preferencesModule.provideFoodStore(preferencesModule.provideFoodPrefs(contextProvider.get())));
    this.foodPreferencesProvider = DoubleCheck.provider(() -> new app.food2.FoodPreferences(foodStoreProvider.get()));
    this.foodApiProvider = DoubleCheck.provider(() -> apiModule.provideFoodApi(retrofitProvider.get()));
    this.foodOrderRepositoryProvider = DoubleCheck.provider(() -> injectRemoteDataSource(new app.food2.FoodOrderRepository(foodApiProvider.get())));
    this.foodCartManagerProvider = DoubleCheck.provider(() -> new app.food2.FoodCartManager());
    this.foodOrderCacheProvider = DoubleCheck.provider(() -> new app.food2.FoodOrderCache());
    this.foodCartHolderProvider = DoubleCheck.provider(() -> new app.food2.FoodCartHolder());
    this.rideRepositoryBaseProvider = DoubleCheck.provider(app.ride4.GeneralServiceFactory.create(generalServiceApiProvider, resourcesProvider, gsonProvider));
    this.rideAtlaxApiProvider = DoubleCheck.provider(() -> apiModule.provideRideAtlaxApi(retrofitProvider.get()));
    this.atlaxRideRepositoryProvider = DoubleCheck.provider(app.ride4.RideAtlasFactory.create(rideAtlaxApiProvider, resourcesProvider, gsonProvider));
    this.foodRideRepositoryProvider = DoubleCheck.provider(app.food.RideRootFactory.create(foodPreferencesProvider, foodOrderRepositoryProvider, foodCartManagerProvider, foodOrderCacheProvider, foodCartHolderProvider, realtimeSocketListenerProvider, rideRepositoryBaseProvider, rideRepositoryProvider, atlaxRideRepositoryProvider));
    this.foodRepositoryProvider = (Provider) foodRideRepositoryProvider;
    this.merchantRepositoryProvider = DoubleCheck.provider(() -> new app.merchant.MerchantRepositoryImpl(injectRemoteDataSource(new app.merchant.menu.MerchantRepository(apiModule.provideMerchantsApi(retrofitProvider.get()))), new app.merchant.menu.MerchantExtrasCache()));
    this.withdrawApiProvider = DoubleCheck.provider(() -> apiModule.provideWithdrawApi(retrofitProvider.get()));
    this.payMerchantApiProvider = DoubleCheck.provider(() -> apiModule.providePayMerchantApi(retrofitProvider.get()));
    this.payTransactionApiProvider = DoubleCheck.provider(() -> apiModule.providePayTransactionApi(retrofitProvider.get()));
    this.withdrawRepositoryProvider = DoubleCheck.provider(() -> injectRemoteDataSource(new app.pay.data.WithdrawRepository(withdrawApiProvider.get(), payMerchantApiProvider.get(), payTransactionApiProvider.get())));
    this.withdrawStatusPublisherProvider = DoubleCheck.provider(() -> new app.pay.data.WithdrawStatusPublisher());
    this.payWithdrawRepositoryProvider = DoubleCheck.provider(app.di.data.RepositoryFactory.create(withdrawRepositoryProvider, withdrawPreferencesProvider, withdrawStatusPublisherProvider, gsonProvider));
    this.payRepositoryProvider = (Provider) payWithdrawRepositoryProvider;
    this.promoApiProvider = DoubleCheck.provider(() -> apiModule.providePromoApi(retrofitProvider.get()));
    this.promoRemoteSourceProvider = DoubleCheck.provider(app.di.promo.PromoRepositoryFactory.create(promoApiProvider, resourcesProvider, gsonProvider));
    this.promoStoreProvider = DoubleCheck.provider(() -> preferencesModule.providePromoStore(preferencesModule.providePromoPrefs(contextProvider.get())));
    this.promoLocalStoreProvider = DoubleCheck.provider(app.di.promo.ServiceInjectorFactory.create(promoStoreProvider, gsonProvider));
    this.userStateHolderProvider = DoubleCheck.provider(app.di.promo.DefaultRepositoryFactory.create());
    this.promoRepositoryImplProvider = DoubleCheck.provider(app.session.factory.SessionManagerFactory.create(promoRemoteSourceProvider, promoLocalStoreProvider, userStateHolderProvider));
    this.promoRepositoryProvider = (Provider) promoRepositoryImplProvider;
    this.firebaseIdentityProviderProvider = DoubleCheck.provider(app.location3.FirebaseIdentityProviderFactory.create(resourcesProvider));
    this.userProfileRepositoryProvider = (Provider) firebaseIdentityProviderProvider;
    this.loggerProvider = DoubleCheck.provider(app.di.providers.LoggerFactory.create(kycModule));
    this.kYCDependenciesProvider = DoubleCheck.provider(app.di.providers.KYCDependenciesFactory.create(kycModule, loggerProvider, httpClientProviderProvider));
    this.kYCManagerProvider = DoubleCheck.provider(app.di.providers.KYCManagerFactory.create(kycModule, contextProvider, kYCDependenciesProvider));
    this.walletInterestManagerProvider = DoubleCheck.provider(app.di.providers.WalletInterestManagerFactory.create(walletInterestModule, contextProvider, coreManagerProvider, walletDependenciesProvider));
    this.userSyncUseCaseProvider = DoubleCheck.provider(() -> new app.user.UserSyncUseCase(userRepository2Provider.get()));
    this.buyDataNotifierProvider = DoubleCheck.provider(app.buydata.ServiceFactory.create(userSyncUseCaseProvider));
    this.buyDataAppCommunicationChannelProvider = (Provider) buyDataNotifierProvider;
    this.buyDataDependenciesProvider = DoubleCheck.provider(app.buydata.BuyDataDependenciesFactory.create(walletDependenciesProvider, buyDataAppCommunicationChannelProvider, configurationRepository2Provider));
    this.buyDataManagerProvider = DoubleCheck.provider(app.buydata.BuyDataManagerFactory.create(contextProvider, coreManagerProvider, buyDataDependenciesProvider));
    this.dradaVelDependenciesProvider = DoubleCheck.provider(app.di.providers.DradaVelDependenciesFactory.create(dradaVelModule));
    this.dradaVelManagerProvider = DoubleCheck.provider(app.di.providers.DradaVelManagerFactory.create(dradaVelModule, contextProvider, coreManagerProvider, dradaVelDependenciesProvider));
    this.phoneProvidersDependenciesProvider = DoubleCheck.provider(app.di.providers.CoreServiceFactory.create(phoneProvidersModule, walletDependenciesProvider, configurationRepository2Provider));
    this.airtimeDataHelperProvider = DoubleCheck.provider(app.di.providers.PrimaryServiceFactory.create(phoneProvidersModule, contextProvider, coreManagerProvider, phoneProvidersDependenciesProvider));
    this.logoutUseCase2Provider = DoubleCheck.provider(() -> new app.auth2.LogoutUseCase2(configurationRepository2Provider.get(), userRepository2Provider.get(), repositoryWalletRepositoryProvider.get(), repositoryTopUpRepositoryProvider.get(), repositoryRideRepositoryProvider.get(), sendDeliveryRepositoryProvider.get(), repositoryPlaceRepositoryProvider.get(), repositoryCommunicationRepositoryProvider.get(), shareRepositoryProvider.get(), transactionRepositoryProvider.get(), foodRepositoryProvider.get(), payRepositoryProvider.get(), promoRepositoryProvider.get(), userProfileRepositoryProvider.get(), kYCManagerProvider.get(), walletInterestManagerProvider.get(), buyDataManagerProvider.get(), dradaVelManagerProvider.get(), authManagerProvider.get(), airtimeDataHelperProvider.get(), compositeAnalyticsProviderProvider.get()));
    this.legacyBridgeInteractorImplProvider = DoubleCheck.provider(app.navigation.LegacyBridgeInteractorImplFactory.create(getLocalUserUseCaseProvider, remoteUserUseCaseProvider, repositoryWalletRepositoryProvider, getFeatureUseCaseProvider, supportInfoLoaderProvider, logoutUseCase2Provider, topUpNotificationStoreProvider, configurationRepository2Provider));
    this.walletInteractorProvider = (Provider) legacyBridgeInteractorImplProvider;
    this.paymentNavigatorImplProvider = DoubleCheck.provider(app.navigation.PaymentNavigatorImplFactory.create());
    this.walletNavigatorProvider = (Provider) paymentNavigatorImplProvider;
    DelegateFactory.setDelegate(walletDependenciesProvider, DoubleCheck.provider(app.navigation.WalletDependenciesFactory.create(walletInteractorProvider, walletNavigatorProvider)));
    this.authDependenciesProvider = DoubleCheck.provider(() -> app.auth.di.AuthBridgeModule.Companion.provideAuthDependencies(walletDependenciesProvider.get()));
    DelegateFactory.setDelegate(authManagerProvider, DoubleCheck.provider(() -> app.auth.di.AuthBridgeModule.Companion.provideAuthManager(contextProvider.get(), coreManagerProvider.get(), authDependenciesProvider.get())));
    this.tokenRefreshAuthenticatorProvider = DoubleCheck.provider(() -> new app.net.TokenRefreshAuthenticator(DoubleCheck.lazy(authManagerProvider), DoubleCheck.lazy(logoutUseCase2Provider), environmentManagerProvider.get()));
    this.legacyUnauthorizedInterceptorProvider = DoubleCheck.provider(() -> new app.net.LegacyUnauthorizedInterceptor(environmentManagerProvider.get()));
    this.tokenInterceptorProvider = DoubleCheck.provider(() -> new app.net.TokenInterceptor(DoubleCheck.lazy(authManagerProvider)));
    this.chuckerCollectorProvider = DoubleCheck.provider(() -> new com.chuckerteam.chucker.api.ChuckerCollector(contextProvider.get()));
    DelegateFactory.setDelegate(httpClientProviderProvider, DoubleCheck.provider(() -> new app.net.HttpClientProvider(tokenRefreshAuthenticatorProvider.get(), legacyUnauthorizedInterceptorProvider.get(), tokenInterceptorProvider.get(), chuckerCollectorProvider.get(), contextProvider.get())));
    this.localFeatureFlagManagerProvider = DoubleCheck.provider(() -> new app.auth.jwt.LocalFeatureFlagManager(configurationRepository2Provider.get()));
    this.remoteFlagSourceProvider = (Provider) localFeatureFlagManagerProvider;
    DelegateFactory.setDelegate(coreManagerProvider, DoubleCheck.provider(app.di4.EventRepositoryFactory.create(appModule, contextProvider, logger2Provider, httpClientProviderProvider, compositeAnalyticsProviderProvider, remoteFlagSourceProvider)));
    this.serviceRepositoryProviderProvider = DoubleCheck.provider(app.di.providers2.TripleDependencyFactory.create(repositoryRideRepositoryProvider, sendDeliveryRepositoryProvider, foodRepositoryProvider));
    this.getServiceUseCaseProvider = DoubleCheck.provider(app.di.factories.GetServiceUseCaseFactory.create(serviceRepositoryProviderProvider));
    this.saveLocationUseCaseProvider = DoubleCheck.provider(app.di.factories.SaveLocationUseCaseFactory.create(repositoryRideRepositoryProvider));
    this.updateCustomerLocationWorkerProviderProvider = DoubleCheck.provider(() -> new app.di4.UpdateCustomerLocationWorkerProvider(coreManagerProvider.get(), getServiceUseCaseProvider.get(), saveLocationUseCaseProvider.get()));
    this.purchaseNotifierProvider = DoubleCheck.provider(() -> new app.wiring.PurchaseNotifier(userSyncUseCaseProvider.get()));
    this.appCommunicationChannelProvider = (Provider) purchaseNotifierProvider;
    this.appDependenciesProvider = DoubleCheck.provider(() -> app.wiring.ServiceModule.ServiceModuleProviders.provideDependencies(walletDependenciesProvider.get(), configurationRepository2Provider.get(), appCommunicationChannelProvider.get()));
    this.billPaymentsManagerProvider = DoubleCheck.provider(() -> app.wiring.ServiceModule.ServiceModuleProviders.createClient(contextProvider.get(), coreManagerProvider.get(), appDependenciesProvider.get()));
    this.elneLorDependenciesProvider = DoubleCheck.provider(() -> app.di.providers.KycGatewayFactory.provideGateway(virtualWalletModule, walletDependenciesProvider.get(), kYCManagerProvider.get()));
    this.elneLorComponentProvider = DoubleCheck.provider(() -> app.di.providers.KycRepositoryFactory.provideRepository(virtualWalletModule, contextProvider.get(), coreManagerProvider.get(), elneLorDependenciesProvider.get()));
    this.mobileMoneyDependenciesProvider = DoubleCheck.provider(app.di.providers.PaymentServiceFactory.create(mobileMoneyModule, walletDependenciesProvider, kYCManagerProvider, configurationRepository2Provider));
    this.mobileMoneyManagerProvider = DoubleCheck.provider(app.di.providers.PaymentManagerFactory.create(mobileMoneyModule, contextProvider, coreManagerProvider, mobileMoneyDependenciesProvider));
    this.chatPrefsProvider = DoubleCheck.provider(() -> preferencesModule.provideChatPrefs(contextProvider.get()));
    this.chatLocalDataSourceProvider = DoubleCheck.provider(app.storage.PreferencesStoreFactory.create(chatPrefsProvider));
    this.realtimeWebSocketClientProvider = DoubleCheck.provider(app.di2.AuthRepositoryFactory.create(networkModule, httpClientProviderProvider, authManagerProvider, compositeAnalyticsProviderProvider, environmentManagerProvider));
    this.chatRemoteDataSourceProvider = DoubleCheck.provider(app.storage.ServiceFactory.create(realtimeWebSocketClientProvider));
    this.rideServiceStateProvider = DoubleCheck.provider(app.ride4.ModuleSingletonFactory.create());
    this.chatRepositoryImplProvider = DoubleCheck.provider(app.storage.CompositeFactory.create(chatLocalDataSourceProvider, chatRemoteDataSourceProvider, rideServiceStateProvider));
    this.chatRepositoryProvider = (Provider) chatRepositoryImplProvider;
    this.rideAnalyticsTrackerProvider = DoubleCheck.provider(app.analytics.RepositoryFactory.create(compositeAnalyticsProviderProvider));
    this.rideChatManagerProvider = DoubleCheck.provider(app.chat.ApplicationFactory.create(applicationProvider, chatRepositoryProvider, rideAnalyticsTrackerProvider));
    this.gpsStatusReceiverProvider = DoubleCheck.provider(app.di4.SettingsStoreFactory.create(appModule));
    this.permissionManagerProvider = DoubleCheck.provider(() -> permissions.ApplicationHolder.newInstance());
    this.remoteConfigReaderProvider = DoubleCheck.provider(app.di4.ModuleProvidesResourceWrapperFactory.create(appModule, resourcesProvider));
    this.observableProvider = DoubleCheck.provider(app.di4.ModuleProvidesObservableFactory.create(appModule, gartaRaApplicationProvider));
    this.tokenRepositoryProvider = DoubleCheck.provider(() -> new app.login.repository.LoginRepositoryImpl(new app.auth.TokenStore(preferencesModule.provideLoginStore(preferencesModule.provideLoginPrefs(contextProvider.get())))));
    this.jwtDecoderProvider = DoubleCheck.provider(() -> new app.auth.jwt.JwtClaimsParser(gsonProvider.get()));
    this.topUpHolderProvider = DoubleCheck.provider(() -> new topup3.TopUpHolder(repositoryTopUpRepositoryProvider.get()));
    this.notificationSettingsProvider = DoubleCheck.provider(() -> new app.notification.NotificationSettings(contextProvider.get(), true, app.notification.RetentionPeriod.ONE_WEEK));
    this.observeSessionStateUseCase2Provider = () -> new app.user.ObserveSessionStateUseCase2(authManagerProvider.get());
    this.passwordBasedAuthUseCaseProvider = () -> new app.auth2.PasswordBasedAuthUseCase(authManagerProvider.get());
    this.getAuthStateUseCaseProvider = () -> new app.auth2.GetAuthStateUseCase(authManagerProvider.get());
    this.appStartViewModelProvider = () -> injectBaseViewModel2(new app.auth4.AppStartViewModel(
        new app.auth2.MigrateCredentialsUseCase2(userRepository2Provider.get(), tokenRepositoryProvider.get(), authManagerProvider.get()),
        new app.user.InvalidateOldTokenUseCase(authManagerProvider.get(), jwtDecoderProvider.get(), logoutUseCase2Provider.get()),
        getAuthStateUseCaseProvider.get(),
        new app.factory2.ConfigValueLoader(configurationRepository2Provider.get()),
        new app.factory2.ConfigUpdater(configurationRepository2Provider.get()),
        new app.params.ProcessPaymentUseCase(payRepositoryProvider.get()),
        new app.params.MobileMoneyStatusUseCase(payRepositoryProvider.get())));
    this.splashViewModelProvider = () -> injectBaseViewModel2(new routing.SplashViewModel(
        new app.user.AppPackageValidationUseCase(userRepository2Provider.get()),
        new app.user.ShouldOnboardUserUseCase(userRepository2Provider.get(), authManagerProvider.get()),
        remoteUserUseCaseProvider.get(),
        getAuthStateUseCaseProvider.get(),
        new app.auth2.AuthUseCase(authManagerProvider.get())));
    this.providerComponentProvider = DoubleCheck.provider(() -> walletTopUpModule.provideWalletTopUpDependencies(walletDependenciesProvider.get(), configurationRepository2Provider.get(), getLocalUserUseCaseProvider.get()));
    this.uiInteractorHostProvider = DoubleCheck.provider(() -> walletTopUpModule.provideWalletTopUpManager(contextProvider.get(), coreManagerProvider.get(), providerComponentProvider.get()));
    this.profileViewModelProvider = app.myaccount.di.MyAccountViewModel_Factory.create(
        () -> new app.user.ObserveUserUseCase2(authManagerProvider.get()),
        () -> new app.communication2.UnreadCommunicationCountUseCase(repositoryCommunicationRepositoryProvider.get()),
        () -> new app.kyc.usecase.ObserveKycStatusUseCase(kYCManagerProvider.get()),
        resourcesProvider, logoutUseCase2Provider, topUpHolderProvider, notificationSettingsProvider,
        passwordBasedAuthUseCaseProvider, observeSessionStateUseCase2Provider);
    // The home screen's data sources: orders, ratings, the realtime status socket, the vehicle
    // tier mapping and the news feed, each over its Retrofit interface.
    this.orderApiProvider = DoubleCheck.provider(() -> apiModule.provideOrderApi(retrofitProvider.get()));
    this.orderCobraApiProvider = DoubleCheck.provider(() -> apiModule.provideOrderCobraApi(retrofitProvider.get()));
    this.ordersRemoteDataSourceProvider = DoubleCheck.provider(app.orders.OrderRepositoryFactory.create(orderApiProvider, tripsRequestAPIProvider, orderCobraApiProvider, resourcesProvider, gsonProvider));
    this.orderRepositoryImplProvider = DoubleCheck.provider(datasources.RemoteDataSourceFactory.create(ordersRemoteDataSourceProvider));
    this.orderRepositoryProvider = (Provider) orderRepositoryImplProvider;
    this.ratingServiceApiProvider = DoubleCheck.provider(() -> apiModule.provideRatingServiceApi(retrofitProvider.get()));
    this.ratingRemoteDataSourceProvider = DoubleCheck.provider(app.rating.RatingRepositoryFactory.create(ratingServiceApiProvider, resourcesProvider, gsonProvider));
    this.ratingRepositoryImplProvider = DoubleCheck.provider(app.result.ResultFactory.create(ratingRemoteDataSourceProvider));
    this.ratingRepositoryProvider = (Provider) ratingRepositoryImplProvider;
    this.businessTripApiProvider = DoubleCheck.provider(() -> apiModule.provideBusinessTripApi(retrofitProvider.get()));
    this.businessTripRemoteDataSourceProvider = DoubleCheck.provider(app.data.businesstrip.BusinessTripRepositoryFactory.create(businessTripApiProvider, resourcesProvider, gsonProvider));
    this.businessTripRepositoryProvider = (Provider) DoubleCheck.provider(app.core.factory.CoreServiceFactory.create(businessTripRemoteDataSourceProvider));
    this.realTimeStatusApiProvider = DoubleCheck.provider(() -> apiModule.provideRealTimeStatusApi(retrofitProvider.get()));
    this.realTimeStatusSourceProvider = DoubleCheck.provider(app.injection.realtime.RealTimeStatusFactory.create(realTimeStatusApiProvider, resourcesProvider, gsonProvider));
    this.realTimeStatusRepositoryImplProvider = DoubleCheck.provider(() -> new realtimestatus.RealTimeStatusRepository(realtimeSocketListenerProvider.get(), realTimeStatusSourceProvider.get(), remoteFlagSourceProvider.get()));
    this.realTimeStatusRepositoryProvider = (Provider) realTimeStatusRepositoryImplProvider;
    this.normeDorApiProvider = DoubleCheck.provider(() -> apiModule.provideNormeDorApi(retrofitProvider.get()));
    this.normeDorVehicleMappingRepositoryProvider = DoubleCheck.provider(app.normedor.NormeDorRepositoryFactory.create(normeDorApiProvider, resourcesProvider, gsonProvider));
    this.normeDorVehicleRepositoryProvider = DoubleCheck.provider(() -> new normedor.data.NormeDorVehicleRepositoryImpl(normeDorVehicleMappingRepositoryProvider.get(), app.normedor.EmptyFactory.newInstance()));
    this.newsApiProvider = DoubleCheck.provider(() -> apiModule.provideNewsApi(retrofitProvider.get()));
    this.newsRemoteDataSourceProvider = DoubleCheck.provider(() -> injectRemoteDataSource(new news.NewsRepositoryImpl(newsApiProvider.get())));
    this.newsRepositoryProvider = DoubleCheck.provider(() -> new news.remote.NewsRepositoryImpl(newsRemoteDataSourceProvider.get()));
    // The use cases the home screen's view models share.
    this.getRemoteWalletsUseCaseProvider = () -> new app.wallet8.GetRemoteWalletsUseCase(repositoryWalletRepositoryProvider.get(), configurationRepository2Provider.get(), authManagerProvider.get(), new app.wallet8.AirtelCheckUseCase(configurationRepository2Provider.get(), getLocalUserUseCaseProvider.get()));
    this.topUpNotificationObserverProvider = () -> new topup3.TopUpNotificationObserver(repositoryTopUpRepositoryProvider.get(), getRemoteWalletsUseCaseProvider.get());
    this.setTopUpNotificationUseCaseProvider = () -> new topup3.SetTopUpNotificationUseCase(walletDependenciesProvider.get());
    this.getRealTimeStatusUseCaseProvider = () -> new app.deposit.inject.GetRealTimeStatusUseCase(
        new app.deposit.inject.SyncOngoingRidesUseCase(serviceRepositoryProviderProvider.get(), repositoryTopUpRepositoryProvider.get()),
        new app.di.factories.GetAllServicesUseCase(repositoryRideRepositoryProvider.get()),
        repositoryRideRepositoryProvider.get(), sendDeliveryRepositoryProvider.get());
    this.observeServicesUseCaseProvider = () -> new app.di.factories.ObserveServicesUseCase(serviceRepositoryProviderProvider.get(), getRemoteWalletsUseCaseProvider.get(), userSyncUseCaseProvider.get(),
        new app.di.providers2.ServiceAnalyticsTracker(compositeAnalyticsProviderProvider.get(), new app.analytics3.FoodEvents(foodRepositoryProvider.get())));
    this.realTimeStatusManagerProvider = DoubleCheck.provider(() -> new app.realtime.RealTimeStatusManager(
        getRealTimeStatusUseCaseProvider.get(),
        new app.deposit.inject.ObserveRealTimeStatusUseCase(new app.deposit.inject.ObserveWebSocketConnectionStatusUseCase(realTimeStatusRepositoryProvider.get()), new app.deposit.inject.PollRealtimeStatusUseCase(getRealTimeStatusUseCaseProvider.get())),
        observeServicesUseCaseProvider.get(),
        topUpNotificationObserverProvider.get(),
        new app.deposit.inject.ResetRealTimeStatusUseCase(realTimeStatusRepositoryProvider.get()),
        new app.deposit.inject.DisconnectRealTimeStatusUseCase(realTimeStatusRepositoryProvider.get()),
        observeSessionStateUseCase2Provider.get(),
        new app.deposit.inject.CheckRealTimeEnabledUseCase(realTimeStatusRepositoryProvider.get()),
        new app.deposit.inject.PollRealtimeStatusUseCase(getRealTimeStatusUseCaseProvider.get())));
    this.normeDorVehicleUseCaseProvider = () -> new normedor.domain.NormeDorVehicleUseCase(normeDorVehicleRepositoryProvider.get(), configurationRepository2Provider.get());
    this.businessWalletSummaryUseCaseProvider = () -> new app.wallet8.BusinessWalletSummaryUseCase(repositoryWalletRepositoryProvider.get());
    this.mainViewModelProvider = app.main.MainComponentFactory.create(
        () -> new app.wallet8.GetWalletUpdatesUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()),
        () -> new app.wallet8.WalletInterestFeatureUseCase(configurationRepository2Provider.get()),
        () -> new app.di.presenters2.TransactionNotificationsUseCase(transactionRepositoryProvider.get(), getRemoteWalletsUseCaseProvider.get()),
        topUpNotificationObserverProvider,
        () -> new app.user.RegisterFcmTokenUseCase(new app.injection.services.GetUserIdUseCase(userProfileRepositoryProvider.get(), compositeAnalyticsProviderProvider.get()), userRepository2Provider.get(), configurationRepository2Provider.get(), new app.auth2.AuthUseCase(authManagerProvider.get())),
        () -> new app.communication2.UnreadCommunicationCountUseCase(repositoryCommunicationRepositoryProvider.get()),
        () -> new app.injection.services.SyncCityUseCase(configurationRepository2Provider.get()),
        () -> new app.params.ObserveWithdrawStatusUseCase(payRepositoryProvider.get()),
        () -> new app.params.ConfirmPayUseCase(payRepositoryProvider.get()),
        () -> new app.di.presenters2.GetCashbackNotificationsUseCase(transactionRepositoryProvider.get()),
        () -> new domain.service.di.GetPromosUseCase(promoRepositoryProvider.get(), authManagerProvider.get()),
        realTimeStatusManagerProvider,
        () -> new app.order.usecase.GetOrderUseCase(orderRepositoryProvider.get()),
        ratingRepositoryProvider,
        serviceRepositoryProviderProvider,
        () -> new app.di.factories.GetServicesUseCase(serviceRepositoryProviderProvider.get()),
        normeDorVehicleUseCaseProvider,
        () -> new app.injection.services.ShouldRefreshConfigUseCase(configurationRepository2Provider.get()),
        promoRepositoryProvider,
        authManagerProvider,
        configurationRepository2Provider,
        orderRepositoryProvider,
        () -> new app.di.presenters2.GetPendingTopUpUseCase(transactionRepositoryProvider.get(), setTopUpNotificationUseCaseProvider.get()),
        () -> new topup3.SetPendingTopUpUseCase(repositoryTopUpRepositoryProvider.get()),
        businessWalletSummaryUseCaseProvider,
        () -> new app.wallet8.BusinessLimitChecker(businessWalletSummaryUseCaseProvider.get()),
        resourcesProvider, logoutUseCase2Provider, topUpHolderProvider, notificationSettingsProvider,
        passwordBasedAuthUseCaseProvider, observeSessionStateUseCase2Provider);
    this.homeViewModelProvider = app.di.ui2.MainActivityFactory.create(
        app.news.SessionFactory.create(newsRepositoryProvider, configurationRepository2Provider, compositeAnalyticsProviderProvider),
        observeServicesUseCaseProvider,
        () -> new di.core.FoodFlagUseCase(foodRepositoryProvider.get()),
        () -> new di.core.ClearCartUseCase(foodRepositoryProvider.get()),
        () -> new app.injection.services.SetPreferenceUseCase(configurationRepository2Provider.get()),
        () -> new app.injection.services.GetStoredFcmIdUseCase(configurationRepository2Provider.get()),
        () -> new domain.service.di.GetPromoServicesUseCase(promoRepositoryProvider.get()),
        () -> new app.wallet8.WalletInterestEnabledUseCase(walletInterestManagerProvider.get()),
        () -> new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()),
        () -> new domain.service.di.PromoStreamUseCase(promoRepositoryProvider.get()),
        () -> new app.kyc.usecase.RefreshKycStatusUseCase(kYCManagerProvider.get()),
        () -> new app.user.ObserveUserUseCase2(authManagerProvider.get()),
        getLocalUserUseCaseProvider,
        () -> new app.dradavel.DradaVelStatusChecker(dradaVelManagerProvider.get(), userRepository2Provider.get()),
        () -> new app.user.ShouldOnboardUserUseCase(userRepository2Provider.get(), authManagerProvider.get()),
        remoteConfigReaderProvider,
        () -> new app.injection.services.SplashInitWithAnalyticsUseCase(
            new app.injection.services.GetSplashInitUseCase(configurationRepository2Provider.get(), billPaymentsManagerProvider.get(), setTopUpNotificationUseCaseProvider.get()),
            compositeAnalyticsProviderProvider.get(),
            new app.injection.services.SendMetaDataAndAnalyticsUseCase(configurationRepository2Provider.get(), new app.injection.services.GetTokenUseCase(userProfileRepositoryProvider.get()), compositeAnalyticsProviderProvider.get(), remoteFlagSourceProvider.get(), getLocalUserUseCaseProvider.get())),
        configurationRepository2Provider,
        gpsLocationFetcherProvider,
        repositoryRideRepositoryProvider,
        authManagerProvider,
        getRemoteWalletsUseCaseProvider,
        () -> new domain.service.di.GetPromoRewardsUseCase(promoRepositoryProvider.get(), getLocalUserUseCaseProvider.get(), configurationRepository2Provider.get(), normeDorVehicleUseCaseProvider.get()),
        environmentManagerProvider,
        () -> new app.ui.factory.SendAvailabilityUseCase(sendDeliveryRepositoryProvider.get()),
        getRealTimeStatusUseCaseProvider,
        resourcesProvider, logoutUseCase2Provider, topUpHolderProvider, notificationSettingsProvider,
        passwordBasedAuthUseCaseProvider, observeSessionStateUseCase2Provider);
    this.rideViewModelProvider = app.factories.RepositoryFactory.create(
        observeServicesUseCaseProvider,
        () -> new app.di.factories.GetGartaRaLocationUseCase(serviceRepositoryProviderProvider.get()),
        gpsLocationFetcherProvider,
        () -> new domain.usecase.place.GetPlaceDetailsUseCase(repositoryPlaceRepositoryProvider.get(), configurationRepository2Provider.get()),
        () -> new app.injection.services.ObserveDistanceSettingUseCase(configurationRepository2Provider.get()),
        () -> new app.di.factories.GetServicesUseCase(serviceRepositoryProviderProvider.get()),
        getLocalUserUseCaseProvider,
        ratingRepositoryProvider,
        configurationRepository2Provider,
        normeDorVehicleUseCaseProvider,
        () -> new app.wallet8.WalletCardsLoader(userRepository2Provider.get(), configurationRepository2Provider.get(), remoteUserUseCaseProvider.get()),
        () -> new app.wallet8.DpoCardPollingUseCase(userRepository2Provider.get()),
        () -> new app.wallet8.WalletUrlUseCase(repositoryWalletRepositoryProvider.get()),
        () -> new app.wallet8.WalletLookupUseCase(repositoryWalletRepositoryProvider.get()),
        () -> new app.wallet8.WalletSyncUseCase(repositoryWalletRepositoryProvider.get()),
        () -> new app.di.factories.RideFetchUseCase(repositoryRideRepositoryProvider.get()),
        resourcesProvider, logoutUseCase2Provider, topUpHolderProvider, notificationSettingsProvider,
        passwordBasedAuthUseCaseProvider, observeSessionStateUseCase2Provider);
    this.configurationViewModelProvider = () -> injectBaseViewModel2(new configuration.ConfigurationViewModel(configurationRepository2Provider.get()));
    this.communicationsViewModelProvider = () -> injectBaseViewModel2(new app.ui.communications.CommunicationsViewModel(
        app.communication2.GetCommunicationsUseCaseFactory.create(repositoryCommunicationRepositoryProvider, configurationRepository2Provider, compositeAnalyticsProviderProvider).get(),
        app.communication2.MarkCommunicationReadUseCaseFactory.create(repositoryCommunicationRepositoryProvider).get(),
        new app.communication2.UnreadCommunicationCountUseCase(repositoryCommunicationRepositoryProvider.get())));
    this.tripFareViewModelProvider = () -> injectBaseViewModel2(new trip.TripFareViewModel(
        new app.order.usecase.GetOrderBillUseCase(orderRepositoryProvider.get()),
        new di.core.ClearFoodOrdersUseCase(foodRepositoryProvider.get()),
        new di.core.FoodHealthUseCase(foodRepositoryProvider.get()),
        new domain.service.di.GetPromosUseCase(promoRepositoryProvider.get(), authManagerProvider.get()),
        serviceRepositoryProviderProvider.get(),
        ratingRepositoryProvider.get(),
        new app.order.usecase.RetryBillUseCase(orderRepositoryProvider.get()),
        configurationRepository2Provider.get()));
    this.foodTutorialViewModelProvider = () -> injectBaseViewModel2(new app.food.di.FoodTutorialViewModel(new di.core.AlwaysTrueUseCase(), realTimeStatusManagerProvider.get()));
    this.promoRewardsViewModelProvider = () -> injectBaseViewModel2(new presentation.promo.PromoRewardsViewModel(
        new domain.service.di.GetPromoRewardsUseCase(promoRepositoryProvider.get(), getLocalUserUseCaseProvider.get(), configurationRepository2Provider.get(), normeDorVehicleUseCaseProvider.get()),
        normeDorVehicleUseCaseProvider.get()));
    this.pinLockViewModelProvider = () -> injectBaseViewModel2(new app.auth3.PinLockViewModel(getLocalUserUseCaseProvider.get()));
    this.waitingTimeoutViewModelProvider = () -> injectBaseViewModel2(new mom.WaitingTimeoutViewModel(configurationRepository2Provider.get()));
    this.chatViewModelProvider = () -> injectBaseViewModel2(new app.chat.ChatViewModel(getLocalUserUseCaseProvider.get(), rideChatManagerProvider.get(), ratingRepositoryProvider.get()));
    this.helpPhoneViewModelProvider = () -> injectBaseViewModel2(new app.injection.screen.HelpPhoneViewModel(configurationRepository2Provider.get()));
    this.supportViewModelProvider = () -> injectBaseViewModel2(new app.help.SupportViewModel(getLocalUserUseCaseProvider.get(), configurationRepository2Provider.get()));
    this.userRatingViewModelProvider = () -> injectBaseViewModel2(new app.ui.rating.UserRatingViewModel(getLocalUserUseCaseProvider.get(), ratingRepositoryProvider.get()));
    this.secretEnvironmentsViewModelProvider = () -> injectBaseViewModel2(new app.itemlist.SecretEnvironmentsViewModel(environmentManagerProvider.get()));
    this.cancelRideViewModelProvider = () -> injectBaseViewModel2(new velverel.CancelRideViewModel(new app.di.factories.CancelRideUseCase(serviceRepositoryProviderProvider.get(), compositeAnalyticsProviderProvider.get())));
    this.rideStopsViewModelProvider = () -> injectBaseViewModel2(new app.di.ui.RideStopsViewModel(configurationRepository2Provider.get(), new app.di.factories.UpdatePriraLiaUseCase(gpsLocationFetcherProvider.get(), repositoryRideRepositoryProvider.get(), compositeAnalyticsProviderProvider.get())));
    this.businessWalletViewModelProvider = () -> injectBaseViewModel2(new app.transactions.BusinessWalletViewModel(new app.wallet8.GetHasBusinessWalletUseCase(repositoryWalletRepositoryProvider.get())));
    this.serviceListViewModelProvider = () -> injectBaseViewModel2(new app.injection.main.ServiceListViewModel(new app.order.usecase.TripHistoryUseCase(orderRepositoryProvider.get(), compositeAnalyticsProviderProvider.get()), observeServicesUseCaseProvider.get(), configurationRepository2Provider.get()));
    this.helpViewModelProvider = () -> injectBaseViewModel2(new app.help2.HelpViewModel(configurationRepository2Provider.get(), ratingRepositoryProvider.get(), new app.order.usecase.GetOrderUseCase(orderRepositoryProvider.get())));
    this.businessRequestViewModelProvider = () -> injectBaseViewModel2(new businesstrip3.BusinessRequestViewModel(new app.session.BusinessRequestsLoader(getLocalUserUseCaseProvider.get(), new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()), businessTripRepositoryProvider.get())));
    this.normeDorVehicleViewModelProvider = () -> injectBaseViewModel2(new app.businesstrip.NormeDorVehicleViewModel(normeDorVehicleUseCaseProvider.get(), businessTripRepositoryProvider.get()));
    this.changeWalletPinViewModelProvider = () -> injectBaseViewModel2(new app.injection.wiring.CreateWalletPinViewModel(new app.di.factory2.ChangePinUseCase(userRepository2Provider.get(), remoteUserUseCaseProvider.get(), compositeAnalyticsProviderProvider.get())));
    this.createWalletPinViewModelProvider = () -> injectBaseViewModel2(new app.di.settings.CreateWalletPinViewModel(new app.di.factory2.ChangePinUseCase(userRepository2Provider.get(), remoteUserUseCaseProvider.get(), compositeAnalyticsProviderProvider.get())));
    this.selectPlaceViewModelProvider = () -> injectBaseViewModel2(new selectplace.SelectPlaceViewModel(new domain.usecase.place.GetLocationUseCase(repositoryPlaceRepositoryProvider.get(), configurationRepository2Provider.get()), new domain.usecase.place.GetFrequentPlacesUseCase(repositoryPlaceRepositoryProvider.get(), configurationRepository2Provider.get())));
    this.placeSearchViewModelProvider = () -> injectBaseViewModel2(new search.PlaceSearchViewModel(new domain.usecase.place.AutocompletePlacesUseCase(configurationRepository2Provider.get(), repositoryPlaceRepositoryProvider.get()), new domain.usecase.place.GetFrequentPlacesUseCase(repositoryPlaceRepositoryProvider.get(), configurationRepository2Provider.get())));
    this.placesViewModelProvider = () -> injectBaseViewModel2(new app.inject.sendfragments.PlacesViewModel(new domain.usecase.place.AutocompletePlacesUseCase(configurationRepository2Provider.get(), repositoryPlaceRepositoryProvider.get()), new domain.usecase.place.GetFrequentPlacesUseCase(repositoryPlaceRepositoryProvider.get(), configurationRepository2Provider.get()), new domain.usecase.place.GetPlaceDetailsUseCase(repositoryPlaceRepositoryProvider.get(), configurationRepository2Provider.get()), gpsLocationFetcherProvider.get()));
    this.contactLocationViewModelProvider = () -> injectBaseViewModel2(new app.priralia.ContactLocationViewModel(new domain.usecase.place.GetLocationUseCase(repositoryPlaceRepositoryProvider.get(), configurationRepository2Provider.get()), new domain.usecase.place.GetPlaceDetailsUseCase(repositoryPlaceRepositoryProvider.get(), configurationRepository2Provider.get()), configurationRepository2Provider.get(), getLocalUserUseCaseProvider.get(), contextProvider.get()));
    this.shareTutorialViewModelProvider = () -> injectBaseViewModel2(new app.ui.tutorial.ShareTutorialViewModel(new app.di.providers3.GetShareEnabledUseCase(shareRepositoryProvider.get()), configurationRepository2Provider.get()));
    this.checkPromoViewModelProvider = () -> injectBaseViewModel2(new app.inject.services.CheckPromoViewModel(new domain.service.di.RedeemPromoVoucher(promoRepositoryProvider.get(), compositeAnalyticsProviderProvider.get())));
    // Country-specific values are resolved through a CountryResolutionManager per view model (its
    // @Inject constructor is unscoped); each view model registers the values it resolves.
    this.countrySpecificViewModelProvider = () -> injectBaseViewModel2(new app.cache.di.CountrySpecificViewModel(new country.CountryResolutionManager<>(configurationRepository2Provider.get())));
    this.stateTitleViewModelProvider = () -> injectBaseViewModel2(new app.stateui.StateTitleViewModel(new country.CountryResolutionManager<>(configurationRepository2Provider.get()), new country.CountryResolutionManager<>(configurationRepository2Provider.get())));
    this.topUpCountryViewModelProvider = () -> injectBaseViewModel2(new app.inject.presenters.TopUpCountryViewModel(new country.CountryResolutionManager<>(configurationRepository2Provider.get())));
    this.topUpViewModelProvider = () -> injectBaseViewModel2(new app.restaurant.di.TopUpViewModel(new app.user.ObserveUserUseCase2(authManagerProvider.get()), configurationRepository2Provider.get(), new country.CountryResolutionManager<>(configurationRepository2Provider.get())));
    this.topUpLauncherViewModelProvider = () -> injectBaseViewModel2(new viewmodels.TopUpLauncherViewModel(airtelWalletRepositoryProvider.get(), configurationRepository2Provider.get()));
    this.receiveTopUpViewModelProvider = app.di.receive.ReceivePresenterFactory.create(
        topup3.TopUpNotifyUseCaseFactory.create(repositoryTopUpRepositoryProvider, compositeAnalyticsProviderProvider, userSyncUseCaseProvider),
        () -> new country.CountryResolutionManager<>(configurationRepository2Provider.get()),
        resourcesProvider, logoutUseCase2Provider, topUpHolderProvider, notificationSettingsProvider,
        passwordBasedAuthUseCaseProvider, observeSessionStateUseCase2Provider);
    this.countryOnboardingViewModelProvider = app.setup.SettingsProvider.create(
        () -> new app.user.ClearUserDataUseCase(userRepository2Provider.get()), () -> new country.CountryResolutionManager<>(configurationRepository2Provider.get()),
        resourcesProvider, logoutUseCase2Provider, topUpHolderProvider, notificationSettingsProvider,
        passwordBasedAuthUseCaseProvider, observeSessionStateUseCase2Provider);
    this.walletFeaturesViewModelProvider = app.injectors.WalletPresenterProvider.create(
        configurationRepository2Provider,
        () -> new app.wallet8.GetWalletUpdatesUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()),
        topUpNotificationObserverProvider,
        () -> new app.user.ObserveUserUseCase2(authManagerProvider.get()),
        () -> new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()),
        () -> new app.wallet8.WalletInterestObserverUseCase(walletInterestManagerProvider.get()),
        () -> new country.CountryResolutionManager<>(configurationRepository2Provider.get()),
        () -> new country.CountryResolutionManager<>(configurationRepository2Provider.get()),
        () -> new app.kyc.usecase.ObserveKycStatusUseCase(kYCManagerProvider.get()),
        () -> new app.feature2.FeatureAttentionUseCase(new app.feature.FeatureAvailabilityChecker(mobileMoneyManagerProvider.get())),
        authManagerProvider,
        () -> new app.di.presenters2.GetPendingTopUpUseCase(transactionRepositoryProvider.get(), setTopUpNotificationUseCaseProvider.get()),
        resourcesProvider, logoutUseCase2Provider, topUpHolderProvider, notificationSettingsProvider,
        passwordBasedAuthUseCaseProvider, observeSessionStateUseCase2Provider);
    this.solraBexViewModelProvider = () -> injectBaseViewModel2(new solrabex.SolraBexViewModel(
        new app.di.providers3.GetCityConfigurationUseCase(configurationRepository2Provider.get(), new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get())),
        new app.di.providers3.GetPaySolraBexUseCase(payRepositoryProvider.get()),
        getRemoteWalletsUseCaseProvider.get()));
    this.featureListViewModelProvider = airtime.di3.AirtimeAndDataPresenterFactory.create(
        configurationRepository2Provider, resourcesProvider, logoutUseCase2Provider, topUpHolderProvider, notificationSettingsProvider,
        passwordBasedAuthUseCaseProvider, observeSessionStateUseCase2Provider);
    // The screens' ViewModels join this map as their classes land in the tree.
    this.mapOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, BaseViewModel2>builder(38)
        .put(app.auth4.AppStartViewModel.class, (Provider) appStartViewModelProvider)
        .put(routing.SplashViewModel.class, (Provider) splashViewModelProvider)
        .put(app.myaccount.di.ProfileViewModel.class, (Provider) profileViewModelProvider)
        .put(app.main.MainViewModel.class, (Provider) mainViewModelProvider)
        .put(app.di.ui2.HomeViewModel.class, (Provider) homeViewModelProvider)
        .put(app.factories.RideViewModel.class, (Provider) rideViewModelProvider)
        .put(configuration.ConfigurationViewModel.class, (Provider) configurationViewModelProvider)
        .put(app.ui.communications.CommunicationsViewModel.class, (Provider) communicationsViewModelProvider)
        .put(trip.TripFareViewModel.class, (Provider) tripFareViewModelProvider)
        .put(app.food.di.FoodTutorialViewModel.class, (Provider) foodTutorialViewModelProvider)
        .put(presentation.promo.PromoRewardsViewModel.class, (Provider) promoRewardsViewModelProvider)
        .put(app.auth3.PinLockViewModel.class, (Provider) pinLockViewModelProvider)
        .put(mom.WaitingTimeoutViewModel.class, (Provider) waitingTimeoutViewModelProvider)
        .put(app.chat.ChatViewModel.class, (Provider) chatViewModelProvider)
        .put(app.injection.screen.HelpPhoneViewModel.class, (Provider) helpPhoneViewModelProvider)
        .put(app.help.SupportViewModel.class, (Provider) supportViewModelProvider)
        .put(app.ui.rating.UserRatingViewModel.class, (Provider) userRatingViewModelProvider)
        .put(app.itemlist.SecretEnvironmentsViewModel.class, (Provider) secretEnvironmentsViewModelProvider)
        .put(velverel.CancelRideViewModel.class, (Provider) cancelRideViewModelProvider)
        .put(app.di.ui.RideStopsViewModel.class, (Provider) rideStopsViewModelProvider)
        .put(app.ride7.RideAcceptedViewModel.class, (Provider) () -> injectBaseViewModel2(new app.ride7.RideAcceptedViewModel(new app.di.factories.CancelRideUseCase(serviceRepositoryProviderProvider.get(), compositeAnalyticsProviderProvider.get()))))
        .put(app.ride.cancel.CancelRidePresenter.class, (Provider) () -> injectBaseViewModel2(new app.ride.cancel.CancelRidePresenter(new app.di.factories.CancelRideUseCase(serviceRepositoryProviderProvider.get(), compositeAnalyticsProviderProvider.get()))))
        .put(app.transactions.BusinessWalletViewModel.class, (Provider) businessWalletViewModelProvider)
        .put(app.resources.BusinessWalletViewModel.class, (Provider) () -> injectBaseViewModel2(new app.resources.BusinessWalletViewModel(new app.wallet8.GetHasBusinessWalletUseCase(repositoryWalletRepositoryProvider.get()))))
        .put(app.transactions3.PersonalTransactionsViewModel.class, (Provider) () -> injectBaseViewModel2(new app.transactions3.PersonalTransactionsViewModel(walletDependenciesProvider.get(), getRemoteWalletsUseCaseProvider.get())))
        .put(app.transactions2.TransactionListViewModel.class, (Provider) () -> injectBaseViewModel2(new app.transactions2.TransactionListViewModel(new app.di.presenters2.GetWalletTransactionsUseCase(transactionRepositoryProvider.get(), new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()), getRemoteWalletsUseCaseProvider.get(), getLocalUserUseCaseProvider.get(), compositeAnalyticsProviderProvider.get()), new app.wallet8.GetWalletUpdatesUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()), configurationRepository2Provider.get(), new app.di.presenters2.GetTransactionsUseCase(getLocalUserUseCaseProvider.get(), transactionRepositoryProvider.get()))))
        .put(app.injection.main.ServiceListViewModel.class, (Provider) serviceListViewModelProvider)
        .put(app.help2.HelpViewModel.class, (Provider) helpViewModelProvider)
        .put(businesstrip3.BusinessRequestViewModel.class, (Provider) businessRequestViewModelProvider)
        .put(app.businesstrip.NormeDorVehicleViewModel.class, (Provider) normeDorVehicleViewModelProvider)
        .put(app.injection.wiring.CreateWalletPinViewModel.class, (Provider) changeWalletPinViewModelProvider)
        .put(app.di.settings.CreateWalletPinViewModel.class, (Provider) createWalletPinViewModelProvider)
        .put(selectplace.SelectPlaceViewModel.class, (Provider) selectPlaceViewModelProvider)
        .put(search.PlaceSearchViewModel.class, (Provider) placeSearchViewModelProvider)
        .put(app.inject.sendfragments.PlacesViewModel.class, (Provider) placesViewModelProvider)
        .put(app.location5.LocationSelectViewModel.class, (Provider) () -> injectBaseViewModel2(new app.location5.LocationSelectViewModel(new domain.usecase.place.GetLocationUseCase(repositoryPlaceRepositoryProvider.get(), configurationRepository2Provider.get()), new domain.usecase.place.GetFrequentPlacesUseCase(repositoryPlaceRepositoryProvider.get(), configurationRepository2Provider.get()))))
        .put(location2.LocationViewModel.class, (Provider) () -> injectBaseViewModel2(new location2.LocationViewModel(new domain.usecase.place.GetLocationUseCase(repositoryPlaceRepositoryProvider.get(), configurationRepository2Provider.get()), gpsLocationFetcherProvider.get())))
        .put(app.inject.sendfragments.PlaceDetailsViewModel.class, (Provider) () -> injectBaseViewModel2(new app.inject.sendfragments.PlaceDetailsViewModel(new domain.usecase.place.GetLocationUseCase(repositoryPlaceRepositoryProvider.get(), configurationRepository2Provider.get()))))
        .put(tutorial.SendTutorialViewModel.class, (Provider) () -> injectBaseViewModel2(new tutorial.SendTutorialViewModel(new app.ui.factory.ClearSendUseCase(sendDeliveryRepositoryProvider.get()))))
        .put(app.contact.viewmodel.ContactViewModel.class, (Provider) () -> injectBaseViewModel2(new app.contact.viewmodel.ContactViewModel(getLocalUserUseCaseProvider.get())))
        .put(app.ordersend.OrderSendViewModel.class, (Provider) () -> injectBaseViewModel2(new app.ordersend.OrderSendViewModel(new app.ui.factory.SendUseCase(sendDeliveryRepositoryProvider.get(), getLocalUserUseCaseProvider.get(),
                new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()), compositeAnalyticsProviderProvider.get(), businessWalletSummaryUseCaseProvider.get(), configurationRepository2Provider.get()),
            businessWalletSummaryUseCaseProvider.get(), new app.wallet8.BusinessLimitChecker(businessWalletSummaryUseCaseProvider.get()),
            new app.session.BusinessTripApprovals(getLocalUserUseCaseProvider.get(), businessTripRepositoryProvider.get(), businessWalletSummaryUseCaseProvider.get(), configurationRepository2Provider.get()),
            new app.di.factories.SendTripPriceEstimateUseCase(sendDeliveryRepositoryProvider.get()), new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()))))
        .put(app.trip.TripSendViewModel.class, (Provider) () -> injectBaseViewModel2(new app.trip.TripSendViewModel(new app.ui.factory.SendUseCase(sendDeliveryRepositoryProvider.get(), getLocalUserUseCaseProvider.get(),
                new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()), compositeAnalyticsProviderProvider.get(), businessWalletSummaryUseCaseProvider.get(), configurationRepository2Provider.get()),
            new app.di.factories.SendTripPriceEstimateUseCase(sendDeliveryRepositoryProvider.get()), new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()))))
        .put(app.di.send.PriceEstimateViewModel.class, (Provider) () -> injectBaseViewModel2(new app.di.send.PriceEstimateViewModel(businessWalletSummaryUseCaseProvider.get(), new app.wallet8.BusinessLimitChecker(businessWalletSummaryUseCaseProvider.get()),
            new app.di.factories.RideSummaryUseCase(configurationRepository2Provider.get(), getLocalUserUseCaseProvider.get(), getRemoteWalletsUseCaseProvider.get(), new app.injection.services.GetServiceTypeIdUseCase(configurationRepository2Provider.get()), serviceRepositoryProviderProvider.get(), compositeAnalyticsProviderProvider.get(),
                new app.di.factories.NearbyDriversUseCase(repositoryRideRepositoryProvider.get(), gpsLocationFetcherProvider.get()), new app.di.factories.GetTiersMatchingUseCase(repositoryRideRepositoryProvider.get(), environmentManagerProvider.get()), new app.wallet8.AirtelCheckUseCase(configurationRepository2Provider.get(), getLocalUserUseCaseProvider.get())))))
        .put(app.priralia.ContactLocationViewModel.class, (Provider) contactLocationViewModelProvider)
        .put(app.ui.tutorial.ShareTutorialViewModel.class, (Provider) shareTutorialViewModelProvider)
        .put(app.di.modules.PinCheckViewModel.class, (Provider) () -> injectBaseViewModel2(new app.di.modules.PinCheckViewModel(getLocalUserUseCaseProvider.get())))
        .put(feature.home.di.ShareBeneficiaryViewModel.class, (Provider) feature.home.di.HomePresenterFactory.create(getLocalUserUseCaseProvider, () -> new app.di.providers3.GetShareBeneficiaryUseCase(shareRepositoryProvider.get()), () -> new app.di.providers3.GetShareRecentBeneficiaryListUseCase(shareRepositoryProvider.get(), configurationRepository2Provider.get()), configurationRepository2Provider,
            resourcesProvider, logoutUseCase2Provider, topUpHolderProvider, notificationSettingsProvider, passwordBasedAuthUseCaseProvider, observeSessionStateUseCase2Provider))
        .put(app.di.injectors.CountryCodeViewModel.class, (Provider) () -> injectBaseViewModel2(new app.di.injectors.CountryCodeViewModel(configurationRepository2Provider.get())))
        .put(common.CurrencyViewModel.class, (Provider) () -> injectBaseViewModel2(new common.CurrencyViewModel(configurationRepository2Provider.get())))
        .put(ridestatus.RideStatusViewModel.class, (Provider) () -> injectBaseViewModel2(new ridestatus.RideStatusViewModel(new realtimestatus.TripSocketEventSource(realtimeWebSocketClientProvider.get()), gpsLocationFetcherProvider.get(), getLocalUserUseCaseProvider.get())))
        .put(app.food.di.FoodOrderViewModel.class, (Provider) () -> injectBaseViewModel2(new app.food.di.FoodOrderViewModel(observeServicesUseCaseProvider.get(), new app.di.factories.GetGartaRaLocationUseCase(serviceRepositoryProviderProvider.get()), new di.core.GetFoodOrderUseCase(foodRepositoryProvider.get(), new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get())), new di.core.FoodHealthUseCase(foodRepositoryProvider.get()))))
        .put(app.delivery.CurrentLocationViewModel.class, (Provider) () -> injectBaseViewModel2(new app.delivery.CurrentLocationViewModel(gpsLocationFetcherProvider.get())))
        .put(app.delivery.DeliveryLocationViewModel.class, (Provider) () -> injectBaseViewModel2(new app.delivery.DeliveryLocationViewModel(new domain.usecase.place.GetPlaceDetailsUseCase(repositoryPlaceRepositoryProvider.get(), configurationRepository2Provider.get()), new di.core.SetFoodDeliveryLocationUseCase(foodRepositoryProvider.get()), new di.core.GeofenceCityUseCase(foodRepositoryProvider.get(), configurationRepository2Provider.get(), compositeAnalyticsProviderProvider.get(), new app.analytics3.FoodEvents(foodRepositoryProvider.get())), new di.core.FoodDeliveryLocationTracker(foodRepositoryProvider.get(), new di.core.SetFoodDeliveryLocationUseCase(foodRepositoryProvider.get()), gpsLocationFetcherProvider.get(), new domain.usecase.place.GetLocationUseCase(repositoryPlaceRepositoryProvider.get(), configurationRepository2Provider.get())))))
        .put(app.food.home.FoodHomeViewModel.class, (Provider) () -> injectBaseViewModel2(new app.food.home.FoodHomeViewModel(new di.core.FoodDeliveryLocationTracker(foodRepositoryProvider.get(), new di.core.SetFoodDeliveryLocationUseCase(foodRepositoryProvider.get()), gpsLocationFetcherProvider.get(), new domain.usecase.place.GetLocationUseCase(repositoryPlaceRepositoryProvider.get(), configurationRepository2Provider.get())), new di.core.GeofenceCityUseCase(foodRepositoryProvider.get(), configurationRepository2Provider.get(), compositeAnalyticsProviderProvider.get(), new app.analytics3.FoodEvents(foodRepositoryProvider.get())), new food.MerchantPageLoader(merchantRepositoryProvider.get()), new di.core.GetFoodCartUseCase(foodRepositoryProvider.get()), new banners.BannerRepository(merchantRepositoryProvider.get()), new di.core.SetFoodFlagUseCase(foodRepositoryProvider.get()), new food.MerchantByIdFetcher(merchantRepositoryProvider.get()))))
        .put(app.buydata2.FoodCartViewModel.class, (Provider) () -> injectBaseViewModel2(new app.buydata2.FoodCartViewModel(new di.core.GetFoodCartUseCase(foodRepositoryProvider.get()))))
        .put(app.food3.MenuViewModel.class, (Provider) () -> injectBaseViewModel2(new app.food3.MenuViewModel(new food.DishCategoryFetcher(merchantRepositoryProvider.get()), new food.FoodCartMenuLoader(merchantRepositoryProvider.get(), foodRepositoryProvider.get()), new di.core.FoodHealthUseCase(foodRepositoryProvider.get()), new di.core.SetFoodFlagUseCase(foodRepositoryProvider.get()))))
        .put(app.food3.FoodCartViewModel.class, (Provider) () -> injectBaseViewModel2(new app.food3.FoodCartViewModel(new di.core.ReplaceCartUseCase(foodRepositoryProvider.get()), new di.core.FoodStringUseCase(foodRepositoryProvider.get()), new di.core.FoodCheckoutUseCase(foodRepositoryProvider.get()), configurationRepository2Provider.get())))
        .put(food.menucart.FoodCartViewModel.class, (Provider) () -> injectBaseViewModel2(new food.menucart.FoodCartViewModel(new di.core.GetFoodCartUseCase(foodRepositoryProvider.get()), new di.core.FoodCheckoutUseCase(foodRepositoryProvider.get()), new di.core.FoodDeliveryLocationTracker(foodRepositoryProvider.get(), new di.core.SetFoodDeliveryLocationUseCase(foodRepositoryProvider.get()), gpsLocationFetcherProvider.get(), new domain.usecase.place.GetLocationUseCase(repositoryPlaceRepositoryProvider.get(), configurationRepository2Provider.get())), new di.core.GetFoodWalletEstimatesUseCase(foodRepositoryProvider.get(), getRemoteWalletsUseCaseProvider.get()), new topup3.TopUpNotificationObserver(repositoryTopUpRepositoryProvider.get(), getRemoteWalletsUseCaseProvider.get()), new app.di.presenters2.TransactionNotificationsUseCase(transactionRepositoryProvider.get(), getRemoteWalletsUseCaseProvider.get()), new di.core.FoodCheckoutUseCases(foodRepositoryProvider.get(), new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()), getLocalUserUseCaseProvider.get(), compositeAnalyticsProviderProvider.get(), new app.analytics3.FoodEvents(foodRepositoryProvider.get())), new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()))))
        .put(app.help3.HelpViewModel.class, (Provider) () -> injectBaseViewModel2(new app.help3.HelpViewModel(configurationRepository2Provider.get())))
        .put(food.di.HelpViewModel.class, (Provider) () -> injectBaseViewModel2(new food.di.HelpViewModel(configurationRepository2Provider.get(), new di.core.FoodHealthUseCase(foodRepositoryProvider.get()))))
        .put(app.configuration3.ConfigurationViewModel.class, (Provider) () -> injectBaseViewModel2(new app.configuration3.ConfigurationViewModel(configurationRepository2Provider.get())))
        .put(help.HelpViewModel.class, (Provider) () -> injectBaseViewModel2(new help.HelpViewModel(configurationRepository2Provider.get())))
        .put(app.inject.services.CheckPromoViewModel.class, (Provider) checkPromoViewModelProvider)
        .put(app.cache.di.CountrySpecificViewModel.class, (Provider) countrySpecificViewModelProvider)
        .put(app.stateui.StateTitleViewModel.class, (Provider) stateTitleViewModelProvider)
        .put(app.inject.presenters.TopUpCountryViewModel.class, (Provider) topUpCountryViewModelProvider)
        .put(app.inject.presenters.TopUpViewModel.class, (Provider) () -> injectBaseViewModel2(new app.inject.presenters.TopUpViewModel(getLocalUserUseCaseProvider.get(),
            configurationRepository2Provider.get(), new app.wallet8.GetWalletUpdatesUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()),
            new topup3.SetPendingTopUpUseCase(repositoryTopUpRepositoryProvider.get()))))
        .put(app.wallet9.WalletCountryViewModel.class, (Provider) () -> injectBaseViewModel2(new app.wallet9.WalletCountryViewModel(new country.CountryResolutionManager<>(configurationRepository2Provider.get()), new app.wallet8.GetWalletUpdatesUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()), configurationRepository2Provider.get())))
        .put(app.restaurant.di.TopUpViewModel.class, (Provider) topUpViewModelProvider)
        .put(viewmodels.TopUpLauncherViewModel.class, (Provider) topUpLauncherViewModelProvider)
        .put(app.di.receive.TopUpViewModel.class, (Provider) receiveTopUpViewModelProvider)
        .put(app.setup.CountryOnboardingViewModel.class, (Provider) countryOnboardingViewModelProvider)
        .put(app.injectors.WalletFeaturesViewModel.class, (Provider) walletFeaturesViewModelProvider)
        .put(app.session.di.SessionHolder.class, (Provider) app.session.di.SessionMapFactory.create(topUpNotificationObserverProvider, () -> new country.CountryResolutionManager<>(configurationRepository2Provider.get()),
            resourcesProvider, logoutUseCase2Provider, topUpHolderProvider, notificationSettingsProvider, passwordBasedAuthUseCaseProvider, observeSessionStateUseCase2Provider))
        .put(app.di.payment.PayViewModel.class, (Provider) () -> injectBaseViewModel2(app.di.payment.PaymentFactory.newInstance(
            new app.params.GetPayServicesUseCase(payRepositoryProvider.get(), configurationRepository2Provider.get(), billPaymentsManagerProvider.get()),
            new app.params.IsPrireMexEnabledUseCase(payRepositoryProvider.get()), new app.params.IsPayMerchantEnabledUseCase(payRepositoryProvider.get()),
            getLocalUserUseCaseProvider.get(), new app.kyc.usecase.ObserveKycStatusUseCase(kYCManagerProvider.get()),
            new app.kyc.usecase.VerifyKycMsisdnUseCase(kYCManagerProvider.get()), authManagerProvider.get())))
        .put(app.partner.PartnerSearchViewModel.class, (Provider) () -> injectBaseViewModel2(new app.partner.PartnerSearchViewModel(gpsLocationFetcherProvider.get(), new app.params.PartnerHitsUseCase(partnerRepositoryProvider.get()))))
        .put(pay.amount.EnterPayAmountViewModel.class, (Provider) () -> injectBaseViewModel2(new pay.amount.EnterPayAmountViewModel(
            new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()), new app.params.GetPayFeesUseCase(payRepositoryProvider.get()),
            new app.params.GetPayLimitsUseCase(payRepositoryProvider.get()), new app.kyc.usecase.ObserveKycStatusUseCase(kYCManagerProvider.get()),
            walletDependenciesProvider.get(), authManagerProvider.get())))
        .put(app.pay.kyc.SelectPayBeneficiaryViewModel.class, (Provider) () -> injectBaseViewModel2(new app.pay.kyc.SelectPayBeneficiaryViewModel(new app.params.AgentTransferUseCase(payRepositoryProvider.get()),
            new app.kyc.usecase.ObserveKycStatusUseCase(kYCManagerProvider.get()), authManagerProvider.get(), gpsLocationFetcherProvider.get(), new app.params.PartnerHitsUseCase(partnerRepositoryProvider.get()))))
        .put(app.withdraw.WithdrawFeaturesViewModel.class, (Provider) () -> injectBaseViewModel2(app.withdraw.WithdrawPresenterProvider.newInstance(
            configurationRepository2Provider.get(), new app.feature2.FeatureAttentionUseCase(new app.feature.FeatureAvailabilityChecker(mobileMoneyManagerProvider.get())))))
        .put(app.wallet6.WalletViewModel.class, (Provider) () -> injectBaseViewModel2(new app.wallet6.WalletViewModel(getLocalUserUseCaseProvider.get(),
            new app.di.providers3.ShareMoneyTransferUseCase(shareRepositoryProvider.get(), new app.user.ObserveUserUseCase2(authManagerProvider.get()), getRemoteWalletsUseCaseProvider.get(), compositeAnalyticsProviderProvider.get()),
            new app.params.ShareMoneyUseCase(shareRepositoryProvider.get(), new app.user.ObserveUserUseCase2(authManagerProvider.get()), getRemoteWalletsUseCaseProvider.get(), userSyncUseCaseProvider.get()),
            new app.params.ShareWalletPayment(shareRepositoryProvider.get(), new app.user.ObserveUserUseCase2(authManagerProvider.get()), getRemoteWalletsUseCaseProvider.get(), userSyncUseCaseProvider.get()),
            configurationRepository2Provider.get(), getRemoteWalletsUseCaseProvider.get())))
        .put(solrabex.SolraBexViewModel.class, (Provider) solraBexViewModelProvider)
        .put(airtime.di3.FeatureListViewModel.class, (Provider) featureListViewModelProvider)
        .put(app.send2.SendViewModel.class, (Provider) () -> injectBaseViewModel2(new app.send2.SendViewModel(new app.ui.factory.SendUseCase(
            sendDeliveryRepositoryProvider.get(), getLocalUserUseCaseProvider.get(),
            new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()),
            compositeAnalyticsProviderProvider.get(), businessWalletSummaryUseCaseProvider.get(), configurationRepository2Provider.get()))))
        .put(app.ride5.RideCancellationViewModel.class, (Provider) () -> injectBaseViewModel2(new app.ride5.RideCancellationViewModel(new app.di.factories.CancelRideUseCase(serviceRepositoryProviderProvider.get(), compositeAnalyticsProviderProvider.get()))))
        .put(app.places2.PlaceSearchViewModel.class, (Provider) () -> injectBaseViewModel2(new app.places2.PlaceSearchViewModel(new domain.usecase.place.AutocompletePlacesUseCase(configurationRepository2Provider.get(), repositoryPlaceRepositoryProvider.get()), new domain.usecase.place.GetFrequentPlacesUseCase(repositoryPlaceRepositoryProvider.get(), configurationRepository2Provider.get()), new domain.usecase.place.GetLocationUseCase(repositoryPlaceRepositoryProvider.get(), configurationRepository2Provider.get()))))
        .put(app.factories.RideMapViewModel.class, (Provider) () -> injectBaseViewModel2(new app.factories.RideMapViewModel(gpsLocationFetcherProvider.get(), new app.di.factories.IsRideTutorialCompletedUseCase(repositoryRideRepositoryProvider.get(), authManagerProvider.get()), realTimeStatusManagerProvider.get(),
            new app.di.factories.NearbyDriversUseCase(repositoryRideRepositoryProvider.get(), gpsLocationFetcherProvider.get()), new app.session.ApprovedBusinessRequests(getLocalUserUseCaseProvider.get(), new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()), businessTripRepositoryProvider.get()),
            new app.di.factories.GetServicesUseCase(serviceRepositoryProviderProvider.get()), configurationRepository2Provider.get())))
        .put(app.ride.di.RideOrderViewModel.class, (Provider) () -> injectBaseViewModel2(new app.ride.di.RideOrderViewModel(new app.di.factories.RideRequestUseCase(repositoryRideRepositoryProvider.get(), new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()), compositeAnalyticsProviderProvider.get(), getLocalUserUseCaseProvider.get(), businessWalletSummaryUseCaseProvider.get(), configurationRepository2Provider.get()), new app.di.factories.CancelRideUseCase(serviceRepositoryProviderProvider.get(), compositeAnalyticsProviderProvider.get()))))
        .put(app.di.presenters.RideStatusViewModel.class, (Provider) () -> injectBaseViewModel2(new app.di.presenters.RideStatusViewModel(new app.di.factories.RideRequestUseCase(repositoryRideRepositoryProvider.get(), new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()), compositeAnalyticsProviderProvider.get(), getLocalUserUseCaseProvider.get(), businessWalletSummaryUseCaseProvider.get(), configurationRepository2Provider.get()))))
        .put(app.inject.fragments.RideWalletViewModel.class, (Provider) () -> injectBaseViewModel2(new app.inject.fragments.RideWalletViewModel(
            new app.di.factories.RideSummaryUseCase(configurationRepository2Provider.get(), getLocalUserUseCaseProvider.get(), getRemoteWalletsUseCaseProvider.get(), new app.injection.services.GetServiceTypeIdUseCase(configurationRepository2Provider.get()), serviceRepositoryProviderProvider.get(), compositeAnalyticsProviderProvider.get(),
                new app.di.factories.NearbyDriversUseCase(repositoryRideRepositoryProvider.get(), gpsLocationFetcherProvider.get()), new app.di.factories.GetTiersMatchingUseCase(repositoryRideRepositoryProvider.get(), environmentManagerProvider.get()), new app.wallet8.AirtelCheckUseCase(configurationRepository2Provider.get(), getLocalUserUseCaseProvider.get())),
            topUpNotificationObserverProvider.get(), new app.di.presenters2.TransactionNotificationsUseCase(transactionRepositoryProvider.get(), getRemoteWalletsUseCaseProvider.get()), configurationRepository2Provider.get(),
            new app.di.factories.SyncRidesUseCase(repositoryRideRepositoryProvider.get()), new app.di.factories.RideAvailabilityUseCase(repositoryRideRepositoryProvider.get()),
            new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()), businessWalletSummaryUseCaseProvider.get(), new app.wallet8.BusinessLimitChecker(businessWalletSummaryUseCaseProvider.get()),
            new app.session.BusinessTripApprovals(getLocalUserUseCaseProvider.get(), businessTripRepositoryProvider.get(), businessWalletSummaryUseCaseProvider.get(), configurationRepository2Provider.get()),
            new app.wallet8.GetCardUrlsUseCase(userRepository2Provider.get(), configurationRepository2Provider.get()), remoteUserUseCaseProvider.get(), new app.wallet8.GetAirtelLimitUseCase(configurationRepository2Provider.get()),
            new app.wallet8.CustomerPaymentValidationUseCase(airtelWalletRepositoryProvider.get(), getLocalUserUseCaseProvider.get()), new app.wallet8.WalletUserRefreshUseCase(userRepository2Provider.get(), authManagerProvider.get()),
            new app.wallet8.SaveCardUseCase(userRepository2Provider.get(), authManagerProvider.get()), new app.wallet8.AirtelMandateUrlUseCase(airtelWalletRepositoryProvider.get(), configurationRepository2Provider.get()),
            new app.wallet8.AirtelMandatePollingUseCase(airtelWalletRepositoryProvider.get(), new app.auth2.AuthUseCase(authManagerProvider.get()), configurationRepository2Provider.get()))))
        .put(app.factories.wiring.HomeViewModel.class, (Provider) app.factories.wiring.ModelFactory.create(gpsLocationFetcherProvider, () -> new app.ui.factory.SendAvailabilityUseCase(sendDeliveryRepositoryProvider.get()), realTimeStatusManagerProvider,
            app.session.SessionHandlerFactory.create(getLocalUserUseCaseProvider, () -> new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()), businessTripRepositoryProvider),
            resourcesProvider, logoutUseCase2Provider, topUpHolderProvider, notificationSettingsProvider, passwordBasedAuthUseCaseProvider, observeSessionStateUseCase2Provider))
        .put(app.factories.wiring.SendRideViewModel.class, (Provider) app.factories.wiring.SendRideViewModelFactory.create(observeServicesUseCaseProvider,
            () -> new app.di.factories.GetGartaRaLocationUseCase(serviceRepositoryProviderProvider.get()), ratingRepositoryProvider,
            () -> new app.di.factories.CancelRideUseCase(serviceRepositoryProviderProvider.get(), compositeAnalyticsProviderProvider.get()), getLocalUserUseCaseProvider, gpsLocationFetcherProvider,
            () -> new app.di.factories.GetServicesUseCase(serviceRepositoryProviderProvider.get()), () -> new app.di.factories.TripPriceEstimateUseCase(sendDeliveryRepositoryProvider.get()),
            () -> new app.ui.factory.SendUseCase(sendDeliveryRepositoryProvider.get(), getLocalUserUseCaseProvider.get(),
                new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()),
                compositeAnalyticsProviderProvider.get(), businessWalletSummaryUseCaseProvider.get(), configurationRepository2Provider.get()),
            () -> new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()),
            () -> new app.di.factories.SendTripPriceEstimateUseCase(sendDeliveryRepositoryProvider.get()), () -> new app.map.marker.MapMarkers(new app.map.MarkerBitmapFactory(contextProvider.get())),
            configurationRepository2Provider, resourcesProvider, logoutUseCase2Provider, topUpHolderProvider, notificationSettingsProvider, passwordBasedAuthUseCaseProvider, observeSessionStateUseCase2Provider))
        .put(app.ride.list2.ServiceListViewModel.class, (Provider) () -> injectBaseViewModel2(new app.ride.list2.ServiceListViewModel(observeServicesUseCaseProvider.get(), configurationRepository2Provider.get())))
        .put(app.pairing.PairingViewModel.class, (Provider) app.pairing.ControllerFactory.create(app.di.factories.RideRepositoriesFactory.create(userRepository2Provider, serviceRepositoryProviderProvider, configurationRepository2Provider),
            resourcesProvider, logoutUseCase2Provider, topUpHolderProvider, notificationSettingsProvider, passwordBasedAuthUseCaseProvider, observeSessionStateUseCase2Provider))
        .put(app.stub.PlaceholderViewModel.class, (Provider) () -> injectBaseViewModel2(new app.stub.PlaceholderViewModel()))
        .put(app.screen.WalletViewModel.class, (Provider) () -> injectBaseViewModel2(new app.screen.WalletViewModel(
            new app.wallet8.GetWalletUpdatesUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()), new app.wallet8.WalletUserRefreshUseCase(userRepository2Provider.get(), authManagerProvider.get()),
            new app.wallet8.WalletCardsLoader(userRepository2Provider.get(), configurationRepository2Provider.get(), remoteUserUseCaseProvider.get()), new app.wallet8.GetCardUrlsUseCase(userRepository2Provider.get(), configurationRepository2Provider.get()),
            new app.wallet8.SaveCardUseCase(userRepository2Provider.get(), authManagerProvider.get()), new app.wallet8.DeleteCardUseCase(userRepository2Provider.get(), configurationRepository2Provider.get()),
            new domain.service.di.GetPromosUseCase(promoRepositoryProvider.get(), authManagerProvider.get()), topUpNotificationObserverProvider.get(), getRemoteWalletsUseCaseProvider.get(), configurationRepository2Provider.get(),
            new country.CountryResolutionManager<>(configurationRepository2Provider.get()), remoteUserUseCaseProvider.get(), new app.wallet8.DpoCardPollingUseCase(userRepository2Provider.get()),
            new app.wallet8.WalletUrlUseCase(repositoryWalletRepositoryProvider.get()), new app.wallet8.WalletLookupUseCase(repositoryWalletRepositoryProvider.get()), new app.wallet8.WalletSyncUseCase(repositoryWalletRepositoryProvider.get()),
            new app.wallet8.CustomerPaymentValidationUseCase(airtelWalletRepositoryProvider.get(), getLocalUserUseCaseProvider.get()), new app.wallet8.AirtelMandateUrlUseCase(airtelWalletRepositoryProvider.get(), configurationRepository2Provider.get()),
            new app.wallet8.AirtelMandatePollingUseCase(airtelWalletRepositoryProvider.get(), new app.auth2.AuthUseCase(authManagerProvider.get()), configurationRepository2Provider.get()),
            getLocalUserUseCaseProvider.get(), new app.wallet8.DeleteAirtelWalletUseCase(airtelWalletRepositoryProvider.get(), configurationRepository2Provider.get()))))
        .put(feature.trips.di.TripsPresenter.class, (Provider) () -> injectBaseViewModel2(new feature.trips.di.TripsPresenter(new app.user.UpdateUserEmailUseCase(userRepository2Provider.get()), configurationRepository2Provider.get(),
            new app.wallet8.LocalWalletsUseCase(repositoryWalletRepositoryProvider.get(), authManagerProvider.get()))))
        .put(app.verification.VerificationViewModel2.class, (Provider) () -> injectBaseViewModel2(new app.verification.VerificationViewModel2(configurationRepository2Provider.get(), new app.user.UpdateUserEmailUseCase(userRepository2Provider.get()),
            new app.user.VerifyOtpUseCase(userRepository2Provider.get(), new app.auth2.AuthUseCase(authManagerProvider.get())), new app.wallet8.GetCardUrlsUseCase(userRepository2Provider.get(), configurationRepository2Provider.get()))))
        .build();
    this.viewModelFactory2Provider = DoubleCheck.provider(app.viewmodel.ViewModelFactoryProvider.create(mapOfViewModelProvider));
  }

  @Override
  public void inject(GartaRaApplication arg0) {
    injectGartaRaApplication(arg0);
  }

  private GartaRaApplication injectGartaRaApplication(GartaRaApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    instance.setWorkerFactory(updateCustomerLocationWorkerProviderProvider.get());
    instance.setDataCache(billPaymentsManagerProvider.get());
    instance.setBuyDataManager(buyDataManagerProvider.get());
    instance.setKycManager(kYCManagerProvider.get());
    instance.setStorage(elneLorComponentProvider.get());
    instance.setPreferenceStore(mobileMoneyManagerProvider.get());
    instance.setAuthManager(authManagerProvider.get());
    instance.setSessionStore(airtimeDataHelperProvider.get());
    instance.setAppLifecycleTracker(rideChatManagerProvider.get());
    return instance;
  }

  /** Member injection of the FCM service: the use cases its push handlers run, Gson and the wallet dependencies. */
  private void injectGartaRaNotificationService(com.gartara.app.notifications.GartaRaNotificationService instance) {
    app.notifications.NotificationServiceMembersInjector.create(
        () -> new app.deposit.inject.ObserveWebSocketConnectionStatusUseCase(realTimeStatusRepositoryProvider.get()),
        () -> new app.deposit.inject.SyncOngoingRidesUseCase(serviceRepositoryProviderProvider.get(), repositoryTopUpRepositoryProvider.get()),
        app.communication2.UpdateCommunicationBadgeUseCaseFactory.create(repositoryCommunicationRepositoryProvider),
        app.di.presenters2.SaveTransactionNotificationUseCaseFactory.create(transactionRepositoryProvider),
        getRemoteWalletsUseCaseProvider,
        app.di.presenters2.DismissCashbackNotificationUseCaseFactory.create(transactionRepositoryProvider),
        () -> new app.deposit.inject.UpdateServiceStatusUseCase(serviceRepositoryProviderProvider.get()),
        () -> new app.kyc.usecase.RefreshKycStatusUseCase(kYCManagerProvider.get()),
        () -> new app.wallet8.RefreshWalletInterestUseCase2(walletInterestManagerProvider.get()),
        gsonProvider,
        walletDependenciesProvider,
        () -> new app.params.UpdateWithdrawStatusUseCase(payRepositoryProvider.get()))
        .injectMembers(instance);
  }

  /** Member injection of BaseViewModel2: the session, logout, resources and crash reporter it reads. */
  private <T extends BaseViewModel2> T injectBaseViewModel2(T instance) {
    app.base.DepositMembersInjector.injectRequestProvider(instance, DoubleCheck.lazy(notificationSettingsProvider));
    app.base.DepositMembersInjector.injectNotifier(instance, topUpHolderProvider.get());
    app.base.DepositMembersInjector.injectPresenter(instance, observeSessionStateUseCase2Provider.get());
    app.base.DepositMembersInjector.injectNavigatorProvider(instance, DoubleCheck.lazy(logoutUseCase2Provider));
    app.base.DepositMembersInjector.injectResourceHelper(instance, passwordBasedAuthUseCaseProvider.get());
    app.base.DepositMembersInjector.injectResourcesProvider(instance, DoubleCheck.lazy(resourcesProvider));
    return instance;
  }

  /** Member injection of BaseRemoteDataSource: Resources and Gson, each resolved once on first use. */
  private <T extends app.di.injection.BaseRemoteDataSource> T injectRemoteDataSource(T source) {
    app.di.injection.InjectTarget_MembersInjector.injectResources(source, DoubleCheck.lazy(resourcesProvider));
    app.di.injection.InjectTarget_MembersInjector.injectGson(source, DoubleCheck.lazy(gsonProvider));
    return source;
  }

  private static final class Builder implements AppComponent.Builder {
    private GartaRaApplication application;

    @Override
    public Builder application(GartaRaApplication application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, GartaRaApplication.class);
      return new DaggerAppComponent(application);
    }
  }

  private static final class StartActivitySubcomponentFactory implements StartActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private StartActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public StartActivitySubcomponent create(StartActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new StartActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class StartActivitySubcomponentImpl implements StartActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final StartActivitySubcomponentImpl startActivitySubcomponentImpl = this;

    private StartActivitySubcomponentImpl(DaggerAppComponent appComponent, StartActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(StartActivity arg0) {
      injectStartActivity(arg0);
    }

    private StartActivity injectStartActivity(StartActivity instance) {
      injectBaseActivity(appComponent, instance);
      instance.setNavigator(appComponent.gpsStatusReceiverProvider.get());
      instance.setAuthManager(appComponent.authManagerProvider.get());
      return instance;
    }
  }

  private static final class SplashFragmentSubcomponentFactory implements SplashFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SplashFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SplashFragmentSubcomponent create(SplashFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private final SplashFragmentSubcomponentImpl splashFragmentSubcomponentImpl = this;

    private SplashFragmentSubcomponentImpl(DaggerAppComponent appComponent, SplashFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(SplashFragment arg0) {
      injectSplashFragment(arg0);
    }

    private SplashFragment injectSplashFragment(SplashFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
      app.di.injectors.BaseFragmentMembersInjector.injectViewModelProviderFactory(instance, DoubleCheck.lazy((Provider) appComponent.viewModelFactory2Provider));
      app.di.injectors.BaseFragmentMembersInjector.injectPermissionManager(instance, DoubleCheck.lazy(appComponent.permissionManagerProvider));
      app.di.injectors.BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(appComponent.compositeAnalyticsProviderProvider));
      app.di.injectors.BaseFragmentMembersInjector.injectNavigator(instance, DoubleCheck.lazy(appComponent.remoteConfigReaderProvider));
      app.di.routing.SplashFragmentMembersInjector.injectAuthManager(instance, appComponent.authManagerProvider.get());
      return instance;
    }
  }

  private static final class MainActivitySubcomponentFactory implements MainActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MainActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MainActivitySubcomponent create(MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private final MainActivitySubcomponentImpl mainActivitySubcomponentImpl = this;

    private MainActivitySubcomponentImpl(DaggerAppComponent appComponent, MainActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      injectBaseActivity(appComponent, instance);
      app.main.MainActivityMembersInjector.injectAppInitializer(instance, appComponent.gpsStatusReceiverProvider.get());
      app.main.MainActivityMembersInjector.injectWalletInterestManager(instance, appComponent.walletInterestManagerProvider.get());
      app.main.MainActivityMembersInjector.injectBankWithdrawInteractor(instance, appComponent.elneLorComponentProvider.get());
      app.main.MainActivityMembersInjector.injectMobileMoneyWithdrawInteractor(instance, appComponent.mobileMoneyManagerProvider.get());
      app.main.MainActivityMembersInjector.injectTripInteractor(instance, appComponent.airtimeDataHelperProvider.get());
      app.main.MainActivityMembersInjector.injectTopUpInteractor(instance, appComponent.uiInteractorHostProvider.get());
      return instance;
    }
  }

  /** Member injection of BaseFragment (the tabs' screens): what SplashFragment gets from its base. */
  private static <T extends com.gartara.presentation.ui.base.fragment.BaseFragment> T injectBaseFragment(DaggerAppComponent appComponent, T instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
    app.di.injectors.BaseFragmentMembersInjector.injectViewModelProviderFactory(instance, DoubleCheck.lazy((Provider) appComponent.viewModelFactory2Provider));
    app.di.injectors.BaseFragmentMembersInjector.injectPermissionManager(instance, DoubleCheck.lazy(appComponent.permissionManagerProvider));
    app.di.injectors.BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(appComponent.compositeAnalyticsProviderProvider));
    app.di.injectors.BaseFragmentMembersInjector.injectNavigator(instance, DoubleCheck.lazy(appComponent.remoteConfigReaderProvider));
    return instance;
  }

  private static final class HomeFragmentSubcomponentFactory implements HomeFragmentInjector.HomeFragmentInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private HomeFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HomeFragmentInjector create(HomeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HomeFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class HomeFragmentSubcomponentImpl implements HomeFragmentInjector {
    private final DaggerAppComponent appComponent;

    private HomeFragmentSubcomponentImpl(DaggerAppComponent appComponent, HomeFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(HomeFragment arg0) {
      injectHomeFragment(arg0);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      injectBaseFragment(appComponent, instance);
      app.di.ui2.HomeFragmentInjector.setWalletInterestManager(instance, appComponent.walletInterestManagerProvider.get());
      app.di.ui2.HomeFragmentInjector.setHomeViewModel(instance, appComponent.billPaymentsManagerProvider.get());
      app.di.ui2.HomeFragmentInjector.setWalletRepository(instance, appComponent.walletDependenciesProvider.get());
      app.di.ui2.HomeFragmentInjector.setKycManager(instance, appComponent.kYCManagerProvider.get());
      app.di.ui2.HomeFragmentInjector.setDradaVelManager(instance, appComponent.dradaVelManagerProvider.get());
      app.di.ui2.HomeFragmentInjector.setEventLogger(instance, appComponent.elneLorComponentProvider.get());
      app.di.ui2.HomeFragmentInjector.setAuthManager(instance, appComponent.authManagerProvider.get());
      app.di.ui2.HomeFragmentInjector.setPromoProvider(instance, appComponent.gpsStatusReceiverProvider.get());
      app.di.ui2.HomeFragmentInjector.setHomeNavigator(instance, appComponent.airtimeDataHelperProvider.get());
      app.di.ui2.HomeFragmentInjector.setRideTracker(instance, appComponent.gpsLocationFetcherProvider.get());
      return instance;
    }
  }

  private static final class ActivityFragmentSubcomponentFactory implements ActivityFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private ActivityFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityFragmentSubcomponent create(ActivityFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ActivityFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class ActivityFragmentSubcomponentImpl implements ActivityFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private ActivityFragmentSubcomponentImpl(DaggerAppComponent appComponent, ActivityFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(ActivityFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class MyAccountFragmentSubcomponentFactory implements MyAccountFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MyAccountFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MyAccountFragmentSubcomponent create(MyAccountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MyAccountFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class MyAccountFragmentSubcomponentImpl implements MyAccountFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private MyAccountFragmentSubcomponentImpl(DaggerAppComponent appComponent, MyAccountFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(MyAccountFragment arg0) {
      injectBaseFragment(appComponent, arg0);
      app.myaccount.di.MyAccountFragment_MembersInjector.injectDradaVelManager(arg0, appComponent.dradaVelManagerProvider.get());
      app.myaccount.di.MyAccountFragment_MembersInjector.injectKycManager(arg0, appComponent.kYCManagerProvider.get());
    }
  }

  private static final class RideActivitySubcomponentFactory implements RideActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private RideActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RideActivitySubcomponent create(RideActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new RideActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class RideActivitySubcomponentImpl implements RideActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private RideActivitySubcomponentImpl(DaggerAppComponent appComponent, RideActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(RideActivity arg0) {
      injectRideActivity(arg0);
    }

    private RideActivity injectRideActivity(RideActivity instance) {
      injectBaseActivity(appComponent, instance);
      instance.setMapController(new com.gartara.presentation.ui.services.MapController(appComponent.contextProvider.get(), new app.map.MarkerBitmapFactory(appComponent.contextProvider.get())));
      return instance;
    }
  }

  private static final class HomeErrorFragmentSubcomponentFactory implements HomeErrorFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private HomeErrorFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HomeErrorFragmentSubcomponent create(HomeErrorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HomeErrorFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class HomeErrorFragmentSubcomponentImpl implements HomeErrorFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private HomeErrorFragmentSubcomponentImpl(DaggerAppComponent appComponent, HomeErrorFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(HomeErrorFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class WalletFeaturesFragmentSubcomponentFactory implements WalletFeaturesFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private WalletFeaturesFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public WalletFeaturesFragmentSubcomponent create(WalletFeaturesFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new WalletFeaturesFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class WalletFeaturesFragmentSubcomponentImpl implements WalletFeaturesFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private WalletFeaturesFragmentSubcomponentImpl(DaggerAppComponent appComponent, WalletFeaturesFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(WalletFeaturesFragment arg0) {
      injectBaseFragment(appComponent, arg0);
      app.injectors.WalletFeaturesInjector.injectWalletInterest(arg0, DoubleCheck.lazy(appComponent.walletInterestManagerProvider));
      app.injectors.WalletFeaturesInjector.injectKycManager(arg0, DoubleCheck.lazy(appComponent.kYCManagerProvider));
      app.injectors.WalletFeaturesInjector.injectTracker(arg0, DoubleCheck.lazy(appComponent.airtimeDataHelperProvider));
    }
  }

  private static final class AboutFragmentSubcomponentFactory implements AboutFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private AboutFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AboutFragmentSubcomponent create(AboutFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private AboutFragmentSubcomponentImpl(DaggerAppComponent appComponent, AboutFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(AboutFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class PaymentMethodsFragmentSubcomponentFactory implements PaymentMethodsFragmentInjector.PaymentMethodsFragmentInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private PaymentMethodsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PaymentMethodsFragmentInjector create(PaymentMethodsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PaymentMethodsFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class PaymentMethodsFragmentSubcomponentImpl implements PaymentMethodsFragmentInjector {
    private final DaggerAppComponent appComponent;

    private PaymentMethodsFragmentSubcomponentImpl(DaggerAppComponent appComponent, PaymentMethodsFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(PaymentMethodsFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class CommunicationsFragmentSubcomponentFactory implements CommunicationsFragmentInjector.CommunicationsFragmentInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private CommunicationsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CommunicationsFragmentInjector create(CommunicationsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CommunicationsFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class CommunicationsFragmentSubcomponentImpl implements CommunicationsFragmentInjector {
    private final DaggerAppComponent appComponent;

    private CommunicationsFragmentSubcomponentImpl(DaggerAppComponent appComponent, CommunicationsFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(CommunicationsFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class TopUpBottomDialogFragmentSubcomponentFactory implements TopUpBottomDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private TopUpBottomDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TopUpBottomDialogFragmentSubcomponent create(TopUpBottomDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TopUpBottomDialogFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class TopUpBottomDialogFragmentSubcomponentImpl implements TopUpBottomDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private TopUpBottomDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, TopUpBottomDialogFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(TopUpBottomDialogFragment arg0) {
      app.di.injectors.BottomSheetDialogFragmentMembersInjector.injectViewModelProviderFactory(arg0, DoubleCheck.lazy((Provider) appComponent.viewModelFactory2Provider));
      app.di.injectors.BottomSheetDialogFragmentMembersInjector.injectPermissionManager(arg0, DoubleCheck.lazy(appComponent.permissionManagerProvider));
      app.di.injectors.BottomSheetDialogFragmentMembersInjector.injectViewModelFactory(arg0, DoubleCheck.lazy(appComponent.compositeAnalyticsProviderProvider));
      app.di.injectors.BottomSheetDialogFragmentMembersInjector.injectChildInjector(arg0, appComponent.dispatchingAndroidInjectorOfObject());
    }
  }

  /** Member injection of BaseActivity2 (the app's activities): what StartActivity gets from its base. */
  private static <T extends app.fragments.BaseActivity2> T injectBaseActivity(DaggerAppComponent appComponent, T instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
    instance.setViewModelFactory(DoubleCheck.lazy((Provider) appComponent.viewModelFactory2Provider));
    instance.setPermissionManager(DoubleCheck.lazy(appComponent.permissionManagerProvider));
    instance.setErrors(appComponent.observableProvider.get());
    instance.setAnalyticsService(DoubleCheck.lazy(appComponent.compositeAnalyticsProviderProvider));
    instance.setRideChatManager(appComponent.rideChatManagerProvider.get());
    return instance;
  }

  private static final class TopUpDialogsActivitySubcomponentFactory implements TopUpDialogsActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private TopUpDialogsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TopUpDialogsActivitySubcomponent create(com.gartara.presentation.ui.dialog.TopUpDialogsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TopUpDialogsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class TopUpDialogsActivitySubcomponentImpl implements TopUpDialogsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private TopUpDialogsActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.dialog.TopUpDialogsActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.dialog.TopUpDialogsActivity arg0) {
      injectTopUpDialogsActivity(arg0);
    }

    private com.gartara.presentation.ui.dialog.TopUpDialogsActivity injectTopUpDialogsActivity(com.gartara.presentation.ui.dialog.TopUpDialogsActivity instance) {
      injectBaseActivity(appComponent, instance);
      return instance;
    }
  }

  private static final class SendTutorialActivitySubcomponentFactory implements SendTutorialActivityInjector.SendTutorialActivityInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private SendTutorialActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SendTutorialActivityInjector create(com.gartara.presentation.ui.services.send.fragments.sendtutorial.SendTutorialActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SendTutorialActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SendTutorialActivitySubcomponentImpl implements SendTutorialActivityInjector {
    private final DaggerAppComponent appComponent;

    private SendTutorialActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.send.fragments.sendtutorial.SendTutorialActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.send.fragments.sendtutorial.SendTutorialActivity arg0) {
      injectSendTutorialActivity(arg0);
    }

    private com.gartara.presentation.ui.services.send.fragments.sendtutorial.SendTutorialActivity injectSendTutorialActivity(com.gartara.presentation.ui.services.send.fragments.sendtutorial.SendTutorialActivity instance) {
      injectBaseActivity(appComponent, instance);
      return instance;
    }
  }

  private static final class TripFareActivitySubcomponentFactory implements TripFareActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private TripFareActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TripFareActivitySubcomponent create(com.gartara.presentation.ui.tripfare.TripFareActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TripFareActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class TripFareActivitySubcomponentImpl implements TripFareActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private TripFareActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.tripfare.TripFareActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.tripfare.TripFareActivity arg0) {
      injectTripFareActivity(arg0);
    }

    private com.gartara.presentation.ui.tripfare.TripFareActivity injectTripFareActivity(com.gartara.presentation.ui.tripfare.TripFareActivity instance) {
      injectBaseActivity(appComponent, instance);
      return instance;
    }
  }

  private static final class NotAllowedActivitySubcomponentFactory implements NotAllowedActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NotAllowedActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public NotAllowedActivitySubcomponent create(com.gartara.presentation.ui.NotAllowed.NotAllowedActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotAllowedActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class NotAllowedActivitySubcomponentImpl implements NotAllowedActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private NotAllowedActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.NotAllowed.NotAllowedActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.NotAllowed.NotAllowedActivity arg0) {
      injectNotAllowedActivity(arg0);
    }

    private com.gartara.presentation.ui.NotAllowed.NotAllowedActivity injectNotAllowedActivity(com.gartara.presentation.ui.NotAllowed.NotAllowedActivity instance) {
      injectBaseActivity(appComponent, instance);
      instance.setAuthManager(appComponent.authManagerProvider.get());
      return instance;
    }
  }

  private static final class TripFareFragmentSubcomponentFactory implements TripFareFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private TripFareFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public TripFareFragmentSubcomponent create(com.gartara.presentation.ui.tripfare.TripFareFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TripFareFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class TripFareFragmentSubcomponentImpl implements TripFareFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private TripFareFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.tripfare.TripFareFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.tripfare.TripFareFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class SendTutorialFragmentSubcomponentFactory implements SendTutorialFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private SendTutorialFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SendTutorialFragmentSubcomponent create(com.gartara.presentation.ui.services.send.fragments.sendtutorial.SendTutorialFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SendTutorialFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SendTutorialFragmentSubcomponentImpl implements SendTutorialFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private SendTutorialFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.send.fragments.sendtutorial.SendTutorialFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.send.fragments.sendtutorial.SendTutorialFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class FoodActivitySubcomponentFactory implements FoodActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private FoodActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FoodActivitySubcomponent create(com.gartara.presentation.ui.services.food.FoodActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new FoodActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class FoodActivitySubcomponentImpl implements FoodActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private FoodActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.food.FoodActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.food.FoodActivity arg0) {
      injectFoodActivity(arg0);
    }

    private com.gartara.presentation.ui.services.food.FoodActivity injectFoodActivity(com.gartara.presentation.ui.services.food.FoodActivity instance) {
      injectBaseActivity(appComponent, instance);
      instance.setFoodEvents(new app.analytics3.FoodEvents(appComponent.foodRepositoryProvider.get()));
      return instance;
    }
  }

  private static final class PromoXActivitySubcomponentFactory implements PromoXActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PromoXActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PromoXActivitySubcomponent create(com.gartara.presentation.ui.main.contents.home.promo_x.PromoXActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PromoXActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class PromoXActivitySubcomponentImpl implements PromoXActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private PromoXActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.home.promo_x.PromoXActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.home.promo_x.PromoXActivity arg0) {
      injectPromoXActivity(arg0);
    }

    private com.gartara.presentation.ui.main.contents.home.promo_x.PromoXActivity injectPromoXActivity(com.gartara.presentation.ui.main.contents.home.promo_x.PromoXActivity instance) {
      injectBaseActivity(appComponent, instance);
      return instance;
    }
  }

  private static final class PromoXFragmentSubcomponentFactory implements PromoXFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private PromoXFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public PromoXFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.home.promo_x.PromoXFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PromoXFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class PromoXFragmentSubcomponentImpl implements PromoXFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private PromoXFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.home.promo_x.PromoXFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.home.promo_x.PromoXFragment arg0) {
      injectPromoXFragment(arg0);
    }

    private com.gartara.presentation.ui.main.contents.home.promo_x.PromoXFragment injectPromoXFragment(com.gartara.presentation.ui.main.contents.home.promo_x.PromoXFragment instance) {
      injectBaseFragment(appComponent, instance);
      return instance;
    }
  }

  private static final class VirtualWalletCreateOrChangePinActivitySubcomponentFactory implements VirtualWalletCreateOrChangePinActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private VirtualWalletCreateOrChangePinActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public VirtualWalletCreateOrChangePinActivitySubcomponent create(com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.VirtualWalletCreateOrChangePinActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new VirtualWalletCreateOrChangePinActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class VirtualWalletCreateOrChangePinActivitySubcomponentImpl implements VirtualWalletCreateOrChangePinActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private VirtualWalletCreateOrChangePinActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.VirtualWalletCreateOrChangePinActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.VirtualWalletCreateOrChangePinActivity arg0) {
      injectVirtualWalletCreateOrChangePinActivity(arg0);
    }

    private com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.VirtualWalletCreateOrChangePinActivity injectVirtualWalletCreateOrChangePinActivity(com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.VirtualWalletCreateOrChangePinActivity instance) {
      injectBaseActivity(appComponent, instance);
      return instance;
    }
  }

  /** Member injection of BaseBottomSheetDialogFragment (the app's bottom sheets). */
  private static <T extends com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment> T injectBaseBottomSheet(DaggerAppComponent appComponent, T instance) {
    app.di.injectors.BottomSheetDialogFragmentMembersInjector.injectViewModelProviderFactory(instance, DoubleCheck.lazy((Provider) appComponent.viewModelFactory2Provider));
    app.di.injectors.BottomSheetDialogFragmentMembersInjector.injectPermissionManager(instance, DoubleCheck.lazy(appComponent.permissionManagerProvider));
    app.di.injectors.BottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(appComponent.compositeAnalyticsProviderProvider));
    app.di.injectors.BottomSheetDialogFragmentMembersInjector.injectChildInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
    return instance;
  }

  private static final class ActivityChildActivitySubcomponentFactory implements app.di4.ActivityChildActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private ActivityChildActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.ActivityChildActivitySubcomponent create(com.gartara.presentation.ui.main.contents.activity.ActivityChildActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ActivityChildActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class ActivityChildActivitySubcomponentImpl implements app.di4.ActivityChildActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private ActivityChildActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.activity.ActivityChildActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.activity.ActivityChildActivity arg0) {
      injectBaseActivity(appComponent, arg0);
    }
  }

  private static final class AgentTopUpGuideFragmentSubcomponentFactory implements app.di4.AgentTopUpGuideFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private AgentTopUpGuideFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.AgentTopUpGuideFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.home.topup.agentguide.AgentTopUpGuideFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AgentTopUpGuideFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class AgentTopUpGuideFragmentSubcomponentImpl implements app.di4.AgentTopUpGuideFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private AgentTopUpGuideFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.home.topup.agentguide.AgentTopUpGuideFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.home.topup.agentguide.AgentTopUpGuideFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class AirtelMandateDialogFragmentSubcomponentFactory implements app.di4.AirtelMandateDialogFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private AirtelMandateDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.AirtelMandateDialogFragmentSubcomponent create(com.gartara.presentation.ui.airtel.dialogs.mandate.AirtelMandateDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AirtelMandateDialogFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class AirtelMandateDialogFragmentSubcomponentImpl implements app.di4.AirtelMandateDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private AirtelMandateDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.airtel.dialogs.mandate.AirtelMandateDialogFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.airtel.dialogs.mandate.AirtelMandateDialogFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class AirtelMandateStatusFailedFragmentSubcomponentFactory implements app.di4.AirtelMandateStatusFailedFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private AirtelMandateStatusFailedFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.AirtelMandateStatusFailedFragmentSubcomponent create(com.gartara.presentation.ui.airtel.dialogs.mandate_status_success.AirtelMandateStatusFailedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AirtelMandateStatusFailedFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class AirtelMandateStatusFailedFragmentSubcomponentImpl implements app.di4.AirtelMandateStatusFailedFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private AirtelMandateStatusFailedFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.airtel.dialogs.mandate_status_success.AirtelMandateStatusFailedFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.airtel.dialogs.mandate_status_success.AirtelMandateStatusFailedFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class BodaErrorActivitySubcomponentFactory implements app.di4.BodaErrorActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private BodaErrorActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.BodaErrorActivitySubcomponent create(com.gartara.presentation.ui.customview.BodaErrorActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BodaErrorActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class BodaErrorActivitySubcomponentImpl implements app.di4.BodaErrorActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private BodaErrorActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.customview.BodaErrorActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.customview.BodaErrorActivity arg0) {
      injectBaseActivity(appComponent, arg0);
    }
  }

  private static final class BusinessApprovalRequestsFragmentSubcomponentFactory implements app.di4.BusinessApprovalRequestsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private BusinessApprovalRequestsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.BusinessApprovalRequestsFragmentSubcomponent create(com.gartara.presentation.ui.business_trip.business_trip_requests.BusinessApprovalRequestsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BusinessApprovalRequestsFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class BusinessApprovalRequestsFragmentSubcomponentImpl implements app.di4.BusinessApprovalRequestsFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private BusinessApprovalRequestsFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.business_trip.business_trip_requests.BusinessApprovalRequestsFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.business_trip.business_trip_requests.BusinessApprovalRequestsFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class BusinessRequestCreatorFragmentSubcomponentFactory implements app.di4.BusinessRequestCreatorFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private BusinessRequestCreatorFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.BusinessRequestCreatorFragmentSubcomponent create(com.gartara.presentation.ui.business_trip.BusinessRequestCreatorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BusinessRequestCreatorFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class BusinessRequestCreatorFragmentSubcomponentImpl implements app.di4.BusinessRequestCreatorFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private BusinessRequestCreatorFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.business_trip.BusinessRequestCreatorFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.business_trip.BusinessRequestCreatorFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class BusinessRequestSentFragmentSubcomponentFactory implements app.di4.BusinessRequestSentFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private BusinessRequestSentFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.BusinessRequestSentFragmentSubcomponent create(com.gartara.presentation.ui.business_trip.BusinessRequestSentFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BusinessRequestSentFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class BusinessRequestSentFragmentSubcomponentImpl implements app.di4.BusinessRequestSentFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private BusinessRequestSentFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.business_trip.BusinessRequestSentFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.business_trip.BusinessRequestSentFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class BusinessRequestTypeFragmentSubcomponentFactory implements app.di4.BusinessRequestTypeFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private BusinessRequestTypeFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.BusinessRequestTypeFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.activity.business_ride.BusinessRequestTypeFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BusinessRequestTypeFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class BusinessRequestTypeFragmentSubcomponentImpl implements app.di4.BusinessRequestTypeFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private BusinessRequestTypeFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.activity.business_ride.BusinessRequestTypeFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.activity.business_ride.BusinessRequestTypeFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class BusinessTripNoteFragmentSubcomponentFactory implements app.di4.BusinessTripNoteFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private BusinessTripNoteFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.BusinessTripNoteFragmentSubcomponent create(com.gartara.presentation.ui.dialog.BusinessTripNoteFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new BusinessTripNoteFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class BusinessTripNoteFragmentSubcomponentImpl implements app.di4.BusinessTripNoteFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private BusinessTripNoteFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.dialog.BusinessTripNoteFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.dialog.BusinessTripNoteFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class ChangeDpoCardFragmentSubcomponentFactory implements app.di4.ChangeDpoCardFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ChangeDpoCardFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.ChangeDpoCardFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.myaccount.payment.change_card_state_dialiog.ChangeDpoCardFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChangeDpoCardFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class ChangeDpoCardFragmentSubcomponentImpl implements app.di4.ChangeDpoCardFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private ChangeDpoCardFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.myaccount.payment.change_card_state_dialiog.ChangeDpoCardFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.myaccount.payment.change_card_state_dialiog.ChangeDpoCardFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class ChangeRestaurantBottomDialogFragmentSubcomponentFactory implements app.di4.ChangeRestaurantBottomDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ChangeRestaurantBottomDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.ChangeRestaurantBottomDialogFragmentSubcomponent create(com.gartara.presentation.ui.services.food.fragments.changerestaurant.ChangeRestaurantBottomDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChangeRestaurantBottomDialogFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class ChangeRestaurantBottomDialogFragmentSubcomponentImpl implements app.di4.ChangeRestaurantBottomDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private ChangeRestaurantBottomDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.food.fragments.changerestaurant.ChangeRestaurantBottomDialogFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.food.fragments.changerestaurant.ChangeRestaurantBottomDialogFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class FoodNotAvailableLocationBottomSheetFragmentSubcomponentFactory implements app.di4.FoodNotAvailableLocationBottomSheetFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FoodNotAvailableLocationBottomSheetFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.FoodNotAvailableLocationBottomSheetFragmentSubcomponent create(com.gartara.presentation.ui.services.food.fragments.dialogs.notavailable.FoodNotAvailableLocationBottomSheetFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FoodNotAvailableLocationBottomSheetFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class FoodNotAvailableLocationBottomSheetFragmentSubcomponentImpl implements app.di4.FoodNotAvailableLocationBottomSheetFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private FoodNotAvailableLocationBottomSheetFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.food.fragments.dialogs.notavailable.FoodNotAvailableLocationBottomSheetFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.food.fragments.dialogs.notavailable.FoodNotAvailableLocationBottomSheetFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class CheckPairAvailabilityBottomDialogFragmentSubcomponentFactory implements app.di4.CheckPairAvailabilityBottomDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CheckPairAvailabilityBottomDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.CheckPairAvailabilityBottomDialogFragmentSubcomponent create(com.gartara.presentation.ui.services.generalfragments.checkpairdialog.CheckPairAvailabilityBottomDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CheckPairAvailabilityBottomDialogFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class CheckPairAvailabilityBottomDialogFragmentSubcomponentImpl implements app.di4.CheckPairAvailabilityBottomDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private CheckPairAvailabilityBottomDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.generalfragments.checkpairdialog.CheckPairAvailabilityBottomDialogFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.generalfragments.checkpairdialog.CheckPairAvailabilityBottomDialogFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class CommunicationDetailFragmentSubcomponentFactory implements app.di4.CommunicationDetailFragmentInjector.CommunicationDetailFragmentInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private CommunicationDetailFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.CommunicationDetailFragmentInjector create(com.gartara.presentation.ui.main.contents.myaccount.communications.detail.CommunicationDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CommunicationDetailFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class CommunicationDetailFragmentSubcomponentImpl implements app.di4.CommunicationDetailFragmentInjector {
    private final DaggerAppComponent appComponent;

    private CommunicationDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.myaccount.communications.detail.CommunicationDetailFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.myaccount.communications.detail.CommunicationDetailFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class CommunicationDetailsActivitySubcomponentFactory implements app.di4.CommunicationDetailsActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private CommunicationDetailsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.CommunicationDetailsActivitySubcomponent create(com.gartara.presentation.ui.main.contents.myaccount.communications.detail.CommunicationDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CommunicationDetailsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class CommunicationDetailsActivitySubcomponentImpl implements app.di4.CommunicationDetailsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private CommunicationDetailsActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.myaccount.communications.detail.CommunicationDetailsActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.myaccount.communications.detail.CommunicationDetailsActivity arg0) {
      injectBaseActivity(appComponent, arg0);
    }
  }

  private static final class CreateCardEmailUnverifiedFragmentSubcomponentFactory implements app.di4.CreateCardEmailUnverifiedFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private CreateCardEmailUnverifiedFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.CreateCardEmailUnverifiedFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.myaccount.create_email.email_invalid.CreateCardEmailUnverifiedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateCardEmailUnverifiedFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class CreateCardEmailUnverifiedFragmentSubcomponentImpl implements app.di4.CreateCardEmailUnverifiedFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private CreateCardEmailUnverifiedFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.myaccount.create_email.email_invalid.CreateCardEmailUnverifiedFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.myaccount.create_email.email_invalid.CreateCardEmailUnverifiedFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class CreateCardEmailVerifiedFragmentSubcomponentFactory implements app.di4.CreateCardEmailVerifiedFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private CreateCardEmailVerifiedFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.CreateCardEmailVerifiedFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.myaccount.create_email.email_verified.CreateCardEmailVerifiedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateCardEmailVerifiedFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class CreateCardEmailVerifiedFragmentSubcomponentImpl implements app.di4.CreateCardEmailVerifiedFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private CreateCardEmailVerifiedFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.myaccount.create_email.email_verified.CreateCardEmailVerifiedFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.myaccount.create_email.email_verified.CreateCardEmailVerifiedFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class CreateDpoCardWebActivitySubcomponentFactory implements app.di4.CreateDpoCardWebActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private CreateDpoCardWebActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.CreateDpoCardWebActivitySubcomponent create(com.gartara.presentation.ui.customview.web.dpo.CreateDpoCardWebActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new CreateDpoCardWebActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class CreateDpoCardWebActivitySubcomponentImpl implements app.di4.CreateDpoCardWebActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private CreateDpoCardWebActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.customview.web.dpo.CreateDpoCardWebActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.customview.web.dpo.CreateDpoCardWebActivity arg0) {
      injectBaseActivity(appComponent, arg0);
    }
  }

  private static final class DeleteDpoCardConfirmFragmentSubcomponentFactory implements app.di4.DeleteDpoCardConfirmFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private DeleteDpoCardConfirmFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.DeleteDpoCardConfirmFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.myaccount.payment.change_card_state_dialiog.confirm_delete_card_dialog.DeleteDpoCardConfirmFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DeleteDpoCardConfirmFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class DeleteDpoCardConfirmFragmentSubcomponentImpl implements app.di4.DeleteDpoCardConfirmFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private DeleteDpoCardConfirmFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.myaccount.payment.change_card_state_dialiog.confirm_delete_card_dialog.DeleteDpoCardConfirmFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.myaccount.payment.change_card_state_dialiog.confirm_delete_card_dialog.DeleteDpoCardConfirmFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class FoodOrderCancelledBottomDialogFragmentSubcomponentFactory implements app.di4.FoodOrderCancelledBottomDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FoodOrderCancelledBottomDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.FoodOrderCancelledBottomDialogFragmentSubcomponent create(com.gartara.presentation.ui.services.food.fragments.foodordercancelleddialog.FoodOrderCancelledBottomDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FoodOrderCancelledBottomDialogFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class FoodOrderCancelledBottomDialogFragmentSubcomponentImpl implements app.di4.FoodOrderCancelledBottomDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private FoodOrderCancelledBottomDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.food.fragments.foodordercancelleddialog.FoodOrderCancelledBottomDialogFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.food.fragments.foodordercancelleddialog.FoodOrderCancelledBottomDialogFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class FoodPromotionDetailFragmentSubcomponentFactory implements app.di4.FoodPromotionDetailFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FoodPromotionDetailFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.FoodPromotionDetailFragmentSubcomponent create(com.gartara.presentation.ui.services.food.fragments.promotiondetail.FoodPromotionDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FoodPromotionDetailFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class FoodPromotionDetailFragmentSubcomponentImpl implements app.di4.FoodPromotionDetailFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private FoodPromotionDetailFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.food.fragments.promotiondetail.FoodPromotionDetailFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.food.fragments.promotiondetail.FoodPromotionDetailFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class FoodTutorialFragmentSubcomponentFactory implements app.di4.FoodTutorialFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FoodTutorialFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.FoodTutorialFragmentSubcomponent create(com.gartara.presentation.ui.services.food.fragments.tutorial.FoodTutorialFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FoodTutorialFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class FoodTutorialFragmentSubcomponentImpl implements app.di4.FoodTutorialFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private FoodTutorialFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.food.fragments.tutorial.FoodTutorialFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.food.fragments.tutorial.FoodTutorialFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class GartaRaRiderActivitySubcomponentFactory implements app.di4.GartaRaRiderActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private GartaRaRiderActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.GartaRaRiderActivitySubcomponent create(com.gartara.presentation.ui.topup.rider.GartaRaRiderActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new GartaRaRiderActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class GartaRaRiderActivitySubcomponentImpl implements app.di4.GartaRaRiderActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private GartaRaRiderActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.topup.rider.GartaRaRiderActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.topup.rider.GartaRaRiderActivity arg0) {
      injectBaseActivity(appComponent, arg0);
    }
  }

  private static final class HelpFragmentSubcomponentFactory implements app.di4.HelpFragmentInjector.HelpFragmentInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private HelpFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.HelpFragmentInjector create(com.gartara.presentation.ui.main.contents.myaccount.help.HelpFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HelpFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class HelpFragmentSubcomponentImpl implements app.di4.HelpFragmentInjector {
    private final DaggerAppComponent appComponent;

    private HelpFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.myaccount.help.HelpFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.myaccount.help.HelpFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class JailbreakDetectedFragmentSubcomponentFactory implements app.di4.JailbreakDetectedFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private JailbreakDetectedFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.JailbreakDetectedFragmentSubcomponent create(com.gartara.presentation.ui.splash.contents.jailbroken.JailbreakDetectedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new JailbreakDetectedFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class JailbreakDetectedFragmentSubcomponentImpl implements app.di4.JailbreakDetectedFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private JailbreakDetectedFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.splash.contents.jailbroken.JailbreakDetectedFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.splash.contents.jailbroken.JailbreakDetectedFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class LimitExceededFragmentSubcomponentFactory implements app.di4.LimitExceededFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private LimitExceededFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.LimitExceededFragmentSubcomponent create(com.gartara.presentation.ui.services.bw_limit_exceeded.LimitExceededFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LimitExceededFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class LimitExceededFragmentSubcomponentImpl implements app.di4.LimitExceededFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private LimitExceededFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.bw_limit_exceeded.LimitExceededFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.bw_limit_exceeded.LimitExceededFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class LocationPermissionFragmentSubcomponentFactory implements app.di4.LocationPermissionFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private LocationPermissionFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.LocationPermissionFragmentSubcomponent create(com.gartara.presentation.ui.splash.contents.login.LocationPermissionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LocationPermissionFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class LocationPermissionFragmentSubcomponentImpl implements app.di4.LocationPermissionFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private LocationPermissionFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.splash.contents.login.LocationPermissionFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.splash.contents.login.LocationPermissionFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class OngoingRideRequestsFragmentSubcomponentFactory implements app.di4.OngoingRideRequestsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OngoingRideRequestsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.OngoingRideRequestsFragmentSubcomponent create(com.gartara.presentation.ui.services.ride.fragments.ongoing_ride_requests.OngoingRideRequestsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OngoingRideRequestsFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class OngoingRideRequestsFragmentSubcomponentImpl implements app.di4.OngoingRideRequestsFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private OngoingRideRequestsFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.ride.fragments.ongoing_ride_requests.OngoingRideRequestsFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.ride.fragments.ongoing_ride_requests.OngoingRideRequestsFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class OrderInfoFragmentSubcomponentFactory implements app.di4.OrderInfoFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OrderInfoFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.OrderInfoFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.activity.orders.info.OrderInfoFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OrderInfoFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class OrderInfoFragmentSubcomponentImpl implements app.di4.OrderInfoFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private OrderInfoFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.activity.orders.info.OrderInfoFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.activity.orders.info.OrderInfoFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class OrdersFragmentSubcomponentFactory implements app.di4.OrdersFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private OrdersFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.OrdersFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.activity.orders.OrdersFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new OrdersFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class OrdersFragmentSubcomponentImpl implements app.di4.OrdersFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private OrdersFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.activity.orders.OrdersFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.activity.orders.OrdersFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class PayMerchantConfirmationFragmentSubcomponentFactory implements app.di4.PayMerchantConfirmationFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PayMerchantConfirmationFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.PayMerchantConfirmationFragmentSubcomponent create(com.gartara.presentation.ui.pay.fragment.confirmation.PayMerchantConfirmationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PayMerchantConfirmationFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class PayMerchantConfirmationFragmentSubcomponentImpl implements app.di4.PayMerchantConfirmationFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private PayMerchantConfirmationFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.pay.fragment.confirmation.PayMerchantConfirmationFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.pay.fragment.confirmation.PayMerchantConfirmationFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class PayMerchantTutorialFragmentSubcomponentFactory implements app.di4.PayMerchantTutorialFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private PayMerchantTutorialFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.PayMerchantTutorialFragmentSubcomponent create(com.gartara.presentation.ui.pay.fragment.tutorial.PayMerchantTutorialFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PayMerchantTutorialFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class PayMerchantTutorialFragmentSubcomponentImpl implements app.di4.PayMerchantTutorialFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private PayMerchantTutorialFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.pay.fragment.tutorial.PayMerchantTutorialFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.pay.fragment.tutorial.PayMerchantTutorialFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class RideSimilarAddressWarningFragmentSubcomponentFactory implements app.di4.RideSimilarAddressWarningFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private RideSimilarAddressWarningFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.RideSimilarAddressWarningFragmentSubcomponent create(com.gartara.presentation.ui.services.ride.fragments.similaraddresswarning.RideSimilarAddressWarningFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RideSimilarAddressWarningFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class RideSimilarAddressWarningFragmentSubcomponentImpl implements app.di4.RideSimilarAddressWarningFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private RideSimilarAddressWarningFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.ride.fragments.similaraddresswarning.RideSimilarAddressWarningFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.ride.fragments.similaraddresswarning.RideSimilarAddressWarningFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class SearchPartnerActivitySubcomponentFactory implements app.di4.SearchPartnerActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SearchPartnerActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.SearchPartnerActivitySubcomponent create(com.gartara.presentation.ui.main.contents.home.searchpartner.SearchPartnerActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchPartnerActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SearchPartnerActivitySubcomponentImpl implements app.di4.SearchPartnerActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private SearchPartnerActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.home.searchpartner.SearchPartnerActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.home.searchpartner.SearchPartnerActivity arg0) {
      injectBaseActivity(appComponent, arg0);
    }
  }

  private static final class SecretEnvironmentsActivitySubcomponentFactory implements app.di4.SecretEnvironmentsActivitySubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SecretEnvironmentsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.SecretEnvironmentsActivitySubcomponent create(com.gartara.presentation.ui.splash.contents.secretenvironments.SecretEnvironmentsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SecretEnvironmentsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SecretEnvironmentsActivitySubcomponentImpl implements app.di4.SecretEnvironmentsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private SecretEnvironmentsActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.splash.contents.secretenvironments.SecretEnvironmentsActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.splash.contents.secretenvironments.SecretEnvironmentsActivity arg0) {
      injectBaseActivity(appComponent, arg0);
    }
  }

  private static final class SelectLocationDeliveryAddressErrorFragmentSubcomponentFactory implements app.di4.SelectLocationDeliveryAddressErrorFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private SelectLocationDeliveryAddressErrorFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.SelectLocationDeliveryAddressErrorFragmentSubcomponent create(com.gartara.presentation.ui.selectlocation.fragments.deliveryaddresserror.SelectLocationDeliveryAddressErrorFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SelectLocationDeliveryAddressErrorFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SelectLocationDeliveryAddressErrorFragmentSubcomponentImpl implements app.di4.SelectLocationDeliveryAddressErrorFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private SelectLocationDeliveryAddressErrorFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.selectlocation.fragments.deliveryaddresserror.SelectLocationDeliveryAddressErrorFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.selectlocation.fragments.deliveryaddresserror.SelectLocationDeliveryAddressErrorFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class SelectPayBeneficiaryActivitySubcomponentFactory implements app.di4.SelectPayBeneficiaryActivityInjector.SelectPayBeneficiaryActivityInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private SelectPayBeneficiaryActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.SelectPayBeneficiaryActivityInjector create(com.gartara.presentation.ui.pay.SelectPayBeneficiaryActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SelectPayBeneficiaryActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SelectPayBeneficiaryActivitySubcomponentImpl implements app.di4.SelectPayBeneficiaryActivityInjector {
    private final DaggerAppComponent appComponent;

    private SelectPayBeneficiaryActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.pay.SelectPayBeneficiaryActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.pay.SelectPayBeneficiaryActivity arg0) {
      injectBaseActivity(appComponent, arg0);
    }
  }

  private static final class SendAcceptedFragmentSubcomponentFactory implements app.di4.SendAcceptedFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private SendAcceptedFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.SendAcceptedFragmentSubcomponent create(com.gartara.presentation.ui.services.send.fragments.sendaccepted.SendAcceptedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SendAcceptedFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SendAcceptedFragmentSubcomponentImpl implements app.di4.SendAcceptedFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private SendAcceptedFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.send.fragments.sendaccepted.SendAcceptedFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.send.fragments.sendaccepted.SendAcceptedFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class SendStartedFragmentSubcomponentFactory implements app.di4.SendStartedFragmentInjector.SendStartedFragmentInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private SendStartedFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.SendStartedFragmentInjector create(com.gartara.presentation.ui.services.send.fragments.sendstarted.SendStartedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SendStartedFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SendStartedFragmentSubcomponentImpl implements app.di4.SendStartedFragmentInjector {
    private final DaggerAppComponent appComponent;

    private SendStartedFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.send.fragments.sendstarted.SendStartedFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.send.fragments.sendstarted.SendStartedFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class SendAddContactDialogFragmentSubcomponentFactory implements app.di4.SendAddContactDialogFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private SendAddContactDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.SendAddContactDialogFragmentSubcomponent create(com.gartara.presentation.ui.services.send.fragments.addcontact.SendAddContactDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SendAddContactDialogFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SendAddContactDialogFragmentSubcomponentImpl implements app.di4.SendAddContactDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private SendAddContactDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.send.fragments.addcontact.SendAddContactDialogFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.send.fragments.addcontact.SendAddContactDialogFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class SendOnGoingRequestsFragmentSubcomponentFactory implements app.di4.SendOnGoingRequestsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SendOnGoingRequestsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.SendOnGoingRequestsFragmentSubcomponent create(com.gartara.presentation.ui.services.send.fragments.ongoing_requests.SendOnGoingRequestsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SendOnGoingRequestsFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SendOnGoingRequestsFragmentSubcomponentImpl implements app.di4.SendOnGoingRequestsFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private SendOnGoingRequestsFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.send.fragments.ongoing_requests.SendOnGoingRequestsFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.send.fragments.ongoing_requests.SendOnGoingRequestsFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class SendPriceEstimateInfoScreenSubcomponentFactory implements app.di4.SendPriceEstimateInfoScreenSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SendPriceEstimateInfoScreenSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.SendPriceEstimateInfoScreenSubcomponent create(com.gartara.presentation.ui.services.send.fragments.select_payment_method.SendPriceEstimateInfoScreen arg0) {
      Preconditions.checkNotNull(arg0);
      return new SendPriceEstimateInfoScreenSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SendPriceEstimateInfoScreenSubcomponentImpl implements app.di4.SendPriceEstimateInfoScreenSubcomponent {
    private final DaggerAppComponent appComponent;

    private SendPriceEstimateInfoScreenSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.send.fragments.select_payment_method.SendPriceEstimateInfoScreen arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.send.fragments.select_payment_method.SendPriceEstimateInfoScreen arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class SendSearchingFragmentSubcomponentFactory implements app.di4.SendSearchingFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SendSearchingFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.SendSearchingFragmentSubcomponent create(com.gartara.presentation.ui.services.send.fragments.sendsearching.SendSearchingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SendSearchingFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SendSearchingFragmentSubcomponentImpl implements app.di4.SendSearchingFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private SendSearchingFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.send.fragments.sendsearching.SendSearchingFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.send.fragments.sendsearching.SendSearchingFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class SendSummaryFragmentSubcomponentFactory implements app.di4.SendSummaryFragmentInjector.SendSummaryFragmentInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private SendSummaryFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.SendSummaryFragmentInjector create(com.gartara.presentation.ui.services.send.fragments.sendsummary.SendSummaryFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SendSummaryFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SendSummaryFragmentSubcomponentImpl implements app.di4.SendSummaryFragmentInjector {
    private final DaggerAppComponent appComponent;

    private SendSummaryFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.send.fragments.sendsummary.SendSummaryFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.send.fragments.sendsummary.SendSummaryFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class SendSummaryInfoFragmentSubcomponentFactory implements app.di4.SendSummaryInfoFragmentInjector.SendSummaryInfoFragmentInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private SendSummaryInfoFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.SendSummaryInfoFragmentInjector create(com.gartara.presentation.ui.services.send.fragments.sendsummaryinfo.SendSummaryInfoFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SendSummaryInfoFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SendSummaryInfoFragmentSubcomponentImpl implements app.di4.SendSummaryInfoFragmentInjector {
    private final DaggerAppComponent appComponent;

    private SendSummaryInfoFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.send.fragments.sendsummaryinfo.SendSummaryInfoFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.send.fragments.sendsummaryinfo.SendSummaryInfoFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class SendSummaryPackageDetailsFragmentSubcomponentFactory implements app.di4.SendSummaryPackageDetailsFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private SendSummaryPackageDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.SendSummaryPackageDetailsFragmentSubcomponent create(com.gartara.presentation.ui.services.send.fragments.send_summary_add_package.SendSummaryPackageDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SendSummaryPackageDetailsFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SendSummaryPackageDetailsFragmentSubcomponentImpl implements app.di4.SendSummaryPackageDetailsFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private SendSummaryPackageDetailsFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.send.fragments.send_summary_add_package.SendSummaryPackageDetailsFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.send.fragments.send_summary_add_package.SendSummaryPackageDetailsFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class TopUpFlutterWaveActivitySubcomponentFactory implements app.di4.TopUpFlutterWaveActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private TopUpFlutterWaveActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.TopUpFlutterWaveActivitySubcomponent create(com.gartara.presentation.ui.topup.creditcard.TopUpFlutterWaveActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TopUpFlutterWaveActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class TopUpFlutterWaveActivitySubcomponentImpl implements app.di4.TopUpFlutterWaveActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private TopUpFlutterWaveActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.topup.creditcard.TopUpFlutterWaveActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.topup.creditcard.TopUpFlutterWaveActivity arg0) {
      injectBaseActivity(appComponent, arg0);
    }
  }

  private static final class TopUpLauncherActivitySubcomponentFactory implements app.di4.TopUpLauncherActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private TopUpLauncherActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.TopUpLauncherActivitySubcomponent create(com.gartara.presentation.ui.topup.TopUpLauncherActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TopUpLauncherActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class TopUpLauncherActivitySubcomponentImpl implements app.di4.TopUpLauncherActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private TopUpLauncherActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.topup.TopUpLauncherActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.topup.TopUpLauncherActivity arg0) {
      injectBaseActivity(appComponent, arg0);
      arg0.setNavigator(appComponent.uiInteractorHostProvider.get());
    }
  }

  private static final class ConfirmingTopUpBottomDialogFragmentSubcomponentFactory implements app.di4.ConfirmingTopUpBottomDialogFragmentInjector.ConfirmingTopUpBottomDialogFragmentInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private ConfirmingTopUpBottomDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.ConfirmingTopUpBottomDialogFragmentInjector create(com.gartara.presentation.ui.topup.confirmingbottomdialog.ConfirmingTopUpBottomDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ConfirmingTopUpBottomDialogFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class ConfirmingTopUpBottomDialogFragmentSubcomponentImpl implements app.di4.ConfirmingTopUpBottomDialogFragmentInjector {
    private final DaggerAppComponent appComponent;

    private ConfirmingTopUpBottomDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.topup.confirmingbottomdialog.ConfirmingTopUpBottomDialogFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.topup.confirmingbottomdialog.ConfirmingTopUpBottomDialogFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class TransactionLimitDialogFragmentSubcomponentFactory implements app.di4.TransactionLimitDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private TransactionLimitDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.TransactionLimitDialogFragmentSubcomponent create(com.gartara.presentation.ui.dialog.TransactionLimitDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransactionLimitDialogFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class TransactionLimitDialogFragmentSubcomponentImpl implements app.di4.TransactionLimitDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private TransactionLimitDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.dialog.TransactionLimitDialogFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.dialog.TransactionLimitDialogFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class UnsupportedLocationFragmentSubcomponentFactory implements app.di4.UnsupportedLocationFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UnsupportedLocationFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.UnsupportedLocationFragmentSubcomponent create(com.gartara.presentation.ui.services.ride.fragments.unsupportedlocation.UnsupportedLocationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new UnsupportedLocationFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class UnsupportedLocationFragmentSubcomponentImpl implements app.di4.UnsupportedLocationFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private UnsupportedLocationFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.ride.fragments.unsupportedlocation.UnsupportedLocationFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.ride.fragments.unsupportedlocation.UnsupportedLocationFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class UpdateFragmentSubcomponentFactory implements app.di4.UpdateFragmentInjector.UpdateFragmentInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private UpdateFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.UpdateFragmentInjector create(com.gartara.presentation.ui.splash.contents.update.UpdateFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new UpdateFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class UpdateFragmentSubcomponentImpl implements app.di4.UpdateFragmentInjector {
    private final DaggerAppComponent appComponent;

    private UpdateFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.splash.contents.update.UpdateFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.splash.contents.update.UpdateFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class VirtualWalletBottomDialogFragmentSubcomponentFactory implements app.di4.VirtualWalletBottomDialogFragmentInjector.VirtualWalletBottomDialogFragmentInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private VirtualWalletBottomDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.VirtualWalletBottomDialogFragmentInjector create(com.gartara.presentation.ui.main.contents.home.virtualwallet.bottomdialog.VirtualWalletBottomDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VirtualWalletBottomDialogFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class VirtualWalletBottomDialogFragmentSubcomponentImpl implements app.di4.VirtualWalletBottomDialogFragmentInjector {
    private final DaggerAppComponent appComponent;

    private VirtualWalletBottomDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.home.virtualwallet.bottomdialog.VirtualWalletBottomDialogFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.home.virtualwallet.bottomdialog.VirtualWalletBottomDialogFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class VirtualWalletChangePinResultFragmentSubcomponentFactory implements app.di4.VirtualWalletChangePinResultFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private VirtualWalletChangePinResultFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.VirtualWalletChangePinResultFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.change.fragments.result.VirtualWalletChangePinResultFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VirtualWalletChangePinResultFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class VirtualWalletChangePinResultFragmentSubcomponentImpl implements app.di4.VirtualWalletChangePinResultFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private VirtualWalletChangePinResultFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.change.fragments.result.VirtualWalletChangePinResultFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.change.fragments.result.VirtualWalletChangePinResultFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class VirtualWalletPinResultBottomDialogFragmentSubcomponentFactory implements app.di4.VirtualWalletPinResultBottomDialogFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private VirtualWalletPinResultBottomDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.VirtualWalletPinResultBottomDialogFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.home.virtualwallet.resultbottomdialog.VirtualWalletPinResultBottomDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VirtualWalletPinResultBottomDialogFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class VirtualWalletPinResultBottomDialogFragmentSubcomponentImpl implements app.di4.VirtualWalletPinResultBottomDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private VirtualWalletPinResultBottomDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.home.virtualwallet.resultbottomdialog.VirtualWalletPinResultBottomDialogFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.home.virtualwallet.resultbottomdialog.VirtualWalletPinResultBottomDialogFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class AirtelMandateStatusCheckingStatusFragmentSubcomponentFactory implements app.di4.AirtelMandateStatusCheckingStatusFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private AirtelMandateStatusCheckingStatusFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.AirtelMandateStatusCheckingStatusFragmentSubcomponent create(com.gartara.presentation.ui.airtel.dialogs.mandate_status_checking.AirtelMandateStatusCheckingStatusFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AirtelMandateStatusCheckingStatusFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class AirtelMandateStatusCheckingStatusFragmentSubcomponentImpl implements app.di4.AirtelMandateStatusCheckingStatusFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private AirtelMandateStatusCheckingStatusFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.airtel.dialogs.mandate_status_checking.AirtelMandateStatusCheckingStatusFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.airtel.dialogs.mandate_status_checking.AirtelMandateStatusCheckingStatusFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class ChatActivitySubcomponentFactory implements app.di4.ChatActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private ChatActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.ChatActivitySubcomponent create(com.gartara.presentation.ui.chat.ChatActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChatActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class ChatActivitySubcomponentImpl implements app.di4.ChatActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private ChatActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.chat.ChatActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.chat.ChatActivity arg0) {
      injectBaseActivity(appComponent, arg0);
    }
  }

  private static final class FoodConfirmingFragmentSubcomponentFactory implements app.di4.FoodConfirmingFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private FoodConfirmingFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.FoodConfirmingFragmentSubcomponent create(com.gartara.presentation.ui.services.food.fragments.foodconfirming.FoodConfirmingFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FoodConfirmingFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class FoodConfirmingFragmentSubcomponentImpl implements app.di4.FoodConfirmingFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private FoodConfirmingFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.food.fragments.foodconfirming.FoodConfirmingFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.food.fragments.foodconfirming.FoodConfirmingFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class HelpBottomSheetSubcomponentFactory implements app.di4.HelpBottomSheetInjector.HelpBottomSheetInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private HelpBottomSheetSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.HelpBottomSheetInjector create(com.gartara.presentation.ui.main.contents.myaccount.help.HelpBottomSheet arg0) {
      Preconditions.checkNotNull(arg0);
      return new HelpBottomSheetSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class HelpBottomSheetSubcomponentImpl implements app.di4.HelpBottomSheetInjector {
    private final DaggerAppComponent appComponent;

    private HelpBottomSheetSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.myaccount.help.HelpBottomSheet arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.myaccount.help.HelpBottomSheet arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class PersonalDetailsFragmentSubcomponentFactory implements app.di4.PersonalDetailsFragmentInjector.PersonalDetailsFragmentInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private PersonalDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.PersonalDetailsFragmentInjector create(com.gartara.presentation.ui.main.contents.myaccount.personaldetails.fragment.PersonalDetailsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PersonalDetailsFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class PersonalDetailsFragmentSubcomponentImpl implements app.di4.PersonalDetailsFragmentInjector {
    private final DaggerAppComponent appComponent;

    private PersonalDetailsFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.myaccount.personaldetails.fragment.PersonalDetailsFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.myaccount.personaldetails.fragment.PersonalDetailsFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class SecretEnvironmentsFragmentSubcomponentFactory implements app.di4.SecretEnvironmentsFragmentInjector.SecretEnvironmentsFragmentInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private SecretEnvironmentsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.SecretEnvironmentsFragmentInjector create(com.gartara.presentation.ui.splash.contents.secretenvironments.SecretEnvironmentsFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SecretEnvironmentsFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SecretEnvironmentsFragmentSubcomponentImpl implements app.di4.SecretEnvironmentsFragmentInjector {
    private final DaggerAppComponent appComponent;

    private SecretEnvironmentsFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.splash.contents.secretenvironments.SecretEnvironmentsFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.splash.contents.secretenvironments.SecretEnvironmentsFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class VirtualWalletResetPinBottomDialogFragmentSubcomponentFactory implements app.di4.VirtualWalletResetPinBottomDialogFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private VirtualWalletResetPinBottomDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.VirtualWalletResetPinBottomDialogFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.home.virtualwallet.resetpin.VirtualWalletResetPinBottomDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VirtualWalletResetPinBottomDialogFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class VirtualWalletResetPinBottomDialogFragmentSubcomponentImpl implements app.di4.VirtualWalletResetPinBottomDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private VirtualWalletResetPinBottomDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.home.virtualwallet.resetpin.VirtualWalletResetPinBottomDialogFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.home.virtualwallet.resetpin.VirtualWalletResetPinBottomDialogFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class PromoCodeBottomDialogFragmentSubcomponentFactory implements app.di4.PromoCodeBottomDialogFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private PromoCodeBottomDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.PromoCodeBottomDialogFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.myaccount.payment.promo.PromoCodeBottomDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PromoCodeBottomDialogFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class PromoCodeBottomDialogFragmentSubcomponentImpl implements app.di4.PromoCodeBottomDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private PromoCodeBottomDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.myaccount.payment.promo.PromoCodeBottomDialogFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.myaccount.payment.promo.PromoCodeBottomDialogFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class RematchingAnotherDriverFragmentSubcomponentFactory implements app.di4.RematchingAnotherDriverFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private RematchingAnotherDriverFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.RematchingAnotherDriverFragmentSubcomponent create(com.gartara.presentation.ui.services.ride.fragments.rematching.RematchingAnotherDriverFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RematchingAnotherDriverFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class RematchingAnotherDriverFragmentSubcomponentImpl implements app.di4.RematchingAnotherDriverFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private RematchingAnotherDriverFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.ride.fragments.rematching.RematchingAnotherDriverFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.ride.fragments.rematching.RematchingAnotherDriverFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class RideStartedFragmentSubcomponentFactory implements app.di4.RideStartedFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private RideStartedFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.RideStartedFragmentSubcomponent create(com.gartara.presentation.ui.services.ride.fragments.ridestarted.RideStartedFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new RideStartedFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class RideStartedFragmentSubcomponentImpl implements app.di4.RideStartedFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private RideStartedFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.ride.fragments.ridestarted.RideStartedFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.ride.fragments.ridestarted.RideStartedFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class SelectLocationSelectPlaceDragFragmentSubcomponentFactory implements app.di4.SelectLocationSelectPlaceDragFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private SelectLocationSelectPlaceDragFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.SelectLocationSelectPlaceDragFragmentSubcomponent create(com.gartara.presentation.ui.selectlocation.fragments.selectplacedrag.SelectLocationSelectPlaceDragFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SelectLocationSelectPlaceDragFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SelectLocationSelectPlaceDragFragmentSubcomponentImpl implements app.di4.SelectLocationSelectPlaceDragFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private SelectLocationSelectPlaceDragFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.selectlocation.fragments.selectplacedrag.SelectLocationSelectPlaceDragFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.selectlocation.fragments.selectplacedrag.SelectLocationSelectPlaceDragFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class SelectLocationSelectPlaceFragmentSubcomponentFactory implements app.di4.SelectLocationSelectPlaceFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private SelectLocationSelectPlaceFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.SelectLocationSelectPlaceFragmentSubcomponent create(com.gartara.presentation.ui.selectlocation.fragments.selectplace.SelectLocationSelectPlaceFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SelectLocationSelectPlaceFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SelectLocationSelectPlaceFragmentSubcomponentImpl implements app.di4.SelectLocationSelectPlaceFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private SelectLocationSelectPlaceFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.selectlocation.fragments.selectplace.SelectLocationSelectPlaceFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.selectlocation.fragments.selectplace.SelectLocationSelectPlaceFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class SendSelectPlaceDragFragmentSubcomponentFactory implements app.di4.SendSelectPlaceDragFragmentInjector.SendSelectPlaceDragFragmentInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private SendSelectPlaceDragFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.SendSelectPlaceDragFragmentInjector create(com.gartara.presentation.ui.services.send.fragments.selectplacedrag.SendSelectPlaceDragFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SendSelectPlaceDragFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SendSelectPlaceDragFragmentSubcomponentImpl implements app.di4.SendSelectPlaceDragFragmentInjector {
    private final DaggerAppComponent appComponent;

    private SendSelectPlaceDragFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.send.fragments.selectplacedrag.SendSelectPlaceDragFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.send.fragments.selectplacedrag.SendSelectPlaceDragFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class SendSelectPlaceFragmentSubcomponentFactory implements app.di4.SendSelectPlaceFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SendSelectPlaceFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.SendSelectPlaceFragmentSubcomponent create(com.gartara.presentation.ui.services.send.fragments.selectplace.SendSelectPlaceFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SendSelectPlaceFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class SendSelectPlaceFragmentSubcomponentImpl implements app.di4.SendSelectPlaceFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private SendSelectPlaceFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.services.send.fragments.selectplace.SendSelectPlaceFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.services.send.fragments.selectplace.SendSelectPlaceFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class ShareActivitySubcomponentFactory implements app.di4.ShareActivityInjector.ShareActivityInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private ShareActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.ShareActivityInjector create(com.gartara.presentation.ui.main.contents.home.share.ShareActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShareActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class ShareActivitySubcomponentImpl implements app.di4.ShareActivityInjector {
    private final DaggerAppComponent appComponent;

    private ShareActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.home.share.ShareActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.home.share.ShareActivity arg0) {
      injectBaseActivity(appComponent, arg0);
    }
  }

  private static final class TransactionsActivitySubcomponentFactory implements app.di4.TransactionsActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private TransactionsActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.TransactionsActivitySubcomponent create(com.gartara.presentation.ui.main.contents.myaccount.transactions.TransactionsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TransactionsActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class TransactionsActivitySubcomponentImpl implements app.di4.TransactionsActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private TransactionsActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.myaccount.transactions.TransactionsActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.myaccount.transactions.TransactionsActivity arg0) {
      injectBaseActivity(appComponent, arg0);
    }
  }

  private static final class VirtualWalletChangePinFragmentSubcomponentFactory implements app.di4.VirtualWalletChangePinFragmentInjector.VirtualWalletChangePinFragmentInjectorBuilder {
    private final DaggerAppComponent appComponent;

    private VirtualWalletChangePinFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.VirtualWalletChangePinFragmentInjector create(com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.change.fragments.change.VirtualWalletChangePinFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VirtualWalletChangePinFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class VirtualWalletChangePinFragmentSubcomponentImpl implements app.di4.VirtualWalletChangePinFragmentInjector {
    private final DaggerAppComponent appComponent;

    private VirtualWalletChangePinFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.change.fragments.change.VirtualWalletChangePinFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.change.fragments.change.VirtualWalletChangePinFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class VirtualWalletCreatePinFragmentSubcomponentFactory implements app.di4.VirtualWalletCreatePinFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private VirtualWalletCreatePinFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.VirtualWalletCreatePinFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.create.fragments.VirtualWalletCreatePinFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VirtualWalletCreatePinFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class VirtualWalletCreatePinFragmentSubcomponentImpl implements app.di4.VirtualWalletCreatePinFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private VirtualWalletCreatePinFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.create.fragments.VirtualWalletCreatePinFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.home.virtualwallet.createorchangepin.fragments.create.fragments.VirtualWalletCreatePinFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  /** Member injection of BaseDialogFragment (the app's full-screen dialogs). */
  private static <T extends com.gartara.presentation.ui.base.fragment.BaseDialogFragment> T injectBaseDialog(DaggerAppComponent appComponent, T instance) {
    app.di.injectors.BaseDialogFragmentMembersInjector.injectViewModelProviderFactory(instance, DoubleCheck.lazy((Provider) appComponent.viewModelFactory2Provider));
    app.di.injectors.BaseDialogFragmentMembersInjector.injectPermissionManager(instance, DoubleCheck.lazy(appComponent.permissionManagerProvider));
    app.di.injectors.BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(appComponent.compositeAnalyticsProviderProvider));
    app.di.injectors.BaseDialogFragmentMembersInjector.injectChildInjector(instance, appComponent.dispatchingAndroidInjectorOfObject());
    return instance;
  }

  private static final class GartaRaRiderFragmentSubcomponentFactory implements app.di4.GartaRaRiderFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private GartaRaRiderFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.GartaRaRiderFragmentSubcomponent create(com.gartara.presentation.ui.topup.rider.GartaRaRiderFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new GartaRaRiderFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class GartaRaRiderFragmentSubcomponentImpl implements app.di4.GartaRaRiderFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private GartaRaRiderFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.topup.rider.GartaRaRiderFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.topup.rider.GartaRaRiderFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class ServicesBottomDialogFragmentSubcomponentFactory implements app.di4.ServicesBottomDialogFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private ServicesBottomDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.ServicesBottomDialogFragmentSubcomponent create(com.gartara.presentation.ui.dialog.ServicesBottomDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ServicesBottomDialogFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class ServicesBottomDialogFragmentSubcomponentImpl implements app.di4.ServicesBottomDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private ServicesBottomDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.dialog.ServicesBottomDialogFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.dialog.ServicesBottomDialogFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
    }
  }

  private static final class TopUpFwResultActivitySubcomponentFactory implements app.di4.TopUpFwResultActivitySubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private TopUpFwResultActivitySubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.TopUpFwResultActivitySubcomponent create(com.gartara.presentation.ui.topup.creditcard.TopUpFwResultActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TopUpFwResultActivitySubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class TopUpFwResultActivitySubcomponentImpl implements app.di4.TopUpFwResultActivitySubcomponent {
    private final DaggerAppComponent appComponent;

    private TopUpFwResultActivitySubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.topup.creditcard.TopUpFwResultActivity arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.topup.creditcard.TopUpFwResultActivity arg0) {
      injectBaseActivity(appComponent, arg0);
    }
  }

  private static final class VirtualWalletGuideFragmentSubcomponentFactory implements app.di4.VirtualWalletGuideFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private VirtualWalletGuideFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.VirtualWalletGuideFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.home.virtualwallet.guide.VirtualWalletGuideFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VirtualWalletGuideFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class VirtualWalletGuideFragmentSubcomponentImpl implements app.di4.VirtualWalletGuideFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private VirtualWalletGuideFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.home.virtualwallet.guide.VirtualWalletGuideFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.home.virtualwallet.guide.VirtualWalletGuideFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class DiscoverVirtualWalletFragmentSubcomponentFactory implements app.di4.DiscoverVirtualWalletFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private DiscoverVirtualWalletFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.DiscoverVirtualWalletFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.home.virtualwallet.discover.DiscoverVirtualWalletFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DiscoverVirtualWalletFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class DiscoverVirtualWalletFragmentSubcomponentImpl implements app.di4.DiscoverVirtualWalletFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private DiscoverVirtualWalletFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.home.virtualwallet.discover.DiscoverVirtualWalletFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.home.virtualwallet.discover.DiscoverVirtualWalletFragment arg0) {
      injectBaseFragment(appComponent, arg0);
    }
  }

  private static final class UserOnBoardingDialogFragmentSubcomponentFactory implements app.di4.UserOnBoardingDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UserOnBoardingDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.UserOnBoardingDialogFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.home.onboarding.UserOnBoardingDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new UserOnBoardingDialogFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class UserOnBoardingDialogFragmentSubcomponentImpl implements app.di4.UserOnBoardingDialogFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private UserOnBoardingDialogFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.home.onboarding.UserOnBoardingDialogFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.home.onboarding.UserOnBoardingDialogFragment arg0) {
      injectBaseDialog(appComponent, arg0);
    }
  }

  private static final class ShareAmountFragmentSubcomponentFactory implements app.di4.ShareAmountFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private ShareAmountFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public app.di4.ShareAmountFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.home.share.fragments.amount.ShareAmountFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ShareAmountFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class ShareAmountFragmentSubcomponentImpl implements app.di4.ShareAmountFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private ShareAmountFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.home.share.fragments.amount.ShareAmountFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.home.share.fragments.amount.ShareAmountFragment arg0) {
      injectBaseFragment(appComponent, arg0);
      arg0.setLegacyBridgeManager(appComponent.walletDependenciesProvider.get());
    }
  }

  private static final class AirtimeAndDataBottomSheetFragmentSubcomponentFactory implements airtime.di3.AirtimeAndDataBottomSheetFragmentSubcomponent.Builder {
    private final DaggerAppComponent appComponent;

    private AirtimeAndDataBottomSheetFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public airtime.di3.AirtimeAndDataBottomSheetFragmentSubcomponent create(com.gartara.presentation.ui.main.contents.home.airtimeanddata.AirtimeAndDataBottomSheetFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AirtimeAndDataBottomSheetFragmentSubcomponentImpl(appComponent, arg0);
    }
  }

  private static final class AirtimeAndDataBottomSheetFragmentSubcomponentImpl implements airtime.di3.AirtimeAndDataBottomSheetFragmentSubcomponent {
    private final DaggerAppComponent appComponent;

    private AirtimeAndDataBottomSheetFragmentSubcomponentImpl(DaggerAppComponent appComponent, com.gartara.presentation.ui.main.contents.home.airtimeanddata.AirtimeAndDataBottomSheetFragment arg0Param) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(com.gartara.presentation.ui.main.contents.home.airtimeanddata.AirtimeAndDataBottomSheetFragment arg0) {
      injectBaseBottomSheet(appComponent, arg0);
      airtime.di3.AirtimeAndDataMembersInjector.injectBuyDataManager(arg0, appComponent.buyDataManagerProvider.get());
      airtime.di3.AirtimeAndDataMembersInjector.injectHelper(arg0, appComponent.airtimeDataHelperProvider.get());
    }
  }
}
