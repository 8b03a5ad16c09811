/*
 * Wires a bill payments and loans feature together with Dagger. The builder requires app
 * dependencies, the core component and a context, and then the constructor runs initialize.
 * initialize links providers in dependency order: Retrofit instances and shared app services feed
 * the API and data source providers, those feed the use cases, and the use cases feed eleven view
 * model providers. The view model providers go into one class-keyed map behind a shared view model
 * factory. Twenty per-screen subcomponent builders go into a second class-keyed map, which
 * inject(CoreApplication) passes to the application lazily. Each subcomponent reads the parent's
 * provider fields when it injects, so initialize must finish before any screen is injected.
 */
package app.merchants.di;

import analytics.CompositeAnalyticsProvider;
import android.content.Context;
import androidx.lifecycle.ViewModel;
import inject.balance.NoBalanceFragment_MembersInjector;
import inject.balance.NotEnoughBalanceDialogFragment_MembersInjector;
import app.zalratia.LoansProvidersListViewModel;
import zalratia.LoansProvidersListViewModelFactory;
import app.enums.BillDetailsFragmentMembersInjector;
import app.enums.BillDetailsViewModel2;
import app.enums.BillDetailsViewModel2Factory;
import app.agent.bills.AgentBillsService;
import app.billpayments.DefaultFactory;
import app.billpayments.PairFactory;
import com.google.gson.Gson;
import com.gartara.android_core_ui.presentation.BaseActivityMembersInjector;
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragmentMembersInjector;
import com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector;
import com.gartara.android_core_ui.presentation.ViewModelFactory2;
import com.gartara.android_core_ui.presentation.ViewModelFactoryProvider;
import com.gartara.bills_payments.data.source.remote.BillsApi;
import com.gartara.bills_payments.data.source.remote.BillsDenariusApi;
import com.gartara.bills_payments.data.source.remote.MerchantsApi;
import com.gartara.bills_payments.presentation.ui.BillPaymentsActivity;
import com.gartara.bills_payments.presentation.ui.bike_loans.LoansProvidersListFragment;
import com.gartara.bills_payments.presentation.ui.bike_loans.details.LoanDetailsFragment;
import com.gartara.bills_payments.presentation.ui.bill_details.BillDetailsFragment;
import com.gartara.bills_payments.presentation.ui.bill_details.cancel.CancelDialogFragment;
import com.gartara.bills_payments.presentation.ui.customer_ref.CustomerRefFragment;
import com.gartara.bills_payments.presentation.ui.customer_ref.areas.AreasDialogFragment;
import com.gartara.bills_payments.presentation.ui.enter_phone.domestic.DomesticEnterPhoneFragment;
import com.gartara.bills_payments.presentation.ui.enter_phone.glovo.GlovoEnterPhoneFragment;
import com.gartara.bills_payments.presentation.ui.enter_phone.third_party.ThirdPartyEnterPhoneFragment;
import com.gartara.bills_payments.presentation.ui.loan_confirmation.LoanConfirmationFragment;
import com.gartara.bills_payments.presentation.ui.merchants.MerchantsFragment;
import com.gartara.bills_payments.presentation.ui.notenoughbalance.NoBalanceEnoughForLoanFragment;
import com.gartara.bills_payments.presentation.ui.notenoughbalance.NoBalanceFragment;
import com.gartara.bills_payments.presentation.ui.notenoughbalance.NotEnoughBalanceDialogFragment;
import com.gartara.bills_payments.presentation.ui.payments_options.PaymentsOptionsFragment;
import com.gartara.bills_payments.presentation.ui.payments_options.other_amount.OtherAmountDialogFragment;
import com.gartara.bills_payments.presentation.ui.result.BillPaymentsResultFragment;
import com.gartara.bills_payments.presentation.ui.select_amount.LoanSelectAmountFragment;
import com.gartara.bills_payments.presentation.ui.serviceunavailable.ServiceUnavailableBottomSheetDialog;
import app.bills.model.BillsPaymentConfig;
import app.core2.CoreApplication;
import app.di3.AppComponent;
import app.bills.CustomerRefViewModel;
import app.bills.SessionCacheFactory;
import dagger.android.AndroidInjector;
import app.datastore.PreferenceStore;
import app.core3.AppCommunicationChannel;
import app.core3.AppDependencies;
import app.domain.inject.CompositeServiceFactory;
import app.domain.inject.CreateBillUseCase;
import app.domain.inject.CreateGlovoUseCase;
import app.domain.inject.CreateLoanUseCase;
import app.domain.inject.DetailsPresenterFactory;
import app.domain.inject.FormatterFactory;
import app.domain.inject.GetBillUseCase;
import app.domain.inject.GetRecentBillsUseCase;
import app.domain.inject.ValidatorFactory;
import app.domain.inject.SecondaryRepositoryFactory;
import app.domain.inject.UseCaseFactory;
import app.domain.inject.ValidateCustomerRefUseCase;
import app.bills.phone.ConfigFactory;
import app.bills.phone.DomesticEnterPhoneViewModel;
import app.datasource.DataSourceFactory;
import app.datasource.GlovoEnterPhoneViewModel;
import billpayments.AreasDialogFragmentSubcomponent;
import billpayments.BillDetailsFragmentSubcomponent;
import billpayments.BillPaymentsActivitySubcomponent;
import billpayments.BillPaymentsResultFragmentSubcomponent;
import billpayments.CancelDialogFragmentSubcomponent;
import billpayments.CustomerRefFragmentSubcomponent;
import billpayments.DomesticEnterPhoneFragmentSubcomponent;
import billpayments.GlovoEnterPhoneFragmentSubcomponent;
import billpayments.LoanConfirmationFragmentSubcomponent;
import billpayments.LoanDetailsFragmentSubcomponent;
import billpayments.LoanSelectAmountFragmentSubcomponent;
import billpayments.LoansProvidersListFragmentSubcomponent;
import billpayments.MerchantsFragmentSubcomponent;
import billpayments.NoBalanceEnoughForLoanFragmentSubcomponent;
import billpayments.NoBalanceFragmentSubcomponent;
import billpayments.NotEnoughBalanceDialogFragmentSubcomponent;
import billpayments.OtherAmountDialogFragmentSubcomponent;
import billpayments.PaymentsOptionsFragmentSubcomponent;
import billpayments.ServiceUnavailableBottomSheetDialogSubcomponent;
import billpayments.ThirdPartyEnterPhoneFragmentSubcomponent;
import java.util.Map;
import app.data.OtherAmountViewModel;
import limits.TransactionLimitsViewModelFactory;
import app.priremex.di.LoanConfirmationFragmentMembersInjector;
import app.priremex.di.LoanConfirmationPresenterFactory;
import app.priremex.di.LoanConfirmationViewModel;
import app.merchants.ui.MerchantsViewModel;
import merchants.MerchantsViewModelFactory;
import app.payments.BillsApiFactory;
import app.payments.BillsDenariusApiFactory;
import app.payments.MerchantsApiFactory;
import app.billpayments.ui.OptionsStore;
import paymentoptions.OptionsStoreFactory;
import paymentoptions.PaymentsOptionsFragmentMembersInjector;
import app.bills.remote.PrireMexRemoteDataSource;
import app.bills.remote.BillsMerchantsFactory;
import app.bills2.BillPaymentsRepositoryImpl;
import app.bills2.PrireMexFactory;
import result.BillPaymentsResultFragmentMembersInjector;
import retrofit2.Retrofit;
import bills.select_amount.DomesticSelectAmountViewModel;
import bills.select_amount.LoanDataFactory;
import bills.select_amount.LoanSelectAmountFragmentMembersInjector;
import agent.AdapterFactory;
import agent.SetBillPaymentsStateUseCase;
import agent.IsBillPaymentsEnabledUseCase;
import agent.ClientFactory;
import agent.GetAgentCommissionUseCase;
import agent.HandlerFactory;
import agent.GetBillersUseCase;
import agent.MapperFactory;
import agent.ModelFactory;
import agent.RepositoryFactory;
import agent.StoreFactory;
import agent.ValidateCourierIdUseCase;
import app.priremex.settings.PrireMexStateStore;
import app.priremex.settings.PayloadProviderFactory;
import enterphone.ThirdPartyEnterPhoneViewModel;
import thirdparty.ThirdPartyEnterPhoneViewModelFactory;
import usecases.news.GetNewsListUseCase;
import usecases.GetNewsListUseCaseFactory;
import usecases.news.GetNewsUseCase;
import usecases.GetNewsUseCaseFactory;
import app.wallet10.WalletDependencies;

/**
 * MerchantsComponent implementation that holds one provider per binding. initialize assigns these
 * fields once, and after that they are only read: by inject(CoreApplication), and by the nested
 * subcomponents through their component reference.
 */
public final class BillPaymentsComponent implements MerchantsComponent {

    /**
     * Kept as a field as well as passed to initialize, because the fragment injectors below read
     * provideStorage() from it directly each time a screen is injected.
     */
    private final AppDependencies communicationModule;

    /**
     * Kept so that injectMembers(CoreApplication) can call getBuyDataService() directly. The
     * wrapper providers below each hold their own reference to the core component instead.
     */
    private final AppComponent appComponent;

    /**
     * Returns getTertiaryRetrofit() from the core component on every get(), with no caching here.
     * BillsApiFactory is its only consumer.
     */
    private javax.inject.Provider<Retrofit> retrofitDenarius;
    /**
     * Returns getPrimaryRetrofit() on every get(). It is used only to build the MerchantsApi
     * provider.
     */
    private javax.inject.Provider<Retrofit> retrofitBills;
    /**
     * Returns getBaseRetrofit() on every get(). It is used only to build the BillsDenariusApi
     * provider.
     */
    private javax.inject.Provider<Retrofit> retrofitPayments;
    /**
     * Class-to-provider map with eleven entries. Because each value is a provider, a view model is
     * constructed only when the view model factory asks for that class, and not when the map is
     * built.
     */
    private javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> coreViewModelFactories;
    /**
     * Read from appComponent.gson() on each get(). PrireMexFactory is its only consumer in
     * initialize.
     */
    private javax.inject.Provider<Gson> gson;
    /**
     * Hub of the data graph. It is built from preferences, billsRepository, coreService, gson and
     * billsDenariusApi, and most use case factories in initialize take it. The component does not
     * wrap it in DoubleCheck, so whether consumers share one instance depends on PrireMexFactory.
     */
    private javax.inject.Provider<AgentBillsService> billsRemoteSource;
    /**
     * For the providers in this block, read the assignment in initialize, not the field name, to
     * see what each holds. For example, billsRequestFactory holds the GetNewsListUseCase provider
     * made from billsRemoteSource, and it feeds only MerchantsViewModelFactory.
     */
    private javax.inject.Provider<GetNewsListUseCase> billsRequestFactory;
    private javax.inject.Provider<GetNewsUseCase> customerRefUseCase;
    /**
     * Wraps appComponent.getDataStore(). Its only consumer is PayloadProviderFactory, which turns
     * it into the preferences provider.
     */
    private javax.inject.Provider<PreferenceStore> networkService;
    /**
     * Wraps provideCommunicationChannel(). Only the BillDetailsViewModel2 factory takes it.
     */
    private javax.inject.Provider<AppCommunicationChannel> communicationChannel;
    /**
     * Provider for BillDetailsViewModel2. It combines seven inputs and is registered in the view
     * model map under BillDetailsViewModel2.class.
     */
    private javax.inject.Provider<BillDetailsViewModel2> paymentsNotifier;
    /**
     * Built from the three memoized API providers. It feeds billsRemoteSource, and it also feeds
     * loanRepository and loanDataSource directly.
     */
    private javax.inject.Provider<PrireMexRemoteDataSource> billsRepository;
    private javax.inject.Provider<CreateGlovoUseCase> loanDataSource;
    private javax.inject.Provider<GetBillersUseCase> loanPaymentUseCase;
    private javax.inject.Provider<PrireMexStateStore> preferences;
    private javax.inject.Provider<GlovoEnterPhoneViewModel> selectAmountUseCase;
    /**
     * Passed to thirteen factories in initialize, so every object built from it goes back to
     * communicationModule.provideStorage() for its storage dependency.
     */
    private javax.inject.Provider<WalletDependencies> coreService;
    /**
     * ValidateCustomerRefUseCase provider built by FormatterFactory. Four view model factories
     * consume it: SessionCacheFactory, BillDetailsViewModel2Factory, LoanDataFactory and
     * ThirdPartyEnterPhoneViewModelFactory.
     */
    private javax.inject.Provider<ValidateCustomerRefUseCase> merchantsUseCase;
    /**
     * GetAgentCommissionUseCase provider built by AdapterFactory. It is shared by the bill details
     * and loan confirmation view models.
     */
    private javax.inject.Provider<GetAgentCommissionUseCase> paymentsUseCase;
    private javax.inject.Provider<MerchantsViewModel> billsMapper;
    private javax.inject.Provider<LoansProvidersListViewModel> billDetailsRepository;
    private javax.inject.Provider<SetBillPaymentsStateUseCase> billsService;
    private javax.inject.Provider<CreateLoanUseCase> loanRepository;
    private javax.inject.Provider<ValidateCourierIdUseCase> optionsUseCase;
    /**
     * Written with its full package because another class with the same simple name,
     * app.bills2.BillPaymentsRepositoryImpl, is imported. It is used only as the presenter factory
     * handed to CoreApplication.
     */
    private javax.inject.Provider<app.billpayments.BillPaymentsRepositoryImpl> paymentsFlow;
    /**
     * Every screen and dialog subcomponent reads this field when injecting. Replacing it changes
     * view model creation for all twenty entries at once.
     */
    private javax.inject.Provider<ViewModelFactory2> viewModelFactory;
    private javax.inject.Provider<CustomerRefViewModel> billsPresenterUseCase;
    private javax.inject.Provider<IsBillPaymentsEnabledUseCase> billsUseCase;
    private javax.inject.Provider<DomesticEnterPhoneViewModel> resultMapper;
    /**
     * BillsPaymentConfig read from provideConfig(). CoreApplication receives it lazily as its
     * navigator.
     */
    private javax.inject.Provider<BillsPaymentConfig> config;
    private javax.inject.Provider<GetBillUseCase> loansUseCase;
    private javax.inject.Provider<ThirdPartyEnterPhoneViewModel> cancelUseCase;
    private javax.inject.Provider<GetRecentBillsUseCase> recentBillsUseCase;
    private javax.inject.Provider<DomesticSelectAmountViewModel> billsInteractor;
    /**
     * CreateBillUseCase provider. It is passed to both the bill details and the loan confirmation
     * view models.
     */
    private javax.inject.Provider<CreateBillUseCase> billsFlowUseCase;
    private javax.inject.Provider<LoanConfirmationViewModel> loanFlowUseCase;

    /**
     * Provider for OtherAmountViewModel, built through TransactionLimitsViewModelFactory from
     * loanPaymentUseCase and coreService.
     */
    private javax.inject.Provider<OtherAmountViewModel> enterPhoneUseCase;
    /**
     * Built with Dagger's MapFactory. Each get() builds a new map by calling get() on all twenty
     * builder providers, so each map holds its own builder objects.
     */
    private javax.inject.Provider<Map<Class<?>, AndroidInjector.Factory<?>>> fragmentInjectors;
    /**
     * Each builder provider below returns a new builder on every get(). A builder holds only the
     * parent component, so creating one costs nothing from the graph.
     */
    private javax.inject.Provider<MerchantsFragmentSubcomponent.Builder> merchantsFragmentFactory;
    private javax.inject.Provider<LoansProvidersListFragmentSubcomponent.Builder>
            loansProvidersListFragmentFactory;
    private javax.inject.Provider<LoanDetailsFragmentSubcomponent.Builder> loanDetailsFragmentFactory;
    private javax.inject.Provider<CustomerRefFragmentSubcomponent.Builder> customerRefFragmentFactory;
    private javax.inject.Provider<BillDetailsFragmentSubcomponent.Builder> billDetailsFragmentFactory;
    private javax.inject.Provider<PaymentsOptionsFragmentSubcomponent.Builder> paymentsOptionsFragmentFactory;
    private javax.inject.Provider<LoanSelectAmountFragmentSubcomponent.Builder> loanSelectAmountFragmentFactory;
    private javax.inject.Provider<LoanConfirmationFragmentSubcomponent.Builder>
            loanConfirmationFragmentFactory;
    private javax.inject.Provider<DomesticEnterPhoneFragmentSubcomponent.Builder>
            domesticEnterPhoneFragmentFactory;
    private javax.inject.Provider<ThirdPartyEnterPhoneFragmentSubcomponent.Builder>
            thirdPartyEnterPhoneFragmentFactory;
    private javax.inject.Provider<OtherAmountDialogFragmentSubcomponent.Builder> otherAmountDialogFragmentFactory;

    private javax.inject.Provider<AreasDialogFragmentSubcomponent.Builder> areasDialogFragmentFactory;
    private javax.inject.Provider<CancelDialogFragmentSubcomponent.Builder> cancelDialogFragmentFactory;
    private javax.inject.Provider<BillPaymentsResultFragmentSubcomponent.Builder> billPaymentsResultFragmentFactory;
    private javax.inject.Provider<NotEnoughBalanceDialogFragmentSubcomponent.Builder> notEnoughBalanceDialogFragmentFactory;
    private javax.inject.Provider<NoBalanceFragmentSubcomponent.Builder> noBalanceFragmentFactory;
    private javax.inject.Provider<ServiceUnavailableBottomSheetDialogSubcomponent.Builder> serviceUnavailableDialogFactory;
    private javax.inject.Provider<NoBalanceEnoughForLoanFragmentSubcomponent.Builder> noBalanceEnoughForLoanFragmentFactory;
    private javax.inject.Provider<GlovoEnterPhoneFragmentSubcomponent.Builder> glovoEnterPhoneFragmentFactory;
    private javax.inject.Provider<BillPaymentsActivitySubcomponent.Builder> billPaymentsActivityFactory;

    /**
     * Reads appComponent.getFeatureFlags() on every get(). It is assigned last in initialize, but
     * only the subcomponents read it, at injection time, so its position is safe as long as
     * initialize completes.
     */
    private javax.inject.Provider<CompositeAnalyticsProvider> sessionProvider;


   /**
    * Returns a new, empty builder. dependencies, coreComponent and applicationContext must all be
    * called before build(), or build() throws.
    */
   public static MerchantsComponent.Builder builder() {
        return new BillPaymentsComponentBuilder();
    }

    /**
     * The order of assignments matters. Each create(...) call receives the provider objects its
     * arguments hold at that moment. A field must therefore be assigned before any factory that
     * takes it. For example, merchantsApi, billsApi and billsDenariusApi are set before
     * BillsMerchantsFactory.create reads them, and calling that earlier would hand it null
     * providers.
     */
    private void initialize(
            final AppDependencies communicationModule,
            final AppComponent appComponent,
            final Context context) {


        // Assigned first because PayloadProviderFactory on the next line captures it.
        this.networkService = new NetworkServiceProvider(appComponent);
        this.preferences = PayloadProviderFactory.create(networkService);
        this.retrofitBills = new BillsRetrofitProvider(appComponent);
        // DoubleCheck.provider memoizes: the first get() creates the MerchantsApi, and every later
        // get() returns that same object, with thread-safe initialization. So this component holds
        // at most one MerchantsApi.
        this.merchantsApi = dagger.internal.DoubleCheck.provider(MerchantsApiFactory.create(retrofitBills));
        this.retrofitDenarius = new DenariusRetrofitProvider(appComponent);
        // Same memoized pattern: the tertiary Retrofit feeds a single BillsApi for the component.
        this.billsApi = dagger.internal.DoubleCheck.provider(BillsApiFactory.create(retrofitDenarius));
        this.retrofitPayments = new MerchantsRetrofitProvider(appComponent);
        // The base Retrofit feeds a single BillsDenariusApi. This one provider object goes to both
        // BillsMerchantsFactory and PrireMexFactory, so both consumers get the same memoized
        // instance.
        this.billsDenariusApi = dagger.internal.DoubleCheck.provider(BillsDenariusApiFactory.create(retrofitPayments));
        // Needs all three API providers above, so it must come after them.
        this.billsRepository =
                BillsMerchantsFactory.create(merchantsApi, billsApi, billsDenariusApi);
        this.coreService = new CoreServiceProvider(communicationModule);
        this.gson = new GsonProvider(appComponent);
        // The raw Provider cast lets the provider returned by PrireMexFactory be stored in this
        // AgentBillsService-typed field. The compiler does not check the element type for this
        // line.
        this.billsRemoteSource =
                (javax.inject.Provider) PrireMexFactory.create(preferences, billsRepository, coreService, gson, billsDenariusApi);
        this.billsUseCase = MapperFactory.create(billsRemoteSource);
        this.billsService = RepositoryFactory.create(billsRemoteSource);
        this.paymentsFlow =
                PairFactory.create(billsUseCase, billsService);
        // Depends only on communicationModule. Nothing in initialize consumes it, so its position
        // here is free.
        this.config = new ConfigProvider(communicationModule);
        // The GetNewsListUseCase provider must exist before MerchantsViewModelFactory.create
        // captures it on the next line.
        this.billsRequestFactory = GetNewsListUseCaseFactory.create(billsRemoteSource);
        this.billsMapper = MerchantsViewModelFactory.create(billsRequestFactory);
        this.merchantsUseCase = FormatterFactory.create(billsRemoteSource);
        // Built from billsRemoteSource and coreService. It is used only by the
        // CustomerRefViewModel provider below.
        this.recentBillsUseCase = ValidatorFactory.create(billsRemoteSource, coreService);
        // CustomerRefViewModel provider. ModelFactory comes from getInstance() with no arguments,
        // so it takes nothing from this graph.
        this.billsPresenterUseCase =
                SessionCacheFactory.create(
                        merchantsUseCase, ModelFactory.getInstance(), recentBillsUseCase, coreService);
        this.billsFlowUseCase = CompositeServiceFactory.create(coreService, billsRemoteSource);
        this.loansUseCase = DetailsPresenterFactory.create(billsRemoteSource);
        this.communicationChannel = new CommunicationChannelProvider(communicationModule);
        this.paymentsUseCase = AdapterFactory.create(billsRemoteSource);
        // Seven inputs in this order. ClientFactory.getInstance() is the only input not read from
        // a field of this component.
        this.paymentsNotifier =
                BillDetailsViewModel2Factory.create(
                        billsFlowUseCase, loansUseCase, ClientFactory.getInstance(), coreService,
                        communicationChannel, paymentsUseCase, merchantsUseCase);
        // Unlike the other use cases, loanRepository and loanDataSource are built directly from
        // billsRepository and coreService, bypassing billsRemoteSource.
        this.loanRepository = UseCaseFactory.create(billsRepository, coreService);
        this.loanDataSource =
                SecondaryRepositoryFactory.create(
                        billsRepository, coreService);
        // LoanConfirmationViewModel provider. It needs loanRepository, loanDataSource,
        // billsFlowUseCase and paymentsUseCase, all of which are already assigned above.
        this.loanFlowUseCase =
                LoanConfirmationPresenterFactory.create(
                        loanRepository,
                        billsFlowUseCase,
                        coreService,
                        loanDataSource,
                        paymentsUseCase);
        this.loanPaymentUseCase = HandlerFactory.create(billsRemoteSource);
        this.billsInteractor =
                LoanDataFactory.create(
                        loanPaymentUseCase, ModelFactory.getInstance(), coreService, merchantsUseCase);
        // GetNewsUseCase provider. LoansProvidersListViewModelFactory is its only consumer.
        this.customerRefUseCase = GetNewsUseCaseFactory.create(billsRemoteSource);
        this.billDetailsRepository = LoansProvidersListViewModelFactory.create(customerRefUseCase);
        // DomesticEnterPhoneViewModel needs only the storage dependency.
        this.resultMapper = ConfigFactory.create(coreService);
        // ThirdPartyEnterPhoneViewModel combines the customer reference validation use case with
        // storage.
        this.cancelUseCase = ThirdPartyEnterPhoneViewModelFactory.create(merchantsUseCase, coreService);
        this.enterPhoneUseCase =
                TransactionLimitsViewModelFactory.create(
                        loanPaymentUseCase, coreService);
        // ValidateCourierIdUseCase provider. DataSourceFactory is its only consumer, which turns
        // it into the GlovoEnterPhoneViewModel provider.
        this.optionsUseCase = StoreFactory.create(billsRemoteSource);
        this.selectAmountUseCase =
                DataSourceFactory.create(
                        optionsUseCase, coreService);


        // The 11 passed to builder is the expected size and matches the eleven put calls. Keep it
        // in step when adding a view model, though a mismatch only affects presizing. A class
        // missing from this map cannot be created through viewModelFactory.
        this.coreViewModelFactories =
                ((dagger.internal.MapProviderFactory.Builder) dagger.internal.MapProviderFactory.builder(11))
                        .put(MerchantsViewModel.class, billsMapper)
                        .put(CustomerRefViewModel.class, billsPresenterUseCase)
                        .put(BillDetailsViewModel2.class, paymentsNotifier)
                        .put(OptionsStore.class, OptionsStoreFactory.getInstance())
                        .put(LoanConfirmationViewModel.class, loanFlowUseCase)
                        .put(DomesticSelectAmountViewModel.class, billsInteractor)
                        .put(LoansProvidersListViewModel.class, billDetailsRepository)
                        .put(DomesticEnterPhoneViewModel.class, resultMapper)
                        .put(ThirdPartyEnterPhoneViewModel.class, cancelUseCase)
                        .put(OtherAmountViewModel.class, enterPhoneUseCase)
                        .put(GlovoEnterPhoneViewModel.class, selectAmountUseCase)
                        .build();
        // Must follow the map assignment, because create captures coreViewModelFactories as it
        // stands at this point.
        this.viewModelFactory =
                ViewModelFactoryProvider.create(
                        coreViewModelFactories);


        // These anonymous providers read the component's self field when get() runs. A field
        // initializer sets self before the constructor body calls initialize, so it is never null
        // here.
        this.merchantsFragmentFactory =
                new javax.inject.Provider<MerchantsFragmentSubcomponent.Builder>() {
                    @Override
                    public MerchantsFragmentSubcomponent.Builder get() {
                        return new MerchantsFragmentSubcomponentFactory(self);
                    }
                };

        // Each get() gives a new LoansProvidersList builder bound to this component.
        this.loansProvidersListFragmentFactory =
                new javax.inject.Provider<LoansProvidersListFragmentSubcomponent.Builder>() {
                    @Override
                    public LoansProvidersListFragmentSubcomponent.Builder get() {
                        return new LoansProvidersListFragmentSubcomponentFactory(self);
                    }
                };


        // Builder provider for the loan details screen. It follows the same pattern as the two
        // above.
        this.loanDetailsFragmentFactory =
                new javax.inject.Provider<LoanDetailsFragmentSubcomponent.Builder>() {
                    @Override
                    public LoanDetailsFragmentSubcomponent.Builder get() {
                        return new LoanDetailsFragmentSubcomponentFactory(self);
                    }
                };


        // Builder provider for the customer reference screen.
        this.customerRefFragmentFactory =
                new javax.inject.Provider<CustomerRefFragmentSubcomponent.Builder>() {
                    @Override
                    public CustomerRefFragmentSubcomponent.Builder get() {
                        return new CustomerRefFragmentSubcomponentFactory(self);
                    }
                };

        // Builder provider for the bill details screen. That subcomponent also injects the storage
        // dependency.
        this.billDetailsFragmentFactory =
                new javax.inject.Provider<BillDetailsFragmentSubcomponent.Builder>() {
                    @Override
                    public BillDetailsFragmentSubcomponent.Builder get() {
                        return new BillDetailsFragmentSubcomponentFactory(self);
                    }
                };

        // Builder provider for the payment options screen. That subcomponent also injects the
        // storage dependency.
        this.paymentsOptionsFragmentFactory =
                new javax.inject.Provider<PaymentsOptionsFragmentSubcomponent.Builder>() {
                    @Override
                    public PaymentsOptionsFragmentSubcomponent.Builder get() {
                        return new PaymentsOptionsFragmentSubcomponentFactory(self);
                    }
                };

        // Builder provider for the loan amount selection screen.
        this.loanSelectAmountFragmentFactory =
                new javax.inject.Provider<LoanSelectAmountFragmentSubcomponent.Builder>() {
                    @Override
                    public LoanSelectAmountFragmentSubcomponent.Builder get() {
                        return new LoanSelectAmountFragmentSubcomponentFactory(self);
                    }
                };

        // Builder provider for the loan confirmation screen.
        this.loanConfirmationFragmentFactory =
                new javax.inject.Provider<LoanConfirmationFragmentSubcomponent.Builder>() {
                    @Override
                    public LoanConfirmationFragmentSubcomponent.Builder get() {
                        return new LoanConfirmationFragmentSubcomponentFactory(self);
                    }
                };

        // Builder provider for the domestic phone entry screen. That subcomponent injects only the
        // two shared members.
        this.domesticEnterPhoneFragmentFactory =
                new javax.inject.Provider<DomesticEnterPhoneFragmentSubcomponent.Builder>() {
                    @Override
                    public DomesticEnterPhoneFragmentSubcomponent.Builder get() {
                        return new DomesticEnterPhoneFragmentSubcomponentFactory(self);
                    }
                };

        // Builder provider for the third-party phone entry screen.
        this.thirdPartyEnterPhoneFragmentFactory =
                new javax.inject.Provider<ThirdPartyEnterPhoneFragmentSubcomponent.Builder>() {
                    @Override
                    public ThirdPartyEnterPhoneFragmentSubcomponent.Builder get() {
                        return new ThirdPartyEnterPhoneFragmentSubcomponentFactory(self);
                    }
                };

        // Builder provider for the other amount dialog. That subcomponent uses the bottom sheet
        // injector.
        this.otherAmountDialogFragmentFactory =
                new javax.inject.Provider<OtherAmountDialogFragmentSubcomponent.Builder>() {
                    @Override
                    public OtherAmountDialogFragmentSubcomponent.Builder get() {
                        return new OtherAmountDialogFragmentSubcomponentFactory(self);
                    }
                };

        // Builder provider for the areas dialog.
        this.areasDialogFragmentFactory =
                new javax.inject.Provider<AreasDialogFragmentSubcomponent.Builder>() {
                    @Override
                    public AreasDialogFragmentSubcomponent.Builder get() {
                        return new AreasDialogFragmentSubcomponentFactory(self);
                    }
                };

        // Builder provider for the cancel dialog.
        this.cancelDialogFragmentFactory =
                new javax.inject.Provider<CancelDialogFragmentSubcomponent.Builder>() {
                    @Override
                    public CancelDialogFragmentSubcomponent.Builder get() {
                        return new CancelDialogFragmentSubcomponentFactory(self);
                    }
                };

        // Builder provider for the result screen.
        this.billPaymentsResultFragmentFactory =
                new javax.inject.Provider<BillPaymentsResultFragmentSubcomponent.Builder>() {
                    @Override
                    public BillPaymentsResultFragmentSubcomponent.Builder get() {
                        return new BillPaymentsResultFragmentSubcomponentFactory(self);
                    }
                };

        // The factory class returned here is named NotEnoughBalanceDialogSubcomponentFactory, but
        // it implements NotEnoughBalanceDialogFragmentSubcomponent.Builder.
        this.notEnoughBalanceDialogFragmentFactory =
                new javax.inject.Provider<NotEnoughBalanceDialogFragmentSubcomponent.Builder>() {
                    @Override
                    public NotEnoughBalanceDialogFragmentSubcomponent.Builder get() {
                        return new NotEnoughBalanceDialogSubcomponentFactory(self);
                    }
                };

        // Builder provider for the no balance screen.
        this.noBalanceFragmentFactory =
                new javax.inject.Provider<NoBalanceFragmentSubcomponent.Builder>() {
                    @Override
                    public NoBalanceFragmentSubcomponent.Builder get() {
                        return new NoBalanceFragmentSubcomponentFactory(self);
                    }
                };

        // The factory class returned here is named ServiceUnavailableDialogSubcomponentFactory. It
        // builds subcomponents for ServiceUnavailableBottomSheetDialog.
        this.serviceUnavailableDialogFactory =
                new javax.inject.Provider<ServiceUnavailableBottomSheetDialogSubcomponent.Builder>() {
                    @Override
                    public ServiceUnavailableBottomSheetDialogSubcomponent.Builder get() {
                        return new ServiceUnavailableDialogSubcomponentFactory(self);
                    }
                };

        // Builder provider for the not-enough-balance-for-loan screen.
        this.noBalanceEnoughForLoanFragmentFactory =
                new javax.inject.Provider<NoBalanceEnoughForLoanFragmentSubcomponent.Builder>() {
                    @Override
                    public NoBalanceEnoughForLoanFragmentSubcomponent.Builder get() {
                        return new NoBalanceEnoughForLoanFragmentSubcomponentFactory(self);
                    }
                };

        // Builder provider for the Glovo phone entry screen.
        this.glovoEnterPhoneFragmentFactory =
                new javax.inject.Provider<GlovoEnterPhoneFragmentSubcomponent.Builder>() {
                    @Override
                    public GlovoEnterPhoneFragmentSubcomponent.Builder get() {
                        return new GlovoEnterPhoneFragmentSubcomponentFactory(self);
                    }
                };


        // The activity's builder provider is created here alongside the fragment ones, and it goes
        // into the same injector map below.
        this.billPaymentsActivityFactory =
                new javax.inject.Provider<BillPaymentsActivitySubcomponent.Builder>() {
                    @Override
                    public BillPaymentsActivitySubcomponent.Builder get() {
                        return new BillPaymentsActivitySubcomponentFactory(self);
                    }
                };


        // The 20 is the expected size and matches the twenty put calls. Each key is the exact
        // class of the screen, so a subclass registered under a different class would not be found
        // by this key.
        this.fragmentInjectors =
                ((dagger.internal.MapFactory.Builder) dagger.internal.MapFactory.builder(20))
                        .put(MerchantsFragment.class, merchantsFragmentFactory)
                        .put(LoansProvidersListFragment.class, loansProvidersListFragmentFactory)
                        .put(LoanDetailsFragment.class, loanDetailsFragmentFactory)
                        .put(CustomerRefFragment.class, customerRefFragmentFactory)
                        .put(BillDetailsFragment.class, billDetailsFragmentFactory)
                        .put(PaymentsOptionsFragment.class, paymentsOptionsFragmentFactory)
                        .put(LoanSelectAmountFragment.class, loanSelectAmountFragmentFactory)
                        .put(LoanConfirmationFragment.class, loanConfirmationFragmentFactory)
                        .put(DomesticEnterPhoneFragment.class, domesticEnterPhoneFragmentFactory)
                        .put(ThirdPartyEnterPhoneFragment.class, thirdPartyEnterPhoneFragmentFactory)
                        .put(OtherAmountDialogFragment.class, otherAmountDialogFragmentFactory)
                        .put(AreasDialogFragment.class, areasDialogFragmentFactory)
                        .put(CancelDialogFragment.class, cancelDialogFragmentFactory)
                        .put(BillPaymentsResultFragment.class, billPaymentsResultFragmentFactory)
                        .put(NotEnoughBalanceDialogFragment.class, notEnoughBalanceDialogFragmentFactory)
                        .put(NoBalanceFragment.class, noBalanceFragmentFactory)
                        .put(ServiceUnavailableBottomSheetDialog.class, serviceUnavailableDialogFactory)
                        .put(NoBalanceEnoughForLoanFragment.class, noBalanceEnoughForLoanFragmentFactory)
                        .put(GlovoEnterPhoneFragment.class, glovoEnterPhoneFragmentFactory)
                        .put(BillPaymentsActivity.class, billPaymentsActivityFactory)
                        .build();

        // Assigned last, after every subcomponent builder. This is fine because subcomponents read
        // sessionProvider only when they inject, not when they are built.
        this.sessionProvider = new DependencyProvider(appComponent);
    }



    /**
     * Injects CoreApplication through app.core2.BaseActivityMembersInjector. Four members are
     * passed as Lazy and resolved on first use, while the logger is fetched immediately.
     */
    private CoreApplication injectMembers(CoreApplication instance) {
        // DoubleCheck.lazy calls fragmentInjectors.get() once on first access and keeps that map.
        // The same builder objects are therefore reused for every later lookup through this Lazy.
        app.core2.BaseActivityMembersInjector.injectAndroidInjectors(instance, dagger.internal.DoubleCheck.lazy(fragmentInjectors));
        // Fetched eagerly. If getBuyDataService() returns null, checkNotNullFromComponent throws
        // NullPointerException and injection stops before the remaining members are set.
        app.core2.BaseActivityMembersInjector.injectLogger(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getBuyDataService()));
        // paymentsFlow is not memoized in the graph. Wrapping it here means the application
        // resolves it at most once through this Lazy.
        app.core2.BaseActivityMembersInjector.injectPresenterFactory(instance, dagger.internal.DoubleCheck.lazy(paymentsFlow));
        // DefaultFactory.create() is called directly here and is not stored in a field, so none of
        // this component's providers affect it.
        app.core2.BaseActivityMembersInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy(DefaultFactory.create()));
        // The navigator member receives the BillsPaymentConfig provider, resolved lazily through
        // DoubleCheck.
        app.core2.BaseActivityMembersInjector.injectNavigator(instance, dagger.internal.DoubleCheck.lazy(config));
        return instance;
    }

    /**
     * Single entry point of MerchantsComponent. It delegates to injectMembers and discards the
     * returned instance.
     */
    @Override
    public void inject(CoreApplication app) {
        injectMembers(app);
    }

    /**
     * Every screen builder below has this shape. It keeps the parent, rejects a null screen with
     * NullPointerException from checkNotNull, and returns a new subcomponent on each create call.
     */
    private static final class MerchantsFragmentSubcomponentFactory
            implements MerchantsFragmentSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private MerchantsFragmentSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public MerchantsFragmentSubcomponent create(MerchantsFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new MerchantsFragmentSubcomponentImpl(component, fragment);
        }
    }

    /**
     * The fragment passed to the constructor is not stored. inject receives the same instance
     * again and sets its members.
     */
    private static final class MerchantsFragmentSubcomponentImpl
            implements MerchantsFragmentSubcomponent {
        private final BillPaymentsComponent component;

        private final MerchantsFragmentSubcomponentImpl self;

        private MerchantsFragmentSubcomponentImpl(
                BillPaymentsComponent component, MerchantsFragment fragment) {
            this.self = this;
            this.component = component;
        }

        /**
         * Both members are wrapped in DoubleCheck.lazy over the parent's providers. The factory
         * and analytics are therefore resolved on first use by the fragment, not during inject.
         */
        private MerchantsFragment injectMembers(MerchantsFragment instance) {
            BaseFragmentMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseFragmentMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            return instance;
        }

        /**
         * Called once the builder has created this subcomponent for a screen. It returns nothing,
         * and all of its work happens in injectMembers.
         */
        @Override
        public void inject(MerchantsFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Same builder pattern as the merchants screen, bound to LoansProvidersListFragment.
     */
    private static final class LoansProvidersListFragmentSubcomponentFactory
            implements LoansProvidersListFragmentSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private LoansProvidersListFragmentSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public LoansProvidersListFragmentSubcomponent create(LoansProvidersListFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new LoansProvidersListFragmentSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Keeps only the parent reference. The screen instance comes back through inject.
     */
    private static final class LoansProvidersListFragmentSubcomponentImpl
            implements LoansProvidersListFragmentSubcomponent {
        private final BillPaymentsComponent component;

        private final LoansProvidersListFragmentSubcomponentImpl self;

        private LoansProvidersListFragmentSubcomponentImpl(
                BillPaymentsComponent component, LoansProvidersListFragment fragment) {
            this.self = this;
            this.component = component;
        }

        /**
         * Injects the two shared members and nothing specific to this screen.
         */
        private LoansProvidersListFragment injectMembers(LoansProvidersListFragment instance) {
            BaseFragmentMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseFragmentMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            return instance;
        }

        @Override
        public void inject(LoansProvidersListFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Builder for the loan details screen. A null fragment fails in create before any subcomponent
     * exists.
     */
    private static final class LoanDetailsFragmentSubcomponentFactory
            implements LoanDetailsFragmentSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private LoanDetailsFragmentSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public LoanDetailsFragmentSubcomponent create(LoanDetailsFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new LoanDetailsFragmentSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Keeps only the parent reference. The screen instance comes back through inject.
     */
    private static final class LoanDetailsFragmentSubcomponentImpl
            implements LoanDetailsFragmentSubcomponent {
        private final BillPaymentsComponent component;

        private final LoanDetailsFragmentSubcomponentImpl self;

        private LoanDetailsFragmentSubcomponentImpl(
                BillPaymentsComponent component, LoanDetailsFragment fragment) {
            this.self = this;
            this.component = component;
        }

        /**
         * Injects the shared view model factory and analytics only.
         */
        private LoanDetailsFragment injectMembers(LoanDetailsFragment instance) {
            BaseFragmentMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseFragmentMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            return instance;
        }

        @Override
        public void inject(LoanDetailsFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Builder for the customer reference screen. Each create call yields a new subcomponent.
     */
    private static final class CustomerRefFragmentSubcomponentFactory
            implements CustomerRefFragmentSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private CustomerRefFragmentSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public CustomerRefFragmentSubcomponent create(CustomerRefFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new CustomerRefFragmentSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Keeps only the parent reference. The screen instance comes back through inject.
     */
    private static final class CustomerRefFragmentSubcomponentImpl
            implements CustomerRefFragmentSubcomponent {
        private final BillPaymentsComponent component;

        private final CustomerRefFragmentSubcomponentImpl self;

        private CustomerRefFragmentSubcomponentImpl(
                BillPaymentsComponent component, CustomerRefFragment fragment) {
            this.self = this;
            this.component = component;
        }

        /**
         * The view model for this screen comes from the shared factory, under the
         * CustomerRefViewModel key in the view model map.
         */
        private CustomerRefFragment injectMembers(CustomerRefFragment instance) {
            BaseFragmentMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseFragmentMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            return instance;
        }

        @Override
        public void inject(CustomerRefFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Builder for the bill details screen.
     */
    private static final class BillDetailsFragmentSubcomponentFactory
            implements BillDetailsFragmentSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private BillDetailsFragmentSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public BillDetailsFragmentSubcomponent create(BillDetailsFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new BillDetailsFragmentSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Keeps only the parent reference. The screen instance comes back through inject.
     */
    private static final class BillDetailsFragmentSubcomponentImpl
            implements BillDetailsFragmentSubcomponent {
        private final BillPaymentsComponent component;

        private final BillDetailsFragmentSubcomponentImpl self;

        private BillDetailsFragmentSubcomponentImpl(
                BillPaymentsComponent component, BillDetailsFragment fragment) {
            this.self = this;
            this.component = component;
        }

        /**
         * Besides the shared factory and analytics, this screen's presenter is set from
         * communicationModule.provideStorage(). That value is read fresh on each injection
         * instead of through coreService.
         */
        private BillDetailsFragment injectMembers(BillDetailsFragment instance) {
            // The first two members follow the shared pattern. Only the presenter line below
            // differs from the plain screens.
            BaseFragmentMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseFragmentMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            // Unlike the two lines above, this value is fetched eagerly. A null from
            // provideStorage() makes inject throw NullPointerException at once.
            BillDetailsFragmentMembersInjector.injectPresenter(
                    instance, dagger.internal.Preconditions.checkNotNullFromComponent(component.communicationModule.provideStorage()));
            return instance;
        }

        @Override
        public void inject(BillDetailsFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Builder for the payment options screen.
     */
    private static final class PaymentsOptionsFragmentSubcomponentFactory
            implements PaymentsOptionsFragmentSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private PaymentsOptionsFragmentSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public PaymentsOptionsFragmentSubcomponent create(PaymentsOptionsFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new PaymentsOptionsFragmentSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Keeps only the parent reference. The screen instance comes back through inject.
     */
    private static final class PaymentsOptionsFragmentSubcomponentImpl
            implements PaymentsOptionsFragmentSubcomponent {
        private final BillPaymentsComponent component;

        private final PaymentsOptionsFragmentSubcomponentImpl self;

        private PaymentsOptionsFragmentSubcomponentImpl(
                BillPaymentsComponent component, PaymentsOptionsFragment fragment) {
            this.self = this;
            this.component = component;
        }

        private PaymentsOptionsFragment injectMembers(PaymentsOptionsFragment instance) {
            // Shared members first. The screen-specific member follows and is fetched eagerly, so
            // a null storage value fails inject.
            BaseFragmentMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseFragmentMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            // The payment options presenter comes from provideStorage(), as on the bill
            // details screen.
            PaymentsOptionsFragmentMembersInjector.injectWalletDependencies(
                    instance, dagger.internal.Preconditions.checkNotNullFromComponent(component.communicationModule.provideStorage()));
            return instance;
        }

        @Override
        public void inject(PaymentsOptionsFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Builder for the loan amount selection screen.
     */
    private static final class LoanSelectAmountFragmentSubcomponentFactory
            implements LoanSelectAmountFragmentSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private LoanSelectAmountFragmentSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public LoanSelectAmountFragmentSubcomponent create(LoanSelectAmountFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new LoanSelectAmountFragmentSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Keeps only the parent reference. The screen instance comes back through inject.
     */
    private static final class LoanSelectAmountFragmentSubcomponentImpl
            implements LoanSelectAmountFragmentSubcomponent {
        private final BillPaymentsComponent component;

        private final LoanSelectAmountFragmentSubcomponentImpl self;

        private LoanSelectAmountFragmentSubcomponentImpl(
                BillPaymentsComponent component, LoanSelectAmountFragment fragment) {
            this.self = this;
            this.component = component;
        }

        private LoanSelectAmountFragment injectMembers(LoanSelectAmountFragment instance) {
            // The view model for this screen comes from the shared factory, under the
            // DomesticSelectAmountViewModel key.
            BaseFragmentMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseFragmentMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            // The loan select amount presenter also comes from provideStorage().
            LoanSelectAmountFragmentMembersInjector.injectPresenter(
                    instance, dagger.internal.Preconditions.checkNotNullFromComponent(component.communicationModule.provideStorage()));
            return instance;
        }

        @Override
        public void inject(LoanSelectAmountFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Builder for the loan confirmation screen.
     */
    private static final class LoanConfirmationFragmentSubcomponentFactory
            implements LoanConfirmationFragmentSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private LoanConfirmationFragmentSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public LoanConfirmationFragmentSubcomponent create(LoanConfirmationFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new LoanConfirmationFragmentSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Keeps only the parent reference. The screen instance comes back through inject.
     */
    private static final class LoanConfirmationFragmentSubcomponentImpl
            implements LoanConfirmationFragmentSubcomponent {
        private final BillPaymentsComponent component;

        private final LoanConfirmationFragmentSubcomponentImpl self;

        private LoanConfirmationFragmentSubcomponentImpl(
                BillPaymentsComponent component, LoanConfirmationFragment fragment) {
            this.self = this;
            this.component = component;
        }

        private LoanConfirmationFragment injectMembers(LoanConfirmationFragment instance) {
            // The shared factory supplies LoanConfirmationViewModel through the loanFlowUseCase
            // provider in the view model map.
            BaseFragmentMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseFragmentMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            // The loan confirmation presenter also comes from provideStorage().
            LoanConfirmationFragmentMembersInjector.injectPresenter(
                    instance, dagger.internal.Preconditions.checkNotNullFromComponent(component.communicationModule.provideStorage()));
            return instance;
        }

        @Override
        public void inject(LoanConfirmationFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Builder for the domestic phone entry screen.
     */
    private static final class DomesticEnterPhoneFragmentSubcomponentFactory
            implements DomesticEnterPhoneFragmentSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private DomesticEnterPhoneFragmentSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public DomesticEnterPhoneFragmentSubcomponent create(DomesticEnterPhoneFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new DomesticEnterPhoneFragmentSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Keeps only the parent reference. The screen instance comes back through inject.
     */
    private static final class DomesticEnterPhoneFragmentSubcomponentImpl
            implements DomesticEnterPhoneFragmentSubcomponent {
        private final BillPaymentsComponent component;

        private final DomesticEnterPhoneFragmentSubcomponentImpl self;

        private DomesticEnterPhoneFragmentSubcomponentImpl(
                BillPaymentsComponent component, DomesticEnterPhoneFragment fragment) {
            this.self = this;
            this.component = component;
        }

        /**
         * Injects only the shared members. Its view model needs nothing beyond coreService.
         */
        private DomesticEnterPhoneFragment injectMembers(DomesticEnterPhoneFragment instance) {
            BaseFragmentMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseFragmentMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            return instance;
        }

        @Override
        public void inject(DomesticEnterPhoneFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Builder for the third-party phone entry screen.
     */
    private static final class ThirdPartyEnterPhoneFragmentSubcomponentFactory
            implements ThirdPartyEnterPhoneFragmentSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private ThirdPartyEnterPhoneFragmentSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public ThirdPartyEnterPhoneFragmentSubcomponent create(ThirdPartyEnterPhoneFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new ThirdPartyEnterPhoneFragmentSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Keeps only the parent reference. The screen instance comes back through inject.
     */
    private static final class ThirdPartyEnterPhoneFragmentSubcomponentImpl
            implements ThirdPartyEnterPhoneFragmentSubcomponent {
        private final BillPaymentsComponent component;

        private final ThirdPartyEnterPhoneFragmentSubcomponentImpl self;

        private ThirdPartyEnterPhoneFragmentSubcomponentImpl(
                BillPaymentsComponent component, ThirdPartyEnterPhoneFragment fragment) {
            this.self = this;
            this.component = component;
        }

        /**
         * Injects only the shared members. ThirdPartyEnterPhoneViewModel comes from the shared
         * factory.
         */
        private ThirdPartyEnterPhoneFragment injectMembers(ThirdPartyEnterPhoneFragment instance) {
            BaseFragmentMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseFragmentMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            return instance;
        }

        @Override
        public void inject(ThirdPartyEnterPhoneFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Builder for the other amount dialog.
     */
    private static final class OtherAmountDialogFragmentSubcomponentFactory
            implements OtherAmountDialogFragmentSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private OtherAmountDialogFragmentSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public OtherAmountDialogFragmentSubcomponent create(OtherAmountDialogFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new OtherAmountDialogFragmentSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Keeps only the parent reference. The dialog instance comes back through inject.
     */
    private static final class OtherAmountDialogFragmentSubcomponentImpl
            implements OtherAmountDialogFragmentSubcomponent {
        private final BillPaymentsComponent component;

        private final OtherAmountDialogFragmentSubcomponentImpl self;

        private OtherAmountDialogFragmentSubcomponentImpl(
                BillPaymentsComponent component, OtherAmountDialogFragment fragment) {
            this.self = this;
            this.component = component;
        }

        /**
         * Uses BaseBottomSheetDialogFragmentMembersInjector instead of the fragment injector.
         * Changing this dialog's base class means switching the injector calls here as well.
         */
        private OtherAmountDialogFragment injectMembers(OtherAmountDialogFragment instance) {
            BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            return instance;
        }

        @Override
        public void inject(OtherAmountDialogFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Builder for the areas dialog.
     */
    private static final class AreasDialogFragmentSubcomponentFactory
            implements AreasDialogFragmentSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private AreasDialogFragmentSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public AreasDialogFragmentSubcomponent create(AreasDialogFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new AreasDialogFragmentSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Keeps only the parent reference. The dialog instance comes back through inject.
     */
    private static final class AreasDialogFragmentSubcomponentImpl
            implements AreasDialogFragmentSubcomponent {
        private final BillPaymentsComponent component;

        private final AreasDialogFragmentSubcomponentImpl self;

        private AreasDialogFragmentSubcomponentImpl(
                BillPaymentsComponent component, AreasDialogFragment fragment) {
            this.self = this;
            this.component = component;
        }

        /**
         * Bottom sheet injector with the shared members only.
         */
        private AreasDialogFragment injectMembers(AreasDialogFragment instance) {
            BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            return instance;
        }

        @Override
        public void inject(AreasDialogFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Builder for the cancel dialog.
     */
    private static final class CancelDialogFragmentSubcomponentFactory
            implements CancelDialogFragmentSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private CancelDialogFragmentSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public CancelDialogFragmentSubcomponent create(CancelDialogFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new CancelDialogFragmentSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Keeps only the parent reference. The dialog instance comes back through inject.
     */
    private static final class CancelDialogFragmentSubcomponentImpl
            implements CancelDialogFragmentSubcomponent {
        private final BillPaymentsComponent component;

        private final CancelDialogFragmentSubcomponentImpl self;

        private CancelDialogFragmentSubcomponentImpl(
                BillPaymentsComponent component, CancelDialogFragment fragment) {
            this.self = this;
            this.component = component;
        }

        /**
         * Bottom sheet injector with the shared members only.
         */
        private CancelDialogFragment injectMembers(CancelDialogFragment instance) {
            BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            return instance;
        }

        @Override
        public void inject(CancelDialogFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Builder for the result screen.
     */
    private static final class BillPaymentsResultFragmentSubcomponentFactory
            implements BillPaymentsResultFragmentSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private BillPaymentsResultFragmentSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public BillPaymentsResultFragmentSubcomponent create(BillPaymentsResultFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new BillPaymentsResultFragmentSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Keeps only the parent reference. The screen instance comes back through inject.
     */
    private static final class BillPaymentsResultFragmentSubcomponentImpl
            implements BillPaymentsResultFragmentSubcomponent {
        private final BillPaymentsComponent component;

        private final BillPaymentsResultFragmentSubcomponentImpl self;

        private BillPaymentsResultFragmentSubcomponentImpl(
                BillPaymentsComponent component, BillPaymentsResultFragment fragment) {
            this.self = this;
            this.component = component;
        }

        /**
         * Uses the regular fragment injector for the shared members, then adds the storage
         * dependency.
         */
        private BillPaymentsResultFragment injectMembers(BillPaymentsResultFragment instance) {
            BaseFragmentMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseFragmentMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            // The result screen's presenter is also read from provideStorage().
            BillPaymentsResultFragmentMembersInjector.injectWalletDependencies(
                    instance, dagger.internal.Preconditions.checkNotNullFromComponent(component.communicationModule.provideStorage()));
            return instance;
        }

        @Override
        public void inject(BillPaymentsResultFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Builder for the not-enough-balance dialog. It returns NotEnoughBalanceDialogSubcomponent.
     */
    private static final class NotEnoughBalanceDialogSubcomponentFactory
            implements NotEnoughBalanceDialogFragmentSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private NotEnoughBalanceDialogSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public NotEnoughBalanceDialogFragmentSubcomponent create(NotEnoughBalanceDialogFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new NotEnoughBalanceDialogSubcomponent(component, fragment);
        }
    }

    /**
     * Keeps only the parent reference. The dialog instance comes back through inject.
     */
    private static final class NotEnoughBalanceDialogSubcomponent
            implements NotEnoughBalanceDialogFragmentSubcomponent {
        private final BillPaymentsComponent component;

        private final NotEnoughBalanceDialogSubcomponent self;

        private NotEnoughBalanceDialogSubcomponent(
                BillPaymentsComponent component, NotEnoughBalanceDialogFragment fragment) {
            this.self = this;
            this.component = component;
        }

        /**
         * Bottom sheet injector for the shared members. The storage value added below is fetched
         * eagerly and null-checked.
         */
        private NotEnoughBalanceDialogFragment injectMembers(NotEnoughBalanceDialogFragment instance) {
            BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            // Besides the bottom sheet members, this dialog also receives provideStorage().
            NotEnoughBalanceDialogFragment_MembersInjector.injectMembers(
                    instance, dagger.internal.Preconditions.checkNotNullFromComponent(component.communicationModule.provideStorage()));
            return instance;
        }

        @Override
        public void inject(NotEnoughBalanceDialogFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Builder for the no balance screen.
     */
    private static final class NoBalanceFragmentSubcomponentFactory
            implements NoBalanceFragmentSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private NoBalanceFragmentSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public NoBalanceFragmentSubcomponent create(NoBalanceFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new NoBalanceFragmentSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Keeps only the parent reference. The screen instance comes back through inject.
     */
    private static final class NoBalanceFragmentSubcomponentImpl
            implements NoBalanceFragmentSubcomponent {
        private final BillPaymentsComponent component;

        private final NoBalanceFragmentSubcomponentImpl self;

        private NoBalanceFragmentSubcomponentImpl(
                BillPaymentsComponent component, NoBalanceFragment fragment) {
            this.self = this;
            this.component = component;
        }

        /**
         * Regular fragment injector for the shared members. The extra member is set through
         * NoBalanceFragment_MembersInjector from the inject.balance package.
         */
        private NoBalanceFragment injectMembers(NoBalanceFragment instance) {
            BaseFragmentMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseFragmentMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            // This fragment uses the fragment injector plus provideStorage().
            NoBalanceFragment_MembersInjector.injectMembers(
                    instance, dagger.internal.Preconditions.checkNotNullFromComponent(component.communicationModule.provideStorage()));
            return instance;
        }

        @Override
        public void inject(NoBalanceFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Builder for the service unavailable bottom sheet.
     */
    private static final class ServiceUnavailableDialogSubcomponentFactory
            implements ServiceUnavailableBottomSheetDialogSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private ServiceUnavailableDialogSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public ServiceUnavailableBottomSheetDialogSubcomponent create(ServiceUnavailableBottomSheetDialog fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new ServiceUnavailableDialogSubcomponent(component, fragment);
        }
    }

    /**
     * Same structure as the other subcomponents, with the parent reference and the dialog passed
     * back through inject.
     */
    private static final class ServiceUnavailableDialogSubcomponent implements
            ServiceUnavailableBottomSheetDialogSubcomponent {

            private final BillPaymentsComponent component;

            private final ServiceUnavailableDialogSubcomponent self;

            private ServiceUnavailableDialogSubcomponent(BillPaymentsComponent component, ServiceUnavailableBottomSheetDialog fragment) {
                this.self = this;
                this.component = component;
            }

            /**
             * Bottom sheet injector with the shared members only. Nothing is fetched eagerly, so
             * injection cannot fail here on a null storage value.
             */
            private ServiceUnavailableBottomSheetDialog injectMembers(ServiceUnavailableBottomSheetDialog dialog) {
                BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(dialog, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
                BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(dialog, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
                return dialog;
            }

            @Override
            public void inject(ServiceUnavailableBottomSheetDialog dialog) {
                injectMembers(dialog);
            }
    }

    /**
     * Builder for the not-enough-balance-for-loan screen.
     */
    private static final class NoBalanceEnoughForLoanFragmentSubcomponentFactory
            implements NoBalanceEnoughForLoanFragmentSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private NoBalanceEnoughForLoanFragmentSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public NoBalanceEnoughForLoanFragmentSubcomponent create(NoBalanceEnoughForLoanFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new NoBalanceEnoughForLoanFragmentSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Keeps only the parent reference. The screen instance comes back through inject.
     */
    private static final class NoBalanceEnoughForLoanFragmentSubcomponentImpl
            implements NoBalanceEnoughForLoanFragmentSubcomponent {
        private final BillPaymentsComponent component;

        private final NoBalanceEnoughForLoanFragmentSubcomponentImpl self;

        private NoBalanceEnoughForLoanFragmentSubcomponentImpl(
                BillPaymentsComponent component, NoBalanceEnoughForLoanFragment fragment) {
            this.self = this;
            this.component = component;
        }

        /**
         * Although the class name ends in Fragment, its members are set through the bottom sheet
         * injector. Keep this in step with its base class.
         */
        private NoBalanceEnoughForLoanFragment injectMembers(NoBalanceEnoughForLoanFragment instance) {
            BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            return instance;
        }

        @Override
        public void inject(NoBalanceEnoughForLoanFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Builder for the Glovo phone entry screen.
     */
    private static final class GlovoEnterPhoneFragmentSubcomponentFactory
            implements GlovoEnterPhoneFragmentSubcomponent.Builder {
        private final BillPaymentsComponent component;

        private GlovoEnterPhoneFragmentSubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public GlovoEnterPhoneFragmentSubcomponent create(GlovoEnterPhoneFragment fragment) {
            dagger.internal.Preconditions.checkNotNull(fragment);
            return new GlovoEnterPhoneFragmentSubcomponentImpl(component, fragment);
        }
    }

    /**
     * Keeps only the parent reference. The screen instance comes back through inject.
     */
    private static final class GlovoEnterPhoneFragmentSubcomponentImpl
            implements GlovoEnterPhoneFragmentSubcomponent {
        private final BillPaymentsComponent component;

        private final GlovoEnterPhoneFragmentSubcomponentImpl self;

        private GlovoEnterPhoneFragmentSubcomponentImpl(
                BillPaymentsComponent component, GlovoEnterPhoneFragment fragment) {
            this.self = this;
            this.component = component;
        }

        /**
         * Injects only the shared members. GlovoEnterPhoneViewModel comes from the shared factory,
         * under its class key.
         */
        private GlovoEnterPhoneFragment injectMembers(GlovoEnterPhoneFragment instance) {
            BaseFragmentMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseFragmentMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            return instance;
        }

        @Override
        public void inject(GlovoEnterPhoneFragment fragment) {
            injectMembers(fragment);
        }
    }

    /**
     * Builder for the activity. It rejects a null activity, like the screen builders do.
     */
    private static final class BillPaymentsActivitySubcomponentFactory
            implements BillPaymentsActivitySubcomponent.Builder {
        private final BillPaymentsComponent component;

        private BillPaymentsActivitySubcomponentFactory(BillPaymentsComponent component) {
            this.component = component;
        }

        @Override
        public BillPaymentsActivitySubcomponent create(BillPaymentsActivity activity) {
            dagger.internal.Preconditions.checkNotNull(activity);
            return new BillPaymentsActivitySubcomponentImpl(component, activity);
        }
    }

    /**
     * Keeps only the parent reference. The activity instance comes back through inject.
     */
    private static final class BillPaymentsActivitySubcomponentImpl
            implements BillPaymentsActivitySubcomponent {
        private final BillPaymentsComponent component;

        private final BillPaymentsActivitySubcomponentImpl self;

        private BillPaymentsActivitySubcomponentImpl(
                BillPaymentsComponent component, BillPaymentsActivity activity) {
            this.self = this;
            this.component = component;
        }

        /**
         * Uses BaseActivityMembersInjector from the core UI package, which differs from
         * app.core2.BaseActivityMembersInjector used for CoreApplication.
         */
        private BillPaymentsActivity injectMembers(BillPaymentsActivity instance) {
            BaseActivityMembersInjector.injectViewModelFactory(
                    instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactory));
            BaseActivityMembersInjector.injectAnalyticsService(
                    instance, dagger.internal.DoubleCheck.lazy(component.sessionProvider));
            return instance;
        }

        @Override
        public void inject(BillPaymentsActivity activity) {
            injectMembers(activity);
        }
    }

    /**
     * Adapts appComponent.getFeatureFlags() to a CompositeAnalyticsProvider provider. Each get()
     * calls the core component again.
     */
    private static final class DependencyProvider implements javax.inject.Provider<CompositeAnalyticsProvider> {
        private final AppComponent appComponent;

        DependencyProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CompositeAnalyticsProvider get() {
            // checkNotNullFromComponent throws NullPointerException if the core component returns
            // null, so callers never receive a null analytics provider.
            return dagger.internal.Preconditions.checkNotNullFromComponent(
                    appComponent.getFeatureFlags());
        }
    }

    /**
     * Adapts provideConfig() from the app dependencies. It has no caching of its own.
     */
    private static final class ConfigProvider implements javax.inject.Provider<BillsPaymentConfig> {
        private final AppDependencies communicationModule;

        ConfigProvider(AppDependencies communicationModule) {
            this.communicationModule = communicationModule;
        }

        @Override
        public BillsPaymentConfig get() {
            return dagger.internal.Preconditions.checkNotNullFromComponent(
                    communicationModule.provideConfig());
        }
    }

    /**
     * Adapts provideCommunicationChannel(), and a null result is rejected with
     * NullPointerException.
     */
    private static final class CommunicationChannelProvider implements javax.inject.Provider<AppCommunicationChannel> {
        private final AppDependencies communicationModule;

        CommunicationChannelProvider(AppDependencies communicationModule) {
            this.communicationModule = communicationModule;
        }

        @Override
        public AppCommunicationChannel get() {
            return dagger.internal.Preconditions.checkNotNullFromComponent(
                    communicationModule.provideCommunicationChannel());
        }
    }

    /**
     * Reads provideStorage() on every get(). Every view model factory that takes coreService
     * goes through this.
     */
    private static final class CoreServiceProvider implements javax.inject.Provider<WalletDependencies> {
        private final AppDependencies communicationModule;

        CoreServiceProvider(AppDependencies communicationModule) {
            this.communicationModule = communicationModule;
        }

        /**
         * Nothing is cached. If provideStorage() returns different objects over time, later get()
         * calls see the newer one.
         */
        @Override
        public WalletDependencies get() {
            return dagger.internal.Preconditions.checkNotNullFromComponent(
                    communicationModule.provideStorage());
        }
    }

    /**
     * Adapts appComponent.gson() with a null check on every call.
     */
    private static final class GsonProvider implements javax.inject.Provider<Gson> {
        private final AppComponent appComponent;

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return dagger.internal.Preconditions.checkNotNullFromComponent(
                    appComponent.gson());
        }
    }

    /**
     * Adapts appComponent.getDataStore() to the PreferenceStore provider that feeds preferences.
     */
    private static final class NetworkServiceProvider implements javax.inject.Provider<PreferenceStore> {
        private final AppComponent appComponent;

        NetworkServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public PreferenceStore get() {
            return dagger.internal.Preconditions.checkNotNullFromComponent(
                    appComponent.getDataStore());
        }
    }

    /**
     * Returns getPrimaryRetrofit(). Through retrofitBills it serves MerchantsApiFactory.
     */
    private static final class BillsRetrofitProvider implements javax.inject.Provider<Retrofit> {
        private final AppComponent appComponent;

        BillsRetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            return dagger.internal.Preconditions.checkNotNullFromComponent(
                    appComponent.getPrimaryRetrofit());
        }
    }

    /**
     * Returns getTertiaryRetrofit(). Through retrofitDenarius it serves BillsApiFactory.
     */
    private static final class DenariusRetrofitProvider implements javax.inject.Provider<Retrofit> {
        private final AppComponent appComponent;

        DenariusRetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            return dagger.internal.Preconditions.checkNotNullFromComponent(
                    appComponent.getTertiaryRetrofit());
        }
    }

    /**
     * Returns getBaseRetrofit(). Through retrofitPayments it serves BillsDenariusApiFactory.
     */
    private static final class MerchantsRetrofitProvider implements javax.inject.Provider<Retrofit> {
        private final AppComponent appComponent;

        MerchantsRetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            return dagger.internal.Preconditions.checkNotNullFromComponent(
                    appComponent.getBaseRetrofit());
        }
    }

    /**
     * Collects the three required inputs. Each setter rejects null at once and returns this for
     * chaining, and build() refuses to run until all three are set.
     */
    private static final class BillPaymentsComponentBuilder implements MerchantsComponent.Builder {

        private AppDependencies communicationModule;

        private AppComponent appComponent;

        private Context context;

        @Override
        public MerchantsComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class, so an
            // incomplete builder fails here rather than later inside initialize.
            dagger.internal.Preconditions.checkBuilderRequirement(communicationModule, AppDependencies.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            dagger.internal.Preconditions.checkBuilderRequirement(context, Context.class);
            // Each build() call creates a separate component with its own memoized API instances.
            // Nothing is shared between two built components.
            return new BillPaymentsComponent(communicationModule, appComponent, context);
        }

        @Override
        public BillPaymentsComponentBuilder dependencies(AppDependencies communicationModule) {
            // checkNotNull throws NullPointerException on a null argument, so a missing value is
            // reported by the setter and not by build().
            this.communicationModule = dagger.internal.Preconditions.checkNotNull(communicationModule);
            return this;
        }

        @Override
        public BillPaymentsComponentBuilder coreComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public BillPaymentsComponentBuilder applicationContext(Context context) {
            this.context = dagger.internal.Preconditions.checkNotNull(context);
            return this;
        }
    }

    /**
     * Private, so components are created only through the builder, which has already validated all
     * three arguments.
     */
    private BillPaymentsComponent(
            AppDependencies communicationModule,
            AppComponent appComponent,
            Context context
    ) {
        // Both fields are stored before initialize runs, because communicationModule is later read
        // directly by the subcomponents that inject the storage dependency.
        this.appComponent = appComponent;
        this.communicationModule = communicationModule;

        // Links every provider field. Nothing can be injected until this returns.
        initialize(communicationModule, appComponent, context);
    }

    /**
     * Field initializers run before the constructor body, so self is already this when initialize
     * creates the anonymous builder providers that read it.
     */
    private final BillPaymentsComponent self = this;

    /**
     * Declared here but assigned in initialize, before BillsMerchantsFactory captures it. Its
     * value is a DoubleCheck provider, so the component holds a single MerchantsApi.
     */
    private javax.inject.Provider<MerchantsApi> merchantsApi;

    /**
     * Memoized BillsApi built from the tertiary Retrofit. Only billsRepository consumes it.
     */
    private javax.inject.Provider<BillsApi> billsApi;

    /**
     * Memoized BillsDenariusApi built from the base Retrofit. It is shared by billsRepository and
     * billsRemoteSource.
     */
    private javax.inject.Provider<BillsDenariusApi> billsDenariusApi;
}
