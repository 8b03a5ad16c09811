/*
 * Wires the EvdeVan feature's object graph using Dagger. The Builder takes an AppComponent, an
 * ElneLorDependencies and a Context, and initialize then builds a chain of providers once. Two
 * Retrofit instances from AppComponent feed BanksApi and WithdrawalApi. Those feed two cached
 * repositories, which feed use cases and five ViewModels that a ViewModelFactory hands out by
 * class. Each of one activity and nine fragment types has a small subcomponent, found by class in
 * a ten-entry map, whose inject method sets that screen's fields from this component's provider
 * fields, so initialize must finish before any injection.
 */
package wallet.bank.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import accounts.AccountDetailsFragmentMembersInjector;
import accounts.AccountDetailsViewModel;
import accounts.LastUsedAccountsViewModel_Factory;

import amount.AmountFragmentMembersInjector;
import app.amount.AmountViewModel;
import amount.AmountViewModel_Factory;

import analytics.CompositeAnalyticsProvider;

import banks.BanksListFragmentMembersInjector;
import banks.BanksListViewModel;
import banks.BanksListViewModel_Factory;

import com.gartara.android_core_ui.presentation.BaseActivityMembersInjector;
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragmentMembersInjector;
import com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector;
import com.gartara.kyc.core.presentation.ViewModelFactory;
import com.gartara.kyc.core.presentation.ViewModelFactory_Factory;

import com.gartara.kyc_api.KYCManager;
import com.gartara.syberel.data.datasource.remote.BanksApi;
import com.gartara.syberel.data.datasource.remote.WithdrawalApi;
import com.gartara.syberel.presentation.account.AccountDetailsFragment;
import com.gartara.syberel.presentation.amount.AmountFragment;
import com.gartara.syberel.presentation.banks.BanksListFragment;
import com.gartara.syberel.presentation.businesshours.BusinessHoursBottomSheetFragment;
import com.gartara.syberel.presentation.cancel.CancellationFragment;
import com.gartara.syberel.presentation.confirmation.ConfirmationFragment;
import com.gartara.syberel.presentation.confirmation.InsufficientWalletBalanceDialogFragment;
import com.gartara.syberel.presentation.dialogs.result.EvdeVanResultDialogFragment;
import com.gartara.syberel.presentation.main.EvdeVanActivity;
import com.gartara.syberel.presentation.result.ResultFragment;

import confirmation.ConfirmationFragmentMembersInjector;
import syberel.confirmation.ConfirmationViewModel;
import confirmation.ConfirmationViewModel_Factory;
import confirmation.InsufficientWalletBalanceDialogFragmentMembersInjector;

import app.di3.AppComponent;

import dagger.android.AndroidInjector;

import app.repository3.BankRepositoryImpl;
import data.BankRepositoryImpl_Factory;
import data.SavedBankAccountRepositoryModule_ProvideSavedBankAccountRepositoryFactory;
import app.repository3.TransactionsRepositoryImpl;
import data.TransactionsRepositoryImpl_Factory;

import app.elnelor.ElneLorDependencies;

import dialogs.EvdeVanResultDialogFragmentMembersInjector;

import app.injection3.AppMembersInjector;

import javax.inject.Provider;

import app.evdevan.di.AccountDetailsFragmentSubcomponent;
import app.evdevan.di.AmountFragmentSubcomponent;
import app.evdevan.di.BanksListFragmentSubcomponent;
import app.evdevan.di.BusinessHoursBottomSheetFragmentSubcomponent;
import app.evdevan.di.CancellationFragmentSubcomponent;
import app.evdevan.di.ConfirmationFragmentSubcomponent;
import app.evdevan.di.InsufficientWalletBalanceDialogFragmentSubcomponent;
import app.evdevan.di.ResultFragmentSubcomponent;
import app.evdevan.di.EvdeVanActivitySubcomponent;
import app.evdevan.di.EvdeVanLimitsModule;
import app.evdevan.di.EvdeVanResultDialogFragmentSubcomponent;
import app.evdevan.di.EvdeVanServiceModule;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import app.evdevan.EvdeVanUiInteractor;

import network.BanksApiModule_ProvideBanksApiFactory;
import network.WithdrawalApiModule_ProvideWithdrawalApiFactory;

import app.wallet.bank.BankDetailsRepository;
import app.wallet.bank.BankTransferRepository;
import app.wallet.bank.SavedBankAccountRepository;

import result.ResultFragmentMembersInjector;
import result.ResultViewModel;
import result.ResultViewModel_Factory;

import retrofit2.Retrofit;

import usecase.BusinessHourUseCaseModule_ProvideBusinessHourUseCaseFactory;
import telranex.GetAccountsUseCase;
import usecase.GetAccountsUseCase_Factory;
import telranex.GetBankBalanceUseCase;
import usecase.GetBankBalanceUseCase_Factory;
import telranex.GetBanksUseCase;
import usecase.GetBanksUseCase_Factory;
import telranex.GetTransactionsUseCase;
import usecase.GetTransactionsUseCase_Factory;
import telranex.RefreshKycStatusUseCase;
import usecase.RefreshKycStatusUseCase_Factory;
import usecase.TransferFeesUseCaseModule_ProvideTransferFeesUseCaseFactory;
import telranex.TransferToBankUseCase;
import usecase.TransferToBankUseCase_Factory;

import app.wallet10.WalletDependencies;

/**
 * Unchecked and raw-type warnings are silenced because providers are cast to raw Provider so they
 * fit map value types and interface-typed fields. For example, a Provider<BankRepositoryImpl> is
 * stored as a Provider<BankTransferRepository>.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEvdeVanComponent implements EvdeVanComponent {
  // Kept after construction because injectEvdeVanFeature reads getBuyDataService from it each time
  // a feature object is injected, not once at build time.
  private final AppComponent appComponent;

  // Kept because the feature, amount, confirmation, result and dialog injections read the wallet
  // repository, KYC manager and config from it at injection time. Each read is null-checked there,
  // so a null surfaces at that injection rather than at build.
  private final ElneLorDependencies walletComponent;

  // Captured by the anonymous providers in initialize, so every subcomponent factory they create
  // points back at this component's provider fields.
  private final DaggerEvdeVanComponent self = this;

  // Not cached, so each get asks AppComponent for its tertiary Retrofit. It is read only through
  // the cached BanksApi provider, so it is not asked again once a BanksApi exists.
  private Provider<Retrofit> serviceRetrofitProvider;

  // Cached with DoubleCheck and shared by BankRepositoryImpl and TransactionsRepositoryImpl, so
  // both repositories talk through the same BanksApi object.
  private Provider<BanksApi> provideBanksApiProvider;

  // Supplies AppComponent's base Retrofit, which feeds only the WithdrawalApi provider.
  private Provider<Retrofit> apiRetrofitProvider;

  // Cached WithdrawalApi; its only consumer is BankRepositoryImpl.
  private Provider<WithdrawalApi> provideWithdrawalApiProvider;

  // Uncached factory that builds a new BankRepositoryImpl on each get; code here reaches it only
  // through the cached provideRepositoryProvider.
  private Provider<BankRepositoryImpl> bankRepositoryImplProvider;

  // One BankRepositoryImpl per component, typed as BankTransferRepository. GetBanksUseCase,
  // GetBankBalanceUseCase and TransferToBankUseCase all read this single cached instance.
  private Provider<BankTransferRepository> provideRepositoryProvider;

  private Provider<GetBanksUseCase> getBanksUseCaseProvider;

  private Provider<BanksListViewModel> banksListViewModelProvider;

  // Cached for the component's lifetime; its only reader here is GetAccountsUseCase.
  private Provider<SavedBankAccountRepository> provideSavedBankAccountRepositoryProvider;

  private Provider<GetAccountsUseCase> getAccountsUseCaseProvider;

  // Despite its name, this holds the AccountDetailsViewModel provider.
  // LastUsedAccountsViewModel_Factory builds it from the accounts use case, and it is the map
  // value for AccountDetailsViewModel.class.
  private Provider<AccountDetailsViewModel> lastUsedAccountsViewModelProvider;

  // Not cached; each get calls walletComponent.getKycManager() again and throws if it returns
  // null.
  private Provider<KYCManager> kycManagerProvider;

  // Not cached; each get calls walletComponent.getWalletRepository(), which is where this
  // WalletDependencies comes from.
  private Provider<WalletDependencies> walletDependenciesProvider;

  private Provider<TransactionsRepositoryImpl> transactionsRepositoryImplProvider;

  // Cached TransactionsRepositoryImpl exposed as BankDetailsRepository; the transactions use case
  // is its only reader here.
  private Provider<BankDetailsRepository> provideBankDetailsRepositoryProvider;

  private Provider<GetTransactionsUseCase> getTransactionsUseCaseProvider;

  private Provider<RefreshKycStatusUseCase> refreshKycStatusUseCaseProvider;

  // Built from three inputs: wallet dependencies, the transactions use case and the KYC refresh
  // use case.
  private Provider<AmountViewModel> amountViewModelProvider;

  private Provider<GetBankBalanceUseCase> getBankBalanceUseCaseProvider;

  private Provider<TransferToBankUseCase> transferToBankUseCaseProvider;

  // Built from five inputs: transfer fees, bank balance, transfer-to-bank, wallet dependencies and
  // business hours.
  private Provider<ConfirmationViewModel> confirmationViewModelProvider;

  private Provider<ResultViewModel> resultViewModelProvider;

  // Maps a ViewModel class to its provider rather than to an instance, so looking up a class
  // builds nothing until that provider's get is called.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Not cached. Every screen wraps it in its own DoubleCheck.lazy, so each injected activity or
  // fragment gets its own ViewModelFactory on first use and keeps it afterwards.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // Analytics service handed lazily to every screen; its value comes from
  // AppComponent.getFeatureFlags().
  private Provider<CompositeAnalyticsProvider> compositeAnalyticsProvider;

  // Each of the ten builder providers below returns a new factory object on every get, each bound
  // to this component through self.
  private Provider<EvdeVanActivitySubcomponent.Builder> evdeVanActivitySubcomponentFactoryProvider;

  private Provider<BanksListFragmentSubcomponent.Builder> banksListFragmentSubcomponentFactoryProvider;

  private Provider<AccountDetailsFragmentSubcomponent.Builder> accountDetailsFragmentSubcomponentFactoryProvider;

  private Provider<AmountFragmentSubcomponent.Builder> amountFragmentSubcomponentFactoryProvider;

  private Provider<ConfirmationFragmentSubcomponent.Builder> confirmationFragmentSubcomponentFactoryProvider;

  private Provider<CancellationFragmentSubcomponent.Builder> cancellationFragmentSubcomponentFactoryProvider;

  private Provider<ResultFragmentSubcomponent.Builder> resultFragmentSubcomponentFactoryProvider;

  private Provider<InsufficientWalletBalanceDialogFragmentSubcomponent.Builder> insufficientWalletBalanceDialogFragmentSubcomponentFactoryProvider;

  private Provider<EvdeVanResultDialogFragmentSubcomponent.Builder> evdeVanResultDialogFragmentSubcomponentFactoryProvider;

  private Provider<BusinessHoursBottomSheetFragmentSubcomponent.Builder> businessHoursBottomSheetFragmentSubcomponentFactoryProvider;

  // Source of the class-to-injector-factory map that the feature object receives in
  // injectEvdeVanFeature.
  private Provider<Map<Class<?>, AndroidInjector.Factory<?>>> mapOfClassOfAndFactoryOfProvider;

  // Only reached through Builder.build, which has already rejected any argument that was not set.
  private DaggerEvdeVanComponent(AppComponent appComponentParam,
      ElneLorDependencies walletComponentParam, Context applicationContextParam) {
    this.appComponent = appComponentParam;
    this.walletComponent = walletComponentParam;

    // Provider fields are filled only here, so no subcomponent can run before the constructor
    // returns.
    initialize(appComponentParam, walletComponentParam, applicationContextParam);

  }

  // Callers must set all three dependencies on the returned builder before calling build, or build
  // throws.
  public static EvdeVanComponent.Builder builder() {
    return new Builder();
  }

  // The order of assignments matters. Each Factory.create call receives the current value of the
  // fields passed to it, so a provider used as an input must be assigned earlier, or null would be
  // captured.
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam,
      final ElneLorDependencies walletComponentParam,
      final Context applicationContextParam) {
    // The anonymous classes read self only when get runs, so these ten providers may be created
    // before the map that lists them.
    this.evdeVanActivitySubcomponentFactoryProvider = new Provider<EvdeVanActivitySubcomponent.Builder>() {
      @Override
      public EvdeVanActivitySubcomponent.Builder get() {
        return new EvdeVanActivitySubcomponentFactory(self);
      }
    };
    this.banksListFragmentSubcomponentFactoryProvider = new Provider<BanksListFragmentSubcomponent.Builder>() {
      @Override
      public BanksListFragmentSubcomponent.Builder get() {
        return new BanksListFragmentSubcomponentFactory(self);
      }
    };
    this.accountDetailsFragmentSubcomponentFactoryProvider = new Provider<AccountDetailsFragmentSubcomponent.Builder>() {
      @Override
      public AccountDetailsFragmentSubcomponent.Builder get() {
        return new AccountDetailsFragmentSubcomponentFactory(self);
      }
    };
    this.amountFragmentSubcomponentFactoryProvider = new Provider<AmountFragmentSubcomponent.Builder>() {
      @Override
      public AmountFragmentSubcomponent.Builder get() {
        return new AmountFragmentSubcomponentFactory(self);
      }
    };
    this.confirmationFragmentSubcomponentFactoryProvider = new Provider<ConfirmationFragmentSubcomponent.Builder>() {
      @Override
      public ConfirmationFragmentSubcomponent.Builder get() {
        return new ConfirmationFragmentSubcomponentFactory(self);
      }
    };
    this.cancellationFragmentSubcomponentFactoryProvider = new Provider<CancellationFragmentSubcomponent.Builder>() {
      @Override
      public CancellationFragmentSubcomponent.Builder get() {
        return new CancellationFragmentSubcomponentFactory(self);
      }
    };
    this.resultFragmentSubcomponentFactoryProvider = new Provider<ResultFragmentSubcomponent.Builder>() {
      @Override
      public ResultFragmentSubcomponent.Builder get() {
        return new ResultFragmentSubcomponentFactory(self);
      }
    };
    this.insufficientWalletBalanceDialogFragmentSubcomponentFactoryProvider = new Provider<InsufficientWalletBalanceDialogFragmentSubcomponent.Builder>() {
      @Override
      public InsufficientWalletBalanceDialogFragmentSubcomponent.Builder get() {
        return new InsufficientWalletBalanceDialogFragmentSubcomponentFactory(self);
      }
    };
    this.evdeVanResultDialogFragmentSubcomponentFactoryProvider = new Provider<EvdeVanResultDialogFragmentSubcomponent.Builder>() {
      @Override
      public EvdeVanResultDialogFragmentSubcomponent.Builder get() {
        return new EvdeVanResultDialogFragmentSubcomponentFactory(self);
      }
    };
    this.businessHoursBottomSheetFragmentSubcomponentFactoryProvider = new Provider<BusinessHoursBottomSheetFragmentSubcomponent.Builder>() {
      @Override
      public BusinessHoursBottomSheetFragmentSubcomponent.Builder get() {
        return new BusinessHoursBottomSheetFragmentSubcomponentFactory(self);
      }
    };
    // The capacity of 10 matches the ten put calls. MapFactory builds a fresh map on each get by
    // calling every provider, and the DoubleCheck.lazy in injectEvdeVanFeature limits that to once
    // per injected feature object.
    this.mapOfClassOfAndFactoryOfProvider = MapFactory.<Class<?>, AndroidInjector.Factory<?>>builder(10)
        .put(EvdeVanActivity.class, (Provider) evdeVanActivitySubcomponentFactoryProvider)
        .put(BanksListFragment.class, (Provider) banksListFragmentSubcomponentFactoryProvider)
        .put(AccountDetailsFragment.class, (Provider) accountDetailsFragmentSubcomponentFactoryProvider)
        .put(AmountFragment.class, (Provider) amountFragmentSubcomponentFactoryProvider)
        .put(ConfirmationFragment.class, (Provider) confirmationFragmentSubcomponentFactoryProvider)
        .put(CancellationFragment.class, (Provider) cancellationFragmentSubcomponentFactoryProvider)
        .put(ResultFragment.class, (Provider) resultFragmentSubcomponentFactoryProvider)
        .put(InsufficientWalletBalanceDialogFragment.class, (Provider) insufficientWalletBalanceDialogFragmentSubcomponentFactoryProvider)
        .put(EvdeVanResultDialogFragment.class, (Provider) evdeVanResultDialogFragmentSubcomponentFactoryProvider)
        .put(BusinessHoursBottomSheetFragment.class, (Provider) businessHoursBottomSheetFragmentSubcomponentFactoryProvider)
        .build();
    // Both Retrofit providers are assigned before the API factories below that capture them.
    this.serviceRetrofitProvider = new ServiceRetrofitProvider(appComponentParam);
    // DoubleCheck makes the first BanksApi the only one; later gets return that cached object.
    this.provideBanksApiProvider = DoubleCheck.provider(BanksApiModule_ProvideBanksApiFactory.create(serviceRetrofitProvider));
    this.apiRetrofitProvider = new ApiRetrofitProvider(appComponentParam);
    this.provideWithdrawalApiProvider = DoubleCheck.provider(WithdrawalApiModule_ProvideWithdrawalApiFactory.create(apiRetrofitProvider));
    this.bankRepositoryImplProvider = BankRepositoryImpl_Factory.create(provideBanksApiProvider, provideWithdrawalApiProvider);
    // The raw cast lets the BankRepositoryImpl factory stand as a BankTransferRepository provider;
    // DoubleCheck then caches its first result.
    this.provideRepositoryProvider = DoubleCheck.provider(((Provider) bankRepositoryImplProvider));
    this.getBanksUseCaseProvider = GetBanksUseCase_Factory.create(provideRepositoryProvider);
    // Not cached, so each get yields a BanksListViewModel from the use case factory, which reads
    // the shared repository.
    this.banksListViewModelProvider = BanksListViewModel_Factory.create(getBanksUseCaseProvider);
    // The saved-account repository takes no inputs and is cached for the component's lifetime, so
    // every AccountDetailsViewModel built here reads the same repository.
    this.provideSavedBankAccountRepositoryProvider = DoubleCheck.provider(SavedBankAccountRepositoryModule_ProvideSavedBankAccountRepositoryFactory.create());
    // Reads the cached saved-account repository, so every accounts use case sees the same one.
    this.getAccountsUseCaseProvider = GetAccountsUseCase_Factory.create(provideSavedBankAccountRepositoryProvider);
    this.lastUsedAccountsViewModelProvider = LastUsedAccountsViewModel_Factory.create(getAccountsUseCaseProvider);
    // Both wallet-side providers wrap the walletComponent parameter, which the constructor also
    // stores in the field.
    this.kycManagerProvider = new KycManagerProvider(walletComponentParam);
    this.walletDependenciesProvider = new ConfigProvider(walletComponentParam);
    this.transactionsRepositoryImplProvider = TransactionsRepositoryImpl_Factory.create(provideBanksApiProvider);
    this.provideBankDetailsRepositoryProvider = DoubleCheck.provider(((Provider) transactionsRepositoryImplProvider));
    this.getTransactionsUseCaseProvider = GetTransactionsUseCase_Factory.create(provideBankDetailsRepositoryProvider);
    this.refreshKycStatusUseCaseProvider = RefreshKycStatusUseCase_Factory.create(kycManagerProvider);
    // Needs walletDependenciesProvider, getTransactionsUseCaseProvider and
    // refreshKycStatusUseCaseProvider, all assigned above it.
    this.amountViewModelProvider = AmountViewModel_Factory.create(walletDependenciesProvider, getTransactionsUseCaseProvider, refreshKycStatusUseCaseProvider);
    this.getBankBalanceUseCaseProvider = GetBankBalanceUseCase_Factory.create(provideRepositoryProvider);
    // Shares the cached repository with the banks and balance use cases and reads wallet
    // dependencies on each get.
    this.transferToBankUseCaseProvider = TransferToBankUseCase_Factory.create(provideRepositoryProvider, walletDependenciesProvider);
    // The transfer-fees and business-hour factories are created inline. They are not stored in
    // fields and not wrapped in DoubleCheck at this point.
    this.confirmationViewModelProvider = ConfirmationViewModel_Factory.create(TransferFeesUseCaseModule_ProvideTransferFeesUseCaseFactory.create(), getBankBalanceUseCaseProvider, transferToBankUseCaseProvider, walletDependenciesProvider, BusinessHourUseCaseModule_ProvideBusinessHourUseCaseFactory.create());
    // Makes a separate create call for the business-hour factory rather than reusing the one
    // passed to the confirmation ViewModel.
    this.resultViewModelProvider = ResultViewModel_Factory.create(BusinessHourUseCaseModule_ProvideBusinessHourUseCaseFactory.create());
    // The capacity of 5 matches the five put calls. The AccountDetailsViewModel key maps to the
    // provider built by LastUsedAccountsViewModel_Factory.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(5)
        .put(BanksListViewModel.class, (Provider) banksListViewModelProvider)
        .put(AccountDetailsViewModel.class, (Provider) lastUsedAccountsViewModelProvider)
        .put(AmountViewModel.class, (Provider) amountViewModelProvider)
        .put(ConfirmationViewModel.class, (Provider) confirmationViewModelProvider)
        .put(ResultViewModel.class, (Provider) resultViewModelProvider).build();
    this.viewModelFactoryProvider = ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
    // FeatureProvider reads getFeatureFlags on each get; screens only touch it through their own
    // lazy wrapper.
    this.compositeAnalyticsProvider = new FeatureProvider(appComponentParam);
  }

  // Entry point for the feature object; it only delegates to the private injector below.
  @Override
  public void inject(app.injection3.EvdeVanComponent feature) {
    injectEvdeVanFeature(feature);
  }

  private app.injection3.EvdeVanComponent injectEvdeVanFeature(app.injection3.EvdeVanComponent instance) {
    // The lazy wrapper defers building the ten-entry map until the feature first asks for it, then
    // reuses that map.
    AppMembersInjector.injectAndroidInjectors(instance, DoubleCheck.lazy(mapOfClassOfAndFactoryOfProvider));
    // The logger value comes from AppComponent.getBuyDataService() and is checked for null right
    // away.
    AppMembersInjector.injectLogger(instance, Preconditions.checkNotNullFromComponent(appComponent.getBuyDataService()));
    // The repository and router each get their own new EvdeVanUiInteractor, so the two fields hold
    // distinct objects.
    AppMembersInjector.injectRepository(instance, new EvdeVanUiInteractor());
    AppMembersInjector.injectRouter(instance, new EvdeVanUiInteractor());
    // The factory value is walletComponent.provideConfig(), read and null-checked at injection
    // time.
    AppMembersInjector.injectFactory(instance, Preconditions.checkNotNullFromComponent(walletComponent.provideConfig()));
    return instance;
  }

  // All three fields start null. Each setter rejects null immediately, and build rejects any field
  // never set.
  private static final class Builder implements EvdeVanComponent.Builder {
    private AppComponent appComponent;

    private ElneLorDependencies walletComponent;

    private Context applicationContext;

    private Builder() {
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Throws NullPointerException at once for a null AppComponent, before build is reached.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder walletComponent(ElneLorDependencies walletComponent) {
      // Same immediate null rejection for the wallet dependency.
      this.walletComponent = Preconditions.checkNotNull(walletComponent);
      return this;
    }

    @Override
    public Builder applicationContext(Context applicationContext) {
      // Same immediate null rejection for the context.
      this.applicationContext = Preconditions.checkNotNull(applicationContext);
      return this;
    }

    @Override
    public EvdeVanComponent build() {
      // The checks run in this order. For example, if only appComponent was set, build throws
      // naming ElneLorDependencies and never reaches the Context check.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(walletComponent, ElneLorDependencies.class);
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      return new DaggerEvdeVanComponent(appComponent, walletComponent, applicationContext);
    }
  }

  // Adapts AppComponent.getTertiaryRetrofit() to a Provider and throws if it returns null.
  private static final class ServiceRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    ServiceRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getTertiaryRetrofit());
    }
  }

  // Adapts AppComponent.getBaseRetrofit() to a Provider for WithdrawalApi, with the same null
  // check.
  private static final class ApiRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    ApiRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getBaseRetrofit());
    }
  }

  // Adapts walletComponent.getKycManager() to a Provider; each get repeats the call and the null
  // check.
  private static final class KycManagerProvider implements Provider<KYCManager> {
    private final ElneLorDependencies walletComponent;

    KycManagerProvider(ElneLorDependencies walletComponent) {
      this.walletComponent = walletComponent;
    }

    @Override
    public KYCManager get() {
      return Preconditions.checkNotNullFromComponent(walletComponent.getKycManager());
    }
  }

  // Supplies WalletDependencies by calling getWalletRepository on the wallet component each time.
  private static final class ConfigProvider implements Provider<WalletDependencies> {
    private final ElneLorDependencies walletComponent;

    ConfigProvider(ElneLorDependencies walletComponent) {
      this.walletComponent = walletComponent;
    }

    @Override
    public WalletDependencies get() {
      return Preconditions.checkNotNullFromComponent(walletComponent.getWalletRepository());
    }
  }

  // Supplies the CompositeAnalyticsProvider by calling AppComponent.getFeatureFlags() each time,
  // failing on null.
  private static final class FeatureProvider implements Provider<CompositeAnalyticsProvider> {
    private final AppComponent appComponent;

    FeatureProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public CompositeAnalyticsProvider get() {
      return Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
    }
  }

  // Each call to create gives a new subcomponent bound to the same parent component, so all
  // activity instances share the parent's cached providers.
  private static final class EvdeVanActivitySubcomponentFactory implements EvdeVanActivitySubcomponent.Builder {
    private final DaggerEvdeVanComponent component;

    private EvdeVanActivitySubcomponentFactory(DaggerEvdeVanComponent component) {
      this.component = component;
    }

    @Override
    public EvdeVanActivitySubcomponent create(EvdeVanActivity activity) {
      // Rejects a null activity before any subcomponent exists.
      Preconditions.checkNotNull(activity);
      return new EvdeVanActivitySubcomponentImpl(component, activity);
    }
  }

  // Same pattern as the activity factory: null-check the fragment, then bind a new subcomponent to
  // the parent.
  private static final class BanksListFragmentSubcomponentFactory implements BanksListFragmentSubcomponent.Builder {
    private final DaggerEvdeVanComponent component;

    private BanksListFragmentSubcomponentFactory(DaggerEvdeVanComponent component) {
      this.component = component;
    }

    @Override
    public BanksListFragmentSubcomponent create(BanksListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BanksListFragmentSubcomponentImpl(component, fragment);
    }
  }

  // Same null-check-then-bind pattern for account details fragments.
  private static final class AccountDetailsFragmentSubcomponentFactory implements AccountDetailsFragmentSubcomponent.Builder {
    private final DaggerEvdeVanComponent component;

    private AccountDetailsFragmentSubcomponentFactory(DaggerEvdeVanComponent component) {
      this.component = component;
    }

    @Override
    public AccountDetailsFragmentSubcomponent create(AccountDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountDetailsFragmentSubcomponentImpl(component, fragment);
    }
  }

  // Same null-check-then-bind pattern for amount fragments.
  private static final class AmountFragmentSubcomponentFactory implements AmountFragmentSubcomponent.Builder {
    private final DaggerEvdeVanComponent component;

    private AmountFragmentSubcomponentFactory(DaggerEvdeVanComponent component) {
      this.component = component;
    }

    @Override
    public AmountFragmentSubcomponent create(AmountFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AmountFragmentSubcomponentImpl(component, fragment);
    }
  }

  // Same null-check-then-bind pattern for confirmation fragments.
  private static final class ConfirmationFragmentSubcomponentFactory implements ConfirmationFragmentSubcomponent.Builder {
    private final DaggerEvdeVanComponent component;

    private ConfirmationFragmentSubcomponentFactory(DaggerEvdeVanComponent component) {
      this.component = component;
    }

    @Override
    public ConfirmationFragmentSubcomponent create(ConfirmationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ConfirmationFragmentSubcomponentImpl(component, fragment);
    }
  }

  // Same null-check-then-bind pattern for cancellation fragments.
  private static final class CancellationFragmentSubcomponentFactory implements CancellationFragmentSubcomponent.Builder {
    private final DaggerEvdeVanComponent component;

    private CancellationFragmentSubcomponentFactory(DaggerEvdeVanComponent component) {
      this.component = component;
    }

    @Override
    public CancellationFragmentSubcomponent create(CancellationFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CancellationFragmentSubcomponentImpl(component, fragment);
    }
  }

  // Same null-check-then-bind pattern for result fragments.
  private static final class ResultFragmentSubcomponentFactory implements ResultFragmentSubcomponent.Builder {
    private final DaggerEvdeVanComponent component;

    private ResultFragmentSubcomponentFactory(DaggerEvdeVanComponent component) {
      this.component = component;
    }

    @Override
    public ResultFragmentSubcomponent create(ResultFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ResultFragmentSubcomponentImpl(component, fragment);
    }
  }

  // Same null-check-then-bind pattern for the insufficient-balance dialog.
  private static final class InsufficientWalletBalanceDialogFragmentSubcomponentFactory implements InsufficientWalletBalanceDialogFragmentSubcomponent.Builder {
    private final DaggerEvdeVanComponent component;

    private InsufficientWalletBalanceDialogFragmentSubcomponentFactory(
        DaggerEvdeVanComponent component) {
      this.component = component;
    }

    @Override
    public InsufficientWalletBalanceDialogFragmentSubcomponent create(
        InsufficientWalletBalanceDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InsufficientWalletBalanceDialogFragmentSubcomponentImpl(component, fragment);
    }
  }

  // Same null-check-then-bind pattern for the result dialog.
  private static final class EvdeVanResultDialogFragmentSubcomponentFactory implements EvdeVanResultDialogFragmentSubcomponent.Builder {
    private final DaggerEvdeVanComponent component;

    private EvdeVanResultDialogFragmentSubcomponentFactory(
        DaggerEvdeVanComponent component) {
      this.component = component;
    }

    @Override
    public EvdeVanResultDialogFragmentSubcomponent create(
        EvdeVanResultDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EvdeVanResultDialogFragmentSubcomponentImpl(component, fragment);
    }
  }

  // Same null-check-then-bind pattern for the business-hours sheet.
  private static final class BusinessHoursBottomSheetFragmentSubcomponentFactory implements BusinessHoursBottomSheetFragmentSubcomponent.Builder {
    private final DaggerEvdeVanComponent component;

    private BusinessHoursBottomSheetFragmentSubcomponentFactory(
        DaggerEvdeVanComponent component) {
      this.component = component;
    }

    @Override
    public BusinessHoursBottomSheetFragmentSubcomponent create(
        BusinessHoursBottomSheetFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new BusinessHoursBottomSheetFragmentSubcomponentImpl(component, fragment);
    }
  }

  // Keeps only the parent component; the activity to fill arrives again through inject.
  private static final class EvdeVanActivitySubcomponentImpl implements EvdeVanActivitySubcomponent {
    private final EvdeVanActivitySubcomponentImpl evdeVanActivitySubcomponentImpl = this;

    private final DaggerEvdeVanComponent component;

    private EvdeVanActivitySubcomponentImpl(DaggerEvdeVanComponent component,
        EvdeVanActivity activity) {
      this.component = component;
    }

    @Override
    public void inject(EvdeVanActivity activity) {
      injectEvdeVanActivity(activity);
    }

    /**
     * Both values are lazy wrappers, so the factory and analytics service are resolved on the
     * activity's first use. Each is then reused for that activity.
     */
    private EvdeVanActivity injectEvdeVanActivity(EvdeVanActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) component.viewModelFactoryProvider));
      BaseActivityMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.compositeAnalyticsProvider));
      return instance;
    }
  }

  private static final class BanksListFragmentSubcomponentImpl implements BanksListFragmentSubcomponent {
    private final BanksListFragmentSubcomponentImpl banksListFragmentSubcomponentImpl = this;

    private final DaggerEvdeVanComponent component;

    private BanksListFragmentSubcomponentImpl(DaggerEvdeVanComponent component,
        BanksListFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(BanksListFragment fragment) {
      injectBanksListFragment(fragment);
    }

    /**
     * Uses the bottom-sheet base injector, not the fragment one. The adapter comes from the static
     * EvdeVanLimitsModule.provideWalletLimits, called once per injection.
     */
    private BanksListFragment injectBanksListFragment(BanksListFragment instance) {
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) component.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.compositeAnalyticsProvider));
      BanksListFragmentMembersInjector.injectAdapter(instance, EvdeVanLimitsModule.provideWalletLimits());
      return instance;
    }
  }

  private static final class AccountDetailsFragmentSubcomponentImpl implements AccountDetailsFragmentSubcomponent {
    private final AccountDetailsFragmentSubcomponentImpl accountDetailsFragmentSubcomponentImpl = this;

    private final DaggerEvdeVanComponent component;

    private AccountDetailsFragmentSubcomponentImpl(DaggerEvdeVanComponent component,
        AccountDetailsFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(AccountDetailsFragment fragment) {
      injectAccountDetailsFragment(fragment);
    }

    /**
     * Uses the plain fragment base injector. The adapter comes from the static
     * EvdeVanServiceModule.provideWalletService, called once per injection.
     */
    private AccountDetailsFragment injectAccountDetailsFragment(AccountDetailsFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) component.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.compositeAnalyticsProvider));
      AccountDetailsFragmentMembersInjector.injectAdapter(instance, EvdeVanServiceModule.provideWalletService());
      return instance;
    }
  }

  private static final class AmountFragmentSubcomponentImpl implements AmountFragmentSubcomponent {
    private final AmountFragmentSubcomponentImpl amountFragmentSubcomponentImpl = this;

    private final DaggerEvdeVanComponent component;

    private AmountFragmentSubcomponentImpl(DaggerEvdeVanComponent component,
        AmountFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(AmountFragment fragment) {
      injectAmountFragment(fragment);
    }

    /**
     * Reads the wallet repository and KYC manager straight from the wallet component at injection
     * time. A null from either throws during injection after the two base fields are set.
     */
    private AmountFragment injectAmountFragment(AmountFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) component.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.compositeAnalyticsProvider));
      AmountFragmentMembersInjector.injectWalletDependencies(instance, Preconditions.checkNotNullFromComponent(component.walletComponent.getWalletRepository()));
      AmountFragmentMembersInjector.injectKycManager(instance, Preconditions.checkNotNullFromComponent(component.walletComponent.getKycManager()));
      return instance;
    }
  }

  private static final class ConfirmationFragmentSubcomponentImpl implements ConfirmationFragmentSubcomponent {
    private final ConfirmationFragmentSubcomponentImpl confirmationFragmentSubcomponentImpl = this;

    private final DaggerEvdeVanComponent component;

    private ConfirmationFragmentSubcomponentImpl(DaggerEvdeVanComponent component,
        ConfirmationFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(ConfirmationFragment fragment) {
      injectConfirmationFragment(fragment);
    }

    /**
     * Besides the base fields, sets the bridge field from the wallet repository, null-checked at
     * injection time.
     */
    private ConfirmationFragment injectConfirmationFragment(ConfirmationFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) component.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.compositeAnalyticsProvider));
      ConfirmationFragmentMembersInjector.injectLegacyBridgeManager(instance, Preconditions.checkNotNullFromComponent(component.walletComponent.getWalletRepository()));
      return instance;
    }
  }

  private static final class CancellationFragmentSubcomponentImpl implements CancellationFragmentSubcomponent {
    private final CancellationFragmentSubcomponentImpl cancellationFragmentSubcomponentImpl = this;

    private final DaggerEvdeVanComponent component;

    private CancellationFragmentSubcomponentImpl(DaggerEvdeVanComponent component,
        CancellationFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(CancellationFragment fragment) {
      injectCancellationFragment(fragment);
    }

    /**
     * Sets only the two base bottom-sheet fields; no screen-specific values.
     */
    private CancellationFragment injectCancellationFragment(CancellationFragment instance) {
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) component.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.compositeAnalyticsProvider));
      return instance;
    }
  }

  private static final class ResultFragmentSubcomponentImpl implements ResultFragmentSubcomponent {
    private final ResultFragmentSubcomponentImpl resultFragmentSubcomponentImpl = this;

    private final DaggerEvdeVanComponent component;

    private ResultFragmentSubcomponentImpl(DaggerEvdeVanComponent component,
        ResultFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(ResultFragment fragment) {
      injectResultFragment(fragment);
    }

    /**
     * Base fields plus the bridge field from the wallet repository, null-checked on each
     * injection.
     */
    private ResultFragment injectResultFragment(ResultFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) component.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.compositeAnalyticsProvider));
      ResultFragmentMembersInjector.injectLegacyBridgeManager(instance, Preconditions.checkNotNullFromComponent(component.walletComponent.getWalletRepository()));
      return instance;
    }
  }

  private static final class InsufficientWalletBalanceDialogFragmentSubcomponentImpl implements InsufficientWalletBalanceDialogFragmentSubcomponent {
    private final InsufficientWalletBalanceDialogFragmentSubcomponentImpl insufficientWalletBalanceDialogFragmentSubcomponentImpl = this;

    private final DaggerEvdeVanComponent component;

    private InsufficientWalletBalanceDialogFragmentSubcomponentImpl(
        DaggerEvdeVanComponent component, InsufficientWalletBalanceDialogFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(InsufficientWalletBalanceDialogFragment fragment) {
      injectInsufficientWalletBalanceDialogFragment(fragment);
    }

    /**
     * Bottom-sheet base fields, then the bridge field from the wallet repository; a null
     * repository throws after the base fields are set.
     */
    private InsufficientWalletBalanceDialogFragment injectInsufficientWalletBalanceDialogFragment(
        InsufficientWalletBalanceDialogFragment instance) {
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) component.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.compositeAnalyticsProvider));
      InsufficientWalletBalanceDialogFragmentMembersInjector.injectLegacyBridgeManager(instance, Preconditions.checkNotNullFromComponent(component.walletComponent.getWalletRepository()));
      return instance;
    }
  }

  private static final class EvdeVanResultDialogFragmentSubcomponentImpl implements EvdeVanResultDialogFragmentSubcomponent {
    private final EvdeVanResultDialogFragmentSubcomponentImpl evdeVanResultDialogFragmentSubcomponentImpl = this;

    private final DaggerEvdeVanComponent component;

    private EvdeVanResultDialogFragmentSubcomponentImpl(
        DaggerEvdeVanComponent component, EvdeVanResultDialogFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(EvdeVanResultDialogFragment fragment) {
      injectEvdeVanResultDialogFragment(fragment);
    }

    /**
     * Same shape as the insufficient-balance dialog: bottom-sheet base fields, then the wallet
     * repository as the bridge field.
     */
    private EvdeVanResultDialogFragment injectEvdeVanResultDialogFragment(
        EvdeVanResultDialogFragment instance) {
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) component.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.compositeAnalyticsProvider));
      EvdeVanResultDialogFragmentMembersInjector.injectLegacyBridgeManager(instance, Preconditions.checkNotNullFromComponent(component.walletComponent.getWalletRepository()));
      return instance;
    }
  }

  private static final class BusinessHoursBottomSheetFragmentSubcomponentImpl implements BusinessHoursBottomSheetFragmentSubcomponent {
    private final BusinessHoursBottomSheetFragmentSubcomponentImpl businessHoursBottomSheetFragmentSubcomponentImpl = this;

    private final DaggerEvdeVanComponent component;

    private BusinessHoursBottomSheetFragmentSubcomponentImpl(
        DaggerEvdeVanComponent component, BusinessHoursBottomSheetFragment fragment) {
      this.component = component;
    }

    @Override
    public void inject(BusinessHoursBottomSheetFragment fragment) {
      injectBusinessHoursBottomSheetFragment(fragment);
    }

    /**
     * Sets only the two bottom-sheet base fields, like the cancellation screen.
     */
    private BusinessHoursBottomSheetFragment injectBusinessHoursBottomSheetFragment(
        BusinessHoursBottomSheetFragment instance) {
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) component.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(component.compositeAnalyticsProvider));
      return instance;
    }
  }
}
