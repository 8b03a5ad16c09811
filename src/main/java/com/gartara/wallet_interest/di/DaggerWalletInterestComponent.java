/*
 * Dagger component for the wallet interest feature. Its builder takes three inputs: the feature's
 * dependencies, the app-wide AppComponent and an application Context. The constructor then wires a
 * graph of providers: DataStore and Retrofit service, then store and repository, then use cases
 * and the interactor, and finally the view-model factory and the fragment subcomponent factories.
 * LibManager is injected through inject(LibManager). The dialog fragments are injected later
 * through subcomponents that read the same provider fields from this component instance.
 */
package com.gartara.wallet_interest.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragmentMembersInjector;
import com.gartara.android_core_ui.presentation.BaseDialogFragmentMembersInjector;
import com.gartara.android_core_ui.presentation.ViewModelFactory2;
import com.gartara.android_core_ui.presentation.ViewModelFactoryProvider;
import com.gartara.wallet_interest.LibManager;
import com.gartara.wallet_interest.LibManager_MembersInjector;
import com.gartara.wallet_interest.api.InteractorImpl;
import com.gartara.wallet_interest.api.InteractorImpl_Factory;
import com.gartara.wallet_interest.api.UIInteractorImpl_Factory;
import com.gartara.wallet_interest.data.DataModule_Companion_ProvideDataStoreFactory;
import com.gartara.wallet_interest.data.DataModule_Companion_ProvideWalletInterestRetrofitServiceFactory;
import com.gartara.wallet_interest.data.local.WalletInterestStore;
import com.gartara.wallet_interest.data.local.WalletInterestStore_Factory;
import com.gartara.wallet_interest.data.remote.WalletInterestRemoteService;
import com.gartara.wallet_interest.data.repository.WalletInterestRepositoryImpl;
import com.gartara.wallet_interest.data.repository.WalletInterestRepositoryImpl_Factory;
import com.gartara.wallet_interest.domain.usecase.GetWalletInterestUseCase;
import com.gartara.wallet_interest.domain.usecase.GetWalletInterestUseCase_Factory;
import com.gartara.wallet_interest.domain.usecase.NukeUseCase;
import com.gartara.wallet_interest.domain.usecase.NukeUseCase_Factory;
import com.gartara.wallet_interest.domain.usecase.ObserveWalletInterestUseCase;
import com.gartara.wallet_interest.domain.usecase.ObserveWalletInterestUseCase_Factory;
import com.gartara.wallet_interest.domain.usecase.RefreshWalletInterestUseCase;
import com.gartara.wallet_interest.domain.usecase.RefreshWalletInterestUseCase_Factory;
import com.gartara.wallet_interest.presentation.FragmentModule_Earnings;
import com.gartara.wallet_interest.presentation.FragmentModule_Intro;
import com.gartara.wallet_interest.presentation.earnings.EarningsBottomDialogFragment;
import com.gartara.wallet_interest.presentation.earnings.EarningsViewModel;
import com.gartara.wallet_interest.presentation.earnings.EarningsViewModel_Factory;
import com.gartara.wallet_interest.presentation.introduction.IntroductionDialogFragment;
import com.gartara.wallet_interest.presentation.introduction.IntroductionViewModel;
import com.gartara.wallet_interest.presentation.introduction.IntroductionViewModel_Factory;
import com.gartara.wallet_interest_api.WalletInterestDependencies;

import java.util.Map;

import analytics.CompositeAnalyticsProvider;
import app.wallet10.WalletDependencies;
import app.di3.AppComponent;
import dagger.android.AndroidInjector;
import app.datastore.PreferenceStore;

import retrofit2.Retrofit;

import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerWalletInterestComponent implements WalletInterestComponent {
  // Kept so that injectLibManager can call getBuyDataService on every LibManager injection; the
  // other core lookups go through provider objects built in initialize.
  private final AppComponent coreComponent;

  // Self-reference captured by the anonymous subcomponent-factory providers and passed to every
  // subcomponent, so fragments read this component's provider fields.
  private final DaggerWalletInterestComponent walletInterestComponent = this;

  private Provider<Context> applicationContextProvider;

  // Wrapped in DoubleCheck, so every consumer in this component shares one PreferenceStore. That
  // includes the store and NukeUseCase.
  private Provider<PreferenceStore> provideDataStoreProvider;

  private Provider<WalletDependencies> provideLegacyBridgeProvider;

  // Also DoubleCheck-wrapped, so the service is created once, from the first Retrofit returned by
  // legacyRetrofitProvider, and reused afterwards.
  private Provider<WalletInterestRemoteService> provideWalletInterestRetrofitServiceProvider;

  private Provider<Retrofit> legacyRetrofitProvider;

  private Provider<WalletInterestStore> walletInterestStoreProvider;

  // Not wrapped in DoubleCheck, so this component does not cache the repository; the refresh, get
  // and observe use cases each request it through this provider.
  private Provider<WalletInterestRepositoryImpl> walletInterestRepositoryImplProvider;

  private Provider<RefreshWalletInterestUseCase> refreshWalletInterestUseCaseProvider;

  private Provider<GetWalletInterestUseCase> getWalletInterestUseCaseProvider;

  private Provider<ObserveWalletInterestUseCase> observeWalletInterestUseCaseProvider;

  private Provider<NukeUseCase> nukeUseCaseProvider;

  private Provider<InteractorImpl> interactorImplProvider;

  private Provider<FragmentModule_Intro.IntroductionDialogFragmentSubcomponent.Factory> introductionDialogFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_Earnings.EarningsBottomDialogFragmentSubcomponent.Factory> earningsBottomDialogFragmentSubcomponentFactoryProvider;

  // Maps each dialog fragment class to a provider of its subcomponent factory; LibManager receives
  // it lazily as its Android injectors.
  private Provider<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectorFactoriesProvider;

  private Provider<IntroductionViewModel> introductionViewModelProvider;

  private Provider<EarningsViewModel> earningsViewModelProvider;

  // Unlike androidInjectorFactoriesProvider, the values here stay Providers, so each lookup can
  // build a fresh view model rather than one built when the map is produced.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersMapProvider;

  private Provider<ViewModelFactory2> viewModelFactoryProvider;

  private Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  // Private; instances come only from Builder.build, which has already checked that all three
  // inputs are present.
  private DaggerWalletInterestComponent(WalletInterestDependencies walletInterestDependencies,
      AppComponent coreComponent, Context applicationContextParam) {
    this.coreComponent = coreComponent;
    // All provider fields are assigned here before any inject method can run, so injection never
    // sees an unset provider.
    initialize(walletInterestDependencies, coreComponent, applicationContextParam);

  }

  public static WalletInterestComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final WalletInterestDependencies walletInterestDependencies,
      final AppComponent coreComponent, final Context applicationContextParam) {
    // Wraps the supplied Context as a constant provider; every get returns the same instance.
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    // Order matters from here on: each factory captures the provider objects it is given at create
    // time. A field read before it is assigned would hand a null provider to its dependents, so
    // every provider is built after the ones it consumes.
    this.provideDataStoreProvider = DoubleCheck.provider(DataModule_Companion_ProvideDataStoreFactory.create(applicationContextProvider));
    // Resolves the legacy bridge from the feature dependencies on each get instead of once here,
    // and fails if that returns null.
    this.provideLegacyBridgeProvider = new LegacyBridgeProvider(walletInterestDependencies);
    this.legacyRetrofitProvider = new CoreComponentLegacyRetrofitProvider(coreComponent);
    this.provideWalletInterestRetrofitServiceProvider = DoubleCheck.provider(DataModule_Companion_ProvideWalletInterestRetrofitServiceFactory.create(legacyRetrofitProvider));
    this.walletInterestStoreProvider = WalletInterestStore_Factory.create(provideDataStoreProvider);
    this.walletInterestRepositoryImplProvider = WalletInterestRepositoryImpl_Factory.create(provideWalletInterestRetrofitServiceProvider, walletInterestStoreProvider);
    // The raw Provider cast lets the repository provider be passed where the factory expects a
    // different type parameter.
    this.refreshWalletInterestUseCaseProvider = RefreshWalletInterestUseCase_Factory.create(((Provider) walletInterestRepositoryImplProvider));
    this.getWalletInterestUseCaseProvider = GetWalletInterestUseCase_Factory.create(((Provider) walletInterestRepositoryImplProvider));
    // Observing needs both the repository and the legacy bridge. Its provider feeds both view
    // models below.
    this.observeWalletInterestUseCaseProvider = ObserveWalletInterestUseCase_Factory.create(((Provider) walletInterestRepositoryImplProvider), provideLegacyBridgeProvider);
    // Built directly from the shared PreferenceStore rather than from the repository.
    this.nukeUseCaseProvider = NukeUseCase_Factory.create(provideDataStoreProvider);
    // The interactor combines the four use cases. Nothing builds it until LibManager's lazy
    // interactor is first read.
    this.interactorImplProvider = InteractorImpl_Factory.create(refreshWalletInterestUseCaseProvider, getWalletInterestUseCaseProvider, observeWalletInterestUseCaseProvider, nukeUseCaseProvider);
    // Each get returns a new factory object bound to this component; the factory holds no state
    // beyond that reference.
    this.introductionDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_Intro.IntroductionDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_Intro.IntroductionDialogFragmentSubcomponent.Factory get() {
        return new IntroductionDialogFragmentSubcomponentFactory(walletInterestComponent);
      }
    };
    this.earningsBottomDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_Earnings.EarningsBottomDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_Earnings.EarningsBottomDialogFragmentSubcomponent.Factory get() {
        return new EarningsBottomDialogFragmentSubcomponentFactory(walletInterestComponent);
      }
    };
    // MapFactory with capacity 2 produces a Map whose values are the factories, obtained by
    // calling each registered provider. Example: looking up IntroductionDialogFragment.class
    // yields an IntroductionDialogFragmentSubcomponentFactory whose create then builds the
    // injecting subcomponent.
    this.androidInjectorFactoriesProvider = MapFactory.<Class<?>, AndroidInjector.Factory<?>>builder(2).put(IntroductionDialogFragment.class, (Provider) introductionDialogFragmentSubcomponentFactoryProvider).put(EarningsBottomDialogFragment.class, (Provider) earningsBottomDialogFragmentSubcomponentFactoryProvider).build();
    this.introductionViewModelProvider = IntroductionViewModel_Factory.create(observeWalletInterestUseCaseProvider);
    this.earningsViewModelProvider = EarningsViewModel_Factory.create(observeWalletInterestUseCaseProvider);
    // Registers exactly two view models. A ViewModel class not in this map has no provider in the
    // map that viewModelFactoryProvider receives.
    this.viewModelProvidersMapProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(IntroductionViewModel.class, (Provider) introductionViewModelProvider).put(EarningsViewModel.class, (Provider) earningsViewModelProvider).build();
    this.viewModelFactoryProvider = ViewModelFactoryProvider.create(viewModelProvidersMapProvider);
    // Each get asks the core component again and fails on null; fragments receive it wrapped in a
    // lazy.
    this.analyticsServiceProvider = new CoreComponentAnalyticsServiceProvider(coreComponent);
  }

  @Override
  public void inject(LibManager arg0) {
    injectLibManager(arg0);
  }

  // Lazy wrappers delay building the interactor, UI interactor and injector map until LibManager
  // first reads them. Each DoubleCheck.lazy caches its first result for that LibManager only.
  private LibManager injectLibManager(LibManager instance) {
    LibManager_MembersInjector.injectSetInteractor$wallet_interest_release(instance, DoubleCheck.lazy(interactorImplProvider));
    // UIInteractorImpl_Factory.create() takes no providers, so the UI interactor needs nothing
    // from this graph.
    LibManager_MembersInjector.injectSetUiInteractor$wallet_interest_release(instance, DoubleCheck.lazy(UIInteractorImpl_Factory.create()));
    LibManager_MembersInjector.injectSetAndroidInjectors(instance, DoubleCheck.lazy(androidInjectorFactoriesProvider));
    // Unlike the other members, the logger is fetched from the core component immediately during
    // injection. A null result throws at this point instead of on first use.
    LibManager_MembersInjector.injectSetLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.getBuyDataService()));
    return instance;
  }

  // Each setter rejects null right away. build then rejects any setter that was never called,
  // naming the missing type.
  private static final class Builder implements WalletInterestComponent.Builder {
    private WalletInterestDependencies walletInterestDependencies;

    private AppComponent coreComponent;

    private Context applicationContext;

    @Override
    public Builder dependencies(WalletInterestDependencies arg0) {
      this.walletInterestDependencies = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public Builder core(AppComponent arg0) {
      this.coreComponent = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public Builder applicationContext(Context arg0) {
      this.applicationContext = Preconditions.checkNotNull(arg0);
      return this;
    }

    @Override
    public WalletInterestComponent build() {
      // Checked in this order, so if several are missing, the first missing one in this order is
      // reported.
      Preconditions.checkBuilderRequirement(walletInterestDependencies, WalletInterestDependencies.class);
      Preconditions.checkBuilderRequirement(coreComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      return new DaggerWalletInterestComponent(walletInterestDependencies, coreComponent, applicationContext);
    }
  }

  // Every call to create returns a new subcomponent. A null fragment is rejected before that
  // subcomponent exists.
  private static final class IntroductionDialogFragmentSubcomponentFactory implements FragmentModule_Intro.IntroductionDialogFragmentSubcomponent.Factory {
    private final DaggerWalletInterestComponent walletInterestComponent;

    private IntroductionDialogFragmentSubcomponentFactory(DaggerWalletInterestComponent walletInterestComponent) {
      this.walletInterestComponent = walletInterestComponent;
    }

    @Override
    public FragmentModule_Intro.IntroductionDialogFragmentSubcomponent create(IntroductionDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new IntroductionDialogFragmentSubcomponentImpl(walletInterestComponent, arg0);
    }
  }

  // Same shape as the introduction factory, but for the bottom-sheet earnings fragment.
  private static final class EarningsBottomDialogFragmentSubcomponentFactory implements FragmentModule_Earnings.EarningsBottomDialogFragmentSubcomponent.Factory {
    private final DaggerWalletInterestComponent walletInterestComponent;

    private EarningsBottomDialogFragmentSubcomponentFactory(DaggerWalletInterestComponent walletInterestComponent) {
      this.walletInterestComponent = walletInterestComponent;
    }

    @Override
    public FragmentModule_Earnings.EarningsBottomDialogFragmentSubcomponent create(EarningsBottomDialogFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EarningsBottomDialogFragmentSubcomponentImpl(walletInterestComponent, arg0);
    }
  }

  // Holds no state beyond the parent component, so each injection reads the parent's current
  // provider fields.
  private static final class IntroductionDialogFragmentSubcomponentImpl implements FragmentModule_Intro.IntroductionDialogFragmentSubcomponent {
    private final DaggerWalletInterestComponent walletInterestComponent;

    private final IntroductionDialogFragmentSubcomponentImpl introductionDialogFragmentSubcomponentImpl = this;

    private IntroductionDialogFragmentSubcomponentImpl(DaggerWalletInterestComponent walletInterestComponent, IntroductionDialogFragment introductionDialogFragmentParam) {
      this.walletInterestComponent = walletInterestComponent;


    }

    @Override
    public void inject(IntroductionDialogFragment arg0) {
      injectIntroductionDialogFragment(arg0);
    }

    /**
     * Both members are lazies over the parent's providers. The fragment gets the shared view-model
     * factory and looks up its ViewModel class in the two-entry map. The raw cast lets the
     * ViewModelFactory2 provider be used where the injector's declared parameter type differs.
     */
    private IntroductionDialogFragment injectIntroductionDialogFragment(
        IntroductionDialogFragment instance) {
      BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) walletInterestComponent.viewModelFactoryProvider));
      BaseDialogFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(walletInterestComponent.analyticsServiceProvider));
      return instance;
    }
  }

  private static final class EarningsBottomDialogFragmentSubcomponentImpl implements FragmentModule_Earnings.EarningsBottomDialogFragmentSubcomponent {
    private final DaggerWalletInterestComponent walletInterestComponent;

    private final EarningsBottomDialogFragmentSubcomponentImpl earningsBottomDialogFragmentSubcomponentImpl = this;

    private EarningsBottomDialogFragmentSubcomponentImpl(DaggerWalletInterestComponent walletInterestComponent, EarningsBottomDialogFragment earningsBottomDialogFragmentParam) {
      this.walletInterestComponent = walletInterestComponent;


    }

    @Override
    public void inject(EarningsBottomDialogFragment arg0) {
      injectEarningsBottomDialogFragment(arg0);
    }

    /**
     * Mirrors the introduction injection but uses the bottom-sheet base-class injector, so the
     * same view-model factory and analytics lazies reach a BaseBottomSheetDialogFragment subtype.
     */
    private EarningsBottomDialogFragment injectEarningsBottomDialogFragment(
        EarningsBottomDialogFragment instance) {
      BaseBottomSheetDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) walletInterestComponent.viewModelFactoryProvider));
      BaseBottomSheetDialogFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(walletInterestComponent.analyticsServiceProvider));
      return instance;
    }
  }

  // Adapts WalletInterestDependencies into a Provider so use-case factories can depend on the
  // bridge like any other binding.
  private static final class LegacyBridgeProvider implements Provider<WalletDependencies> {
    private final WalletInterestDependencies walletInterestDependencies;

    LegacyBridgeProvider(WalletInterestDependencies walletInterestDependencies) {
      this.walletInterestDependencies = walletInterestDependencies;
    }

    @Override
    public WalletDependencies get() {
      // Called on every get, with no caching here. checkNotNullFromComponent throws if the
      // dependency method returns null.
      return Preconditions.checkNotNullFromComponent(walletInterestDependencies.provideLegacyBridge());
    }
  }

  // Supplies the Retrofit instance from the core component's getTertiaryRetrofit. The DoubleCheck
  // on the service provider means it is read only once in practice.
  private static final class CoreComponentLegacyRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent coreComponent;

    CoreComponentLegacyRetrofitProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getTertiaryRetrofit());
    }
  }

  // Supplies the fragments' analytics service from the core component's getFeatureFlags, and fails
  // on a null result on each get.
  private static final class CoreComponentAnalyticsServiceProvider implements Provider<CompositeAnalyticsProvider> {
    private final AppComponent coreComponent;

    CoreComponentAnalyticsServiceProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CompositeAnalyticsProvider get() {
      return Preconditions.checkNotNullFromComponent(coreComponent.getFeatureFlags());
    }
  }
}
