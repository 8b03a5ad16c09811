/*
 * Builds and holds the object graph for the airtime screens. Builder.build takes an AppComponent,
 * a PhoneProvidersDependencies and the application Context, and the constructor then chains
 * providers from local storage and two Retrofit-backed services, through two cached repositories
 * and several use cases, up to four view models. inject4 fills an AppGraph with a lazily built map
 * from seven screen classes to per-screen injector builders, plus a few other dependencies. Each
 * per-screen subcomponent keeps a reference to this component and draws every value from its
 * providers, so all screens share the instances cached here. Providers wrapped in DoubleCheck hold
 * one instance for the component's lifetime, while the rest build a new object on every get.
 */
package airtime.di2;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import app.airtime.di.AirtimeActivitySubcomponent;
import app.airtime.di.AirtimeResultFragmentSubcomponent;
import app.airtime.di.AmountFragmentSubcomponent;
import app.airtime.di.IntroductionFragmentSubcomponent;
import app.airtime.di.LimitExceededDialogSubcomponent;
import app.airtime.di.NotEnoughBalanceDialogSubcomponent;
import app.airtime.di.OtherAmountDialogSubcomponent;
import app.airtime.domain.SessionFactory;
import app.airtime.domain.SetIntroductionCompletedUseCase;
import app.airtime.usecase.MatchPhoneWithProviderUseCase;
import app.airtime.usecase.NukeUseCase2;
import app.airtime.usecase.PairProvider;
import app.airtime.usecase.ServiceProvider;
import app.datastore.PreferenceStore;
import app.di.factories2.ApiClientFactory;
import app.di.factories2.GetDefaultWalletUseCase;
import app.di.factories2.GetSavedPhoneAndCountryIsoUseCase;
import app.di.factories2.GetSuggestionsUseCase;
import app.di.factories2.ManagerFactory;
import app.di.factories2.RepositoryFactory;
import app.di.factories2.UseCaseFactory;
import app.di3.AppComponent;
import app.factories.misc.ServiceFactory;
import com.gartara.kyc.core.presentation.ViewModelFactory;
import app.factories.misc.ViewModelFactoryFactory;
import app.introduction.IntroductionViewModel2;
import app.introduction.ToggleCardBindingProvider;
import app.wallet10.WalletDependencies;
import app.wallet5.BalanceApi;
import app.wallet5.WalletApi;

import airtime.AirtimeLocalDataSource;
import airtime.AirtimeLocalDataSourceFactory;
import airtime.AirtimeLocalDataSourceImpl;
import airtime.di.AirtimeServiceFactory;
import airtime.di.ContextServiceFactory;
import airtime.di.WithdrawServiceFactory;
import airtime.presentation.amount.AmountFragmentMembersInjector;
import airtime.presentation.amount.AmountViewModel;
import airtime.presentation.amount.AmountViewModelFactory;
import airtime.purchase.PurchaseDataUseCase;
import airtime.purchase.SettingsFactory;
import airtime.usecase.BuyAirtimeUseCase;
import airtime.usecase.BuyAirtimeUseCaseFactory;
import airtime.usecase.CheckAirtimeTransactionUseCase;
import airtime.usecase.CheckAirtimeTransactionUseCaseFactory;
import airtime.usecase.SavePhoneNumberUseCase;
import airtime.usecase.SavePhoneNumberUseCaseFactory;
import airtime.viewmodel.AirtimeProviderFactory;
import airtime.viewmodel.OtherAmountFragmentMembersInjector;
import airtime.viewmodel.OtherAmountViewModel;
import airtime2.AirtimeRepositoryImpl;
import airtime2.AirtimeRepositoryFactory;
import airtime2.ConfigRepositoryImpl;
import airtime2.AirtimeUseCaseFactory;

import entry.AirtimeViewModel;
import airtimemain.AirtimeViewModelFactory;

import analytics.CompositeAnalyticsProvider;

import app.AppGraph;
import appgraph.AppGraphInjector;

import meltefen.MelteFenProviders;
import meltefen.PhoneProvidersDependencies;

import com.gartara.airtime.data.remote.AirtimeService;
import com.gartara.airtime.data.remote.WithdrawService;
import com.gartara.airtime.presentation.amount.AmountFragment;
import com.gartara.airtime.presentation.amount.dialogs.LimitExceededBottomDialogFragment;
import com.gartara.airtime.presentation.introduction.IntroductionFragment;
import com.gartara.airtime.presentation.main.AirtimeActivity;
import com.gartara.airtime.presentation.nobalance.NotEnoughBalanceBottomDialogFragment;
import com.gartara.airtime.presentation.otheramount.OtherAmountBottomDialogFragment;
import com.gartara.airtime.presentation.result.AirtimeResultFragment;
import com.gartara.android_core_ui.presentation.BaseActivityMembersInjector;
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragmentMembersInjector;
import com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector;
import com.gartara.android_core_ui.presentation.ViewModelFactory2;
import com.gartara.android_core_ui.presentation.ViewModelFactoryProvider;

import dagger.android.AndroidInjector;

import java.util.Map;

import retrofit2.Retrofit;

/**
 * Lives as long as its caller keeps it; every subcomponent built from it reads back into these
 * fields, so cached services and repositories are shared by all screens injected through one
 * instance.
 */
public final class DaggerAirtimeComponent implements AirtimeComponent {
  /**
   * Source of both Retrofit instances, the buy-data service and the analytics object; each is
   * requested from it when a provider or an injection asks, not copied at build time.
   */
  private final AppComponent appComponent;

  /**
   * Supplies the phone settings (typed as WalletDependencies) and MelteFenProviders; read by
   * providers and also directly by injectAppGraph and by the Amount and OtherAmount injections.
   */
  private final PhoneProvidersDependencies phoneComponent;

  /**
   * Handed to every subcomponent builder so that screens reach this component's providers rather
   * than building their own.
   */
  private final DaggerAirtimeComponent self = this;

  /**
   * This and the six builder providers after it keep no state beyond the parent reference and
   * return a new builder object on every get.
   */
  private javax.inject.Provider<AirtimeActivitySubcomponent.Builder> activitySubcomponentFactory;

  private javax.inject.Provider<IntroductionFragmentSubcomponent.Builder> introductionSubcomponentFactory;

  private javax.inject.Provider<AmountFragmentSubcomponent.Builder> amountSubcomponentFactory;

  private javax.inject.Provider<OtherAmountDialogSubcomponent.Builder> otherAmountSubcomponentFactory;

  private javax.inject.Provider<AirtimeResultFragmentSubcomponent.Builder> airtimeResultSubcomponentFactory;

  private javax.inject.Provider<NotEnoughBalanceDialogSubcomponent.Builder> notEnoughBalanceSubcomponentFactory;

  private javax.inject.Provider<LimitExceededDialogSubcomponent.Builder> limitExceededSubcomponentFactory;

  /**
   * Each get yields a map built from the seven builder providers, one new builder per entry;
   * AppGraph only ever receives it wrapped in a Lazy.
   */
  private javax.inject.Provider<Map<Class<?>, AndroidInjector.Factory<?>>> fragmentInjectors;

  private javax.inject.Provider<app.di.factories2.GetAirtimeFlagUseCase> phoneDataProvider;

  private javax.inject.Provider<GetDefaultWalletUseCase> withdrawHandlerProvider;

  private javax.inject.Provider<GetSuggestionsUseCase> amountUseCaseProvider;

  private javax.inject.Provider<SetIntroductionCompletedUseCase> airtimeViewModelFactory;

  private javax.inject.Provider<IntroductionViewModel2> introductionViewModelProvider;

  private javax.inject.Provider<AirtimeViewModel> airtimeViewModelProvider;

  private javax.inject.Provider<GetSavedPhoneAndCountryIsoUseCase> introductionUseCaseProvider;

  private javax.inject.Provider<BuyAirtimeUseCase> resultUseCaseProvider;

  private javax.inject.Provider<SavePhoneNumberUseCase> balanceUseCaseProvider;

  private javax.inject.Provider<CheckAirtimeTransactionUseCase> limitUseCaseProvider;

  private javax.inject.Provider<MatchPhoneWithProviderUseCase> withdrawRepositoryProvider;

  private javax.inject.Provider<MelteFenProviders> melteFenProvidersProvider;

  private javax.inject.Provider<AmountViewModel> viewModelProvider;

  private javax.inject.Provider<PurchaseDataUseCase> withdrawRemoteProvider;

  private javax.inject.Provider<OtherAmountViewModel> withdrawViewModelProvider;

  /**
   * Values are providers, not instances, so a view model is built only when a screen asks for its
   * class.
   */
  private javax.inject.Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> viewModelMapProvider;

  private javax.inject.Provider<ViewModelFactory2> viewModelFactoryFinal;

  private javax.inject.Provider<CompositeAnalyticsProvider> compositeAnalyticsProvider;

  /**
   * Holds the one PreferenceStore made from the application Context, shared by every consumer of
   * this component.
   */
  private javax.inject.Provider<PreferenceStore> networkModule;

  private javax.inject.Provider<Context> context;

  /**
   * Unscoped local data source factory; it is read only through retrofitProvider, which caches the
   * first result.
   */
  private javax.inject.Provider<AirtimeLocalDataSourceImpl> cacheModule;

  private javax.inject.Provider<Retrofit> retrofitProviderSource;

  private javax.inject.Provider<AirtimeLocalDataSource> retrofitProvider;

  private javax.inject.Provider<AirtimeService> airtimeServiceProvider;

  private javax.inject.Provider<Retrofit> retrofitWithdrawSource;

  private javax.inject.Provider<WithdrawService> withdrawServiceProvider;

  /**
   * Unscoped repository factory; consumers go through airtimeRepositoryProvider, which caches it.
   */
  private javax.inject.Provider<AirtimeRepositoryImpl> airtimeRemoteSource;

  private javax.inject.Provider<WalletApi> airtimeRepositoryProvider;

  private javax.inject.Provider<WalletDependencies> phoneProvidersProvider;

  private javax.inject.Provider<ConfigRepositoryImpl> phoneRemoteSourceProvider;

  private javax.inject.Provider<BalanceApi> phoneRepositoryProvider;

  private javax.inject.Provider<NukeUseCase2> withdrawUseCaseProvider;

  private javax.inject.Provider<app.factories.misc.NukeInteractorImpl> viewModelFactoryProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked that all three
   * arguments were set; the two fields are stored before initialize runs, and initialize itself
   * uses only its parameters.
   */
  private DaggerAirtimeComponent(AppComponent appComponentParam,
      PhoneProvidersDependencies phoneComponentParam, Context contextParam) {
    this.appComponent = appComponentParam;
    this.phoneComponent = phoneComponentParam;

    initialize(appComponentParam, phoneComponentParam, contextParam);
  }

  /**
   * Entry point: call appComponent, phoneProvidersDependencies and applicationContext in any
   * order, then build; leaving one out makes build throw.
   */
  public static AirtimeComponent.Builder builder() {
    return new Builder();
  }

  // Builds the providers for every binding of the airtime feature.
  private void initialize(final AppComponent appComponentParam,
      final PhoneProvidersDependencies phoneComponentParam, final Context contextParam) {
    // Every get returns a fresh builder tied to self, so each screen instance gets its own
    // subcomponent while sharing the providers built later in this method.
    this.activitySubcomponentFactory = new javax.inject.Provider<AirtimeActivitySubcomponent.Builder>() {
      @Override
      public AirtimeActivitySubcomponent.Builder get() {
        return new AirtimeActivitySubcomponentFactory(self);
      }
    };
    this.introductionSubcomponentFactory = new javax.inject.Provider<IntroductionFragmentSubcomponent.Builder>() {
      @Override
      public IntroductionFragmentSubcomponent.Builder get() {
        return new IntroductionSubcomponentFactory(self);
      }
    };
    this.amountSubcomponentFactory = new javax.inject.Provider<AmountFragmentSubcomponent.Builder>() {
      @Override
      public AmountFragmentSubcomponent.Builder get() {
        return new AmountSubcomponentFactory(self);
      }
    };
    this.otherAmountSubcomponentFactory = new javax.inject.Provider<OtherAmountDialogSubcomponent.Builder>() {
      @Override
      public OtherAmountDialogSubcomponent.Builder get() {
        return new OtherAmountSubcomponentFactory(self);
      }
    };
    this.airtimeResultSubcomponentFactory = new javax.inject.Provider<AirtimeResultFragmentSubcomponent.Builder>() {
      @Override
      public AirtimeResultFragmentSubcomponent.Builder get() {
        return new AirtimeResultSubcomponentFactory(self);
      }
    };
    this.notEnoughBalanceSubcomponentFactory = new javax.inject.Provider<NotEnoughBalanceDialogSubcomponent.Builder>() {
      @Override
      public NotEnoughBalanceDialogSubcomponent.Builder get() {
        return new NotEnoughBalanceSubcomponentFactory(self);
      }
    };
    this.limitExceededSubcomponentFactory = new javax.inject.Provider<LimitExceededDialogSubcomponent.Builder>() {
      @Override
      public LimitExceededDialogSubcomponent.Builder get() {
        return new LimitExceededSubcomponentFactory(self);
      }
    };
    // Keys are the seven screen classes, and the raw casts let builder providers typed by their
    // own subcomponent be stored as AndroidInjector.Factory values. A lookup by, for example,
    // AmountFragment.class yields a new AmountSubcomponentFactory, whose create takes that
    // fragment and returns its injector.
    this.fragmentInjectors = dagger.internal.MapFactory.<Class<?>, AndroidInjector.Factory<?>>builder(7).put(AirtimeActivity.class, (javax.inject.Provider) activitySubcomponentFactory).put(IntroductionFragment.class, (javax.inject.Provider) introductionSubcomponentFactory).put(AmountFragment.class, (javax.inject.Provider) amountSubcomponentFactory).put(OtherAmountBottomDialogFragment.class, (javax.inject.Provider) otherAmountSubcomponentFactory).put(AirtimeResultFragment.class, (javax.inject.Provider) airtimeResultSubcomponentFactory).put(NotEnoughBalanceBottomDialogFragment.class, (javax.inject.Provider) notEnoughBalanceSubcomponentFactory).put(LimitExceededBottomDialogFragment.class, (javax.inject.Provider) limitExceededSubcomponentFactory).build();
    // The Context is wrapped as a provider that always returns the same object and is fed to
    // ContextServiceFactory; DoubleCheck builds the resulting PreferenceStore on the first get and
    // returns that same store afterwards.
    this.networkModule = dagger.internal.DoubleCheck.provider(ContextServiceFactory.create(context = dagger.internal.InstanceFactory.create(contextParam)));
    // Order matters from here on: each create call receives a field's current value, so a provider
    // must be assigned above every line that passes it on, or null would be captured instead.
    this.cacheModule = AirtimeLocalDataSourceFactory.create(networkModule);
    // Caches the local data source so all consumers share one AirtimeLocalDataSource; the raw cast
    // widens the implementation type to the interface.
    this.retrofitProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) cacheModule);
    // The tertiary Retrofit from appComponent feeds the airtime service, while the base Retrofit
    // assigned two lines below feeds the withdraw service.
    this.retrofitProviderSource = new WithdrawRetrofitProviderFactory(appComponentParam);
    // Built once from the first Retrofit obtained and reused after that, so later Retrofit changes
    // in appComponent do not reach this service.
    this.airtimeServiceProvider = dagger.internal.DoubleCheck.provider(AirtimeServiceFactory.create(retrofitProviderSource));
    this.retrofitWithdrawSource = new RetrofitProviderFactory(appComponentParam);
    // Cached the same way as the airtime service, but over the base Retrofit.
    this.withdrawServiceProvider = dagger.internal.DoubleCheck.provider(WithdrawServiceFactory.create(retrofitWithdrawSource));
    // Combines the cached local source with both cached services; this factory alone is not
    // scoped.
    this.airtimeRemoteSource = AirtimeRepositoryFactory.create(retrofitProvider, airtimeServiceProvider, withdrawServiceProvider);
    // Single repository instance exposed as WalletApi; most providers below take it, so the
    // introduction, main, amount and nuke paths all work on the same object.
    this.airtimeRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) airtimeRemoteSource);
    // Not cached: every get asks phoneComponent for the phone settings again.
    this.phoneProvidersProvider = new PhoneProvidersFactory(phoneComponentParam);
    // Config repository built from the cached airtime service and the phone settings.
    this.phoneRemoteSourceProvider = AirtimeUseCaseFactory.create(airtimeServiceProvider, phoneProvidersProvider);
    // Caches the config repository as one BalanceApi instance.
    this.phoneRepositoryProvider = dagger.internal.DoubleCheck.provider((javax.inject.Provider) phoneRemoteSourceProvider);
    // Joins the two cached repositories; the next line turns the pair into the NukeInteractorImpl
    // that injectAppGraph hands to AppGraph as its view-model factory.
    this.withdrawUseCaseProvider = PairProvider.create(airtimeRepositoryProvider, phoneRepositoryProvider);
    this.viewModelFactoryProvider = ViewModelFactoryFactory.create(withdrawUseCaseProvider);
    // Introduction chain: SessionFactory makes a SetIntroductionCompletedUseCase from the shared
    // repository, and ToggleCardBindingProvider builds IntroductionViewModel2 from that.
    this.airtimeViewModelFactory = SessionFactory.create(airtimeRepositoryProvider);
    this.introductionViewModelProvider = ToggleCardBindingProvider.create(airtimeViewModelFactory);
    this.phoneDataProvider = ManagerFactory.create(airtimeRepositoryProvider);
    // The main screen's AirtimeViewModel takes the shared repository directly, with no use case in
    // between.
    this.airtimeViewModelProvider = AirtimeViewModelFactory.create(airtimeRepositoryProvider);
    // GetDefaultWalletUseCase comes from the phone settings and is used twice: inside the
    // suggestions use case and directly by AmountViewModel.
    this.withdrawHandlerProvider = ApiClientFactory.create(phoneProvidersProvider);
    this.amountUseCaseProvider = UseCaseFactory.create(phoneRepositoryProvider, withdrawHandlerProvider);
    this.introductionUseCaseProvider = RepositoryFactory.create(airtimeRepositoryProvider);
    // Buying takes both the shared repository and the phone settings; the save-number,
    // transaction-check and provider-matching use cases that follow need only the repository.
    this.resultUseCaseProvider = BuyAirtimeUseCaseFactory.create(airtimeRepositoryProvider, phoneProvidersProvider);
    this.balanceUseCaseProvider = SavePhoneNumberUseCaseFactory.create(airtimeRepositoryProvider);
    this.limitUseCaseProvider = CheckAirtimeTransactionUseCaseFactory.create(airtimeRepositoryProvider);
    this.withdrawRepositoryProvider = ServiceProvider.create(airtimeRepositoryProvider);
    // Read from phoneComponent on each get; its only consumer is AmountViewModel.
    this.melteFenProvidersProvider = new MelteFenProvidersFactory(phoneComponentParam);
    // AmountViewModel takes eight providers, and none of its use cases is wrapped in DoubleCheck
    // here, so each new view model gets use case objects of its own on top of the shared
    // repositories.
    this.viewModelProvider = AmountViewModelFactory.create(amountUseCaseProvider, withdrawHandlerProvider, introductionUseCaseProvider, resultUseCaseProvider, balanceUseCaseProvider, limitUseCaseProvider, withdrawRepositoryProvider, melteFenProvidersProvider);
    // OtherAmount chain: PurchaseDataUseCase from the cached config repository and the phone
    // settings, then AirtimeProviderFactory builds OtherAmountViewModel from it.
    this.withdrawRemoteProvider = SettingsFactory.create(phoneRepositoryProvider, phoneProvidersProvider);
    this.withdrawViewModelProvider = AirtimeProviderFactory.create(withdrawRemoteProvider);
    // Four view model entries; because MapProviderFactory keeps providers as values, asking for
    // one class builds only that view model.
    this.viewModelMapProvider = dagger.internal.MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(IntroductionViewModel2.class, (javax.inject.Provider) introductionViewModelProvider).put(AirtimeViewModel.class, (javax.inject.Provider) airtimeViewModelProvider).put(AmountViewModel.class, (javax.inject.Provider) viewModelProvider).put(OtherAmountViewModel.class, (javax.inject.Provider) withdrawViewModelProvider).build();
    // Not cached: each Lazy handed to a screen gets its own ViewModelFactory2 on its first get,
    // all backed by the same map.
    this.viewModelFactoryFinal = ViewModelFactoryProvider.create(viewModelMapProvider);
    // The analytics object is read from appComponent.getFeatureFlags on each get.
    this.compositeAnalyticsProvider = new CompositeAnalyticsFactory(appComponentParam);
  }

  /**
   * Fills the AppGraph through injectAppGraph; the returned instance is dropped.
   */
  @Override
  public void inject4(AppGraph appGraph) {
    injectAppGraph(appGraph);
  }

  /**
   * The fragment map, the view-model factory and the service factory arrive as Lazy handles, each
   * computed on its first get and then held by that handle. The buy-data service and the wallet
   * dependencies are fetched now, so a null from either component throws NullPointerException
   * during this call rather than later.
   */
  private AppGraph injectAppGraph(AppGraph instance) {
    AppGraphInjector.injectFragmentInjectors(instance, dagger.internal.DoubleCheck.lazy(fragmentInjectors));
    AppGraphInjector.injectBuyDataService(instance, dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getBuyDataService()));
    AppGraphInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy(viewModelFactoryProvider));
    // Wraps the provider returned by ServiceFactory.getInstance, so AppGraph asks it only once, on
    // first use.
    AppGraphInjector.injectServiceFactory(instance, dagger.internal.DoubleCheck.lazy(ServiceFactory.getInstance()));
    AppGraphInjector.injectWalletDependencies(instance, dagger.internal.Preconditions.checkNotNullFromComponent(phoneComponent.getPhoneSettings()));
    return instance;
  }

  /**
   * Collects the three required inputs; each setter rejects null at once with NullPointerException
   * and returns this for chaining, and a second call replaces the earlier value.
   */
  private static final class Builder implements AirtimeComponent.Builder {
    private AppComponent appComponent;

    private PhoneProvidersDependencies phoneComponent;

    private Context context;

    @Override
    public Builder phoneProvidersDependencies(PhoneProvidersDependencies phoneComponentParam) {
      this.phoneComponent = dagger.internal.Preconditions.checkNotNull(phoneComponentParam);
      return this;
    }

    @Override
    public Builder applicationContext(Context contextParam) {
      this.context = dagger.internal.Preconditions.checkNotNull(contextParam);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    @Override
    public AirtimeComponent build() {
      // Checks that every setter was called and throws IllegalStateException naming the first
      // missing type, in the order AppComponent, PhoneProvidersDependencies, Context; a builder
      // with only appComponent set fails on PhoneProvidersDependencies.
      dagger.internal.Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      dagger.internal.Preconditions.checkBuilderRequirement(phoneComponent, PhoneProvidersDependencies.class);
      dagger.internal.Preconditions.checkBuilderRequirement(context, Context.class);
      return new DaggerAirtimeComponent(appComponent, phoneComponent, context);
    }
  }

  /**
   * Builder returned by the AirtimeActivity entry of the injector map; create rejects a null
   * activity and returns a subcomponent bound to the parent.
   */
  private static final class AirtimeActivitySubcomponentFactory implements AirtimeActivitySubcomponent.Builder {
    private final DaggerAirtimeComponent component;

    private AirtimeActivitySubcomponentFactory(DaggerAirtimeComponent componentParam) {
      this.component = componentParam;
    }

    @Override
    public AirtimeActivitySubcomponent create(AirtimeActivity arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new AirtimeActivitySubcomponentImpl(component, arg0);
    }
  }

  /**
   * Per-activity injector with no state of its own; every dependency comes from the parent
   * component's providers.
   */
  private static final class AirtimeActivitySubcomponentImpl implements AirtimeActivitySubcomponent {
    private final DaggerAirtimeComponent component;

    private final AirtimeActivitySubcomponentImpl self = this;

    private AirtimeActivitySubcomponentImpl(DaggerAirtimeComponent componentParam,
        AirtimeActivity arg0Param) {
      this.component = componentParam;


    }

    @Override
    public void inject(AirtimeActivity arg0) {
      injectAirtimeActivity(arg0);
    }

    /**
     * Both fields get DoubleCheck lazies over unscoped providers, so the view-model factory and
     * analytics object are built on first use and then held for this activity only; the raw cast
     * passes the ViewModelFactory2 provider to the injector's parameter type.
     */
    private AirtimeActivity injectAirtimeActivity(AirtimeActivity instance) {
      BaseActivityMembersInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactoryFinal));
      BaseActivityMembersInjector.injectAnalyticsService(instance, dagger.internal.DoubleCheck.lazy(component.compositeAnalyticsProvider));
      return instance;
    }
  }

  /**
   * Builder returned for the IntroductionFragment entry; a null fragment is rejected before any
   * subcomponent is made.
   */
  private static final class IntroductionSubcomponentFactory implements IntroductionFragmentSubcomponent.Builder {
    private final DaggerAirtimeComponent component;

    private IntroductionSubcomponentFactory(DaggerAirtimeComponent componentParam) {
      this.component = componentParam;
    }

    @Override
    public IntroductionFragmentSubcomponent create(IntroductionFragment arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new IntroductionFragmentSubcomponentImpl(component, arg0);
    }
  }

  private static final class IntroductionFragmentSubcomponentImpl implements IntroductionFragmentSubcomponent {
    private final DaggerAirtimeComponent component;

    private final IntroductionFragmentSubcomponentImpl self = this;

    private IntroductionFragmentSubcomponentImpl(DaggerAirtimeComponent componentParam,
        IntroductionFragment arg0Param) {
      this.component = componentParam;


    }

    @Override
    public void inject(IntroductionFragment arg0) {
      injectIntroductionFragment(arg0);
    }

    /**
     * Same two lazy fields as the activity, through the fragment base injector.
     */
    private IntroductionFragment injectIntroductionFragment(IntroductionFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactoryFinal));
      BaseFragmentMembersInjector.injectAnalyticsService(instance, dagger.internal.DoubleCheck.lazy(component.compositeAnalyticsProvider));
      return instance;
    }
  }

  /**
   * Builder returned for the AmountFragment entry; create rejects null and binds a new
   * subcomponent to the parent.
   */
  private static final class AmountSubcomponentFactory implements AmountFragmentSubcomponent.Builder {
    private final DaggerAirtimeComponent component;

    private AmountSubcomponentFactory(DaggerAirtimeComponent componentParam) {
      this.component = componentParam;
    }

    @Override
    public AmountFragmentSubcomponent create(AmountFragment arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new AmountFragmentSubcomponentImpl(component, arg0);
    }
  }

  private static final class AmountFragmentSubcomponentImpl implements AmountFragmentSubcomponent {
    private final DaggerAirtimeComponent component;

    private final AmountFragmentSubcomponentImpl self = this;

    private AmountFragmentSubcomponentImpl(DaggerAirtimeComponent componentParam,
        AmountFragment arg0Param) {
      this.component = componentParam;


    }

    @Override
    public void inject(AmountFragment arg0) {
      injectAmountFragment(arg0);
    }

    /**
     * Besides the shared pair of lazies, the phone settings go into the fragment's presenter field
     * at once, so a null from phoneComponent throws here rather than on first use.
     */
    private AmountFragment injectAmountFragment(AmountFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactoryFinal));
      BaseFragmentMembersInjector.injectAnalyticsService(instance, dagger.internal.DoubleCheck.lazy(component.compositeAnalyticsProvider));
      AmountFragmentMembersInjector.injectPresenter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(component.phoneComponent.getPhoneSettings()));
      return instance;
    }
  }

  /**
   * Builder returned for the OtherAmountBottomDialogFragment entry; create rejects null.
   */
  private static final class OtherAmountSubcomponentFactory implements OtherAmountDialogSubcomponent.Builder {
    private final DaggerAirtimeComponent component;

    private OtherAmountSubcomponentFactory(DaggerAirtimeComponent componentParam) {
      this.component = componentParam;
    }

    @Override
    public OtherAmountDialogSubcomponent create(OtherAmountBottomDialogFragment arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new OtherAmountBottomDialogFragmentSubcomponentImpl(component, arg0);
    }
  }

  private static final class OtherAmountBottomDialogFragmentSubcomponentImpl implements OtherAmountDialogSubcomponent {
    private final DaggerAirtimeComponent component;

    private final OtherAmountBottomDialogFragmentSubcomponentImpl self = this;

    private OtherAmountBottomDialogFragmentSubcomponentImpl(DaggerAirtimeComponent componentParam,
        OtherAmountBottomDialogFragment arg0Param) {
      this.component = componentParam;


    }

    @Override
    public void inject(OtherAmountBottomDialogFragment arg0) {
      injectOtherAmountBottomDialogFragment(arg0);
    }

    /**
     * Uses the bottom-sheet base injector for the shared pair, then sets the presenter field
     * eagerly from the phone settings, like the amount fragment.
     */
    private OtherAmountBottomDialogFragment injectOtherAmountBottomDialogFragment(
        OtherAmountBottomDialogFragment instance) {
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactoryFinal));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, dagger.internal.DoubleCheck.lazy(component.compositeAnalyticsProvider));
      OtherAmountFragmentMembersInjector.injectPresenter(instance, dagger.internal.Preconditions.checkNotNullFromComponent(component.phoneComponent.getPhoneSettings()));
      return instance;
    }
  }

  /**
   * Builder returned for the AirtimeResultFragment entry; create rejects null.
   */
  private static final class AirtimeResultSubcomponentFactory implements AirtimeResultFragmentSubcomponent.Builder {
    private final DaggerAirtimeComponent component;

    private AirtimeResultSubcomponentFactory(DaggerAirtimeComponent componentParam) {
      this.component = componentParam;
    }

    @Override
    public AirtimeResultFragmentSubcomponent create(AirtimeResultFragment arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new AirtimeResultFragmentSubcomponentImpl(component, arg0);
    }
  }

  private static final class AirtimeResultFragmentSubcomponentImpl implements AirtimeResultFragmentSubcomponent {
    private final DaggerAirtimeComponent component;

    private final AirtimeResultFragmentSubcomponentImpl self = this;

    private AirtimeResultFragmentSubcomponentImpl(DaggerAirtimeComponent componentParam,
        AirtimeResultFragment arg0Param) {
      this.component = componentParam;


    }

    @Override
    public void inject(AirtimeResultFragment arg0) {
      injectAirtimeResultFragment(arg0);
    }

    /**
     * Only the shared pair of lazies; this screen receives no phone settings.
     */
    private AirtimeResultFragment injectAirtimeResultFragment(AirtimeResultFragment instance) {
      BaseFragmentMembersInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactoryFinal));
      BaseFragmentMembersInjector.injectAnalyticsService(instance, dagger.internal.DoubleCheck.lazy(component.compositeAnalyticsProvider));
      return instance;
    }
  }

  /**
   * Builder returned for the NotEnoughBalanceBottomDialogFragment entry; create rejects null.
   */
  private static final class NotEnoughBalanceSubcomponentFactory implements NotEnoughBalanceDialogSubcomponent.Builder {
    private final DaggerAirtimeComponent component;

    private NotEnoughBalanceSubcomponentFactory(DaggerAirtimeComponent componentParam) {
      this.component = componentParam;
    }

    @Override
    public NotEnoughBalanceDialogSubcomponent create(NotEnoughBalanceBottomDialogFragment arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new NotEnoughBalanceBottomDialogFragmentSubcomponentImpl(component, arg0);
    }
  }

  private static final class NotEnoughBalanceBottomDialogFragmentSubcomponentImpl implements NotEnoughBalanceDialogSubcomponent {
    private final DaggerAirtimeComponent component;

    private final NotEnoughBalanceBottomDialogFragmentSubcomponentImpl self = this;

    private NotEnoughBalanceBottomDialogFragmentSubcomponentImpl(
        DaggerAirtimeComponent componentParam, NotEnoughBalanceBottomDialogFragment arg0Param) {
      this.component = componentParam;


    }

    @Override
    public void inject(NotEnoughBalanceBottomDialogFragment arg0) {
      injectNotEnoughBalanceBottomDialogFragment(arg0);
    }

    private NotEnoughBalanceBottomDialogFragment injectNotEnoughBalanceBottomDialogFragment(
        NotEnoughBalanceBottomDialogFragment instance) {
      // Bottom-sheet base injector with only the shared pair of lazies.
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactoryFinal));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, dagger.internal.DoubleCheck.lazy(component.compositeAnalyticsProvider));
      return instance;
    }
  }

  /**
   * Builder returned for the LimitExceededBottomDialogFragment entry; create rejects null.
   */
  private static final class LimitExceededSubcomponentFactory implements LimitExceededDialogSubcomponent.Builder {
    private final DaggerAirtimeComponent component;

    private LimitExceededSubcomponentFactory(DaggerAirtimeComponent componentParam) {
      this.component = componentParam;
    }

    @Override
    public LimitExceededDialogSubcomponent create(LimitExceededBottomDialogFragment arg0) {
      dagger.internal.Preconditions.checkNotNull(arg0);
      return new LimitExceededBottomDialogFragmentSubcomponentImpl(component, arg0);
    }
  }

  private static final class LimitExceededBottomDialogFragmentSubcomponentImpl implements LimitExceededDialogSubcomponent {
    private final DaggerAirtimeComponent component;

    private final LimitExceededBottomDialogFragmentSubcomponentImpl self = this;

    private LimitExceededBottomDialogFragmentSubcomponentImpl(
        DaggerAirtimeComponent componentParam, LimitExceededBottomDialogFragment arg0Param) {
      this.component = componentParam;


    }

    @Override
    public void inject(LimitExceededBottomDialogFragment arg0) {
      injectLimitExceededBottomDialogFragment(arg0);
    }

    private LimitExceededBottomDialogFragment injectLimitExceededBottomDialogFragment(
        LimitExceededBottomDialogFragment instance) {
      // Same shared pair as the other bottom sheets, with no presenter field.
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, dagger.internal.DoubleCheck.lazy((javax.inject.Provider) component.viewModelFactoryFinal));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, dagger.internal.DoubleCheck.lazy(component.compositeAnalyticsProvider));
      return instance;
    }
  }

  /**
   * Gives the base Retrofit from appComponent on each get, throwing NullPointerException if it is
   * null; its only consumer is the cached withdraw service, so it is normally asked once.
   */
  private static final class RetrofitProviderFactory implements javax.inject.Provider<Retrofit> {
    private final AppComponent appComponent;

    private RetrofitProviderFactory(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public Retrofit get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getBaseRetrofit());
    }
  }

  /**
   * Gives the tertiary Retrofit from appComponent, null-checked on each get; its only consumer is
   * the cached airtime service.
   */
  private static final class WithdrawRetrofitProviderFactory implements javax.inject.Provider<Retrofit> {
    private final AppComponent appComponent;

    private WithdrawRetrofitProviderFactory(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public Retrofit get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getTertiaryRetrofit());
    }
  }

  /**
   * Reads the phone settings as WalletDependencies on every get; the same method also feeds the
   * presenter fields and AppGraph directly.
   */
  private static final class PhoneProvidersFactory implements javax.inject.Provider<WalletDependencies> {
    private final PhoneProvidersDependencies phoneComponent;

    private PhoneProvidersFactory(PhoneProvidersDependencies phoneComponentParam) {
      this.phoneComponent = phoneComponentParam;
    }

    @Override
    public WalletDependencies get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(phoneComponent.getPhoneSettings());
    }
  }

  /**
   * Reads MelteFenProviders from phoneComponent on every get, throwing NullPointerException if it
   * is null.
   */
  private static final class MelteFenProvidersFactory implements javax.inject.Provider<MelteFenProviders> {
    private final PhoneProvidersDependencies phoneComponent;

    private MelteFenProvidersFactory(PhoneProvidersDependencies phoneComponentParam) {
      this.phoneComponent = phoneComponentParam;
    }

    @Override
    public MelteFenProviders get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(phoneComponent.provideMelteFenProviders());
    }
  }

  /**
   * Supplies the CompositeAnalyticsProvider by calling appComponent.getFeatureFlags on every get;
   * a null result throws, and each screen's Lazy keeps the first value it receives.
   */
  private static final class CompositeAnalyticsFactory implements javax.inject.Provider<CompositeAnalyticsProvider> {
    private final AppComponent appComponent;

    private CompositeAnalyticsFactory(AppComponent appComponentParam) {
      this.appComponent = appComponentParam;
    }

    @Override
    public CompositeAnalyticsProvider get() {
      return dagger.internal.Preconditions.checkNotNullFromComponent(appComponent.getFeatureFlags());
    }
  }
}
