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

  private xt.a_2<MobileMoneyDepositActivitySubcomponent.Factory> mobileMoneyDepositActivitySubcomponentFactoryProvider;

  private xt.a_2<DepositFormFragmentComponent.Factory> depositFormFragmentComponentFactoryProvider;

  private xt.a_2<DepositSummaryFragmentComponent.Factory> depositSummaryFragmentComponentFactoryProvider;

  private xt.a_2<ConfirmationDialogComponent.Factory> confirmationDialogComponentFactoryProvider;

  private xt.a_2<VerifyOtpDialogComponent.Factory> verifyOtpDialogComponentFactoryProvider;

  private xt.a_2<FailedOtpDialogComponent.Factory> failedOtpDialogComponentFactoryProvider;

  private xt.a_2<ExceedResendAttemptsDialogComponent.Factory> exceedResendAttemptsDialogComponentFactoryProvider;

  private xt.a_2<Map<Class<?>, AndroidInjector.Factory<?>>> mapOfClassOfAndFactoryOfProvider;

  private xt.a_2<WalletDependencies> walletDependenciesProvider;

  private xt.a_2<DepositEntryHandler> depositEntryHandlerProvider;

  private xt.a_2<Context> applicationContextProvider;

  private xt.a_2<LocalStorage> localStorageProvider;

  private xt.a_2<MobileMoneyDepositConfigCallback> mobileMoneyDepositConfigCallbackProvider;

  private xt.a_2<LocalCache> localCacheProvider;

  private xt.a_2<LocalDataSourceImpl> localDataSourceImplProvider;

  private xt.a_2<LocalDataSource> localDataSourceProvider;

  private xt.a_2<ConfigurationRepositoryImpl> configurationRepositoryImplProvider;

  private xt.a_2<ConfigurationRepository> configurationRepositoryProvider;

  private xt.a_2<GetConfigurationUseCase> getConfigurationUseCaseProvider;

  private xt.a_2<Retrofit> defaultRetrofitProvider;

  private xt.a_2<PayGateService> payGateServiceProvider;

  private xt.a_2<WalletRepositoryImpl> walletRepositoryImplProvider;

  private xt.a_2<WalletRepository> walletRepositoryProvider;

  private xt.a_2<GetRemoteWalletsUseCase> getRemoteWalletsUseCaseProvider;

  private xt.a_2<SessionDataSourceImpl> sessionDataSourceImplProvider;

  private xt.a_2<SessionDataSource> sessionDataSourceProvider;

  private xt.a_2<Retrofit> baseRetrofitProvider;

  private xt.a_2<DenariusDatasource> denariusDatasourceProvider;

  private xt.a_2<FeesRepositoryImpl> feesRepositoryImplProvider;

  private xt.a_2<FeesRepository> feesRepositoryProvider;

  private xt.a_2<GetFeesUseCase> getFeesUseCaseProvider;

  private xt.a_2<OtpRepositoryImpl> otpRepositoryImplProvider;

  private xt.a_2<OtpRepository> otpRepositoryProvider;

  private xt.a_2<RequestOTPVerificationUseCase> requestOTPVerificationUseCaseProvider;

  private xt.a_2<RemoteService> remoteServiceProvider;

  private xt.a_2<TopUpRepositoryImpl> topUpRepositoryImplProvider;

  private xt.a_2<TopUpRepository> topUpRepositoryProvider;

  private xt.a_2<GetTopUpInfoUseCase> getTopUpInfoUseCaseProvider;

  private xt.a_2<DisabledProviders> disabledProvidersProvider;

  private xt.a_2<MobileMoneyDepositFormViewModel> mobileMoneyDepositFormViewModelProvider;

  private xt.a_2<GetCountryIdFromLocalUseCase> getCountryIdFromLocalUseCaseProvider;

  private xt.a_2<GetSummaryFeesUseCase> getSummaryFeesUseCaseProvider;

  private xt.a_2<SendTopUpUseCase> sendTopUpUseCaseProvider;

  private xt.a_2<SendTopUpViewModel> sendTopUpViewModelProvider;

  private xt.a_2<GetTopUpStatusUseCase> getTopUpStatusUseCaseProvider;

  private xt.a_2<ConfirmingTopUpViewModel> confirmingTopUpViewModelProvider;

  private xt.a_2<VerifyOTPVerificationUseCase> verifyOTPVerificationUseCaseProvider;

  private xt.a_2<VerifyOtpDialogViewModel> verifyOtpDialogViewModelProvider;

  private xt.a_2<MobileMoneyDepositViewModel> mobileMoneyDepositViewModelProvider;

  private xt.a_2<Map<Class<? extends ViewModel>, xt.a_2<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private xt.a_2<ViewModelFactory> viewModelFactoryProvider;

  private xt.a_2<FeatureFlag> featureFlagProvider;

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
    mobileMoneyDepositActivitySubcomponentFactoryProvider = new xt.a_2<MobileMoneyDepositActivitySubcomponent.Factory>() {
      @java.lang.Override
      public MobileMoneyDepositActivitySubcomponent.Factory get() {
        return new MobileMoneyDepositActivitySubcomponentFactory(DaggerDepositComponent.this.self);
      }
    };
    depositFormFragmentComponentFactoryProvider = new xt.a_2<DepositFormFragmentComponent.Factory>() {
      @java.lang.Override
      public DepositFormFragmentComponent.Factory get() {
        return new MobileMoneyDepositFormFragmentSubcomponentFactory(DaggerDepositComponent.this.self);
      }
    };
    depositSummaryFragmentComponentFactoryProvider = new xt.a_2<DepositSummaryFragmentComponent.Factory>() {
      @java.lang.Override
      public DepositSummaryFragmentComponent.Factory get() {
        return new MobileMoneyDepositSummaryFragmentSubcomponentFactory(DaggerDepositComponent.this.self);
      }
    };
    confirmationDialogComponentFactoryProvider = new xt.a_2<ConfirmationDialogComponent.Factory>() {
      @java.lang.Override
      public ConfirmationDialogComponent.Factory get() {
        return new ConfirmationDialogFragmentSubcomponentFactory(DaggerDepositComponent.this.self);
      }
    };
    verifyOtpDialogComponentFactoryProvider = new xt.a_2<VerifyOtpDialogComponent.Factory>() {
      @java.lang.Override
      public VerifyOtpDialogComponent.Factory get() {
        return new VerifyOtpDialogSubcomponentFactory(DaggerDepositComponent.this.self);
      }
    };
    failedOtpDialogComponentFactoryProvider = new xt.a_2<FailedOtpDialogComponent.Factory>() {
      @java.lang.Override
      public FailedOtpDialogComponent.Factory get() {
        return new FailedOtpDialogSubcomponentFactory(DaggerDepositComponent.this.self);
      }
    };
    exceedResendAttemptsDialogComponentFactoryProvider = new xt.a_2<ExceedResendAttemptsDialogComponent.Factory>() {
      @java.lang.Override
      public ExceedResendAttemptsDialogComponent.Factory get() {
        return new ExceedResendAttemptsDialogSubcomponentFactory(DaggerDepositComponent.this.self);
      }
    };
    // The 7 equals the number of entries chained below. Keep the two in step when a screen or
    // dialog is added or removed.
    mapOfClassOfAndFactoryOfProvider = rt.h_2.b(7)
        .c(MobileMoneyDepositActivity.class, mobileMoneyDepositActivitySubcomponentFactoryProvider)
        .c(MobileMoneyDepositFormFragment.class, depositFormFragmentComponentFactoryProvider)
        .c(MobileMoneyDepositSummaryFragment.class, depositSummaryFragmentComponentFactoryProvider)
        .c(ConfirmationDialogFragment.class, confirmationDialogComponentFactoryProvider)
        .c(VerifyOtpDialog.class, verifyOtpDialogComponentFactoryProvider)
        .c(FailedOtpDialog.class, failedOtpDialogComponentFactoryProvider)
        .c(ExceedResendAttemptsDialog.class, exceedResendAttemptsDialogComponentFactoryProvider)
        .b();
    // Several data sources, repositories and view models below take this one provider, so it is
    // created first.
    walletDependenciesProvider = new ProviderRepositoryProvider(providerComponent);
    depositEntryHandlerProvider = DepositEntryHandler_Factory.create(walletDependenciesProvider);
    applicationContextProvider = rt.f_2.a(contextParam);
    // The local storage provider is built from the context provider on the line above, so that
    // line has to come first.
    localStorageProvider = rt.d_2.b(ProvideLocalStorageFactory.create(applicationContextProvider));
    mobileMoneyDepositConfigCallbackProvider = new DisabledProviderRepositoryProvider(providerComponent);
    localCacheProvider = rt.d_2.b(LocalCache_Factory.create(walletDependenciesProvider));
    // Needs local storage, the config callback, wallet dependencies and the local cache, which are
    // all assigned just above.
    localDataSourceImplProvider = LocalDataSourceImpl_Factory.create(localStorageProvider,
        mobileMoneyDepositConfigCallbackProvider, walletDependenciesProvider, localCacheProvider);
    localDataSourceProvider = rt.d_2.b(localDataSourceImplProvider);
    configurationRepositoryImplProvider = ConfigurationRepositoryImpl_Factory.create(localDataSourceProvider,
        walletDependenciesProvider);
    configurationRepositoryProvider = rt.d_2.b(configurationRepositoryImplProvider);
    getConfigurationUseCaseProvider = GetConfigurationUseCase_Factory.create(configurationRepositoryProvider);
    // Two Retrofit sources are used. Here, the default instance backs the pay gate service and,
    // through it, the wallet repository.
    defaultRetrofitProvider = new DefaultRetrofitProvider(appComponent);
    payGateServiceProvider = rt.d_2.b(ProvidePayGateServiceFactory.create(defaultRetrofitProvider));
    walletRepositoryImplProvider = WalletRepositoryImpl_Factory.create(payGateServiceProvider);
    walletRepositoryProvider = rt.d_2.b(walletRepositoryImplProvider);
    getRemoteWalletsUseCaseProvider = GetRemoteWalletsUseCase_Factory.create(walletRepositoryProvider);
    sessionDataSourceImplProvider = SessionDataSourceImpl_Factory.create(walletDependenciesProvider);
    sessionDataSourceProvider = rt.d_2.b(sessionDataSourceImplProvider);
    // Here, the base Retrofit instance backs the Denarius data source, which feeds the fees, OTP
    // and top-up repositories, and the remote service.
    baseRetrofitProvider = new RetrofitProvider(appComponent);
    // Fees, OTP and top-up repositories all take this provider, so it has to be assigned before
    // any of them.
    denariusDatasourceProvider = rt.d_2.b(ProvideDenariusDatasourceFactory.create(baseRetrofitProvider));
    feesRepositoryImplProvider = FeesRepositoryImpl_Factory.create(sessionDataSourceProvider,
        denariusDatasourceProvider);
    feesRepositoryProvider = rt.d_2.b(feesRepositoryImplProvider);
    getFeesUseCaseProvider = GetFeesUseCase_Factory.create(feesRepositoryProvider, configurationRepositoryProvider);
    otpRepositoryImplProvider = OtpRepositoryImpl_Factory.create(denariusDatasourceProvider);
    otpRepositoryProvider = rt.d_2.b(otpRepositoryImplProvider);
    requestOTPVerificationUseCaseProvider = RequestOTPVerificationUseCase_Factory.create(otpRepositoryProvider);
    remoteServiceProvider = rt.d_2.b(ProvideRemoteServiceFactory.create(baseRetrofitProvider));
    topUpRepositoryImplProvider = TopUpRepositoryImpl_Factory.create(localDataSourceProvider, remoteServiceProvider,
        denariusDatasourceProvider);
    topUpRepositoryProvider = rt.d_2.b(topUpRepositoryImplProvider);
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
    mapOfClassOfAndProviderOfViewModelProvider = rt.i_2.b(5)
        .c(MobileMoneyDepositFormViewModel.class, mobileMoneyDepositFormViewModelProvider)
        .c(SendTopUpViewModel.class, sendTopUpViewModelProvider)
        .c(ConfirmingTopUpViewModel.class, confirmingTopUpViewModelProvider)
        .c(VerifyOtpDialogViewModel.class, verifyOtpDialogViewModelProvider)
        .c(MobileMoneyDepositViewModel.class, mobileMoneyDepositViewModelProvider)
        .b();
    // All screens and dialogs receive a view model factory built from this one map.
    viewModelFactoryProvider = ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
    featureFlagProvider = new CoreProvider(appComponent);
  }

  /**
   * Fills the feature object's injection points: injector factories, core dependencies, entry and
   * result handlers, and wallet dependencies.
   */
  private MobileMoneyDepositFeature injectMobileMoneyDepositFeature(MobileMoneyDepositFeature instance) {
    MobileMoneyDepositFeatureMembersInjector.injectAndroidInjectorFactories(instance, rt.d_2.a(mapOfClassOfAndFactoryOfProvider));
    // Read straight from the app component at injection time, so each injection sees whatever that
    // component returns at that moment.
    MobileMoneyDepositFeatureMembersInjector.injectCoreDependencies(instance, rt.j_2.e(appDependencies.getCoreDependencies()));
    MobileMoneyDepositFeatureMembersInjector.injectEntryHandler(instance, rt.d_2.a(depositEntryHandlerProvider));
    MobileMoneyDepositFeatureMembersInjector.injectResultHandler(instance, rt.d_2.a(DepositResultHandler_Factory.create()));
    // Read straight from the provider component here, not through the stored wallet dependencies
    // provider.
    MobileMoneyDepositFeatureMembersInjector.injectWalletDependencies(instance, rt.j_2.e(featureDependencies.provideProviderRepository()));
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
      this.context = rt.j_2.b(context);
      return this;
    }

    @java.lang.Override
    public Builder coreComponent(AppComponent appComponent){
      this.appDependencies = rt.j_2.b(appComponent);
      return this;
    }

    @java.lang.Override
    public Builder module(ProviderComponent providerComponent){
      this.featureDependencies = rt.j_2.b(providerComponent);
      return this;
    }

    /**
     * Every value is passed to a check before the component is created, so the constructor only
     * receives inputs that have been through the same checks.
     */
    @java.lang.Override
    public InjectorComponent build() {
      rt.j_2.a(appDependencies, AppComponent.class);
      rt.j_2.a(featureDependencies, ProviderComponent.class);
      rt.j_2.a(context, Context.class);
      return new DaggerDepositComponent(appDependencies, featureDependencies, context);
    }
  }

  /**
   * Adapts the app component's default Retrofit into a provider. The value is fetched again on
   * every get call.
   */
  private static final class DefaultRetrofitProvider implements xt.a_2<Retrofit> {
    private final AppComponent appComponent;

    DefaultRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @java.lang.Override
    public Retrofit get() {
      return rt.j_2.e(appComponent.getDefaultRetrofit());
    }
  }

  /**
   * Adapts the app component's base Retrofit into a provider. It stays separate from the default
   * instance above.
   */
  private static final class RetrofitProvider implements xt.a_2<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @java.lang.Override
    public Retrofit get() {
      return rt.j_2.e(appComponent.getBaseRetrofit());
    }
  }

  /**
   * Supplies the disabled phone providers from the provider component, fetched again on every get
   * call.
   */
  private static final class MelteFenProvidersProvider implements xt.a_2<DisabledProviders> {
    private final ProviderComponent providerComponent;

    MelteFenProvidersProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    @java.lang.Override
    public DisabledProviders get() {
      return rt.j_2.e(providerComponent.provideMelteFenProviders());
    }
  }

  /**
   * Supplies the config callback by way of the provider component's disabled provider repository.
   */
  private static final class DisabledProviderRepositoryProvider implements xt.a_2<MobileMoneyDepositConfigCallback> {
    private final ProviderComponent providerComponent;

    DisabledProviderRepositoryProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    @java.lang.Override
    public MobileMoneyDepositConfigCallback get() {
      return rt.j_2.e(providerComponent.provideDisabledProviderRepository());
    }
  }

  /**
   * Supplies the feature flags from the app component, fetched again on every get call.
   */
  private static final class CoreProvider implements xt.a_2<FeatureFlag> {
    private final AppComponent appComponent;

    CoreProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @java.lang.Override
    public FeatureFlag get() {
      return rt.j_2.e(appComponent.getFeatureFlags());
    }
  }

  /**
   * Supplies the wallet dependencies from the provider component's provider repository, fetched
   * again on every get call.
   */
  private static final class ProviderRepositoryProvider implements xt.a_2<WalletDependencies> {
    private final ProviderComponent providerComponent;

    ProviderRepositoryProvider(ProviderComponent providerComponent) {
      this.providerComponent = providerComponent;
    }

    @java.lang.Override
    public WalletDependencies get() {
      return rt.j_2.e(providerComponent.provideProviderRepository());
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
      rt.j_2.b(activity);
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
      rt.j_2.b(fragment);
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
      rt.j_2.b(fragment);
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
      rt.j_2.b(fragment);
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
      rt.j_2.b(dialog);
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
      rt.j_2.b(dialog);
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
      rt.j_2.b(dialog);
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
      BaseActivityMembersInjector.injectViewModelFactory(instance, rt.d_2.a(component.viewModelFactoryProvider));
      BaseActivityMembersInjector.injectAnalyticsService(instance, rt.d_2.a(component.featureFlagProvider));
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
      BaseFragmentMembersInjector.injectViewModelFactory(instance, rt.d_2.a(component.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(instance, rt.d_2.a(component.featureFlagProvider));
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
      BaseFragmentMembersInjector.injectViewModelFactory(instance, rt.d_2.a(component.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(instance, rt.d_2.a(component.featureFlagProvider));
      // The presenter is the provider component's provider repository, read at injection time.
      MobileMoneyDepositSummaryInjector.injectPresenter(instance, rt.j_2.e(component.featureDependencies.provideProviderRepository()));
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
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, rt.d_2.a(component.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, rt.d_2.a(component.featureFlagProvider));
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
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, rt.d_2.a(component.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, rt.d_2.a(component.featureFlagProvider));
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
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, rt.d_2.a(component.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, rt.d_2.a(component.featureFlagProvider));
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
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, rt.d_2.a(component.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, rt.d_2.a(component.featureFlagProvider));
      return instance;
    }
  }
}
