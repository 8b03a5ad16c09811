/*
 * Builds the object graph for the mobile money deposit screens from an app component, a provider
 * component and an application context. The builder checks all three inputs, the constructor keeps
 * the two components, and initialize links providers in dependency order: remote and local data
 * sources feed repositories, repositories feed use cases, and use cases feed view models. Those
 * view models are collected into a map behind a ViewModelProvider.Factory. inject3 hands the
 * application bridge a lazy map from each screen class to an injector factory, and each injector
 * gives its activity, fragment or dialog lazy handles to the shared view model factory and
 * analytics provider. Bindings wrapped in DoubleCheck are built once per component instance, while
 * the rest build a new object on every get.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import subcomponents.MobileMoneyDepositActivitySubcomponent;
import com.gartara.android_core_ui.presentation.BaseActivityMembersInjector;
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragmentMembersInjector;
import com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector;
import com.gartara.kyc.core.presentation.ViewModelFactory;
import com.gartara.kyc.core.presentation.ViewModelFactory_Factory;
import com.gartara.mobile_money_deposit.data.datasources.remotes.DenariusDatasource;
import com.gartara.mobile_money_deposit.data.datasources.remotes.PayGateService;
import com.gartara.mobile_money_deposit.data.datasources.remotes.RemoteService;
import com.gartara.mobile_money_deposit.presentation.ui.dialogs.failed_otp_dialog.ExceedResendAttemptsDialog;
import com.gartara.mobile_money_deposit.presentation.ui.dialogs.failed_otp_dialog.FailedOtpDialog;
import com.gartara.mobile_money_deposit.presentation.ui.dialogs.verifyI_otp_dialog.VerifyOtpDialog;
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.MobileMoneyDepositActivity;
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.contents.form.MobileMoneyDepositFormFragment;
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.contents.summary.MobileMoneyDepositSummaryFragment;
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.dialogs.confirmation.ConfirmationDialogFragment;
import subcomponents.ConfirmationDialogComponent;
import subcomponents.DepositFormFragmentComponent;
import subcomponents.DepositSummaryFragmentComponent;
import subcomponents.ExceedResendAttemptsDialogComponent;
import subcomponents.FailedOtpDialogComponent;
import subcomponents.VerifyOtpDialogComponent;
import app.cache2.ConfirmingTopUpViewModel;
import app.cache2.CacheFactory;
import app.di3.AppComponent;
import dagger.android.AndroidInjector;
import app.deposit.DepositRepositoryFactory;
import pay.api.FeesApi;
import app.deposit.DepositUseCaseFactory;
import app.deposit.ConfigurationRepositoryImpl;
import app.deposit.OtpRepositoryImpl;
import app.deposit.TopUpRepoImpl;
import app.deposit.DepositGatewayFactory;
import app.deposit.WalletRepositoryImpl;
import app.deposit.PayGateDatasourceFactory;
import app.payment2.MobileMoneyDepositViewModel;
import app.payment2.ProviderFactory;
import pay.api.AccountRepository2;
import app.deposit.LastUsedNumbersRepoImpl;
import pay.api.PhoneVerificationApi;
import pay.api.WithdrawalApi2;
import pay.api.RecentNumbersSource;
import app.deposit.ui.LegacyBridgeHolder;
import app.deposit.ui.SettingsFactory;
import app.deposit.ui.StatusBottomSheetPresenter;
import app.core.MainApplication;
import analytics.CompositeAnalyticsProvider;
import app.depositform.MobileMoneyDepositFormViewModel;
import app.depositform.MobileMoneyDepositFormViewModelFactory;
import app.factory.TopUpUpdatesNotifier;
import app.factory.RepositoryProvider;
import app.factory.TopUpConfigProvider;
import app.factory.TopUpConfigProviderImpl;
import app.factory.PresenterProvider;
import app.mobilemoney.MobileMoneyDepositConfigCallback;
import data.deposit.di.DenariusDatasourceFactory;
import data.deposit.di.LocalStorageFactory;
import data.deposit.di.PayGateServiceFactory;
import data.deposit.di.RemoteServiceFactory;
import app.di.wallet.VerifyOtpDialogViewModel;
import app.di.wallet.PairProviderFactory;
import app.providers.DisabledProviders;
import app.providers.ProviderComponent;
import app.datastore.PreferenceStore;
import app.deposit.summary.MobileMoneyDepositSummaryInjector;
import app.deposit.summary.SendTopUpViewModel;
import app.deposit.summary.DepositSummaryPresenterFactory;
import app.deposit.usecases.GetConfigurationUseCase;
import app.deposit.usecases.LoggerFactory;
import app.deposit.usecases.GetCountryIdFromLocalUseCase;
import app.deposit.usecases.ConfigFactory;
import app.deposit.usecases.GetFeesUseCase;
import app.deposit.usecases.RepositoryFactory;
import app.deposit.usecases.GetRemoteWalletsUseCase;
import app.deposit.usecases.ProcessorFactory;
import app.deposit.usecases.GetLastUsedNumbersUseCase;
import app.deposit.usecases.ClientFactory;
import app.deposit.usecases.GetTopUpInfoUseCase;
import app.deposit.usecases.ListenerFactory;
import app.deposit.usecases.GetTopUpStatusUseCase;
import app.deposit.usecases.MapperFactory;
import app.deposit.usecases.RequestOTPVerificationUseCase;
import app.deposit.usecases.StoreFactory;
import app.deposit.usecases.SendTopUpUseCase;
import app.deposit.usecases.CoordinatorFactory;
import app.deposit.usecases.StatelessFactory;
import app.deposit.usecases.VerifyOTPVerificationUseCase;
import app.deposit.usecases.PaymentFactory;
import app.wallet10.WalletDependencies;

import java.util.Map;

import retrofit2.Retrofit;

public final class DaggerDepositComponent implements InjectorComponent {

  /**
   * Kept after construction because injectMainApplication reads getBuyDataService from it when the
   * application bridge is filled.
   */
  private final AppComponent appDependencies;

  /**
   * Kept after construction because injectMainApplication and the summary fragment injector both
   * call provideProviderRepository on it directly, outside the provider chain.
   */
  private final ProviderComponent featureDependencies;

  /**
   * Handed to every subcomponent factory, so each screen injector reads its providers from this
   * same component instance and shares its scoped objects.
   */
  private final DaggerDepositComponent self = this;

  /**
   * This and the next six factory providers build a new factory object on each get. Each factory
   * holds only a reference to this component.
   */
  private javax.inject.Provider<MobileMoneyDepositActivitySubcomponent.Factory> mobileMoneyDepositActivitySubcomponentFactoryProvider;

  private javax.inject.Provider<DepositFormFragmentComponent.Factory> depositFormFragmentComponentFactoryProvider;

  private javax.inject.Provider<DepositSummaryFragmentComponent.Factory> depositSummaryFragmentComponentFactoryProvider;

  private javax.inject.Provider<ConfirmationDialogComponent.Factory> confirmationDialogComponentFactoryProvider;

  private javax.inject.Provider<VerifyOtpDialogComponent.Factory> verifyOtpDialogComponentFactoryProvider;

  private javax.inject.Provider<FailedOtpDialogComponent.Factory> failedOtpDialogComponentFactoryProvider;

  private javax.inject.Provider<ExceedResendAttemptsDialogComponent.Factory> exceedResendAttemptsDialogComponentFactoryProvider;

  /**
   * Values are factories, not providers. Each get of this provider builds a new map and calls
   * every factory provider, so each get also creates seven new factories.
   */
  private javax.inject.Provider<Map<Class<?>, AndroidInjector.Factory<?>>> mapOfClassOfAndFactoryOfProvider;

  private javax.inject.Provider<WalletDependencies> walletDependenciesProvider;

  private javax.inject.Provider<LegacyBridgeHolder> legacyBridgeHolderProvider;

  private javax.inject.Provider<Context> applicationContextProvider;

  private javax.inject.Provider<PreferenceStore> preferenceStoreProvider;

  private javax.inject.Provider<MobileMoneyDepositConfigCallback> mobileMoneyDepositConfigCallbackProvider;

  private javax.inject.Provider<TopUpUpdatesNotifier> topUpUpdatesNotifierProvider;

  private javax.inject.Provider<TopUpConfigProviderImpl> topUpConfigProviderImplProvider;

  /**
   * Scoped view of topUpConfigProviderImplProvider under its interface type. Both the
   * configuration repository and the top-up repository take this one, so they share a single
   * instance.
   */
  private javax.inject.Provider<TopUpConfigProvider> topUpConfigProvider;

  private javax.inject.Provider<ConfigurationRepositoryImpl> configurationRepositoryImplProvider;

  /**
   * Scoped interface view of the configuration repository. The configuration, fees, country id and
   * send top-up use cases all take it, so they share one repository per component.
   */
  private javax.inject.Provider<AccountRepository2> accountRepository2Provider;

  private javax.inject.Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider;

  private javax.inject.Provider<Retrofit> defaultRetrofitProvider;

  private javax.inject.Provider<PayGateService> payGateServiceProvider;

  private javax.inject.Provider<LastUsedNumbersRepoImpl> lastUsedNumbersRepoImplProvider;

  /**
   * Scoped interface view of the last used numbers repository, which is built from the pay gate
   * service.
   */
  private javax.inject.Provider<RecentNumbersSource> recentNumbersSourceProvider;

  private javax.inject.Provider<GetLastUsedNumbersUseCase> getLastUsedNumbersUseCaseProvider;

  private javax.inject.Provider<Retrofit> baseRetrofitProvider;

  private javax.inject.Provider<DenariusDatasource> denariusDatasourceProvider;

  private javax.inject.Provider<WalletRepositoryImpl> walletRepositoryImplProvider;

  /**
   * Scoped interface view of the wallet repository. The fees use case and the remote wallets use
   * case both read from this one instance.
   */
  private javax.inject.Provider<FeesApi> feesApiProvider;

  private javax.inject.Provider<GetFeesUseCase> getFeesUseCaseProvider;

  private javax.inject.Provider<OtpRepositoryImpl> otpRepositoryImplProvider;

  /**
   * Scoped interface view of the OTP repository. The request and verify OTP use cases share it.
   */
  private javax.inject.Provider<PhoneVerificationApi> phoneVerificationApiProvider;

  private javax.inject.Provider<RequestOTPVerificationUseCase> requestOTPVerificationUseCaseProvider;

  private javax.inject.Provider<RemoteService> remoteServiceProvider;

  private javax.inject.Provider<TopUpRepoImpl> topUpRepoImplProvider;

  /**
   * Scoped interface view of the top-up repository. The top-up info, send top-up and top-up status
   * use cases all take it.
   */
  private javax.inject.Provider<WithdrawalApi2> withdrawalApi2Provider;

  private javax.inject.Provider<GetTopUpInfoUseCase> getTopUpInfoUseCaseProvider;

  private javax.inject.Provider<DisabledProviders> disabledProvidersProvider;

  private javax.inject.Provider<MobileMoneyDepositFormViewModel> mobileMoneyDepositFormViewModelProvider;

  private javax.inject.Provider<GetCountryIdFromLocalUseCase> getCountryIdFromLocalUseCaseProvider;

  private javax.inject.Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider;

  private javax.inject.Provider<SendTopUpUseCase> sendTopUpUseCaseProvider;

  private javax.inject.Provider<SendTopUpViewModel> sendTopUpViewModelProvider;

  private javax.inject.Provider<GetTopUpStatusUseCase> getTopUpStatusUseCaseProvider;

  private javax.inject.Provider<ConfirmingTopUpViewModel> confirmingTopUpViewModelProvider;

  private javax.inject.Provider<VerifyOTPVerificationUseCase> verifyOTPVerificationUseCaseProvider;

  private javax.inject.Provider<VerifyOtpDialogViewModel> verifyOtpDialogViewModelProvider;

  private javax.inject.Provider<MobileMoneyDepositViewModel> mobileMoneyDepositViewModelProvider;

  /**
   * Keyed by view model class. Values stay providers, so no view model is built until something
   * asks for that key.
   */
  private javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Unscoped: each get builds a new ViewModelFactory over the same map provider. Screens receive
   * it through DoubleCheck.lazy, so each injected screen creates one factory on first use and
   * keeps it.
   */
  private javax.inject.Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Supplies the CompositeAnalyticsProvider read from the app component's getFeatureFlags. Every
   * screen injector passes it to injectAnalyticsService.
   */
  private javax.inject.Provider<CompositeAnalyticsProvider> featureFlagProvider;

  /**
   * The fields are set before initialize runs. initialize reads only its parameters, while the
   * later inject methods read the fields.
   */
  private DaggerDepositComponent(AppComponent appComponent, 
      ProviderComponent providerComponent, Context contextParam) {
    this.appDependencies = appComponent;
    this.featureDependencies = providerComponent;
    initialize(appComponent, providerComponent, contextParam);
  }

  /**
   * Entry point for callers. All three builder setters must be called, in any order, before build
   * succeeds.
   */
  public static InjectorComponent.Builder builder() {
    return new Builder();
  }

  // Wires the providers for the injector factories, data sources, repositories, use cases and view models.
  private void initialize(AppComponent appComponent, ProviderComponent providerComponent,
      Context contextParam) {
    // The subcomponent factory providers are created before the data providers below, but that
    // order works because a factory reads the component's fields only when an injector runs.
    mobileMoneyDepositActivitySubcomponentFactoryProvider = new javax.inject.Provider<MobileMoneyDepositActivitySubcomponent.Factory>() {
      @java.lang.Override
      public MobileMoneyDepositActivitySubcomponent.Factory get() {
        // DaggerDepositComponent.this.self is read when get runs, so every factory refers to this
        // one component.
        return new MobileMoneyDepositActivitySubcomponentFactory(DaggerDepositComponent.this.self);
      }
    };
    depositFormFragmentComponentFactoryProvider = new javax.inject.Provider<DepositFormFragmentComponent.Factory>() {
      @java.lang.Override
      public DepositFormFragmentComponent.Factory get() {
        return new MobileMoneyDepositFormFragmentSubcomponentFactory(DaggerDepositComponent.this.self);
      }
    };
    depositSummaryFragmentComponentFactoryProvider = new javax.inject.Provider<DepositSummaryFragmentComponent.Factory>() {
      @java.lang.Override
      public DepositSummaryFragmentComponent.Factory get() {
        return new MobileMoneyDepositSummaryFragmentSubcomponentFactory(DaggerDepositComponent.this.self);
      }
    };
    confirmationDialogComponentFactoryProvider = new javax.inject.Provider<ConfirmationDialogComponent.Factory>() {
      @java.lang.Override
      public ConfirmationDialogComponent.Factory get() {
        return new ConfirmationDialogFragmentSubcomponentFactory(DaggerDepositComponent.this.self);
      }
    };
    verifyOtpDialogComponentFactoryProvider = new javax.inject.Provider<VerifyOtpDialogComponent.Factory>() {
      @java.lang.Override
      public VerifyOtpDialogComponent.Factory get() {
        return new VerifyOtpDialogSubcomponentFactory(DaggerDepositComponent.this.self);
      }
    };
    failedOtpDialogComponentFactoryProvider = new javax.inject.Provider<FailedOtpDialogComponent.Factory>() {
      @java.lang.Override
      public FailedOtpDialogComponent.Factory get() {
        return new FailedOtpDialogSubcomponentFactory(DaggerDepositComponent.this.self);
      }
    };
    exceedResendAttemptsDialogComponentFactoryProvider = new javax.inject.Provider<ExceedResendAttemptsDialogComponent.Factory>() {
      @java.lang.Override
      public ExceedResendAttemptsDialogComponent.Factory get() {
        return new ExceedResendAttemptsDialogSubcomponentFactory(DaggerDepositComponent.this.self);
      }
    };
    // Seven entries, matching the builder size. The raw casts let the typed factory providers fit
    // the map's wildcard value type. A screen class not listed here has no injector factory in
    // this map.
    mapOfClassOfAndFactoryOfProvider = dagger.internal.MapFactory.<Class<?>, AndroidInjector.Factory<?>>builder(7)
        .put(MobileMoneyDepositActivity.class, (javax.inject.Provider) mobileMoneyDepositActivitySubcomponentFactoryProvider)
        .put(MobileMoneyDepositFormFragment.class, (javax.inject.Provider) depositFormFragmentComponentFactoryProvider)
        .put(MobileMoneyDepositSummaryFragment.class, (javax.inject.Provider) depositSummaryFragmentComponentFactoryProvider)
        .put(ConfirmationDialogFragment.class, (javax.inject.Provider) confirmationDialogComponentFactoryProvider)
        .put(VerifyOtpDialog.class, (javax.inject.Provider) verifyOtpDialogComponentFactoryProvider)
        .put(FailedOtpDialog.class, (javax.inject.Provider) failedOtpDialogComponentFactoryProvider)
        .put(ExceedResendAttemptsDialog.class, (javax.inject.Provider) exceedResendAttemptsDialogComponentFactoryProvider)
        .build();
    // Each get calls provideProviderRepository again and caches nothing. The provider is passed to
    // eight bindings in initialize, and each reads whatever the provider component returns at that
    // moment.
    walletDependenciesProvider = new ProviderRepositoryProvider(providerComponent);
    legacyBridgeHolderProvider = SettingsFactory.create(walletDependenciesProvider);
    // Wraps the builder's context, already null-checked by the builder, as a provider that returns
    // that same object on every get.
    applicationContextProvider = dagger.internal.InstanceFactory.create(contextParam);
    // Scoped: the first get builds local storage from the context, and later gets return that
    // instance.
    preferenceStoreProvider = dagger.internal.DoubleCheck.provider(LocalStorageFactory.create(applicationContextProvider));
    // Reads provideDisabledProviderRepository from the provider component on each get and uses it
    // as the config callback.
    mobileMoneyDepositConfigCallbackProvider = new DisabledProviderRepositoryProvider(providerComponent);
    // Scoped, so every holder of the top-up config provider reports updates through the same
    // notifier.
    topUpUpdatesNotifierProvider = dagger.internal.DoubleCheck.provider(RepositoryProvider.create(walletDependenciesProvider));
    // Needs local storage, the config callback, wallet dependencies and the updates notifier, which
    // are all assigned just above.
    topUpConfigProviderImplProvider = PresenterProvider.create(preferenceStoreProvider,
        mobileMoneyDepositConfigCallbackProvider, walletDependenciesProvider, topUpUpdatesNotifierProvider);
    // The implementation provider is unscoped. This DoubleCheck wrapper is what makes it a single
    // shared instance; a consumer handed topUpConfigProviderImplProvider instead would get a new
    // object on each get.
    topUpConfigProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) topUpConfigProviderImplProvider);
    // Each create call captures the provider objects passed to it. A provider field that was still
    // null at this point would stay null inside the factory, which is why the order of assignments
    // matters throughout initialize.
    configurationRepositoryImplProvider = DepositRepositoryFactory.create(topUpConfigProvider,
        walletDependenciesProvider);
    accountRepository2Provider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) configurationRepositoryImplProvider);
    // Use case providers such as this one are unscoped. Each view model construction gets a new
    // use case object, backed by the shared scoped repository.
    getConfigurationUseCaseProvider = LoggerFactory.create(accountRepository2Provider);
    // Two Retrofit sources are used. Here, the top-up instance backs the pay gate service and,
    // through it, the last used numbers repository.
    defaultRetrofitProvider = new DefaultRetrofitProvider(appComponent);
    // Scoped, so the pay gate service is built from the top-up Retrofit at most once per
    // component.
    payGateServiceProvider = dagger.internal.DoubleCheck.provider(PayGateServiceFactory.create(defaultRetrofitProvider));
    lastUsedNumbersRepoImplProvider = PayGateDatasourceFactory.create(payGateServiceProvider);
    recentNumbersSourceProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) lastUsedNumbersRepoImplProvider);
    // Feeds the form view model the recent numbers taken from the shared source.
    getLastUsedNumbersUseCaseProvider = ClientFactory.create(recentNumbersSourceProvider);
    // Here, the base Retrofit instance backs the Denarius data source, which feeds the wallet
    // (fees), OTP and top-up repositories, and the remote service.
    baseRetrofitProvider = new RetrofitProvider(appComponent);
    // The wallet, OTP and top-up repositories all take this provider, so it has to be assigned
    // before any of them.
    denariusDatasourceProvider = dagger.internal.DoubleCheck.provider(DenariusDatasourceFactory.create(baseRetrofitProvider));
    // Needs both the wallet dependencies and the shared Denarius data source.
    walletRepositoryImplProvider = DepositUseCaseFactory.create(walletDependenciesProvider,
        denariusDatasourceProvider);
    feesApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) walletRepositoryImplProvider);
    getFeesUseCaseProvider = RepositoryFactory.create(feesApiProvider, accountRepository2Provider);
    // Fully qualified because data.deposit.di.DenariusDatasourceFactory is imported under the same
    // simple name. This one builds the OTP repository from the shared Denarius data source.
    otpRepositoryImplProvider = app.deposit.DenariusDatasourceFactory.create(denariusDatasourceProvider);
    phoneVerificationApiProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) otpRepositoryImplProvider);
    requestOTPVerificationUseCaseProvider = StoreFactory.create(phoneVerificationApiProvider);
    // Scoped, like the Denarius data source, so base Retrofit is read only when one of the two is
    // first built.
    remoteServiceProvider = dagger.internal.DoubleCheck.provider(RemoteServiceFactory.create(baseRetrofitProvider));
    // Takes three scoped inputs: the shared top-up config, the remote service and the Denarius
    // data source.
    topUpRepoImplProvider = DepositGatewayFactory.create(topUpConfigProvider, remoteServiceProvider,
        denariusDatasourceProvider);
    withdrawalApi2Provider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) topUpRepoImplProvider);
    getTopUpInfoUseCaseProvider = ListenerFactory.create(withdrawalApi2Provider);
    // Reads provideMelteFenProviders from the provider component on each get. The form view model
    // takes the result as its DisabledProviders.
    disabledProvidersProvider = new MelteFenProvidersProvider(providerComponent);
    // The form view model pulls seven providers: configuration, last used numbers, fees, OTP
    // request, wallet dependencies, top-up info and disabled providers. A new view model is built
    // on each get.
    mobileMoneyDepositFormViewModelProvider = MobileMoneyDepositFormViewModelFactory.create(
        getConfigurationUseCaseProvider, getLastUsedNumbersUseCaseProvider, getFeesUseCaseProvider,
        requestOTPVerificationUseCaseProvider, walletDependenciesProvider, getTopUpInfoUseCaseProvider,
        disabledProvidersProvider);
    // Reuses the scoped configuration repository to read the country id.
    getCountryIdFromLocalUseCaseProvider = ConfigFactory.create(accountRepository2Provider);
    // Combines the shared FeesApi with the country id use case, so wallet lookup and fee lookup
    // read the same repository.
    getRemoteWalletsUseCaseProvider = ProcessorFactory.create(feesApiProvider,
        getCountryIdFromLocalUseCaseProvider);
    // The notify use case factory is a shared instance and is not stored in a field.
    sendTopUpUseCaseProvider = CoordinatorFactory.create(withdrawalApi2Provider,
        StatelessFactory.instance(), getRemoteWalletsUseCaseProvider, accountRepository2Provider);
    // The summary view model gets the send top-up use case plus wallet dependencies.
    sendTopUpViewModelProvider = DepositSummaryPresenterFactory.create(sendTopUpUseCaseProvider, walletDependenciesProvider);
    getTopUpStatusUseCaseProvider = MapperFactory.create(withdrawalApi2Provider);
    // The confirming view model polls status through the same top-up repository that sent the
    // top-up.
    confirmingTopUpViewModelProvider = CacheFactory.create(walletDependenciesProvider,
        getTopUpStatusUseCaseProvider);
    verifyOTPVerificationUseCaseProvider = PaymentFactory.create(phoneVerificationApiProvider);
    // Both OTP use cases reach the same PhoneVerificationApi instance, so resending and checking a
    // code go through one repository.
    verifyOtpDialogViewModelProvider = PairProviderFactory.create(requestOTPVerificationUseCaseProvider,
        verifyOTPVerificationUseCaseProvider);
    // This view model takes only the configuration use case.
    mobileMoneyDepositViewModelProvider = ProviderFactory.create(getConfigurationUseCaseProvider);
    // Five entries, one per view model class. A class missing from this map cannot be built
    // through the factory below.
    mapOfClassOfAndProviderOfViewModelProvider = dagger.internal.MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
        .put(MobileMoneyDepositFormViewModel.class, (javax.inject.Provider) mobileMoneyDepositFormViewModelProvider)
        .put(SendTopUpViewModel.class, (javax.inject.Provider) sendTopUpViewModelProvider)
        .put(ConfirmingTopUpViewModel.class, (javax.inject.Provider) confirmingTopUpViewModelProvider)
        .put(VerifyOtpDialogViewModel.class, (javax.inject.Provider) verifyOtpDialogViewModelProvider)
        .put(MobileMoneyDepositViewModel.class, (javax.inject.Provider) mobileMoneyDepositViewModelProvider)
        .build();
    // The raw cast exposes the ViewModelFactory provider under the ViewModelProvider.Factory type
    // that the screen injectors expect.
    viewModelFactoryProvider = (javax.inject.Provider) ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
    // Each get reads getFeatureFlags from the app component again; the lazy handles in the screen
    // injectors keep the first result.
    featureFlagProvider = new CoreProvider(appComponent);
  }

  /**
   * Fills the deposit library's application bridge: injector factories, logger, config and
   * session providers, and wallet dependencies.
   */
  private MainApplication injectMainApplication(MainApplication instance) {
    // DoubleCheck.lazy builds the injector map on first use and keeps it, so the bridge reuses one
    // map and its seven factories.
    instance.setAndroidInjectors(dagger.internal.DoubleCheck.lazy(mapOfClassOfAndFactoryOfProvider));
    // Read eagerly at injection time, unlike the lazy setters around it. A null return throws
    // NullPointerException here.
    instance.setLogger(dagger.internal.Preconditions.checkNotNullFromComponent(appDependencies.getBuyDataService()));
    // The LegacyBridgeHolder is built from wallet dependencies on first use of this lazy, then
    // kept.
    instance.setConfigProvider(dagger.internal.DoubleCheck.lazy(legacyBridgeHolderProvider));
    // A new session provider factory is created on each injection and resolved lazily.
    instance.setSessionProvider(dagger.internal.DoubleCheck.lazy(app.deposit.ui.ProviderFactory.create()));
    // Same provideProviderRepository source as walletDependenciesProvider, but read eagerly and
    // checked for null at injection time.
    instance.setRouter(dagger.internal.Preconditions.checkNotNullFromComponent(featureDependencies.provideProviderRepository()));
    return instance;
  }

  /**
   * Must run before the application bridge uses any of the fields that it fills.
   */
  @java.lang.Override
  public void inject3(MainApplication mainApplication) {
    // Calling this again re-runs every setter and replaces the lazies with new ones, so previously
    // built lazy values are no longer held by the bridge.
    injectMainApplication(mainApplication);
  }

  /**
   * Each setter rejects null at once with NullPointerException. A repeated call overwrites the
   * earlier value.
   */
  private static final class Builder implements InjectorComponent.Builder {
    private AppComponent appDependencies;

    private ProviderComponent featureDependencies;

    private Context context;

    private Builder() {
    }

    @java.lang.Override
    public Builder applicationContext(Context context) {
      this.context = dagger.internal.Preconditions.checkNotNull(context);
      return this;
    }

    @java.lang.Override
    public Builder coreComponent(AppComponent appComponent){
      this.appDependencies = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }

    @java.lang.Override
    public Builder module(ProviderComponent providerComponent){
      this.featureDependencies = dagger.internal.Preconditions.checkNotNull(providerComponent);
      return this;
    }

    @java.lang.Override
    public InjectorComponent build() {
      // Throws IllegalStateException naming the missing type. The checks run in this order, so
      // when several inputs are missing only the app component is reported.
      dagger.internal.Preconditions.checkBuilderRequirement(appDependencies, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(featureDependencies, ProviderComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(context, Context.class);
      // Each build makes a separate component, so scoped instances are never shared between two
      // built components.
      return new DaggerDepositComponent(appDependencies, featureDependencies, context);
    }
  }

  /**
   * Adapts the app component's top-up (tertiary) Retrofit into a provider. The value is fetched
   * again on every get call.
   */
  private static final class DefaultRetrofitProvider implements javax.inject.Provider<Retrofit> {
    private final AppComponent appComponent;

    DefaultRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @java.lang.Override
    public Retrofit get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getTertiaryRetrofit());
    }
  }

  /**
   * Reads getBaseRetrofit on every get and throws NullPointerException if the app component
   * returns null. Only the scoped Denarius data source and the remote service consume it.
   */
  private static final class RetrofitProvider implements javax.inject.Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @java.lang.Override
    public Retrofit get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getBaseRetrofit());
    }
  }

  /**
   * Adapts provideMelteFenProviders into the DisabledProviders binding. It fetches again on each
   * get and throws NullPointerException on a null result.
   */
  private static final class MelteFenProvidersProvider implements javax.inject.Provider<DisabledProviders> {
    private final ProviderComponent providerComponent;

    MelteFenProvidersProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    @java.lang.Override
    public DisabledProviders get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(providerComponent.provideMelteFenProviders());
    }
  }

  /**
   * Adapts provideDisabledProviderRepository into the MobileMoneyDepositConfigCallback binding
   * that the top-up config provider needs. It fetches again on each get.
   */
  private static final class DisabledProviderRepositoryProvider implements javax.inject.Provider<MobileMoneyDepositConfigCallback> {
    private final ProviderComponent providerComponent;

    DisabledProviderRepositoryProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    @java.lang.Override
    public MobileMoneyDepositConfigCallback get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(providerComponent.provideDisabledProviderRepository());
    }
  }

  /**
   * Adapts getFeatureFlags into the CompositeAnalyticsProvider binding and checks it for null on
   * each get.
   */
  private static final class CoreProvider implements javax.inject.Provider<CompositeAnalyticsProvider> {
    private final AppComponent appComponent;

    CoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @java.lang.Override
    public CompositeAnalyticsProvider get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
    }
  }

  /**
   * Adapts provideProviderRepository into the WalletDependencies binding and checks it for null on
   * each get.
   */
  private static final class ProviderRepositoryProvider implements javax.inject.Provider<WalletDependencies> {
    private final ProviderComponent providerComponent;

    ProviderRepositoryProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    @java.lang.Override
    public WalletDependencies get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(providerComponent.provideProviderRepository());
    }
  }

  /**
   * Rejects a null activity with NullPointerException, then returns a new injector that reads
   * every binding from the parent component.
   */
  private static final class MobileMoneyDepositActivitySubcomponentFactory implements MobileMoneyDepositActivitySubcomponent.Factory {
    private final DaggerDepositComponent component;

    private MobileMoneyDepositActivitySubcomponentFactory(DaggerDepositComponent component) {
      this.component = component;
    }

    @java.lang.Override
    public MobileMoneyDepositActivitySubcomponent create(MobileMoneyDepositActivity activity) {
      dagger.internal.Preconditions.checkNotNull(activity);
      return new MobileMoneyDepositActivitySubcomponentImpl(component, activity);
    }
  }

  /**
   * Same shape as the activity factory: rejects a null fragment and returns a new injector tied to
   * this component.
   */
  private static final class MobileMoneyDepositFormFragmentSubcomponentFactory implements DepositFormFragmentComponent.Factory {
    private final DaggerDepositComponent component;

    private MobileMoneyDepositFormFragmentSubcomponentFactory(DaggerDepositComponent component) {
      this.component = component;
    }

    @java.lang.Override
    public DepositFormFragmentComponent create(MobileMoneyDepositFormFragment fragment) {
      dagger.internal.Preconditions.checkNotNull(fragment);
      return new MobileMoneyDepositFormFragmentSubcomponentImpl(component, fragment);
    }
  }

  /**
   * Rejects a null fragment and returns a new summary injector, which also injects a presenter.
   */
  private static final class MobileMoneyDepositSummaryFragmentSubcomponentFactory implements DepositSummaryFragmentComponent.Factory {
    private final DaggerDepositComponent component;

    private MobileMoneyDepositSummaryFragmentSubcomponentFactory(DaggerDepositComponent component) {
      this.component = component;
    }

    @java.lang.Override
    public DepositSummaryFragmentComponent create(MobileMoneyDepositSummaryFragment fragment) {
      dagger.internal.Preconditions.checkNotNull(fragment);
      return new MobileMoneyDepositSummaryFragmentSubcomponentImpl(component, fragment);
    }
  }

  /**
   * Rejects a null dialog fragment and returns a new injector tied to this component.
   */
  private static final class ConfirmationDialogFragmentSubcomponentFactory implements ConfirmationDialogComponent.Factory {
    private final DaggerDepositComponent component;

    private ConfirmationDialogFragmentSubcomponentFactory(DaggerDepositComponent component) {
      this.component = component;
    }

    @java.lang.Override
    public ConfirmationDialogComponent create(
        ConfirmationDialogFragment fragment) {
      dagger.internal.Preconditions.checkNotNull(fragment);
      return new ConfirmationDialogFragmentSubcomponentImpl(component, fragment);
    }
  }

  /**
   * Rejects a null dialog and returns a new injector. The dialog's view model factory can build
   * VerifyOtpDialogViewModel.
   */
  private static final class VerifyOtpDialogSubcomponentFactory implements VerifyOtpDialogComponent.Factory {
    private final DaggerDepositComponent component;

    private VerifyOtpDialogSubcomponentFactory(DaggerDepositComponent component) {
      this.component = component;
    }

    @java.lang.Override
    public VerifyOtpDialogComponent create(VerifyOtpDialog dialog) {
      dagger.internal.Preconditions.checkNotNull(dialog);
      return new VerifyOtpDialogSubcomponentImpl(component, dialog);
    }
  }

  /**
   * Rejects a null dialog and returns a new injector tied to this component.
   */
  private static final class FailedOtpDialogSubcomponentFactory implements FailedOtpDialogComponent.Factory {
    private final DaggerDepositComponent component;

    private FailedOtpDialogSubcomponentFactory(DaggerDepositComponent component) {
      this.component = component;
    }

    @java.lang.Override
    public FailedOtpDialogComponent create(FailedOtpDialog dialog) {
      dagger.internal.Preconditions.checkNotNull(dialog);
      return new FailedOtpDialogSubcomponentImpl(component, dialog);
    }
  }

  /**
   * Rejects a null dialog and returns a new injector tied to this component.
   */
  private static final class ExceedResendAttemptsDialogSubcomponentFactory implements ExceedResendAttemptsDialogComponent.Factory {
    private final DaggerDepositComponent component;

    private ExceedResendAttemptsDialogSubcomponentFactory(DaggerDepositComponent component) {
      this.component = component;
    }

    @java.lang.Override
    public ExceedResendAttemptsDialogComponent create(
        ExceedResendAttemptsDialog dialog) {
      dagger.internal.Preconditions.checkNotNull(dialog);
      return new ExceedResendAttemptsDialogSubcomponentImpl(component, dialog);
    }
  }

  /**
   * One instance per create call. Injection pulls only the parent's providers, so separate
   * activities still share the parent's scoped data layer.
   */
  private static final class MobileMoneyDepositActivitySubcomponentImpl implements MobileMoneyDepositActivitySubcomponent {
    private final MobileMoneyDepositActivitySubcomponentImpl self = this;

    private final DaggerDepositComponent component;

    private MobileMoneyDepositActivitySubcomponentImpl(DaggerDepositComponent daggerDepositComponent, 
        MobileMoneyDepositActivity activity) {
      this.component = daggerDepositComponent;
    }

    @java.lang.Override
    public void inject(MobileMoneyDepositActivity seedInstance) {
      injectMobileMoneyDepositActivity(seedInstance);
    }

    private MobileMoneyDepositActivity injectMobileMoneyDepositActivity(
        MobileMoneyDepositActivity instance) {
      // Both values are lazy: the view model factory and the analytics provider are resolved on
      // first get, and each lazy keeps its own instance for this activity.
      BaseActivityMembersInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy(component.viewModelFactoryProvider));
      BaseActivityMembersInjector.injectAnalyticsService(instance, dagger.internal.DoubleCheck.lazy(component.featureFlagProvider));
      return instance;
    }
  }

  private static final class MobileMoneyDepositFormFragmentSubcomponentImpl implements DepositFormFragmentComponent {
    private final MobileMoneyDepositFormFragmentSubcomponentImpl self = this;

    private final DaggerDepositComponent component;

    private MobileMoneyDepositFormFragmentSubcomponentImpl(DaggerDepositComponent daggerDepositComponent, 
        MobileMoneyDepositFormFragment fragment) {
      this.component = daggerDepositComponent;
    }

    @java.lang.Override
    public void inject(MobileMoneyDepositFormFragment seedInstance) {
      injectMobileMoneyDepositFormFragment(seedInstance);
    }

    private MobileMoneyDepositFormFragment injectMobileMoneyDepositFormFragment(
        MobileMoneyDepositFormFragment instance) {
      // The fragment variant of the base injector gets the same two lazy values as the activity.
      BaseFragmentMembersInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy(component.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(instance, dagger.internal.DoubleCheck.lazy(component.featureFlagProvider));
      return instance;
    }
  }

  private static final class MobileMoneyDepositSummaryFragmentSubcomponentImpl implements DepositSummaryFragmentComponent {
    private final MobileMoneyDepositSummaryFragmentSubcomponentImpl self = this;

    private final DaggerDepositComponent component;

    private MobileMoneyDepositSummaryFragmentSubcomponentImpl(
        DaggerDepositComponent daggerDepositComponent, MobileMoneyDepositSummaryFragment fragment) {
      this.component = daggerDepositComponent;
    }

    @java.lang.Override
    public void inject(MobileMoneyDepositSummaryFragment seedInstance) {
      injectMobileMoneyDepositSummaryFragment(seedInstance);
    }

    private MobileMoneyDepositSummaryFragment injectMobileMoneyDepositSummaryFragment(
        MobileMoneyDepositSummaryFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy(component.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(instance, dagger.internal.DoubleCheck.lazy(component.featureFlagProvider));
      // Unlike the other screens, also receives a presenter taken straight from
      // provideProviderRepository. It is read eagerly, and a null return throws
      // NullPointerException during injection.
      MobileMoneyDepositSummaryInjector.injectPresenter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(component.featureDependencies.provideProviderRepository()));
      return instance;
    }
  }

  private static final class ConfirmationDialogFragmentSubcomponentImpl implements ConfirmationDialogComponent {
    private final ConfirmationDialogFragmentSubcomponentImpl self = this;

    private final DaggerDepositComponent component;

    private ConfirmationDialogFragmentSubcomponentImpl(DaggerDepositComponent daggerDepositComponent, 
        ConfirmationDialogFragment fragment) {
      this.component = daggerDepositComponent;
    }

    @java.lang.Override
    public void inject(ConfirmationDialogFragment seedInstance) {
      injectConfirmationDialogFragment(seedInstance);
    }

    private ConfirmationDialogFragment injectConfirmationDialogFragment(
        ConfirmationDialogFragment instance) {
      // The bottom sheet variant of the base injector. It receives the same lazy view model
      // factory and analytics provider as full screens.
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy(component.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, dagger.internal.DoubleCheck.lazy(component.featureFlagProvider));
      return instance;
    }
  }

  private static final class VerifyOtpDialogSubcomponentImpl implements VerifyOtpDialogComponent {
    private final VerifyOtpDialogSubcomponentImpl self = this;

    private final DaggerDepositComponent component;

    private VerifyOtpDialogSubcomponentImpl(DaggerDepositComponent daggerDepositComponent, 
        VerifyOtpDialog fragment) {
      this.component = daggerDepositComponent;
    }

    @java.lang.Override
    public void inject(VerifyOtpDialog seedInstance) {
      injectVerifyOtpDialog(seedInstance);
    }

    private VerifyOtpDialog injectVerifyOtpDialog(VerifyOtpDialog instance) {
      // The lazy factory lets this dialog later obtain its view model through the shared view
      // model map.
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy(component.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, dagger.internal.DoubleCheck.lazy(component.featureFlagProvider));
      return instance;
    }
  }

  private static final class FailedOtpDialogSubcomponentImpl implements FailedOtpDialogComponent {
    private final FailedOtpDialogSubcomponentImpl self = this;

    private final DaggerDepositComponent component;

    private FailedOtpDialogSubcomponentImpl(DaggerDepositComponent daggerDepositComponent, 
        FailedOtpDialog fragment) {
      this.component = daggerDepositComponent;
    }

    @java.lang.Override
    public void inject(FailedOtpDialog seedInstance) {
      injectFailedOtpDialog(seedInstance);
    }

    private FailedOtpDialog injectFailedOtpDialog(FailedOtpDialog instance) {
      // Same two lazy injections as the other bottom sheet dialogs. Nothing dialog-specific is
      // injected.
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy(component.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, dagger.internal.DoubleCheck.lazy(component.featureFlagProvider));
      return instance;
    }
  }

  private static final class ExceedResendAttemptsDialogSubcomponentImpl implements ExceedResendAttemptsDialogComponent {
    private final ExceedResendAttemptsDialogSubcomponentImpl self = this;

    private final DaggerDepositComponent component;

    private ExceedResendAttemptsDialogSubcomponentImpl(DaggerDepositComponent daggerDepositComponent, 
        ExceedResendAttemptsDialog fragment) {
      this.component = daggerDepositComponent;
    }

    @java.lang.Override
    public void inject(ExceedResendAttemptsDialog seedInstance) {
      injectExceedResendAttemptsDialog(seedInstance);
    }

    private ExceedResendAttemptsDialog injectExceedResendAttemptsDialog(
        ExceedResendAttemptsDialog instance) {
      // Same two lazy injections as the other bottom sheet dialogs. Nothing dialog-specific is
      // injected.
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy(component.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, dagger.internal.DoubleCheck.lazy(component.featureFlagProvider));
      return instance;
    }
  }
}
