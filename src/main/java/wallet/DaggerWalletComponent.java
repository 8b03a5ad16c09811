/*
 * Builds and holds the object graph for the wallet-to-mobile-money flow. A Builder collects an
 * AppComponent, a MobileMoneyDependencies and an application Context, and the private constructor
 * runs initialize to link Provider fields into chains: Retrofit instances and local stores feed
 * repositories, repositories feed use cases, and use cases feed five view models. Screens never
 * pull from the graph directly. ComponentHolder receives a lazy, class-keyed map of injector
 * factories, and each factory makes a per-screen injector that writes a view-model factory, an
 * analytics service and sometimes a repository into the activity or fragment. Values wrapped with
 * DoubleCheck are single per component instance, and every other provider builds a new object on
 * each get().
 */
package wallet;

import analytics.CompositeAnalyticsProvider;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.di3.AppComponent;

import app.datastore.PreferenceStore;

import mobilemoney.ComponentHolder;
import mobilemoney.ComponentHolder_MembersInjector;

import app.di.remote.CustomerServiceFactory;
import app.di.remote.ApiClientFactory;
import app.di.remote.TransactionsServiceFactory;
import app.di.remote.WithdrawalsServiceFactory;

import app.wallet10.WalletDependencies;

import app.usecase.CheckAmountLimitUseCase;
import app.usecase.CheckAmountLimitUseCaseFactory;
import app.usecase.CheckSolraBexUseCase;
import app.usecase.CheckSolraBexUseCaseFactory;
import app.usecase.DefaultWalletUseCase;
import app.usecase.DefaultWalletUseCaseFactory;
import app.usecase.GetAccountInfoUseCase;
import app.usecase.GetAccountInfoUseCaseFactory;
import app.usecase.GetBankAccountsUseCase;
import app.usecase.GetBankAccountsUseCaseFactory;
import app.usecase.GetSavedPhoneUseCase;
import app.usecase.GetSavedPhoneUseCaseFactory;
import app.usecase.GetTransferFeesUseCase;
import app.usecase.GetTransferFeesUseCaseFactory;
import app.usecase.GetWalletInfoUseCase;
import app.usecase.GetWalletInfoUseCaseFactory;
import app.usecase.MakeTransactionUseCase;
import app.usecase.MakeTransactionUseCaseFactory;
import app.usecase.SavePhoneUseCase;
import app.usecase.SavePhoneUseCaseFactory;
import app.usecase.ValidateCustomerUseCase2;
import app.usecase.ValidateCustomerUseCase2Factory;

import com.gartara.wallet_to_mobile_money.ui.amount.otheramount.OtherAmountBottomDialogFragment_MembersInjector;
import app.wallet.amount.OtherAmountViewModel;
import app.wallet.amount.OtherAmountViewModelFactory;

import com.gartara.android_core_ui.presentation.BaseActivityMembersInjector;
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragmentMembersInjector;
import com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector;
import com.gartara.android_core_ui.presentation.ViewModelFactory2;
import com.gartara.android_core_ui.presentation.ViewModelFactoryProvider;

import com.gartara.wallet_to_mobile_money.data.datasource.remote.CustomerService;
import com.gartara.wallet_to_mobile_money.data.datasource.remote.TransactionsService;
import com.gartara.wallet_to_mobile_money.data.datasource.remote.WithdrawalsService;
import com.gartara.wallet_to_mobile_money.ui.amount.AmountFragment;
import com.gartara.wallet_to_mobile_money.ui.amount.otheramount.OtherAmountBottomDialogFragment;
import com.gartara.wallet_to_mobile_money.ui.confirmation.CancellationFragment;
import com.gartara.wallet_to_mobile_money.ui.confirmation.ConfirmationFragment;
import com.gartara.wallet_to_mobile_money.ui.confirmation.InsufficientWalletBalanceDialogFragment;
import com.gartara.wallet_to_mobile_money.ui.dialog.result.WalletToMobileMoneyResultDialogFragment;
import com.gartara.wallet_to_mobile_money.ui.main.WalletToMobileMoneyActivity;
import com.gartara.wallet_to_mobile_money.ui.recipient.RecipientFragment;
import com.gartara.wallet_to_mobile_money.ui.result.ResultFragment;

import com.gartara.wallet_to_mobile_money.ui.confirmation.ConfirmationFragment_MembersInjector;
import confirmation.ConfirmationViewModel;
import confirmation.ConfirmationViewModelFactory;

import dagger.android.AndroidInjector;

import ts.ConfigRepositoryImpl;
import data.ConfigRepositoryImplFactory;
import ts.RecipientRepositoryImpl;
import data.RecipientRepositoryImplFactory;
import ts.TransactionRepositoryImpl;
import data.TransactionRepositoryImplFactory;

import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.Preconditions;
import dagger.internal.MapProviderFactory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import wallet.AmountFragmentInjector;
import wallet.CancellationFragmentInjector;
import wallet.ConfirmationFragmentInjector;
import wallet.InsufficientBalanceDialogInjector;
import wallet.OtherAmountDialogInjector;
import wallet.RecipientFragmentInjector;
import wallet.ResultFragmentInjector;
import wallet.WalletActivityInjector;
import wallet.WalletResultDialogInjector;

import java.util.Map;

import local.ConfigLocalDataSource;
import local.ConfigLocalDataSourceFactory;
import local.ConfigLocalDataSourceImpl;
import local.PreferenceStoreHolder;
import local.PreferenceStoreHolderFactory;
import local.SecureStore;

import transfer.WalletToMobileMoneyViewModel;
import transfer.WalletToMobileMoneyViewModelFactory;

import app.wallet11.MelteFenProviders2;
import app.wallet11.MobileMoneyDependencies;

import recipient.RecipientViewModel;
import recipient.RecipientViewModelFactory;

import app.mobilemoney.WalletRepository;
import app.mobilemoney.PhoneRepository;
import app.mobilemoney.TransactionRepository;

import com.gartara.wallet_to_mobile_money.ui.result.ResultFragment_MembersInjector;

import com.gartara.wallet_to_mobile_money.ui.dialog.result.WalletToMobileMoneyResultDialogFragment_MembersInjector;

import retrofit2.Retrofit;

import com.gartara.wallet_to_mobile_money.ui.amount.AmountFragment_MembersInjector;
import ui.amount.AmountViewModel;
import ui.amount.AmountViewModelFactory;

/**
 * All Provider fields are assigned only inside initialize during construction, so every nested
 * injector reaches a fully wired graph through its walletComponent reference.
 */
public final class DaggerWalletComponent implements WalletComponent {
    /**
     * Unscoped, so each get() builds a new WalletToMobileMoneyViewModel from a new
     * DefaultWalletUseCase; it reaches screens only through the viewModelProviders map.
     */
    private Provider<WalletToMobileMoneyViewModel> walletViewModel;

    /**
     * Asks appComponent.getPrimaryRetrofit() on every get(); its only reader is customerService,
     * whose DoubleCheck limits that to one call per component.
     */
    private Provider<Retrofit> customerRetrofit;

    private Provider<CustomerService> customerService;

    /**
     * Supplies appComponent.getTertiaryRetrofit() to transactionsService.
     */
    private Provider<Retrofit> transactionsRetrofit;

    /**
     * Unscoped factory for the implementation; recipientRepository below wraps it in DoubleCheck,
     * so all recipient use cases share one instance through the PhoneRepository type.
     */
    private Provider<RecipientRepositoryImpl> recipientRepositoryImpl;

    private Provider<PhoneRepository> recipientRepository;

    private Provider<ValidateCustomerUseCase2> validateCustomerUseCase;

    private Provider<GetSavedPhoneUseCase> getSavedPhoneUseCase;

    private Provider<SavePhoneUseCase> savePhoneUseCase;

    /**
     * Reads provideMelteFenProviders() on every get(), with no caching, so each RecipientViewModel
     * asks MobileMoneyDependencies again.
     */
    private Provider<MelteFenProviders2> melteFenProviders;

    private Provider<RecipientViewModel> recipientViewModel;

    private Provider<TransactionsService> transactionsService;

    /**
     * Supplies appComponent.getBaseRetrofit() to withdrawalsService.
     */
    private Provider<Retrofit> withdrawalsRetrofit;

    private Provider<WithdrawalsService> withdrawalsService;

    /**
     * Unscoped implementation provider; transactionRepository wraps it as the single
     * TransactionRepository shared by four use cases.
     */
    private Provider<TransactionRepositoryImpl> transactionRepositoryImpl;

    private Provider<TransactionRepository> transactionRepository;

    private Provider<GetBankAccountsUseCase> getBankAccountsUseCase;

    private Provider<GetWalletInfoUseCase> getWalletInfoUseCase;

    private Provider<CheckSolraBexUseCase> checkSolraBexUseCase;

    private Provider<CheckAmountLimitUseCase> checkAmountLimitUseCase;

    private Provider<GetAccountInfoUseCase> getAccountInfoUseCase;

    /**
     * Each get() builds a new AmountViewModel together with five new use case objects.
     */
    private Provider<AmountViewModel> amountViewModel;

    private Provider<OtherAmountViewModel> otherAmountViewModel;

    private Provider<GetTransferFeesUseCase> getTransferFeesUseCase;

    private Provider<MakeTransactionUseCase> makeTransactionUseCase;

    private Provider<ConfirmationViewModel> confirmationViewModel;

    /**
     * Maps each ViewModel class to its Provider rather than to an instance, so looking up an entry
     * creates no view model until that provider's get() runs.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

    /**
     * Not wrapped in DoubleCheck, so every get() makes a new factory over the same five-entry map.
     */
    private Provider<ViewModelProvider.Factory> viewModelFactory;

    /**
     * Each get() calls appComponent.getFeatureFlags() again; the screen injectors wrap it in
     * DoubleCheck.lazy, so each injected screen asks at most once.
     */
    private Provider<CompositeAnalyticsProvider> analyticsService;

    private Provider<WalletActivityInjector.Factory> walletActivityInjectorFactory;

    private Provider<RecipientFragmentInjector.Factory> recipientFragmentInjectorFactory;

    private Provider<AmountFragmentInjector.Factory> amountFragmentInjectorFactory;

    private Provider<OtherAmountDialogInjector.Factory> otherAmountDialogInjectorFactory;

    private Provider<ConfirmationFragmentInjector.Factory> confirmationFragmentInjectorFactory;

    private Provider<CancellationFragmentInjector.Factory> cancellationFragmentInjectorFactory;

    private Provider<InsufficientBalanceDialogInjector.Factory> insufficientBalanceDialogInjectorFactory;

    private Provider<ResultFragmentInjector.Factory> resultFragmentInjectorFactory;

    private Provider<WalletResultDialogInjector.Factory> walletResultDialogInjectorFactory;

    /**
     * A MapFactory: each get() builds a new map and calls every entry's provider, so each call
     * yields nine new injector factory objects.
     */
    private Provider<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectorFactories;

    /**
     * Always returns the Context passed to the Builder, which rejected null.
     */
    private Provider<Context> contextProvider;

    /**
     * Single PreferenceStore built by ApiClientFactory from the context, shared by
     * preferenceStoreHolder and configLocalDataSourceImpl.
     */
    private Provider<PreferenceStore> preferenceStoreProvider;

    private Provider<PreferenceStoreHolder> preferenceStoreHolder;

    /**
     * Single PreferenceStoreHolder exposed under the SecureStore type; recipientRepositoryImpl is
     * its only consumer here.
     */
    private Provider<SecureStore> secureStore;

    private Provider<ConfigLocalDataSourceImpl> configLocalDataSourceImpl;

    private Provider<ConfigLocalDataSource> configLocalDataSource;

    /**
     * Unscoped, so each consumer's get() calls mobileMoneyDependencies.getWalletRepository()
     * again.
     */
    private Provider<WalletDependencies> walletDependencies;

    private Provider<ConfigRepositoryImpl> configRepositoryImpl;

    /**
     * Single ConfigRepositoryImpl exposed as WalletRepository and shared by the default-wallet,
     * wallet-info and amount-limit use cases.
     */
    private Provider<WalletRepository> configRepository;

    private Provider<DefaultWalletUseCase> defaultWalletUseCase;

    /**
     * The nested injector classes are static, so this explicit self reference is how they reach
     * this component's providers and dependencies.
     */
    private final DaggerWalletComponent walletComponent = this;

    /**
     * Kept as a field because injectApplication and AnalyticsServiceProvider call it after
     * construction; initialize uses only its parameter.
     */
    private final AppComponent appComponent;

    /**
     * Read after construction by injectApplication and by four of the screen injectors; initialize
     * itself uses only the parameter.
     */
    private final MobileMoneyDependencies mobileMoneyDependencies;

    /**
     * Each builder and each build() yield a separate component, with its own DoubleCheck
     * singletons that are not shared with other components.
     */
    public static WalletComponent.Builder builder() {
        return new Builder();
    }

    // Wires up every provider of the component graph.
    private void initialize(MobileMoneyDependencies coreModuleParam, AppComponent appModuleParam,
            Context applicationContextParam) {
        // The nine injector-factory providers are anonymous and unscoped, so every get() returns a
        // new factory bound to this component; they must be assigned before the map below captures
        // them.
        this.walletActivityInjectorFactory = new Provider<WalletActivityInjector.Factory>() {
            @Override
            public WalletActivityInjector.Factory get() {
                return new WalletActivityInjectorFactory(walletComponent);
            }
        };
        this.recipientFragmentInjectorFactory = new Provider<RecipientFragmentInjector.Factory>() {
            @Override
            public RecipientFragmentInjector.Factory get() {
                return new RecipientFragmentInjectorFactory(walletComponent);
            }
        };
        this.amountFragmentInjectorFactory = new Provider<AmountFragmentInjector.Factory>() {
            @Override
            public AmountFragmentInjector.Factory get() {
                return new AmountFragmentInjectorFactory(walletComponent);
            }
        };
        this.otherAmountDialogInjectorFactory = new Provider<OtherAmountDialogInjector.Factory>() {
            @Override
            public OtherAmountDialogInjector.Factory get() {
                return new OtherAmountDialogInjectorFactory(walletComponent);
            }
        };
        this.confirmationFragmentInjectorFactory = new Provider<ConfirmationFragmentInjector.Factory>() {
            @Override
            public ConfirmationFragmentInjector.Factory get() {
                return new ConfirmationFragmentInjectorFactory(walletComponent);
            }
        };
        this.cancellationFragmentInjectorFactory = new Provider<CancellationFragmentInjector.Factory>() {
            @Override
            public CancellationFragmentInjector.Factory get() {
                return new CancellationFragmentInjectorFactory(walletComponent);
            }
        };
        this.insufficientBalanceDialogInjectorFactory = new Provider<InsufficientBalanceDialogInjector.Factory>() {
            @Override
            public InsufficientBalanceDialogInjector.Factory get() {
                return new InsufficientBalanceDialogInjectorFactory(walletComponent);
            }
        };
        this.resultFragmentInjectorFactory = new Provider<ResultFragmentInjector.Factory>() {
            @Override
            public ResultFragmentInjector.Factory get() {
                return new ResultFragmentInjectorFactory(walletComponent);
            }
        };
        this.walletResultDialogInjectorFactory = new Provider<WalletResultDialogInjector.Factory>() {
            @Override
            public WalletResultDialogInjector.Factory get() {
                return new WalletResultDialogInjectorFactory(walletComponent);
            }
        };
        // The raw Provider casts let typed providers sit in a map whose values are
        // AndroidInjector.Factory<?>; the 9 passed to builder equals the nine put calls, one per
        // screen class.
        this.androidInjectorFactories = MapFactory.<Class<?>, AndroidInjector.Factory<?>>builder(9).put(WalletToMobileMoneyActivity.class,(Provider) walletActivityInjectorFactory).put(RecipientFragment.class,(Provider) recipientFragmentInjectorFactory).put(AmountFragment.class,(Provider) amountFragmentInjectorFactory).put(OtherAmountBottomDialogFragment.class,(Provider) otherAmountDialogInjectorFactory).put(ConfirmationFragment.class,(Provider) confirmationFragmentInjectorFactory).put(CancellationFragment.class,(Provider) cancellationFragmentInjectorFactory).put(InsufficientWalletBalanceDialogFragment.class,(Provider) insufficientBalanceDialogInjectorFactory).put(ResultFragment.class,(Provider) resultFragmentInjectorFactory).put(WalletToMobileMoneyResultDialogFragment.class,(Provider) walletResultDialogInjectorFactory).build();
        // Order matters from here on: each create(...) or wrapper captures the field value it is
        // given at that moment, so a field must be assigned above every line that passes it.
        // Moving the configRepository line below defaultWalletUseCase, for example, would hand
        // that factory a null provider.
        this.contextProvider = InstanceFactory.create(applicationContextParam);
        this.preferenceStoreProvider = DoubleCheck.provider(ApiClientFactory.create(contextProvider));
        this.preferenceStoreHolder = PreferenceStoreHolderFactory.create(preferenceStoreProvider);
        // The raw cast lets the holder provider serve as the SecureStore provider, and DoubleCheck
        // keeps the first holder built as the only one.
        this.secureStore = DoubleCheck.provider(((Provider) preferenceStoreHolder));
        this.configLocalDataSourceImpl = ConfigLocalDataSourceFactory.create(preferenceStoreProvider);
        // Wrapping the implementation provider in DoubleCheck turns it into one shared
        // ConfigLocalDataSource.
        this.configLocalDataSource = DoubleCheck.provider(((Provider) configLocalDataSourceImpl));
        // Left unwrapped, so every use case or repository built with it triggers a fresh
        // getWalletRepository() call on MobileMoneyDependencies.
        this.walletDependencies = new WalletDependenciesProvider(coreModuleParam);
        // ConfigRepositoryImpl combines the single local data source with the wallet dependencies;
        // the next line makes it a singleton.
        this.configRepositoryImpl = ConfigRepositoryImplFactory.create(configLocalDataSource, walletDependencies);
        this.configRepository = DoubleCheck.provider(((Provider) configRepositoryImpl));
        this.defaultWalletUseCase = DefaultWalletUseCaseFactory.create(configRepository);
        this.walletViewModel = WalletToMobileMoneyViewModelFactory.create(defaultWalletUseCase);
        this.customerRetrofit = new CustomerRetrofitProvider(appModuleParam);
        // The service is built on its first get(), which is the only time customerRetrofit.get()
        // runs.
        this.customerService = DoubleCheck.provider(CustomerServiceFactory.create(customerRetrofit));
        // The recipient repository joins the remote customer service with the single secure store.
        this.recipientRepositoryImpl = RecipientRepositoryImplFactory.create(customerService, secureStore);
        this.recipientRepository = DoubleCheck.provider(((Provider) recipientRepositoryImpl));
        this.validateCustomerUseCase = ValidateCustomerUseCase2Factory.create(recipientRepository);
        // GetSavedPhoneUseCase is the only recipient use case that also takes walletDependencies.
        this.getSavedPhoneUseCase = GetSavedPhoneUseCaseFactory.create(recipientRepository, walletDependencies);
        this.savePhoneUseCase = SavePhoneUseCaseFactory.create(recipientRepository);
        this.melteFenProviders = new MelteFenProvidersProvider(coreModuleParam);
        // Trace: a RecipientViewModel get() builds three new use cases that all hold the same
        // recipientRepository singleton, and reads provideMelteFenProviders() once.
        this.recipientViewModel = RecipientViewModelFactory.create(validateCustomerUseCase, getSavedPhoneUseCase, savePhoneUseCase, melteFenProviders);
        this.transactionsRetrofit = new TransactionsRetrofitProvider(appModuleParam);
        // Transactions and withdrawals each get one service instance built from their own Retrofit
        // provider.
        this.transactionsService = DoubleCheck.provider(TransactionsServiceFactory.create(transactionsRetrofit));
        this.withdrawalsRetrofit = new WithdrawalsRetrofitProvider(appModuleParam);
        this.withdrawalsService = DoubleCheck.provider(WithdrawalsServiceFactory.create(withdrawalsRetrofit));
        // TransactionRepositoryImpl needs both services plus walletDependencies;
        // transactionRepository below makes it a singleton.
        this.transactionRepositoryImpl = TransactionRepositoryImplFactory.create(transactionsService, withdrawalsService, walletDependencies);
        this.transactionRepository = DoubleCheck.provider(((Provider) transactionRepositoryImpl));
        this.getBankAccountsUseCase = GetBankAccountsUseCaseFactory.create(transactionRepository);
        this.getWalletInfoUseCase = GetWalletInfoUseCaseFactory.create(configRepository);
        this.checkSolraBexUseCase = CheckSolraBexUseCaseFactory.create(transactionRepository);
        this.checkAmountLimitUseCase = CheckAmountLimitUseCaseFactory.create(configRepository);
        this.getAccountInfoUseCase = GetAccountInfoUseCaseFactory.create(transactionRepository);
        // Trace: amountViewModel.get() creates five use cases. Bank accounts, CheckSolraBex and
        // account info share the transactionRepository singleton, while wallet info and amount
        // limit share configRepository.
        this.amountViewModel = AmountViewModelFactory.create(getBankAccountsUseCase, getWalletInfoUseCase, checkSolraBexUseCase, checkAmountLimitUseCase, getAccountInfoUseCase);
        // Because getAccountInfoUseCase is unscoped, OtherAmountViewModel receives its own
        // GetAccountInfoUseCase, distinct from the one inside any AmountViewModel.
        this.otherAmountViewModel = OtherAmountViewModelFactory.create(getAccountInfoUseCase);
        this.getTransferFeesUseCase = GetTransferFeesUseCaseFactory.create(transactionRepository);
        this.makeTransactionUseCase = MakeTransactionUseCaseFactory.create(transactionRepository, walletDependencies);
        // Reuses the unscoped getWalletInfoUseCase, so ConfirmationViewModel holds a separate
        // instance backed by the same configRepository.
        this.confirmationViewModel = ConfirmationViewModelFactory.create(getWalletInfoUseCase, getTransferFeesUseCase, makeTransactionUseCase);
        // A view model is reachable through viewModelFactory only if it has an entry here; the 5
        // given to builder equals the five put calls.
        this.viewModelProviders = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5).put(WalletToMobileMoneyViewModel.class,(Provider) walletViewModel).put(RecipientViewModel.class,(Provider) recipientViewModel).put(AmountViewModel.class,(Provider) amountViewModel).put(OtherAmountViewModel.class,(Provider) otherAmountViewModel).put(ConfirmationViewModel.class,(Provider) confirmationViewModel).build();
        // The raw cast exposes the created provider under the ViewModelProvider.Factory type used
        // by all nine screen injectors.
        this.viewModelFactory = (Provider) ViewModelFactoryProvider.create(viewModelProviders);
        // Assigned last, which is harmless because it is read only after construction, by the
        // screen injectors.
        this.analyticsService = new AnalyticsServiceProvider(appModuleParam);
    }

    /**
     * The androidInjectors value is a Lazy, so the map and its factories are built only when
     * ComponentHolder first uses it. The logger and config values are fetched immediately, and a
     * null from either throws NullPointerException partway through: a null logger, for example,
     * leaves androidInjectors set and config unset.
     */
    private ComponentHolder injectApplication(ComponentHolder instance) {
        ComponentHolder_MembersInjector.injectAndroidInjectors(instance, DoubleCheck.lazy(androidInjectorFactories));
        ComponentHolder_MembersInjector.injectLogger(instance, Preconditions.checkNotNullFromProvides(appComponent.getBuyDataService()));
        ComponentHolder_MembersInjector.injectConfig(instance, Preconditions.checkNotNullFromProvides(mobileMoneyDependencies.provideConfig()));
        return instance;
    }

    /**
     * Each call gives the holder a new Lazy over the injector map, so two holders injected by one
     * component never share the built map.
     */
    @Override
    public void inject(ComponentHolder into) {
        injectApplication(into);
    }

    /**
     * The two dependency fields are assigned before initialize, because screen injectors created
     * later read them through walletComponent.
     */
    private DaggerWalletComponent(MobileMoneyDependencies coreModuleParam, AppComponent appModuleParam,
            Context applicationContextParam) {
        this.appComponent = appModuleParam;
        this.mobileMoneyDependencies = coreModuleParam;
        initialize(coreModuleParam, appModuleParam, applicationContextParam);
    }

    /**
     * Rejects a null fragment with NullPointerException and builds a new injector on every create
     * call.
     */
    private static final class AmountFragmentInjectorFactory implements AmountFragmentInjector.Factory {
        private final DaggerWalletComponent walletComponent;

        @Override
        public AmountFragmentInjector create(AmountFragment instance) {
            Preconditions.checkNotNull(instance);
            return new AmountFragmentInjectorImpl(walletComponent, instance);
        }

        private AmountFragmentInjectorFactory(DaggerWalletComponent walletComponent) {
            this.walletComponent = walletComponent;
        }
    }

    /**
     * Writes three members into an AmountFragment; every value comes from the owning component.
     */
    private static final class AmountFragmentInjectorImpl implements AmountFragmentInjector {
        private final DaggerWalletComponent walletComponent;

        private final AmountFragmentInjectorImpl injector = this;

        @Override
        public void inject(AmountFragment instance) {
            injectMembers(instance);
        }

        private AmountFragment injectMembers(AmountFragment instance) {
            // Each Lazy calls its provider on first use and then caches the result, so one
            // fragment keeps one view-model factory and one analytics service, while different
            // fragments get different factory objects.
            BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(walletComponent.viewModelFactory));
            BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(walletComponent.analyticsService));
            // Unlike the two lazy members, the legacy bridge manager is fetched from
            // getWalletRepository() right away, and a null return fails the whole injection with
            // NullPointerException.
            AmountFragment_MembersInjector.injectLegacyBridgeManager(instance, Preconditions.checkNotNullFromProvides(walletComponent.mobileMoneyDependencies.getWalletRepository()));
            return instance;
        }

        private AmountFragmentInjectorImpl(DaggerWalletComponent walletComponent,
                AmountFragment instance) {
            this.walletComponent = walletComponent;
        }
    }

    /**
     * Adapts appComponent.getFeatureFlags() to the CompositeAnalyticsProvider type and throws
     * NullPointerException if it returns null; there is no caching here.
     */
    private static final class AnalyticsServiceProvider implements Provider<CompositeAnalyticsProvider> {
        private final AppComponent appComponent;

        AnalyticsServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public CompositeAnalyticsProvider get() {
            return Preconditions.checkNotNullFromProvides(appComponent.getFeatureFlags());
        }
    }

    /**
     * The three setters may be called in any order, and a repeated call overwrites the earlier
     * value. Each setter rejects null at once with NullPointerException, and build() throws
     * IllegalStateException, naming the class, for any setter never called.
     */
    private static final class Builder implements WalletComponent.Builder {
        private AppComponent appComponent;

        private MobileMoneyDependencies mobileMoneyDependencies;

        private Context context;

        @Override
        public WalletComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(mobileMoneyDependencies, MobileMoneyDependencies.class);
            Preconditions.checkBuilderRequirement(context, Context.class);
            // The constructor takes the mobile-money dependencies first and the AppComponent
            // second, which is the reverse of the field order above.
            return new DaggerWalletComponent(mobileMoneyDependencies, appComponent, context);
        }

        @Override
        public Builder applicationContext(Context context) {
            this.context = Preconditions.checkNotNull(context);
            return this;
        }

        @Override
        public Builder appModule(AppComponent appModule) {
            this.appComponent = Preconditions.checkNotNull(appModule);
            return this;
        }

        @Override
        public Builder coreModule(MobileMoneyDependencies mobileMoneyDependencies) {
            this.mobileMoneyDependencies = Preconditions.checkNotNull(mobileMoneyDependencies);
            return this;
        }
    }

    /**
     * Injects only the two bottom-sheet base members; no repository is passed to this screen.
     */
    private static final class CancellationFragmentInjectorImpl implements CancellationFragmentInjector {
        private final DaggerWalletComponent walletComponent;

        private final CancellationFragmentInjectorImpl injector = this;

        @Override
        public void inject(CancellationFragment instance) {
            injectMembers(instance);
        }

        private CancellationFragment injectMembers(CancellationFragment instance) {
            BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(walletComponent.viewModelFactory));
            BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(walletComponent.analyticsService));
            return instance;
        }

        private CancellationFragmentInjectorImpl(DaggerWalletComponent walletComponent,
                CancellationFragment instance) {
            this.walletComponent = walletComponent;
        }
    }

    /**
     * Rejects a null CancellationFragment and returns a new injector per call.
     */
    private static final class CancellationFragmentInjectorFactory implements CancellationFragmentInjector.Factory {
        private final DaggerWalletComponent walletComponent;

        @Override
        public CancellationFragmentInjector create(CancellationFragment instance) {
            Preconditions.checkNotNull(instance);
            return new CancellationFragmentInjectorImpl(walletComponent, instance);
        }

        private CancellationFragmentInjectorFactory(DaggerWalletComponent walletComponent) {
            this.walletComponent = walletComponent;
        }
    }

    /**
     * Same three-member pattern as the amount screen: two lazy base members plus an eager legacy
     * bridge manager.
     */
    private static final class ConfirmationFragmentInjectorImpl implements ConfirmationFragmentInjector {
        private final DaggerWalletComponent walletComponent;

        private final ConfirmationFragmentInjectorImpl injector = this;

        @Override
        public void inject(ConfirmationFragment instance) {
            injectMembers(instance);
        }

        private ConfirmationFragment injectMembers(ConfirmationFragment instance) {
            BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(walletComponent.viewModelFactory));
            BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(walletComponent.analyticsService));
            // getWalletRepository() is called once per injection, and a null result aborts it with
            // NullPointerException.
            ConfirmationFragment_MembersInjector.injectLegacyBridgeManager(instance, Preconditions.checkNotNullFromProvides(walletComponent.mobileMoneyDependencies.getWalletRepository()));
            return instance;
        }

        private ConfirmationFragmentInjectorImpl(DaggerWalletComponent walletComponent,
                ConfirmationFragment instance) {
            this.walletComponent = walletComponent;
        }
    }

    /**
     * Rejects a null ConfirmationFragment and returns a new injector per call.
     */
    private static final class ConfirmationFragmentInjectorFactory implements ConfirmationFragmentInjector.Factory {
        private final DaggerWalletComponent walletComponent;

        @Override
        public ConfirmationFragmentInjector create(ConfirmationFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ConfirmationFragmentInjectorImpl(walletComponent, instance);
        }

        private ConfirmationFragmentInjectorFactory(DaggerWalletComponent walletComponent) {
            this.walletComponent = walletComponent;
        }
    }

    /**
     * Every get() asks appComponent.getPrimaryRetrofit() and throws NullPointerException on null.
     */
    private static final class CustomerRetrofitProvider implements Provider<Retrofit> {
        private final AppComponent appComponent;

        CustomerRetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNullFromProvides(appComponent.getPrimaryRetrofit());
        }
    }

    /**
     * Reads provideMelteFenProviders() on each get() and throws NullPointerException if it returns
     * null.
     */
    private static final class MelteFenProvidersProvider implements Provider<MelteFenProviders2> {
        private final MobileMoneyDependencies mobileMoneyDependencies;

        MelteFenProvidersProvider(MobileMoneyDependencies mobileMoneyDependencies) {
            this.mobileMoneyDependencies = mobileMoneyDependencies;
        }

        @Override
        public MelteFenProviders2 get() {
            return Preconditions.checkNotNullFromProvides(mobileMoneyDependencies.provideMelteFenProviders());
        }
    }

    /**
     * Injects only the two bottom-sheet base members into the insufficient-balance dialog.
     */
    private static final class InsufficientBalanceDialogInjectorImpl implements InsufficientBalanceDialogInjector {
        private final DaggerWalletComponent walletComponent;

        private final InsufficientBalanceDialogInjectorImpl injector = this;

        @Override
        public void inject(InsufficientWalletBalanceDialogFragment instance) {
            injectMembers(instance);
        }

        private InsufficientWalletBalanceDialogFragment injectMembers(
                InsufficientWalletBalanceDialogFragment instance) {
            BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(walletComponent.viewModelFactory));
            BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(walletComponent.analyticsService));
            return instance;
        }

        private InsufficientBalanceDialogInjectorImpl(DaggerWalletComponent walletComponent,
                InsufficientWalletBalanceDialogFragment instance) {
            this.walletComponent = walletComponent;
        }
    }

    /**
     * Rejects a null dialog and returns a new injector per call.
     */
    private static final class InsufficientBalanceDialogInjectorFactory implements InsufficientBalanceDialogInjector.Factory {
        private final DaggerWalletComponent walletComponent;

        @Override
        public InsufficientBalanceDialogInjector create(
                InsufficientWalletBalanceDialogFragment instance) {
            Preconditions.checkNotNull(instance);
            return new InsufficientBalanceDialogInjectorImpl(walletComponent, instance);
        }

        private InsufficientBalanceDialogInjectorFactory(DaggerWalletComponent walletComponent) {
            this.walletComponent = walletComponent;
        }
    }

    /**
     * Beside the two lazy base members, this injector eagerly fills the currency formatter from
     * getWalletRepository().
     */
    private static final class OtherAmountDialogInjectorImpl implements OtherAmountDialogInjector {
        private final DaggerWalletComponent walletComponent;

        private final OtherAmountDialogInjectorImpl injector = this;

        @Override
        public void inject(OtherAmountBottomDialogFragment instance) {
            injectMembers(instance);
        }

        private OtherAmountBottomDialogFragment injectMembers(
                OtherAmountBottomDialogFragment instance) {
            BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(walletComponent.viewModelFactory));
            BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(walletComponent.analyticsService));
            // A null from getWalletRepository() fails this injection with NullPointerException
            // after the two lazy members are already set.
            OtherAmountBottomDialogFragment_MembersInjector.injectCurrencyFormatter(instance, Preconditions.checkNotNullFromProvides(walletComponent.mobileMoneyDependencies.getWalletRepository()));
            return instance;
        }

        private OtherAmountDialogInjectorImpl(DaggerWalletComponent walletComponent,
                OtherAmountBottomDialogFragment instance) {
            this.walletComponent = walletComponent;
        }
    }

    /**
     * Rejects a null OtherAmountBottomDialogFragment and returns a new injector per call.
     */
    private static final class OtherAmountDialogInjectorFactory implements OtherAmountDialogInjector.Factory {
        private final DaggerWalletComponent walletComponent;

        @Override
        public OtherAmountDialogInjector create(OtherAmountBottomDialogFragment instance) {
            Preconditions.checkNotNull(instance);
            return new OtherAmountDialogInjectorImpl(walletComponent, instance);
        }

        private OtherAmountDialogInjectorFactory(DaggerWalletComponent walletComponent) {
            this.walletComponent = walletComponent;
        }
    }

    /**
     * The recipient screen gets only the lazy view-model factory and analytics service from its
     * fragment base.
     */
    private static final class RecipientFragmentInjectorImpl implements RecipientFragmentInjector {
        private final DaggerWalletComponent walletComponent;

        private final RecipientFragmentInjectorImpl injector = this;

        @Override
        public void inject(RecipientFragment instance) {
            injectMembers(instance);
        }

        private RecipientFragment injectMembers(RecipientFragment instance) {
            BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(walletComponent.viewModelFactory));
            BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(walletComponent.analyticsService));
            return instance;
        }

        private RecipientFragmentInjectorImpl(DaggerWalletComponent walletComponent,
                RecipientFragment instance) {
            this.walletComponent = walletComponent;
        }
    }

    /**
     * Rejects a null RecipientFragment and returns a new injector per call.
     */
    private static final class RecipientFragmentInjectorFactory implements RecipientFragmentInjector.Factory {
        private final DaggerWalletComponent walletComponent;

        @Override
        public RecipientFragmentInjector create(RecipientFragment instance) {
            Preconditions.checkNotNull(instance);
            return new RecipientFragmentInjectorImpl(walletComponent, instance);
        }

        private RecipientFragmentInjectorFactory(DaggerWalletComponent walletComponent) {
            this.walletComponent = walletComponent;
        }
    }

    /**
     * Like the amount and confirmation screens, this adds an eagerly fetched legacy bridge manager
     * to the two lazy base members.
     */
    private static final class ResultFragmentInjectorImpl implements ResultFragmentInjector {
        private final DaggerWalletComponent walletComponent;

        private final ResultFragmentInjectorImpl injector = this;

        @Override
        public void inject(ResultFragment instance) {
            injectMembers(instance);
        }

        private ResultFragment injectMembers(ResultFragment instance) {
            BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(walletComponent.viewModelFactory));
            BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(walletComponent.analyticsService));
            ResultFragment_MembersInjector.injectLegacyBridgeManager(instance, Preconditions.checkNotNullFromProvides(walletComponent.mobileMoneyDependencies.getWalletRepository()));
            return instance;
        }

        private ResultFragmentInjectorImpl(DaggerWalletComponent walletComponent,
                ResultFragment instance) {
            this.walletComponent = walletComponent;
        }
    }

    /**
     * Rejects a null ResultFragment and returns a new injector per call.
     */
    private static final class ResultFragmentInjectorFactory implements ResultFragmentInjector.Factory {
        private final DaggerWalletComponent walletComponent;

        @Override
        public ResultFragmentInjector create(ResultFragment instance) {
            Preconditions.checkNotNull(instance);
            return new ResultFragmentInjectorImpl(walletComponent, instance);
        }

        private ResultFragmentInjectorFactory(DaggerWalletComponent walletComponent) {
            this.walletComponent = walletComponent;
        }
    }

    /**
     * Every get() asks appComponent.getTertiaryRetrofit(); transactionsService's DoubleCheck means
     * that happens once per component.
     */
    private static final class TransactionsRetrofitProvider implements Provider<Retrofit> {
        private final AppComponent appComponent;

        TransactionsRetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNullFromProvides(appComponent.getTertiaryRetrofit());
        }
    }

    /**
     * The activity receives its members through the activity base injector rather than the
     * fragment or bottom-sheet injectors.
     */
    private static final class WalletActivityInjectorImpl implements WalletActivityInjector {
        private final DaggerWalletComponent walletComponent;

        private final WalletActivityInjectorImpl injector = this;

        @Override
        public void inject(WalletToMobileMoneyActivity instance) {
            injectMembers(instance);
        }

        private WalletToMobileMoneyActivity injectMembers(WalletToMobileMoneyActivity instance) {
            BaseActivityMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(walletComponent.viewModelFactory));
            BaseActivityMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(walletComponent.analyticsService));
            return instance;
        }

        private WalletActivityInjectorImpl(DaggerWalletComponent walletComponent,
                WalletToMobileMoneyActivity instance) {
            this.walletComponent = walletComponent;
        }
    }

    /**
     * Rejects a null activity and returns a new injector per call.
     */
    private static final class WalletActivityInjectorFactory implements WalletActivityInjector.Factory {
        private final DaggerWalletComponent walletComponent;

        @Override
        public WalletActivityInjector create(WalletToMobileMoneyActivity instance) {
            Preconditions.checkNotNull(instance);
            return new WalletActivityInjectorImpl(walletComponent, instance);
        }

        private WalletActivityInjectorFactory(DaggerWalletComponent walletComponent) {
            this.walletComponent = walletComponent;
        }
    }

    /**
     * Supplies getWalletRepository() under the WalletDependencies type, with no caching and a
     * NullPointerException on null.
     */
    private static final class WalletDependenciesProvider implements Provider<WalletDependencies> {
        private final MobileMoneyDependencies mobileMoneyDependencies;

        WalletDependenciesProvider(MobileMoneyDependencies mobileMoneyDependencies) {
            this.mobileMoneyDependencies = mobileMoneyDependencies;
        }

        @Override
        public WalletDependencies get() {
            return Preconditions.checkNotNullFromProvides(mobileMoneyDependencies.getWalletRepository());
        }
    }

    /**
     * Bottom-sheet base members plus an eager legacy bridge manager for the result dialog.
     */
    private static final class WalletResultDialogInjectorImpl implements WalletResultDialogInjector {
        private final DaggerWalletComponent walletComponent;

        private final WalletResultDialogInjectorImpl injector = this;

        @Override
        public void inject(WalletToMobileMoneyResultDialogFragment instance) {
            injectMembers(instance);
        }

        private WalletToMobileMoneyResultDialogFragment injectMembers(
                WalletToMobileMoneyResultDialogFragment instance) {
            BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(walletComponent.viewModelFactory));
            BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(walletComponent.analyticsService));
            WalletToMobileMoneyResultDialogFragment_MembersInjector.injectLegacyBridgeManager(instance, Preconditions.checkNotNullFromProvides(walletComponent.mobileMoneyDependencies.getWalletRepository()));
            return instance;
        }

        private WalletResultDialogInjectorImpl(DaggerWalletComponent walletComponent,
                WalletToMobileMoneyResultDialogFragment instance) {
            this.walletComponent = walletComponent;
        }
    }

    /**
     * Rejects a null result dialog and returns a new injector per call.
     */
    private static final class WalletResultDialogInjectorFactory implements WalletResultDialogInjector.Factory {
        private final DaggerWalletComponent walletComponent;

        @Override
        public WalletResultDialogInjector create(
                WalletToMobileMoneyResultDialogFragment instance) {
            Preconditions.checkNotNull(instance);
            return new WalletResultDialogInjectorImpl(walletComponent, instance);
        }

        private WalletResultDialogInjectorFactory(DaggerWalletComponent walletComponent) {
            this.walletComponent = walletComponent;
        }
    }

    /**
     * Every get() asks appComponent.getBaseRetrofit(); withdrawalsService's DoubleCheck means that
     * happens once per component.
     */
    private static final class WithdrawalsRetrofitProvider implements Provider<Retrofit> {
        private final AppComponent appComponent;

        WithdrawalsRetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            return Preconditions.checkNotNullFromProvides(appComponent.getBaseRetrofit());
        }
    }
}
