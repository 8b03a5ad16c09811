package app.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.di.MobileMoneyDepositActivitySubcomponent;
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
import confirmation.ConfirmingTopUpViewModel_Factory;
import app.di3.AppComponent;
import dagger.android.AndroidInjector;
import data.ConfigurationRepositoryImpl_Factory;
import data.FeesRepositoryImpl;
import data.FeesRepositoryImpl_Factory;
import data.ConfigurationRepositoryImpl;
import app.deposit.OtpRepositoryImpl;
import data.OtpRepositoryImpl_Factory;
import data.TopUpRepositoryImpl;
import data.TopUpRepositoryImpl_Factory;
import app.deposit.WalletRepositoryImpl;
import data.WalletRepositoryImpl_Factory;
import app.payment2.MobileMoneyDepositViewModel;
import deposit.MobileMoneyDepositViewModel_Factory;
import domain.ConfigurationRepository;
import domain.FeesRepository;
import domain.OtpRepository;
import domain.TopUpRepository;
import domain.WalletRepository;
import entry.DepositEntryHandler;
import entry.DepositEntryHandler_Factory;
import entry.DepositResultHandler_Factory;
import feature.MobileMoneyDepositFeature;
import feature.MobileMoneyDepositFeatureMembersInjector;
import com.gartara.domain.entity.configuration.FeatureFlag;
import app.depositform.MobileMoneyDepositFormViewModel;
import form.MobileMoneyDepositFormViewModel_Factory;
import local.LocalCache;
import local.LocalCache_Factory;
import local.LocalDataSource;
import local.LocalDataSourceImpl;
import local.LocalDataSourceImpl_Factory;
import app.mobilemoney.MobileMoneyDepositConfigCallback;
import modules.ProvideDenariusDatasourceFactory;
import modules.ProvideLocalStorageFactory;
import modules.ProvidePayGateServiceFactory;
import modules.ProvideRemoteServiceFactory;
import app.di.wallet.VerifyOtpDialogViewModel;
import otp.VerifyOtpDialogViewModel_Factory;
import app.providers.DisabledProviders;
import app.providers.ProviderComponent;
import session.SessionDataSource;
import session.SessionDataSourceImpl;
import session.SessionDataSourceImpl_Factory;
import storage.LocalStorage;
import app.deposit.summary.MobileMoneyDepositSummaryInjector;
import app.deposit.summary.SendTopUpViewModel;
import summary.SendTopUpViewModel_Factory;
import app.deposit.usecases.GetConfigurationUseCase;
import usecases.GetConfigurationUseCase_Factory;
import app.deposit.usecases.GetCountryIdFromLocalUseCase;
import usecases.GetCountryIdFromLocalUseCase_Factory;
import app.deposit.usecases.GetFeesUseCase;
import usecases.GetFeesUseCase_Factory;
import app.deposit.usecases.GetRemoteWalletsUseCase;
import app.wallet.GetRemoteWalletsUseCase_Factory;
import usecases.GetSummaryFeesUseCase;
import usecases.GetSummaryFeesUseCase_Factory;
import app.deposit.usecases.GetTopUpInfoUseCase;
import usecases.GetTopUpInfoUseCase_Factory;
import app.deposit.usecases.GetTopUpStatusUseCase;
import usecases.GetTopUpStatusUseCase_Factory;
import app.deposit.usecases.RequestOTPVerificationUseCase;
import usecases.RequestOTPVerificationUseCase_Factory;
import app.deposit.usecases.SendTopUpUseCase;
import usecases.SendTopUpUseCase_Factory;
import usecases.TopUpRequestMapper_Factory;
import app.deposit.usecases.VerifyOTPVerificationUseCase;
import usecases.VerifyOTPVerificationUseCase_Factory;
import app.wallet10.WalletDependencies;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Dependency graph for the mobile money deposit feature. It is built once through the Builder, and
 * then hands out injectors for the deposit screens and dialogs plus the view model factory they
 * share.
 */
public final class DaggerDepositComponent implements InjectorComponent {

  /**
   * Kept after construction because injection reads the core dependencies from it directly rather
   * than through a stored provider.
   */
  private final AppComponent appDependencies;

  /**
   * Kept after construction because injection reads the provider repository from it directly
   * rather than through a stored provider.
   */
  private final ProviderComponent featureDependencies;

  /**
   * Every subcomponent factory is handed this reference, so all screens created from one component
   * draw on the same providers.
   */
  private final DaggerDepositComponent self = this;

  private javax.inject.Provider<MobileMoneyDepositActivitySubcomponent.Factory> mobileMoneyDepositActivitySubcomponentFactoryProvider;

  private javax.inject.Provider<DepositFormFragmentComponent.Factory> depositFormFragmentComponentFactoryProvider;

  private javax.inject.Provider<DepositSummaryFragmentComponent.Factory> depositSummaryFragmentComponentFactoryProvider;

  private javax.inject.Provider<ConfirmationDialogComponent.Factory> confirmationDialogComponentFactoryProvider;

  private javax.inject.Provider<VerifyOtpDialogComponent.Factory> verifyOtpDialogComponentFactoryProvider;

  private javax.inject.Provider<FailedOtpDialogComponent.Factory> failedOtpDialogComponentFactoryProvider;

  private javax.inject.Provider<ExceedResendAttemptsDialogComponent.Factory> exceedResendAttemptsDialogComponentFactoryProvider;

  private javax.inject.Provider<Map<Class<?>, AndroidInjector.Factory<?>>> mapOfClassOfAndFactoryOfProvider;

  private javax.inject.Provider<WalletDependencies> walletDependenciesProvider;

  private javax.inject.Provider<DepositEntryHandler> depositEntryHandlerProvider;

  private javax.inject.Provider<Context> applicationContextProvider;

  private javax.inject.Provider<LocalStorage> localStorageProvider;

  private javax.inject.Provider<MobileMoneyDepositConfigCallback> mobileMoneyDepositConfigCallbackProvider;

  private javax.inject.Provider<LocalCache> localCacheProvider;

  private javax.inject.Provider<LocalDataSourceImpl> localDataSourceImplProvider;

  private javax.inject.Provider<LocalDataSource> localDataSourceProvider;

  private javax.inject.Provider<ConfigurationRepositoryImpl> configurationRepositoryImplProvider;

  private javax.inject.Provider<ConfigurationRepository> configurationRepositoryProvider;

  private javax.inject.Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider;

  private javax.inject.Provider<Retrofit> defaultRetrofitProvider;

  private javax.inject.Provider<PayGateService> payGateServiceProvider;

  private javax.inject.Provider<WalletRepositoryImpl> walletRepositoryImplProvider;

  private javax.inject.Provider<WalletRepository> walletRepositoryProvider;

  private javax.inject.Provider<GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider;

  private javax.inject.Provider<SessionDataSourceImpl> sessionDataSourceImplProvider;

  private javax.inject.Provider<SessionDataSource> sessionDataSourceProvider;

  private javax.inject.Provider<Retrofit> baseRetrofitProvider;

  private javax.inject.Provider<DenariusDatasource> denariusDatasourceProvider;

  private javax.inject.Provider<FeesRepositoryImpl> feesRepositoryImplProvider;

  private javax.inject.Provider<FeesRepository> feesRepositoryProvider;

  private javax.inject.Provider<GetFeesUseCase> getFeesUseCaseProvider;

  private javax.inject.Provider<OtpRepositoryImpl> otpRepositoryImplProvider;

  private javax.inject.Provider<OtpRepository> otpRepositoryProvider;

  private javax.inject.Provider<RequestOTPVerificationUseCase> requestOTPVerificationUseCaseProvider;

  private javax.inject.Provider<RemoteService> remoteServiceProvider;

  private javax.inject.Provider<TopUpRepositoryImpl> topUpRepositoryImplProvider;

  private javax.inject.Provider<TopUpRepository> topUpRepositoryProvider;

  private javax.inject.Provider<GetTopUpInfoUseCase> getTopUpInfoUseCaseProvider;

  private javax.inject.Provider<DisabledProviders> disabledProvidersProvider;

  private javax.inject.Provider<MobileMoneyDepositFormViewModel> mobileMoneyDepositFormViewModelProvider;

  private javax.inject.Provider<GetCountryIdFromLocalUseCase> getCountryIdFromLocalUseCaseProvider;

  private javax.inject.Provider<GetSummaryFeesUseCase> getSummaryFeesUseCaseProvider;

  private javax.inject.Provider<SendTopUpUseCase> sendTopUpUseCaseProvider;

  private javax.inject.Provider<SendTopUpViewModel> sendTopUpViewModelProvider;

  private javax.inject.Provider<GetTopUpStatusUseCase> getTopUpStatusUseCaseProvider;

  private javax.inject.Provider<ConfirmingTopUpViewModel> confirmingTopUpViewModelProvider;

  private javax.inject.Provider<VerifyOTPVerificationUseCase> verifyOTPVerificationUseCaseProvider;

  private javax.inject.Provider<VerifyOtpDialogViewModel> verifyOtpDialogViewModelProvider;

  private javax.inject.Provider<MobileMoneyDepositViewModel> mobileMoneyDepositViewModelProvider;

  private javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;

  private javax.inject.Provider<FeatureFlag> featureFlagProvider;

  /**
   * Private so that instances only come from the Builder, which has already checked that all three
   * inputs are present.
   */
  private DaggerDepositComponent(AppComponent appComponent, 
      ProviderComponent providerComponent, Context contextParam) {
    this.appDependencies = appComponent;
    this.featureDependencies = providerComponent;
    // Every provider field is assigned in initialize, so no injection may happen before the
    // constructor returns.
    initialize(appComponent, providerComponent, contextParam);
  }

  /**
   * Entry point for callers. Application context, core component and provider component must all
   * be set before build.
   */
  public static InjectorComponent.Builder builder() {
    return new Builder();
  }

  // Wires the providers for the injector factories, data sources, repositories, use cases and view models.
  private void initialize(AppComponent appComponent, ProviderComponent providerComponent,
      Context contextParam) {
    // Each get call returns a new factory bound to this component, so the injector map below never
    // holds a stale component.
    mobileMoneyDepositActivitySubcomponentFactoryProvider = new javax.inject.Provider<MobileMoneyDepositActivitySubcomponent.Factory>() {
      @java.lang.Override
      public MobileMoneyDepositActivitySubcomponent.Factory get() {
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
    // The 7 equals the number of entries chained below. Keep the two in step when a screen or
    // dialog is added or removed.
    mapOfClassOfAndFactoryOfProvider = dagger.internal.MapFactory.builder(7)
        .put(MobileMoneyDepositActivity.class, mobileMoneyDepositActivitySubcomponentFactoryProvider)
        .put(MobileMoneyDepositFormFragment.class, depositFormFragmentComponentFactoryProvider)
        .put(MobileMoneyDepositSummaryFragment.class, depositSummaryFragmentComponentFactoryProvider)
        .put(ConfirmationDialogFragment.class, confirmationDialogComponentFactoryProvider)
        .put(VerifyOtpDialog.class, verifyOtpDialogComponentFactoryProvider)
        .put(FailedOtpDialog.class, failedOtpDialogComponentFactoryProvider)
        .put(ExceedResendAttemptsDialog.class, exceedResendAttemptsDialogComponentFactoryProvider)
        .build();
    // Several data sources, repositories and view models below take this one provider, so it is
    // created first.
    walletDependenciesProvider = new ProviderRepositoryProvider(providerComponent);
    depositEntryHandlerProvider = DepositEntryHandler_Factory.create(walletDependenciesProvider);
    applicationContextProvider = dagger.internal.InstanceFactory.create(contextParam);
    // The local storage provider is built from the context provider on the line above, so that
    // line has to come first.
    localStorageProvider = dagger.internal.DoubleCheck.provider(ProvideLocalStorageFactory.create(applicationContextProvider));
    mobileMoneyDepositConfigCallbackProvider = new DisabledProviderRepositoryProvider(providerComponent);
    localCacheProvider = dagger.internal.DoubleCheck.provider(LocalCache_Factory.create(walletDependenciesProvider));
    // Needs local storage, the config callback, wallet dependencies and the local cache, which are
    // all assigned just above.
    localDataSourceImplProvider = LocalDataSourceImpl_Factory.create(localStorageProvider,
        mobileMoneyDepositConfigCallbackProvider, walletDependenciesProvider, localCacheProvider);
    localDataSourceProvider = dagger.internal.DoubleCheck.provider(localDataSourceImplProvider);
    configurationRepositoryImplProvider = ConfigurationRepositoryImpl_Factory.create(localDataSourceProvider,
        walletDependenciesProvider);
    configurationRepositoryProvider = dagger.internal.DoubleCheck.provider(configurationRepositoryImplProvider);
    getConfigurationUseCaseProvider = GetConfigurationUseCase_Factory.create(configurationRepositoryProvider);
    // Two Retrofit sources are used. Here, the default instance backs the pay gate service and,
    // through it, the wallet repository.
    defaultRetrofitProvider = new DefaultRetrofitProvider(appComponent);
    payGateServiceProvider = dagger.internal.DoubleCheck.provider(ProvidePayGateServiceFactory.create(defaultRetrofitProvider));
    walletRepositoryImplProvider = WalletRepositoryImpl_Factory.create(payGateServiceProvider);
    walletRepositoryProvider = dagger.internal.DoubleCheck.provider(walletRepositoryImplProvider);
    getRemoteWalletsUseCaseProvider = GetRemoteWalletsUseCase_Factory.create(walletRepositoryProvider);
    sessionDataSourceImplProvider = SessionDataSourceImpl_Factory.create(walletDependenciesProvider);
    sessionDataSourceProvider = dagger.internal.DoubleCheck.provider(sessionDataSourceImplProvider);
    // Here, the base Retrofit instance backs the Denarius data source, which feeds the fees, OTP
    // and top-up repositories, and the remote service.
    baseRetrofitProvider = new RetrofitProvider(appComponent);
    // Fees, OTP and top-up repositories all take this provider, so it has to be assigned before
    // any of them.
    denariusDatasourceProvider = dagger.internal.DoubleCheck.provider(ProvideDenariusDatasourceFactory.create(baseRetrofitProvider));
    feesRepositoryImplProvider = FeesRepositoryImpl_Factory.create(sessionDataSourceProvider,
        denariusDatasourceProvider);
    feesRepositoryProvider = dagger.internal.DoubleCheck.provider(feesRepositoryImplProvider);
    getFeesUseCaseProvider = GetFeesUseCase_Factory.create(feesRepositoryProvider, configurationRepositoryProvider);
    otpRepositoryImplProvider = OtpRepositoryImpl_Factory.create(denariusDatasourceProvider);
    otpRepositoryProvider = dagger.internal.DoubleCheck.provider(otpRepositoryImplProvider);
    requestOTPVerificationUseCaseProvider = RequestOTPVerificationUseCase_Factory.create(otpRepositoryProvider);
    remoteServiceProvider = dagger.internal.DoubleCheck.provider(ProvideRemoteServiceFactory.create(baseRetrofitProvider));
    topUpRepositoryImplProvider = TopUpRepositoryImpl_Factory.create(localDataSourceProvider, remoteServiceProvider,
        denariusDatasourceProvider);
    topUpRepositoryProvider = dagger.internal.DoubleCheck.provider(topUpRepositoryImplProvider);
    getTopUpInfoUseCaseProvider = GetTopUpInfoUseCase_Factory.create(topUpRepositoryProvider);
    // Read on each request from the provider component, not held as a field value.
    disabledProvidersProvider = new MelteFenProvidersProvider(providerComponent);
    mobileMoneyDepositFormViewModelProvider = MobileMoneyDepositFormViewModel_Factory.create(
        getConfigurationUseCaseProvider, getRemoteWalletsUseCaseProvider, getFeesUseCaseProvider,
        requestOTPVerificationUseCaseProvider, walletDependenciesProvider, getTopUpInfoUseCaseProvider,
        disabledProvidersProvider);
    getCountryIdFromLocalUseCaseProvider = GetCountryIdFromLocalUseCase_Factory.create(configurationRepositoryProvider);
    getSummaryFeesUseCaseProvider = GetSummaryFeesUseCase_Factory.create(feesRepositoryProvider,
        getCountryIdFromLocalUseCaseProvider);
    // The request mapper factory is created inline here and is not stored in a field.
    sendTopUpUseCaseProvider = SendTopUpUseCase_Factory.create(topUpRepositoryProvider,
        TopUpRequestMapper_Factory.create(), getSummaryFeesUseCaseProvider, configurationRepositoryProvider);
    sendTopUpViewModelProvider = SendTopUpViewModel_Factory.create(sendTopUpUseCaseProvider, walletDependenciesProvider);
    getTopUpStatusUseCaseProvider = GetTopUpStatusUseCase_Factory.create(topUpRepositoryProvider);
    confirmingTopUpViewModelProvider = ConfirmingTopUpViewModel_Factory.create(walletDependenciesProvider,
        getTopUpStatusUseCaseProvider);
    verifyOTPVerificationUseCaseProvider = VerifyOTPVerificationUseCase_Factory.create(otpRepositoryProvider);
    verifyOtpDialogViewModelProvider = VerifyOtpDialogViewModel_Factory.create(requestOTPVerificationUseCaseProvider,
        verifyOTPVerificationUseCaseProvider);
    mobileMoneyDepositViewModelProvider = MobileMoneyDepositViewModel_Factory.create(getConfigurationUseCaseProvider);
    // The 5 equals the number of view model entries below. Each view model a screen asks for must
    // appear here under its own class.
    mapOfClassOfAndProviderOfViewModelProvider = dagger.internal.MapProviderFactory.builder(5)
        .put(MobileMoneyDepositFormViewModel.class, mobileMoneyDepositFormViewModelProvider)
        .put(SendTopUpViewModel.class, sendTopUpViewModelProvider)
        .put(ConfirmingTopUpViewModel.class, confirmingTopUpViewModelProvider)
        .put(VerifyOtpDialogViewModel.class, verifyOtpDialogViewModelProvider)
        .put(MobileMoneyDepositViewModel.class, mobileMoneyDepositViewModelProvider)
        .build();
    // All screens and dialogs receive a view model factory built from this one map.
    viewModelFactoryProvider = ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
    featureFlagProvider = new CoreProvider(appComponent);
  }

  /**
   * Fills the feature object's injection points: injector factories, core dependencies, entry and
   * result handlers, and wallet dependencies.
   */
  private MobileMoneyDepositFeature injectMobileMoneyDepositFeature(MobileMoneyDepositFeature instance) {
    MobileMoneyDepositFeatureMembersInjector.injectAndroidInjectorFactories(instance, dagger.internal.DoubleCheck.lazy(mapOfClassOfAndFactoryOfProvider));
    // Read straight from the app component at injection time, so each injection sees whatever that
    // component returns at that moment.
    MobileMoneyDepositFeatureMembersInjector.injectCoreDependencies(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appDependencies.getCoreDependencies()));
    MobileMoneyDepositFeatureMembersInjector.injectEntryHandler(instance, dagger.internal.DoubleCheck.lazy(depositEntryHandlerProvider));
    MobileMoneyDepositFeatureMembersInjector.injectResultHandler(instance, dagger.internal.DoubleCheck.lazy(DepositResultHandler_Factory.create()));
    // Read straight from the provider component here, not through the stored wallet dependencies
    // provider.
    MobileMoneyDepositFeatureMembersInjector.injectWalletDependencies(instance, dagger.internal.Preconditions.checkNotNullFromComponent(featureDependencies.provideProviderRepository()));
    return instance;
  }

  /**
   * Must run before the feature uses any of the fields that it fills.
   */
  @java.lang.Override
  public void inject(MobileMoneyDepositFeature feature) {
    injectMobileMoneyDepositFeature(feature);
  }

  /**
   * Collects the three inputs. Each setter passes its argument to the same helper before storing
   * it, and build passes each stored value to another helper along with its type before creating
   * the component.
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

    /**
     * Every value is passed to a check before the component is created, so the constructor only
     * receives inputs that have been through the same checks.
     */
    @java.lang.Override
    public InjectorComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(appDependencies, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(featureDependencies, ProviderComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(context, Context.class);
      return new DaggerDepositComponent(appDependencies, featureDependencies, context);
    }
  }

  /**
   * Adapts the app component's default Retrofit into a provider. The value is fetched again on
   * every get call.
   */
  private static final class DefaultRetrofitProvider implements javax.inject.Provider<Retrofit> {
    private final AppComponent appComponent;

    DefaultRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @java.lang.Override
    public Retrofit get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getDefaultRetrofit());
    }
  }

  /**
   * Adapts the app component's base Retrofit into a provider. It stays separate from the default
   * instance above.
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
   * Supplies the disabled phone providers from the provider component, fetched again on every get
   * call.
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
   * Supplies the config callback by way of the provider component's disabled provider repository.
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
   * Supplies the feature flags from the app component, fetched again on every get call.
   */
  private static final class CoreProvider implements javax.inject.Provider<FeatureFlag> {
    private final AppComponent appComponent;

    CoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @java.lang.Override
    public FeatureFlag get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
    }
  }

  /**
   * Supplies the wallet dependencies from the provider component's provider repository, fetched
   * again on every get call.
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
   * Builds the injector for the deposit activity. A new subcomponent is created on each create
   * call.
   */
  private static final class MobileMoneyDepositActivitySubcomponentFactory implements MobileMoneyDepositActivitySubcomponent.Factory {
    private final DaggerDepositComponent component;

    private MobileMoneyDepositActivitySubcomponentFactory(DaggerDepositComponent component) {
      this.component = component;
    }

    @java.lang.Override
    public MobileMoneyDepositActivitySubcomponent create(MobileMoneyDepositActivity activity) {
      // The activity argument is passed to this check before any subcomponent is built.
      dagger.internal.Preconditions.checkNotNull(activity);
      return new MobileMoneyDepositActivitySubcomponentImpl(component, activity);
    }
  }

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
   * Injects the deposit activity with the view model factory and a second value, both from the
   * parent component.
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
      // Taken from the parent's provider at injection time, so the activity shares the one view
      // model map.
      BaseActivityMembersInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy(component.viewModelFactoryProvider));
      BaseActivityMembersInjector.injectAnalyticsService(instance, dagger.internal.DoubleCheck.lazy(component.featureFlagProvider));
      return instance;
    }
  }

  /**
   * Injects the deposit form fragment using the same base fragment fields as the summary fragment.
   */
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
      BaseFragmentMembersInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy(component.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(instance, dagger.internal.DoubleCheck.lazy(component.featureFlagProvider));
      return instance;
    }
  }

  /**
   * The summary fragment gets the base fragment fields plus a presenter.
   */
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
      // The presenter is the provider component's provider repository, read at injection time.
      MobileMoneyDepositSummaryInjector.injectPresenter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(component.featureDependencies.provideProviderRepository()));
      return instance;
    }
  }

  /**
   * The bottom sheet dialogs below all go through the bottom sheet injector rather than the
   * fragment injector. Their injections are identical to one another.
   */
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
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy(component.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, dagger.internal.DoubleCheck.lazy(component.featureFlagProvider));
      return instance;
    }
  }
}
