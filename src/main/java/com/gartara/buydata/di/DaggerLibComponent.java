/*
 * Builds and wires the object graph for the data bundle purchase library from three inputs: the
 * host's BuyDataDependencies, the app-wide AppComponent and an application Context. Builder.build
 * checks that all three are set, then the constructor stores two of them and calls initialize,
 * which creates every provider in dependency order. LibManager is filled through inject and
 * receives a lazily built map from activity and fragment classes to per-screen subcomponent
 * factories. Those nested subcomponents then give each screen the shared ViewModelFactory and
 * analytics object, and on some screens the legacy bridge. Providers wrapped in
 * DoubleCheck.provider keep one instance per component, while the rest build a new object on each
 * get().
 */
package com.gartara.buydata.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.gartara.android_core_ui.presentation.BaseActivityMembersInjector;
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragmentMembersInjector;
import com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector;
import com.gartara.kyc.core.presentation.ViewModelFactory;
import com.gartara.kyc.core.presentation.ViewModelFactory_Factory;
import com.gartara.buydata.LibManager;
import com.gartara.buydata.LibManager_MembersInjector;
import com.gartara.buydata.api.InteractorImpl;
import com.gartara.buydata.api.InteractorImpl_Factory;
import com.gartara.buydata.api.UIInteractorImpl_Factory;
import com.gartara.buydata.data.DataModule_Companion_ProvideBundleRemoteServiceFactory;
import com.gartara.buydata.data.DataModule_Companion_ProvideDataStoreFactory;
import com.gartara.buydata.data.DataModule_Companion_ProvideDenariusServiceFactory;
import com.gartara.buydata.data.DataModule_Companion_ProviderInvoiceRemoteServiceFactory;
import com.gartara.buydata.data.local.ConfigurationStore;
import com.gartara.buydata.data.local.ConfigurationStore_Factory;
import com.gartara.buydata.data.remote.DataBundleRetrofitService;
import com.gartara.buydata.data.remote.DenariusRetrofitService;
import com.gartara.buydata.data.remote.InvoicingRetrofitService;
import com.gartara.buydata.data.repository.BillingRepositoryImpl;
import com.gartara.buydata.data.repository.BillingRepositoryImpl_Factory;
import com.gartara.buydata.data.repository.ConfigurationRepositoryImpl;
import com.gartara.buydata.data.repository.ConfigurationRepositoryImpl_Factory;
import com.gartara.buydata.data.repository.DataBundleRepositoryImpl;
import com.gartara.buydata.data.repository.DataBundleRepositoryImpl_Factory;
import com.gartara.buydata.domain.repository.BillingRepository;
import com.gartara.buydata.domain.repository.ConfigurationRepository;
import com.gartara.buydata.domain.repository.DataBundleRepository;
import com.gartara.buydata.domain.usecase.GetBillDetailsUseCase;
import com.gartara.buydata.domain.usecase.GetBillDetailsUseCase_Factory;
import com.gartara.buydata.domain.usecase.GetCashbackPercentageUseCase;
import com.gartara.buydata.domain.usecase.GetCashbackPercentageUseCase_Factory;
import com.gartara.buydata.domain.usecase.GetDefaultPhoneNumberUseCase;
import com.gartara.buydata.domain.usecase.GetDefaultPhoneNumberUseCase_Factory;
import com.gartara.buydata.domain.usecase.GetProvidersUseCase;
import com.gartara.buydata.domain.usecase.GetProvidersUseCase_Factory;
import com.gartara.buydata.domain.usecase.NukeUseCase;
import com.gartara.buydata.domain.usecase.NukeUseCase_Factory;
import com.gartara.buydata.domain.usecase.ObserveWalletBalanceUseCase;
import com.gartara.buydata.domain.usecase.ObserveWalletBalanceUseCase_Factory;
import com.gartara.buydata.domain.usecase.PurchaseUseCase;
import com.gartara.buydata.domain.usecase.PurchaseUseCase_Factory;
import com.gartara.buydata.domain.usecase.SaveDefaultPhoneNumberUseCase;
import com.gartara.buydata.domain.usecase.SaveDefaultPhoneNumberUseCase_Factory;
import com.gartara.buydata.domain.usecase.ValidateCustomerUseCase;
import com.gartara.buydata.domain.usecase.ValidateCustomerUseCase_Factory;
import com.gartara.buydata.presentation.ActivityModule_Details;
import com.gartara.buydata.presentation.ActivityModule_Entry;
import com.gartara.buydata.presentation.FragmentModule_BillDetails;
import com.gartara.buydata.presentation.FragmentModule_ConfirmationFragment;
import com.gartara.buydata.presentation.FragmentModule_DiscardPayment;
import com.gartara.buydata.presentation.FragmentModule_InsufficientWalletBalance;
import com.gartara.buydata.presentation.FragmentModule_RecipientFragment;
import com.gartara.buydata.presentation.FragmentModule_ResultFragment;
import com.gartara.buydata.presentation.FragmentModule_SelectBundle;
import com.gartara.buydata.presentation.confirmation.DiscardPaymentDialogFragment;
import com.gartara.buydata.presentation.confirmation.InsufficientWalletBalanceDialogFragment;
import com.gartara.buydata.presentation.confirmation.InsufficientWalletBalanceDialogFragment_MembersInjector;
import com.gartara.buydata.presentation.confirmation.PaymentConfirmationFragment;
import com.gartara.buydata.presentation.confirmation.PaymentConfirmationFragment_MembersInjector;
import com.gartara.buydata.presentation.confirmation.PaymentConfirmationViewModel;
import com.gartara.buydata.presentation.confirmation.PaymentConfirmationViewModel_Factory;
import com.gartara.buydata.presentation.details.BillDetailsActivity;
import com.gartara.buydata.presentation.details.BillDetailsViewModel;
import com.gartara.buydata.presentation.details.BillDetailsViewModel_Factory;
import com.gartara.buydata.presentation.details.DataBillDetailsFragment;
import com.gartara.buydata.presentation.details.DataBillDetailsFragment_MembersInjector;
import com.gartara.buydata.presentation.entry.BuyDataActivity;
import com.gartara.buydata.presentation.recipient.RecipientFragment;
import com.gartara.buydata.presentation.recipient.RecipientViewModel;
import com.gartara.buydata.presentation.recipient.RecipientViewModel_Factory;
import com.gartara.buydata.presentation.result.ResultFragment;
import com.gartara.buydata.presentation.result.ResultFragment_MembersInjector;
import com.gartara.buydata.presentation.result.ResultViewModel;
import com.gartara.buydata.presentation.result.ResultViewModel_Factory;
import com.gartara.buydata.presentation.selectbundle.SelectBundleFragment;
import com.gartara.buydata.presentation.selectbundle.SelectBundleFragment_MembersInjector;
import com.gartara.buydata.presentation.selectbundle.SelectBundleViewModel;
import com.gartara.buydata.presentation.selectbundle.SelectBundleViewModel_Factory;
import com.gartara.buydata_api.BuyDataAppCommunicationChannel;
import com.gartara.buydata_api.BuyDataDependencies;
import com.gartara.buydata_api.MelteFenProviders;

import analytics.CompositeAnalyticsProvider;

import app.di3.AppComponent;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import app.datastore.PreferenceStore;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

import app.wallet10.WalletDependencies;

/**
 * Implementation of LibComponent; the unchecked, rawtypes and cast suppressions cover the raw
 * Provider casts used throughout, such as passing a provider of an Impl class where a provider of
 * its repository interface is expected.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerLibComponent implements LibComponent {
  // Kept after construction because injectLibManager reads getBuyDataService from it at injection
  // time; initialize only captures the constructor parameter inside provider adapters.
  private final AppComponent coreComponent;

  // Kept so that injection methods here and in the nested subcomponents can call provideConfig and
  // provideLegacyBridge directly, once per injected object.
  private final BuyDataDependencies buyDataDependencies;

  // Self-reference handed to the anonymous subcomponent factory providers and to every nested
  // static class, since static nested classes have no implicit outer instance to reach the
  // providers through.
  private final DaggerLibComponent libComponent = this;

  // Unscoped, so each get() builds a new ViewModelFactory over the same view model map; screens
  // receive it wrapped in DoubleCheck.lazy, so each injected screen builds at most one.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Unscoped adapter over the core component's getFeatureFlags accessor; nothing here caches its
  // result, only the per-screen Lazy wrappers do.
  private Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  // Map from view model class to the provider that builds it, five entries; because it is built
  // with MapProviderFactory, getting the map creates no view model.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  private Provider<ActivityModule_Entry.BuyDataActivitySubcomponent.Factory> buyDataActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_Details.BillDetailsActivitySubcomponent.Factory> billDetailsActivitySubcomponentFactoryProvider;

  private Provider<SaveDefaultPhoneNumberUseCase> saveDefaultPhoneNumberUseCaseProvider;

  private Provider<PurchaseUseCase> purchaseUseCaseProvider;

  private Provider<GetProvidersUseCase> getProvidersUseCaseProvider;

  private Provider<BillDetailsViewModel> billDetailsViewModelProvider;

  private Provider<ObserveWalletBalanceUseCase> observeWalletBalanceUseCaseProvider;

  private Provider<NukeUseCase> nukeUseCaseProvider;

  // Wraps the Context given to the builder; every get() returns that same instance, and the data
  // store is derived from it.
  private Provider<Context> applicationContextProvider;

  private Provider<BillingRepositoryImpl> billingRepositoryImplProvider;

  // Component singleton: the DoubleCheck wrapper means one BillingRepositoryImpl is created and
  // shared by the purchase, customer validation and bill detail use cases, including those built
  // by billDetailsViewModel().
  private Provider<BillingRepository> bindBillingRepoProvider;

  // Single ConfigurationRepositoryImpl shared by the get and save default phone number use cases,
  // so both go through one repository object.
  private Provider<ConfigurationRepository> bindConfigRepoProvider;

  // Single DataBundleRepositoryImpl shared by every GetProvidersUseCase made for
  // SelectBundleViewModel.
  private Provider<DataBundleRepository> bindDataBundleRepoProvider;

  private Provider<ConfigurationRepositoryImpl> configurationRepositoryImplProvider;

  private Provider<ConfigurationStore> configurationStoreProvider;

  private Provider<FragmentModule_BillDetails.DataBillDetailsFragmentSubcomponent.Factory> dataBillDetailsFragmentSubcomponentFactoryProvider;

  private Provider<DataBundleRepositoryImpl> dataBundleRepositoryImplProvider;

  // Retrofit taken from the core component's getBaseRetrofit, used only to build the Denarius
  // service; the other two remote services use paygateRetrofitProvider instead.
  private Provider<Retrofit> denariusRetrofitProvider;

  private Provider<FragmentModule_DiscardPayment.DiscardPaymentDialogFragmentSubcomponent.Factory> discardPaymentDialogFragmentSubcomponentFactoryProvider;

  private Provider<GetBillDetailsUseCase> getBillDetailsUseCaseProvider;

  private Provider<GetCashbackPercentageUseCase> getCashbackPercentageUseCaseProvider;

  private Provider<GetDefaultPhoneNumberUseCase> getDefaultPhoneNumberUseCaseProvider;

  private Provider<FragmentModule_InsufficientWalletBalance.InsufficientWalletBalanceDialogFragmentSubcomponent.Factory> insufficientWalletBalanceDialogFragmentSubcomponentFactoryProvider;

  private Provider<InteractorImpl> interactorImplProvider;

  // Map with nine entries from activity or fragment class to subcomponent factory; MapFactory
  // calls each value provider every time the map itself is requested, and each of those providers
  // returns a new factory object.
  private Provider<Map<Class<?>, AndroidInjector.Factory<?>>> mapOfClassOfAndAndroidInjectorFactoryOfProvider;

  // Retrofit taken from the core component's getPrimaryRetrofit, the shared input of both the
  // bundle service and the invoice service.
  private Provider<Retrofit> paygateRetrofitProvider;

  private Provider<FragmentModule_ConfirmationFragment.PaymentConfirmationFragmentSubcomponent.Factory> paymentConfirmationFragmentSubcomponentFactoryProvider;

  private Provider<PaymentConfirmationViewModel> paymentConfirmationViewModelProvider;

  private Provider<DataBundleRetrofitService> provideBundleRemoteServiceProvider;

  private Provider<BuyDataAppCommunicationChannel> provideCommunicationChannelProvider;

  // One PreferenceStore per component, created on the first get(); NukeUseCase and
  // ConfigurationStore both read it, so they act on the same store instance.
  private Provider<PreferenceStore> provideDataStoreProvider;

  private Provider<DenariusRetrofitService> provideDenariusServiceProvider;

  private Provider<MelteFenProviders> provideMelteFenProvidersProvider;

  // Unscoped adapter over the host's provideLegacyBridge; each get() asks the host again and
  // rejects null.
  private Provider<WalletDependencies> provideLegacyBridgeProvider;

  private Provider<InvoicingRetrofitService> providerInvoiceRemoteServiceProvider;

  private Provider<FragmentModule_RecipientFragment.RecipientFragmentSubcomponent.Factory> recipientFragmentSubcomponentFactoryProvider;

  private Provider<RecipientViewModel> recipientViewModelProvider;

  private Provider<FragmentModule_ResultFragment.ResultFragmentSubcomponent.Factory> resultFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_SelectBundle.SelectBundleFragmentSubcomponent.Factory> selectBundleFragmentSubcomponentFactoryProvider;

  private Provider<SelectBundleViewModel> selectBundleViewModelProvider;

  private Provider<ValidateCustomerUseCase> validateCustomerUseCaseProvider;

  // Only reachable through Builder.build, which has already rejected a null or missing argument,
  // so the fields stored here are non-null.
  private DaggerLibComponent(BuyDataDependencies buyDataDependenciesParam,
      AppComponent coreComponentParam, Context applicationContextParam) {
    this.coreComponent = coreComponentParam;
    this.buyDataDependencies = buyDataDependenciesParam;
    // initialize works from its parameters, not these fields; the fields are read later by
    // injectLibManager and by the nested subcomponents.
    initialize(buyDataDependenciesParam, coreComponentParam, applicationContextParam);
  }

  // Builds a fresh BillDetailsViewModel directly instead of going through
  // billDetailsViewModelProvider; its one caller here is DataBillDetailsFragment injection, so
  // each injected fragment gets its own instance backed by the shared billing repository.
  private BillDetailsViewModel billDetailsViewModel() {
    return new BillDetailsViewModel(getBillDetailsUseCase());
  }

  // Entry point: dependencies, core and applicationContext must all be set before build(), or
  // build throws IllegalStateException.
  public static LibComponent.Builder builder() {
    return new Builder();
  }

  // New use case on every call, always wrapping the single billing repository held by
  // bindBillingRepoProvider.
  private GetBillDetailsUseCase getBillDetailsUseCase() {
    return new GetBillDetailsUseCase(bindBillingRepoProvider.get());
  }

  // Assigns every provider field in an order where each one exists before it is passed to a later
  // factory; moving an assignment below one that reads it would hand a null field to that factory.
  // Providers wrapped in DoubleCheck.provider become component singletons created on first get(),
  // while bare Factory.create results build a new object each time.
  private void initialize(final BuyDataDependencies buyDataDependenciesParam,
      final AppComponent coreComponentParam, final Context applicationContextParam) {
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    // Wrapped in DoubleCheck, so the data store is created lazily on its first get() and then
    // reused for the life of this component.
    this.provideDataStoreProvider = DoubleCheck.provider(DataModule_Companion_ProvideDataStoreFactory.create(applicationContextProvider));
    this.nukeUseCaseProvider = NukeUseCase_Factory.create(provideDataStoreProvider);
    // InteractorImpl itself is unscoped; LibManager receives it through DoubleCheck.lazy, so it is
    // built once per LibManager injection, on first use.
    this.interactorImplProvider = InteractorImpl_Factory.create(nukeUseCaseProvider);
    // Each anonymous provider in this group returns a new subcomponent factory on every get(),
    // bound back to this component through libComponent; all nine must be assigned before the
    // injector map below captures them.
    this.selectBundleFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_SelectBundle.SelectBundleFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_SelectBundle.SelectBundleFragmentSubcomponent.Factory get() {
        return new SelectBundleFragmentSubcomponentFactory(libComponent);
      }
    };
    this.recipientFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_RecipientFragment.RecipientFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_RecipientFragment.RecipientFragmentSubcomponent.Factory get() {
        return new RecipientFragmentSubcomponentFactory(libComponent);
      }
    };
    this.resultFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ResultFragment.ResultFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ResultFragment.ResultFragmentSubcomponent.Factory get() {
        return new ResultFragmentSubcomponentFactory(libComponent);
      }
    };
    this.paymentConfirmationFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_ConfirmationFragment.PaymentConfirmationFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_ConfirmationFragment.PaymentConfirmationFragmentSubcomponent.Factory get() {
        return new PaymentConfirmationFragmentSubcomponentFactory(libComponent);
      }
    };
    this.discardPaymentDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_DiscardPayment.DiscardPaymentDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_DiscardPayment.DiscardPaymentDialogFragmentSubcomponent.Factory get() {
        return new DiscardPaymentDialogFragmentSubcomponentFactory(libComponent);
      }
    };
    this.insufficientWalletBalanceDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_InsufficientWalletBalance.InsufficientWalletBalanceDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_InsufficientWalletBalance.InsufficientWalletBalanceDialogFragmentSubcomponent.Factory get() {
        return new InsufficientWalletBalanceDialogFragmentSubcomponentFactory(libComponent);
      }
    };
    this.dataBillDetailsFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_BillDetails.DataBillDetailsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_BillDetails.DataBillDetailsFragmentSubcomponent.Factory get() {
        return new DataBillDetailsFragmentSubcomponentFactory(libComponent);
      }
    };
    this.buyDataActivitySubcomponentFactoryProvider = new Provider<ActivityModule_Entry.BuyDataActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_Entry.BuyDataActivitySubcomponent.Factory get() {
        return new BuyDataActivitySubcomponentFactory(libComponent);
      }
    };
    this.billDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityModule_Details.BillDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_Details.BillDetailsActivitySubcomponent.Factory get() {
        return new BillDetailsActivitySubcomponentFactory(libComponent);
      }
    };
    // Nine entries, one per activity or fragment class, matching the size passed to builder; the
    // raw Provider casts let each typed factory provider stand in as a provider of
    // AndroidInjector.Factory.
    this.mapOfClassOfAndAndroidInjectorFactoryOfProvider = MapFactory.<Class<?>, AndroidInjector.Factory<?>>builder(9)
        .put(SelectBundleFragment.class, ((Provider) selectBundleFragmentSubcomponentFactoryProvider))
        .put(RecipientFragment.class, ((Provider) recipientFragmentSubcomponentFactoryProvider))
        .put(ResultFragment.class, ((Provider) resultFragmentSubcomponentFactoryProvider))
        .put(PaymentConfirmationFragment.class, ((Provider) paymentConfirmationFragmentSubcomponentFactoryProvider))
        .put(DiscardPaymentDialogFragment.class, ((Provider) discardPaymentDialogFragmentSubcomponentFactoryProvider))
        .put(InsufficientWalletBalanceDialogFragment.class, ((Provider) insufficientWalletBalanceDialogFragmentSubcomponentFactoryProvider))
        .put(DataBillDetailsFragment.class, ((Provider) dataBillDetailsFragmentSubcomponentFactoryProvider))
        .put(BuyDataActivity.class, ((Provider) buyDataActivitySubcomponentFactoryProvider))
        .put(BillDetailsActivity.class, ((Provider) billDetailsActivitySubcomponentFactoryProvider))
        .build();
    // Must be assigned before both remote services that take it as input; both are
    // DoubleCheck-wrapped, so each service object is created only once per component.
    this.paygateRetrofitProvider = new PaygateRetrofitProvider(coreComponentParam);
    this.provideBundleRemoteServiceProvider = DoubleCheck.provider(DataModule_Companion_ProvideBundleRemoteServiceFactory.create(paygateRetrofitProvider));
    // Unscoped and shared as input by the bundle repository, the wallet balance, default phone
    // number, purchase and cashback use cases.
    this.provideLegacyBridgeProvider = new LegacyBridgeProvider(buyDataDependenciesParam);
    this.dataBundleRepositoryImplProvider = DataBundleRepositoryImpl_Factory.create(provideBundleRemoteServiceProvider, provideLegacyBridgeProvider);
    // The raw cast lets the Impl provider serve as the DataBundleRepository binding, and
    // DoubleCheck then caches the single instance.
    this.bindDataBundleRepoProvider = DoubleCheck.provider((Provider) dataBundleRepositoryImplProvider);
    this.getProvidersUseCaseProvider = GetProvidersUseCase_Factory.create(bindDataBundleRepoProvider);
    this.observeWalletBalanceUseCaseProvider = ObserveWalletBalanceUseCase_Factory.create(provideLegacyBridgeProvider);
    // Each SelectBundleViewModel gets new use case objects, but all of them reach the same cached
    // bundle repository.
    this.selectBundleViewModelProvider = SelectBundleViewModel_Factory.create(getProvidersUseCaseProvider, observeWalletBalanceUseCaseProvider);
    this.configurationStoreProvider = ConfigurationStore_Factory.create(provideDataStoreProvider);
    this.configurationRepositoryImplProvider = ConfigurationRepositoryImpl_Factory.create(configurationStoreProvider);
    // Same pattern as the bundle repository: raw cast to the interface binding, cached once per
    // component.
    this.bindConfigRepoProvider = DoubleCheck.provider((Provider) configurationRepositoryImplProvider);
    this.getDefaultPhoneNumberUseCaseProvider = GetDefaultPhoneNumberUseCase_Factory.create(bindConfigRepoProvider, provideLegacyBridgeProvider);
    // Shares paygateRetrofitProvider with the bundle service, giving the billing repository one of
    // its two remote inputs.
    this.providerInvoiceRemoteServiceProvider = DoubleCheck.provider(DataModule_Companion_ProviderInvoiceRemoteServiceFactory.create(paygateRetrofitProvider));
    this.denariusRetrofitProvider = new DenariusRetrofitProvider(coreComponentParam);
    // The Denarius service is built from the getBaseRetrofit source, so BillingRepositoryImpl
    // receives services built from two different Retrofit sources.
    this.provideDenariusServiceProvider = DoubleCheck.provider(DataModule_Companion_ProvideDenariusServiceFactory.create(denariusRetrofitProvider));
    this.billingRepositoryImplProvider = BillingRepositoryImpl_Factory.create(providerInvoiceRemoteServiceProvider, provideDenariusServiceProvider);
    // The billing repository is cached once per component and feeds the validation, purchase and
    // bill detail use cases built below.
    this.bindBillingRepoProvider = DoubleCheck.provider((Provider) billingRepositoryImplProvider);
    this.saveDefaultPhoneNumberUseCaseProvider = SaveDefaultPhoneNumberUseCase_Factory.create(bindConfigRepoProvider);
    // Also takes a SaveDefaultPhoneNumberUseCase provider, so that provider has to be assigned
    // first.
    this.validateCustomerUseCaseProvider = ValidateCustomerUseCase_Factory.create(bindBillingRepoProvider, saveDefaultPhoneNumberUseCaseProvider);
    this.provideMelteFenProvidersProvider = new MelteFenProvidersProvider(buyDataDependenciesParam);
    // RecipientViewModel combines the default phone number lookup, customer validation and the
    // host's MelteFenProviders.
    this.recipientViewModelProvider = RecipientViewModel_Factory.create(getDefaultPhoneNumberUseCaseProvider, validateCustomerUseCaseProvider, provideMelteFenProvidersProvider);
    this.purchaseUseCaseProvider = PurchaseUseCase_Factory.create(bindBillingRepoProvider, provideLegacyBridgeProvider);
    this.getCashbackPercentageUseCaseProvider = GetCashbackPercentageUseCase_Factory.create(provideLegacyBridgeProvider);
    this.provideCommunicationChannelProvider = new CommunicationChannelProvider(buyDataDependenciesParam);
    // Reuses observeWalletBalanceUseCaseProvider, already made for bundle selection, together with
    // purchase, cashback and the host's communication channel.
    this.paymentConfirmationViewModelProvider = PaymentConfirmationViewModel_Factory.create(observeWalletBalanceUseCaseProvider, purchaseUseCaseProvider, getCashbackPercentageUseCaseProvider, provideCommunicationChannelProvider);
    this.getBillDetailsUseCaseProvider = GetBillDetailsUseCase_Factory.create(bindBillingRepoProvider);
    this.billDetailsViewModelProvider = BillDetailsViewModel_Factory.create(getBillDetailsUseCaseProvider);
    // Five entries; ResultViewModel's factory is created inline because it takes no inputs.
    // MapProviderFactory stores the providers themselves, so no view model exists until its
    // provider's get() is called.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
        .put(SelectBundleViewModel.class, ((Provider) selectBundleViewModelProvider))
        .put(RecipientViewModel.class, ((Provider) recipientViewModelProvider))
        .put(ResultViewModel.class, ((Provider) ResultViewModel_Factory.create()))
        .put(PaymentConfirmationViewModel.class, ((Provider) paymentConfirmationViewModelProvider))
        .put(BillDetailsViewModel.class, ((Provider) billDetailsViewModelProvider))
        .build();
    // Unscoped; every ViewModelFactory built from it receives the same map provider.
    this.viewModelFactoryProvider = ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
    // Assigned last, which works because only the subcomponents read it, and they can only be
    // created after construction has finished.
    this.analyticsServiceProvider = new AnalyticsServiceProvider(coreComponentParam);
  }

  // Valid only after build() has returned, since the providers used below are set up by
  // initialize.
  @Override
  public void inject(LibManager manager) {
    injectLibManager(manager);
  }

  // The three Lazy wrappers defer building the interactor, UI interactor and injector map until
  // LibManager first calls get() on them, then cache each result for this LibManager. Logger and
  // config are fetched immediately, so a null from either host accessor throws
  // NullPointerException during injection.
  private LibManager injectLibManager(LibManager instance) {
    LibManager_MembersInjector.injectSetInteractor$buydata_passengerRelease(instance, DoubleCheck.lazy((Provider) interactorImplProvider));
    LibManager_MembersInjector.injectSetUiInteractor$buydata_passengerRelease(instance, DoubleCheck.lazy(UIInteractorImpl_Factory.create()));
    // Caching the map in a Lazy means the nine factory objects are created once per injected
    // LibManager instead of on every map lookup.
    LibManager_MembersInjector.injectSetAndroidInjectors(instance, DoubleCheck.lazy((Provider) mapOfClassOfAndAndroidInjectorFactoryOfProvider));
    // The logger setter is given the core component's getBuyDataService result.
    LibManager_MembersInjector.injectSetLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.getBuyDataService()));
    // Config comes straight from the host on each LibManager injection, not through a cached
    // provider.
    LibManager_MembersInjector.injectSetConfig(instance, Preconditions.checkNotNullFromComponent(buyDataDependencies.provideConfig()));
    return instance;
  }

  // Adapts the core component's getFeatureFlags accessor as the CompositeAnalyticsProvider binding
  // used by every screen.
  private static final class AnalyticsServiceProvider implements Provider<CompositeAnalyticsProvider> {
    private final AppComponent coreComponent;

    AnalyticsServiceProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CompositeAnalyticsProvider get() {
      // Asks the core component again on each get(); a null result throws NullPointerException
      // naming a component method.
      return Preconditions.checkNotNullFromComponent(coreComponent.getFeatureFlags());
    }
  }

  /**
   * A builder for {@link LibComponent}
   */
  private static final class Builder implements LibComponent.Builder {
    /**
     * Each field stays null until its setter runs, which is what build checks for.
     */
    private BuyDataDependencies buyDataDependencies;

    private AppComponent coreComponent;

    private Context applicationContext;

    /**
     * Null is rejected at once with NullPointerException; calling a setter again replaces the
     * earlier value.
     */
    @Override
    public Builder dependencies(BuyDataDependencies buyDataDependencies) {
      this.buyDataDependencies = Preconditions.checkNotNull(buyDataDependencies);
      return this;
    }

    @Override
    public Builder core(AppComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public Builder applicationContext(Context context) {
      this.applicationContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public LibComponent build() {
      // Checks run in the order dependencies, core, context, so the first missing one decides the
      // IllegalStateException message.
      Preconditions.checkBuilderRequirement(buyDataDependencies, BuyDataDependencies.class);
      Preconditions.checkBuilderRequirement(coreComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      // Every call builds a new component with its own singletons, even when the same builder is
      // reused.
      return new DaggerLibComponent(buyDataDependencies, coreComponent, applicationContext);
    }
  }

  // Creates one BillDetailsActivity subcomponent per call; a null activity is rejected with
  // NullPointerException.
  private static final class BillDetailsActivitySubcomponentFactory implements ActivityModule_Details.BillDetailsActivitySubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private BillDetailsActivitySubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public ActivityModule_Details.BillDetailsActivitySubcomponent create(
        BillDetailsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BillDetailsActivitySubcomponentImpl(libComponent, activity);
    }
  }

  // Adds no bindings of its own and takes everything it injects from the parent component through
  // libComponent.
  private static final class BillDetailsActivitySubcomponentImpl implements ActivityModule_Details.BillDetailsActivitySubcomponent {
    private final DaggerLibComponent libComponent;

    private final BillDetailsActivitySubcomponentImpl billDetailsActivitySubcomponentImpl;

    private BillDetailsActivitySubcomponentImpl(DaggerLibComponent libComponent,
        BillDetailsActivity activity) {
      this.billDetailsActivitySubcomponentImpl = this;
      this.libComponent = libComponent;
    }

    @Override
    public void inject(BillDetailsActivity activity) {
      injectBillDetailsActivity(activity);
    }

    /**
     * Each injection wraps the parent providers in new Lazy objects, so this activity gets at most
     * one ViewModelFactory and one analytics object, both created on first use.
     */
    private BillDetailsActivity injectBillDetailsActivity(BillDetailsActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseActivityMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      return instance;
    }
  }

  // Same shape as the bill details factory: one new subcomponent per create call, with null
  // rejected.
  private static final class BuyDataActivitySubcomponentFactory implements ActivityModule_Entry.BuyDataActivitySubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private BuyDataActivitySubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public ActivityModule_Entry.BuyDataActivitySubcomponent create(BuyDataActivity activity) {
      Preconditions.checkNotNull(activity);
      return new BuyDataActivitySubcomponentImpl(libComponent, activity);
    }
  }

  // Draws everything from the parent component; BuyDataActivity receives only the two base
  // members.
  private static final class BuyDataActivitySubcomponentImpl implements ActivityModule_Entry.BuyDataActivitySubcomponent {
    private final DaggerLibComponent libComponent;

    private final BuyDataActivitySubcomponentImpl buyDataActivitySubcomponentImpl;

    private BuyDataActivitySubcomponentImpl(DaggerLibComponent libComponent,
        BuyDataActivity activity) {
      this.buyDataActivitySubcomponentImpl = this;
      this.libComponent = libComponent;
    }

    @Override
    public void inject(BuyDataActivity activity) {
      injectBuyDataActivity(activity);
    }

    /**
     * Base activity members only, each through its own Lazy, so nothing is built until the
     * activity first reads it.
     */
    private BuyDataActivity injectBuyDataActivity(BuyDataActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseActivityMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      return instance;
    }
  }

  // One subcomponent per DataBillDetailsFragment instance; null is rejected.
  private static final class DataBillDetailsFragmentSubcomponentFactory implements FragmentModule_BillDetails.DataBillDetailsFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private DataBillDetailsFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_BillDetails.DataBillDetailsFragmentSubcomponent create(
        DataBillDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DataBillDetailsFragmentSubcomponentImpl(libComponent, fragment);
    }
  }

  // Besides the base members, this subcomponent also gives its fragment a concrete view model.
  private static final class DataBillDetailsFragmentSubcomponentImpl implements FragmentModule_BillDetails.DataBillDetailsFragmentSubcomponent {
    private final DaggerLibComponent libComponent;

    private final DataBillDetailsFragmentSubcomponentImpl dataBillDetailsFragmentSubcomponentImpl;

    private DataBillDetailsFragmentSubcomponentImpl(DaggerLibComponent libComponent,
        DataBillDetailsFragment fragment) {
      this.dataBillDetailsFragmentSubcomponentImpl = this;
      this.libComponent = libComponent;
    }

    @Override
    public void inject(DataBillDetailsFragment fragment) {
      injectDataBillDetailsFragment(fragment);
    }

    /**
     * Base fragment members through Lazy wrappers, then a directly built bill details view model.
     */
    private DataBillDetailsFragment injectDataBillDetailsFragment(DataBillDetailsFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      // Built eagerly during inject, not lazily, so the shared billing repository is created now
      // if no earlier caller has created it.
      DataBillDetailsFragment_MembersInjector.inject_viewModel(instance, libComponent.billDetailsViewModel());
      return instance;
    }
  }

  // One subcomponent per discard payment dialog; null is rejected.
  private static final class DiscardPaymentDialogFragmentSubcomponentFactory implements FragmentModule_DiscardPayment.DiscardPaymentDialogFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private DiscardPaymentDialogFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_DiscardPayment.DiscardPaymentDialogFragmentSubcomponent create(
        DiscardPaymentDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DiscardPaymentDialogFragmentSubcomponentImpl(libComponent, fragment);
    }
  }

  // Takes everything from the parent component; the dialog receives only base members.
  private static final class DiscardPaymentDialogFragmentSubcomponentImpl implements FragmentModule_DiscardPayment.DiscardPaymentDialogFragmentSubcomponent {
    private final DaggerLibComponent libComponent;

    private final DiscardPaymentDialogFragmentSubcomponentImpl discardPaymentDialogFragmentSubcomponentImpl;

    private DiscardPaymentDialogFragmentSubcomponentImpl(DaggerLibComponent libComponent,
        DiscardPaymentDialogFragment fragment) {
      this.discardPaymentDialogFragmentSubcomponentImpl = this;
      this.libComponent = libComponent;
    }

    @Override
    public void inject(DiscardPaymentDialogFragment fragment) {
      injectDiscardPaymentDialogFragment(fragment);
    }

    /**
     * Only the ViewModelFactory and analytics object are set, both lazily.
     */
    private DiscardPaymentDialogFragment injectDiscardPaymentDialogFragment(
        DiscardPaymentDialogFragment instance) {
      // Dialog fragments use the bottom-sheet base injector. Injecting them through
      // BaseFragmentMembersInjector would not match their superclass.
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      return instance;
    }
  }

  // One subcomponent per insufficient balance dialog; null is rejected.
  private static final class InsufficientWalletBalanceDialogFragmentSubcomponentFactory implements FragmentModule_InsufficientWalletBalance.InsufficientWalletBalanceDialogFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private InsufficientWalletBalanceDialogFragmentSubcomponentFactory(
        DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_InsufficientWalletBalance.InsufficientWalletBalanceDialogFragmentSubcomponent create(
        InsufficientWalletBalanceDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InsufficientWalletBalanceDialogFragmentSubcomponentImpl(libComponent, fragment);
    }
  }

  // Takes everything from the parent component, plus the host's legacy bridge.
  private static final class InsufficientWalletBalanceDialogFragmentSubcomponentImpl implements FragmentModule_InsufficientWalletBalance.InsufficientWalletBalanceDialogFragmentSubcomponent {
    private final DaggerLibComponent libComponent;

    private final InsufficientWalletBalanceDialogFragmentSubcomponentImpl insufficientWalletBalanceDialogFragmentSubcomponentImpl;

    private InsufficientWalletBalanceDialogFragmentSubcomponentImpl(
        DaggerLibComponent libComponent, InsufficientWalletBalanceDialogFragment fragment) {
      this.insufficientWalletBalanceDialogFragmentSubcomponentImpl = this;
      this.libComponent = libComponent;
    }

    @Override
    public void inject(InsufficientWalletBalanceDialogFragment fragment) {
      injectInsufficientWalletBalanceDialogFragment(fragment);
    }

    /**
     * Bottom sheet base members through Lazy wrappers, then the legacy bridge fetched at once.
     */
    private InsufficientWalletBalanceDialogFragment injectInsufficientWalletBalanceDialogFragment(
        InsufficientWalletBalanceDialogFragment instance) {
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      // Calls the host's provideLegacyBridge directly at injection time instead of going through
      // provideLegacyBridgeProvider; a null result throws here.
      InsufficientWalletBalanceDialogFragment_MembersInjector.injectLegacyBridgeManager(instance, Preconditions.checkNotNullFromComponent(libComponent.buyDataDependencies.provideLegacyBridge()));
      return instance;
    }
  }

  // One subcomponent per payment confirmation fragment; null is rejected.
  private static final class PaymentConfirmationFragmentSubcomponentFactory implements FragmentModule_ConfirmationFragment.PaymentConfirmationFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private PaymentConfirmationFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_ConfirmationFragment.PaymentConfirmationFragmentSubcomponent create(
        PaymentConfirmationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PaymentConfirmationFragmentSubcomponentImpl(libComponent, fragment);
    }
  }

  // Takes everything from the parent component, plus the host's legacy bridge.
  private static final class PaymentConfirmationFragmentSubcomponentImpl implements FragmentModule_ConfirmationFragment.PaymentConfirmationFragmentSubcomponent {
    private final DaggerLibComponent libComponent;

    private final PaymentConfirmationFragmentSubcomponentImpl paymentConfirmationFragmentSubcomponentImpl;

    private PaymentConfirmationFragmentSubcomponentImpl(DaggerLibComponent libComponent,
        PaymentConfirmationFragment fragment) {
      this.paymentConfirmationFragmentSubcomponentImpl = this;
      this.libComponent = libComponent;
    }

    @Override
    public void inject(PaymentConfirmationFragment fragment) {
      injectPaymentConfirmationFragment(fragment);
    }

    /**
     * Regular fragment base injector, then the legacy bridge fetched eagerly.
     */
    private PaymentConfirmationFragment injectPaymentConfirmationFragment(
        PaymentConfirmationFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      // A null legacy bridge from the host fails injection of this fragment with
      // NullPointerException.
      PaymentConfirmationFragment_MembersInjector.injectLegacyBridgeManager(instance, Preconditions.checkNotNullFromComponent(libComponent.buyDataDependencies.provideLegacyBridge()));
      return instance;
    }
  }

  // One subcomponent per result fragment; null is rejected.
  private static final class ResultFragmentSubcomponentFactory implements FragmentModule_ResultFragment.ResultFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private ResultFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_ResultFragment.ResultFragmentSubcomponent create(ResultFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ResultFragmentSubcomponentImpl(libComponent, fragment);
    }
  }

  // Takes everything from the parent component, plus the host's legacy bridge.
  private static final class ResultFragmentSubcomponentImpl implements FragmentModule_ResultFragment.ResultFragmentSubcomponent {
    private final DaggerLibComponent libComponent;

    private final ResultFragmentSubcomponentImpl resultFragmentSubcomponentImpl;

    private ResultFragmentSubcomponentImpl(DaggerLibComponent libComponent,
        ResultFragment fragment) {
      this.resultFragmentSubcomponentImpl = this;
      this.libComponent = libComponent;
    }

    @Override
    public void inject(ResultFragment fragment) {
      injectResultFragment(fragment);
    }

    /**
     * Base members are lazy; the legacy bridge is fetched immediately.
     */
    private ResultFragment injectResultFragment(ResultFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      // Fetched from the host on every injection, so each result fragment reads the bridge as it
      // stands at that moment.
      ResultFragment_MembersInjector.injectLegacyBridgeManager(instance, Preconditions.checkNotNullFromComponent(libComponent.buyDataDependencies.provideLegacyBridge()));
      return instance;
    }
  }

  // One subcomponent per bundle selection fragment; null is rejected.
  private static final class SelectBundleFragmentSubcomponentFactory implements FragmentModule_SelectBundle.SelectBundleFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private SelectBundleFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_SelectBundle.SelectBundleFragmentSubcomponent create(
        SelectBundleFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SelectBundleFragmentSubcomponentImpl(libComponent, fragment);
    }
  }

  // Takes everything from the parent component, plus the host's legacy bridge.
  private static final class SelectBundleFragmentSubcomponentImpl implements FragmentModule_SelectBundle.SelectBundleFragmentSubcomponent {
    private final DaggerLibComponent libComponent;

    private final SelectBundleFragmentSubcomponentImpl selectBundleFragmentSubcomponentImpl;

    private SelectBundleFragmentSubcomponentImpl(DaggerLibComponent libComponent,
        SelectBundleFragment fragment) {
      this.selectBundleFragmentSubcomponentImpl = this;
      this.libComponent = libComponent;
    }

    @Override
    public void inject(SelectBundleFragment fragment) {
      injectSelectBundleFragment(fragment);
    }

    /**
     * Base members are lazy; the legacy bridge is fetched at once.
     */
    private SelectBundleFragment injectSelectBundleFragment(SelectBundleFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      // A null legacy bridge from the host fails injection of this fragment with
      // NullPointerException.
      SelectBundleFragment_MembersInjector.injectLegacyBridgeManager(instance, Preconditions.checkNotNullFromComponent(libComponent.buyDataDependencies.provideLegacyBridge()));
      return instance;
    }
  }

  // One subcomponent per recipient fragment; null is rejected.
  private static final class RecipientFragmentSubcomponentFactory implements FragmentModule_RecipientFragment.RecipientFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private RecipientFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_RecipientFragment.RecipientFragmentSubcomponent create(
        RecipientFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RecipientFragmentSubcomponentImpl(libComponent, fragment);
    }
  }

  // Takes everything from the parent component; the fragment receives only base members.
  private static final class RecipientFragmentSubcomponentImpl implements FragmentModule_RecipientFragment.RecipientFragmentSubcomponent {
    private final DaggerLibComponent libComponent;

    private final RecipientFragmentSubcomponentImpl recipientFragmentSubcomponentImpl;

    private RecipientFragmentSubcomponentImpl(DaggerLibComponent libComponent,
        RecipientFragment fragment) {
      this.recipientFragmentSubcomponentImpl = this;
      this.libComponent = libComponent;
    }

    @Override
    public void inject(RecipientFragment fragment) {
      injectRecipientFragment(fragment);
    }

    /**
     * Only base members; the recipient view model reaches MelteFenProviders and the validation use
     * case through the ViewModelFactory map.
     */
    private RecipientFragment injectRecipientFragment(RecipientFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      return instance;
    }
  }

  // Supplies the core component's getBaseRetrofit result as the Denarius Retrofit; each get() asks
  // again and rejects null.
  private static final class DenariusRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent coreComponent;

    DenariusRetrofitProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getBaseRetrofit());
    }
  }

  // Adapts the host's provideMelteFenProviders, read here only by RecipientViewModel's factory;
  // each get() asks again and rejects null.
  private static final class MelteFenProvidersProvider implements Provider<MelteFenProviders> {
    private final BuyDataDependencies buyDataDependencies;

    MelteFenProvidersProvider(BuyDataDependencies buyDataDependencies) {
      this.buyDataDependencies = buyDataDependencies;
    }

    @Override
    public MelteFenProviders get() {
      return Preconditions.checkNotNullFromComponent(buyDataDependencies.provideMelteFenProviders());
    }
  }

  // Adapts the host's provideLegacyBridge as the WalletDependencies binding; unscoped, so every
  // consumer's get() calls the host again.
  private static final class LegacyBridgeProvider implements Provider<WalletDependencies> {
    private final BuyDataDependencies buyDataDependencies;

    LegacyBridgeProvider(BuyDataDependencies buyDataDependencies) {
      this.buyDataDependencies = buyDataDependencies;
    }

    @Override
    public WalletDependencies get() {
      return Preconditions.checkNotNullFromComponent(buyDataDependencies.provideLegacyBridge());
    }
  }

  // Supplies the core component's getPrimaryRetrofit result for the bundle and invoice services; a
  // null result throws on get().
  private static final class PaygateRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent coreComponent;

    PaygateRetrofitProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getPrimaryRetrofit());
    }
  }

  // Adapts the host's provideCommunicationChannel, read here only by
  // PaymentConfirmationViewModel's factory; each get() asks again and rejects null.
  private static final class CommunicationChannelProvider implements Provider<BuyDataAppCommunicationChannel> {
    private final BuyDataDependencies buyDataDependencies;

    CommunicationChannelProvider(BuyDataDependencies buyDataDependencies) {
      this.buyDataDependencies = buyDataDependencies;
    }

    @Override
    public BuyDataAppCommunicationChannel get() {
      return Preconditions.checkNotNullFromComponent(buyDataDependencies.provideCommunicationChannel());
    }
  }
}
