/*
 * Builds the library's object graph and injects LibManager and two fragments. The builder demands
 * three inputs, and the constructor's initialize call wires providers in dependency order. That
 * order runs from the application context to one preference store, then to the configuration and
 * in-app review stores, repositories, use cases, interactors and view models. The feedback service
 * comes from the core component's Retrofit. inject(LibManager) hands over lazy interactors, a
 * configuration use case and a map of fragment injector factories. Each fragment then gets its own
 * subcomponent that injects the shared view model factory and analytics service.
 */
package com.gartara.dradavel.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.gartara.android_core_ui.presentation.BaseDialogFragmentMembersInjector;
import com.gartara.android_core_ui.presentation.BaseFragmentMembersInjector;
import com.gartara.android_core_ui.presentation.ViewModelFactory2;
import com.gartara.android_core_ui.presentation.ViewModelFactoryProvider;
import com.gartara.dradavel.LibManager;
import com.gartara.dradavel.LibManager_MembersInjector;
import com.gartara.dradavel.api.InteractorImpl;
import com.gartara.dradavel.api.InteractorImpl_Factory;
import com.gartara.dradavel.api.UIInteractorImpl;
import com.gartara.dradavel.api.UIInteractorImpl_Factory;
import com.gartara.dradavel.data.DataModule_Companion_ProvideDataStoreFactory;
import com.gartara.dradavel.data.DataModule_Companion_ProvideReviewRemoteServiceFactory;
import com.gartara.dradavel.data.local.ConfigurationStore;
import com.gartara.dradavel.data.local.ConfigurationStore_Factory;
import com.gartara.dradavel.data.local.InAppReviewStore;
import com.gartara.dradavel.data.local.InAppReviewStore_Factory;
import com.gartara.dradavel.data.remote.FeedbackRetrofitService;
import com.gartara.dradavel.data.repository.ConfigurationRepositoryImpl;
import com.gartara.dradavel.data.repository.ConfigurationRepositoryImpl_Factory;
import com.gartara.dradavel.data.repository.FeedbackRepositoryImpl;
import com.gartara.dradavel.data.repository.FeedbackRepositoryImpl_Factory;
import com.gartara.dradavel.data.repository.InAppReviewRepositoryImpl;
import com.gartara.dradavel.data.repository.InAppReviewRepositoryImpl_Factory;
import com.gartara.dradavel.domain.repository.ConfigurationRepository;
import com.gartara.dradavel.domain.repository.FeedbackRepository;
import com.gartara.dradavel.domain.repository.InAppReviewRepository;
import com.gartara.dradavel.domain.usecase.CheckStatusUseCase;
import com.gartara.dradavel.domain.usecase.CheckStatusUseCase_Factory;
import com.gartara.dradavel.domain.usecase.NukeUseCase;
import com.gartara.dradavel.domain.usecase.NukeUseCase_Factory;
import com.gartara.dradavel.domain.usecase.OmitUseCase;
import com.gartara.dradavel.domain.usecase.OmitUseCase_Factory;
import com.gartara.dradavel.domain.usecase.PostFeedbackUseCase;
import com.gartara.dradavel.domain.usecase.PostFeedbackUseCase_Factory;
import com.gartara.dradavel.domain.usecase.SnoozeUseCase;
import com.gartara.dradavel.domain.usecase.SnoozeUseCase_Factory;
import com.gartara.dradavel.domain.usecase.UpdateConfigurationUseCase;
import com.gartara.dradavel.domain.usecase.UpdateConfigurationUseCase_Factory;
import com.gartara.dradavel.domain.usecase.UpdateLastRoundDateUseCase;
import com.gartara.dradavel.domain.usecase.UpdateLastRoundDateUseCase_Factory;
import com.gartara.dradavel.presentation.FragmentModule_CollectFeedback;
import com.gartara.dradavel.presentation.FragmentModule_Entry;
import com.gartara.dradavel.presentation.collect.CollectFeedbackFragment;
import com.gartara.dradavel.presentation.collect.CollectFeedbackViewModel;
import com.gartara.dradavel.presentation.collect.CollectFeedbackViewModel_Factory;
import com.gartara.dradavel.presentation.entry.EntryDialogFragment;
import com.gartara.dradavel.presentation.entry.EntryDialogFragment_MembersInjector;
import com.gartara.dradavel.presentation.entry.EntryViewModel;
import com.gartara.dradavel.presentation.entry.EntryViewModel_Factory;
import com.gartara.dradavel_api.DradaVelDependencies;

import java.util.Map;

import analytics.CompositeAnalyticsProvider;
import app.di3.AppComponent;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import app.datastore.PreferenceStore;
import javax.inject.Provider;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerLibComponent implements LibComponent {
  // Kept for injection time: injectLibManager reads the logger from it on every inject call.
  private final AppComponent coreComponent;

  // Self-reference passed to the subcomponent factories so they can reach this component's
  // providers and entryViewModel().
  private final DaggerLibComponent libComponent = this;

  private Provider<UpdateConfigurationUseCase> updateConfigurationUseCaseProvider;

  private Provider<FragmentModule_CollectFeedback.CollectFeedbackFragmentSubcomponent.Factory> collectFeedbackFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_Entry.EntryDialogFragmentSubcomponent.Factory> entryDialogFragmentSubcomponentFactoryProvider;

  private Provider<CompositeAnalyticsProvider> analyticsServiceProvider;

  private Provider<ConfigurationRepositoryImpl> configurationRepositoryImplProvider;

  private Provider<InAppReviewStore> inAppReviewStoreProvider;

  private Provider<InAppReviewRepositoryImpl> inAppReviewRepositoryImplProvider;

  private Provider<CheckStatusUseCase> checkStatusUseCaseProvider;

  private Provider<NukeUseCase> nukeUseCaseProvider;

  private Provider<UpdateLastRoundDateUseCase> updateLastRoundDateUseCaseProvider;

  private Provider<InteractorImpl> interactorImplProvider;

  private Provider<UIInteractorImpl> uIInteractorImplProvider;

  private Provider<Map<Class<?>, AndroidInjector.Factory<?>>> androidInjectorFactoriesProvider;

  private Provider<SnoozeUseCase> snoozeUseCaseProvider;

  private Provider<OmitUseCase> omitUseCaseProvider;

  private Provider<EntryViewModel> entryViewModelProvider;

  private Provider<FeedbackRetrofitService> provideReviewRemoteServiceProvider;

  private Provider<FeedbackRepositoryImpl> feedbackRepositoryImplProvider;

  private Provider<PostFeedbackUseCase> postFeedbackUseCaseProvider;

  private Provider<CollectFeedbackViewModel> collectFeedbackViewModelProvider;

  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersMap;

  private Provider<ViewModelFactory2> viewModelFactoryProvider;

  private Provider<Retrofit> legacyRetrofitProvider;

  private Provider<Context> applicationContextProvider;

  private Provider<PreferenceStore> provideDataStoreProvider;

  private Provider<ConfigurationStore> configurationStoreProvider;

  private Provider<ConfigurationRepository> bindConfigurationRepositoryProvider;

  private Provider<FeedbackRepository> bindFeedbackRepositoryProvider;

  private Provider<InAppReviewRepository> bindInAppReviewRepositoryProvider;

  // Only the core component is stored as a field. initialize must complete before any inject call,
  // since every provider field is null until it runs.
  private DaggerLibComponent(DradaVelDependencies dradaVelDependencies,
      AppComponent coreComponentParam, Context applicationContextParam) {
    this.coreComponent = coreComponentParam;
    initialize(dradaVelDependencies, coreComponentParam, applicationContextParam);
  }

  public static LibComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private EntryViewModel entryViewModel() {
    return new EntryViewModel(snoozeUseCase(), omitUseCase());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DradaVelDependencies dradaVelDependencies,
      final AppComponent coreComponentParam, final Context applicationContextParam) {
    // Order matters: each provider is built from fields assigned above it, and referencing a later
    // field here would capture null. The context is wrapped as a provider so factories can depend
    // on it.
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    // DoubleCheck.provider caches the first instance, so one preference store exists per component
    // and the two stores below, plus NukeUseCase, share it.
    this.provideDataStoreProvider = DoubleCheck.provider(DataModule_Companion_ProvideDataStoreFactory.create(applicationContextProvider));
    this.configurationStoreProvider = DoubleCheck.provider(ConfigurationStore_Factory.create(provideDataStoreProvider));
    this.configurationRepositoryImplProvider = ConfigurationRepositoryImpl_Factory.create(configurationStoreProvider);
    // The impl factory builds a new repository on each get. Wrapping it in DoubleCheck makes the
    // interface binding one instance per component. The raw cast lets a provider of the
    // implementation stand in for the interface type.
    this.bindConfigurationRepositoryProvider = DoubleCheck.provider((Provider) configurationRepositoryImplProvider);
    this.inAppReviewStoreProvider = DoubleCheck.provider(InAppReviewStore_Factory.create(provideDataStoreProvider));
    this.inAppReviewRepositoryImplProvider = InAppReviewRepositoryImpl_Factory.create(inAppReviewStoreProvider);
    this.bindInAppReviewRepositoryProvider = DoubleCheck.provider((Provider) inAppReviewRepositoryImplProvider);
    // Use cases and interactors are unscoped, so each get creates a new one over the shared
    // repositories.
    this.checkStatusUseCaseProvider = CheckStatusUseCase_Factory.create(bindConfigurationRepositoryProvider, bindInAppReviewRepositoryProvider);
    this.nukeUseCaseProvider = NukeUseCase_Factory.create(provideDataStoreProvider);
    this.interactorImplProvider = InteractorImpl_Factory.create(checkStatusUseCaseProvider, nukeUseCaseProvider);
    this.updateLastRoundDateUseCaseProvider = UpdateLastRoundDateUseCase_Factory.create(bindInAppReviewRepositoryProvider);
    this.uIInteractorImplProvider = UIInteractorImpl_Factory.create(updateLastRoundDateUseCaseProvider);
    this.updateConfigurationUseCaseProvider = UpdateConfigurationUseCase_Factory.create(bindConfigurationRepositoryProvider, bindInAppReviewRepositoryProvider);
    // Each get returns a new factory tied to this component. Subcomponents are then created per
    // fragment instance.
    this.entryDialogFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_Entry.EntryDialogFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_Entry.EntryDialogFragmentSubcomponent.Factory get() {
        return new EntryDialogFragmentSubcomponentFactory(libComponent);
      }
    };
    this.collectFeedbackFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_CollectFeedback.CollectFeedbackFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_CollectFeedback.CollectFeedbackFragmentSubcomponent.Factory get() {
        return new CollectFeedbackFragmentSubcomponentFactory(libComponent);
      }
    };
    // Maps each of the two fragment classes to its subcomponent factory provider. LibManager
    // receives this map lazily to inject those fragments.
    this.androidInjectorFactoriesProvider = MapFactory.<Class<?>, AndroidInjector.Factory<?>>builder(2).put(EntryDialogFragment.class, (Provider) entryDialogFragmentSubcomponentFactoryProvider).put(CollectFeedbackFragment.class, (Provider) collectFeedbackFragmentSubcomponentFactoryProvider).build();
    this.snoozeUseCaseProvider = SnoozeUseCase_Factory.create(bindInAppReviewRepositoryProvider);
    this.omitUseCaseProvider = OmitUseCase_Factory.create(bindInAppReviewRepositoryProvider);
    this.entryViewModelProvider = EntryViewModel_Factory.create(snoozeUseCaseProvider, omitUseCaseProvider);
    // Asks the core component for Retrofit on every get. The DoubleCheck on the next line limits
    // that to the first creation of the feedback service.
    this.legacyRetrofitProvider = new CoreComponentLegacyRetrofitProvider(coreComponentParam);
    this.provideReviewRemoteServiceProvider = DoubleCheck.provider(DataModule_Companion_ProvideReviewRemoteServiceFactory.create(legacyRetrofitProvider));
    this.feedbackRepositoryImplProvider = FeedbackRepositoryImpl_Factory.create(provideReviewRemoteServiceProvider);
    this.bindFeedbackRepositoryProvider = DoubleCheck.provider((Provider) feedbackRepositoryImplProvider);
    this.postFeedbackUseCaseProvider = PostFeedbackUseCase_Factory.create(bindFeedbackRepositoryProvider);
    this.collectFeedbackViewModelProvider = CollectFeedbackViewModel_Factory.create(postFeedbackUseCaseProvider);
    // Maps each of the two ViewModel classes to its provider, and ViewModelFactoryProvider turns
    // this map into the factory the fragments receive. This EntryViewModel provider is separate
    // from entryViewModel(), which builds its own instances.
    this.viewModelProvidersMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(EntryViewModel.class, (Provider) entryViewModelProvider).put(CollectFeedbackViewModel.class, (Provider) collectFeedbackViewModelProvider).build();
    this.viewModelFactoryProvider = ViewModelFactoryProvider.create(viewModelProvidersMap);
    this.analyticsServiceProvider = new CoreComponentAnalyticsServiceProvider(coreComponentParam);
  }

  private LibManager injectLibManager(LibManager instance) {
    // DoubleCheck.lazy delays building until LibManager first calls get, then reuses that value
    // for this LibManager instance.
    LibManager_MembersInjector.injectSetInteractor$dradavel_release(instance, DoubleCheck.lazy(interactorImplProvider));
    LibManager_MembersInjector.injectSetUiInteractor$dradavel_release(instance, DoubleCheck.lazy(uIInteractorImplProvider));
    LibManager_MembersInjector.injectSetUpdateConfigurationUseCase$dradavel_release(instance, DoubleCheck.lazy(updateConfigurationUseCaseProvider));
    LibManager_MembersInjector.injectSetAndroidInjectors(instance, DoubleCheck.lazy(androidInjectorFactoriesProvider));
    // The logger is fetched eagerly. checkNotNullFromComponent throws NullPointerException if the
    // core component returns null.
    LibManager_MembersInjector.injectSetLogger(instance, Preconditions.checkNotNullFromComponent(coreComponent.getBuyDataService()));
    return instance;
  }

  private OmitUseCase omitUseCase() {
    // Uses the scoped repository provider, so every OmitUseCase and SnoozeUseCase built here
    // shares one InAppReviewRepository.
    return new OmitUseCase(bindInAppReviewRepositoryProvider.get());
  }

  private SnoozeUseCase snoozeUseCase() {
    return new SnoozeUseCase(bindInAppReviewRepositoryProvider.get());
  }

  @Override
  public void inject(LibManager value) {
    injectLibManager(value);
  }

  // Each setter rejects null immediately. build throws IllegalStateException naming the type of
  // any input never set, so a component is created only with all three inputs.
  private static final class Builder implements LibComponent.Builder {
    private DradaVelDependencies dradaVelDependencies;

    private AppComponent coreComponent;

    private Context applicationContext;

    @Override
    public LibComponent build() {
      Preconditions.checkBuilderRequirement(dradaVelDependencies, DradaVelDependencies.class);
      Preconditions.checkBuilderRequirement(coreComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      return new DaggerLibComponent(dradaVelDependencies, coreComponent, applicationContext);
    }

    @Override
    public Builder dependencies(DradaVelDependencies dependencies) {
      this.dradaVelDependencies = Preconditions.checkNotNull(dependencies);
      return this;
    }

    @Override
    public Builder core(AppComponent component) {
      this.coreComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder applicationContext(Context context) {
      this.applicationContext = Preconditions.checkNotNull(context);
      return this;
    }
  }

  // Creates a subcomponent per fragment. A null fragment throws NullPointerException before
  // anything is built.
  private static final class EntryDialogFragmentSubcomponentFactory implements FragmentModule_Entry.EntryDialogFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private EntryDialogFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_Entry.EntryDialogFragmentSubcomponent create(EntryDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EntryDialogFragmentSubcomponentImpl(libComponent, fragment);
    }
  }

  private static final class CollectFeedbackFragmentSubcomponentFactory implements FragmentModule_CollectFeedback.CollectFeedbackFragmentSubcomponent.Factory {
    private final DaggerLibComponent libComponent;

    private CollectFeedbackFragmentSubcomponentFactory(DaggerLibComponent libComponent) {
      this.libComponent = libComponent;
    }

    @Override
    public FragmentModule_CollectFeedback.CollectFeedbackFragmentSubcomponent create(CollectFeedbackFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CollectFeedbackFragmentSubcomponentImpl(libComponent, fragment);
    }
  }

  // The fragment passed to the constructor is not stored. inject receives it again and does all
  // the work.
  private static final class EntryDialogFragmentSubcomponentImpl implements FragmentModule_Entry.EntryDialogFragmentSubcomponent {
    private final DaggerLibComponent libComponent;

    private final EntryDialogFragmentSubcomponentImpl entryDialogFragmentSubcomponentImpl = this;

    private EntryDialogFragmentSubcomponentImpl(DaggerLibComponent libComponent,
        EntryDialogFragment entryDialogFragmentParam) {
      this.libComponent = libComponent;
    }

    private EntryDialogFragment injectEntryDialogFragment(EntryDialogFragment instance) {
      // The entry dialog uses the BaseDialogFragment injector, while CollectFeedbackFragment below
      // uses the BaseFragment one. Both receive the shared view model factory and analytics
      // service lazily.
      BaseDialogFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseDialogFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      // Built eagerly and directly, not through the factory, so each injection gets a new
      // EntryViewModel.
      EntryDialogFragment_MembersInjector.injectViewModel(instance, libComponent.entryViewModel());
      return instance;
    }

    @Override
    public void inject(EntryDialogFragment fragment) {
      injectEntryDialogFragment(fragment);
    }
  }

  private static final class CollectFeedbackFragmentSubcomponentImpl implements FragmentModule_CollectFeedback.CollectFeedbackFragmentSubcomponent {
    private final DaggerLibComponent libComponent;

    private final CollectFeedbackFragmentSubcomponentImpl collectFeedbackFragmentSubcomponentImpl = this;

    private CollectFeedbackFragmentSubcomponentImpl(DaggerLibComponent libComponent,
        CollectFeedbackFragment collectFeedbackFragmentParam) {
      this.libComponent = libComponent;
    }

    private CollectFeedbackFragment injectCollectFeedbackFragment(CollectFeedbackFragment instance) {
      // Unlike the entry dialog, no view model is set directly here; only the factory and the
      // analytics service are injected.
      BaseFragmentMembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) libComponent.viewModelFactoryProvider));
      BaseFragmentMembersInjector.injectAnalyticsService(instance, DoubleCheck.lazy(libComponent.analyticsServiceProvider));
      return instance;
    }

    @Override
    public void inject(CollectFeedbackFragment fragment) {
      injectCollectFeedbackFragment(fragment);
    }
  }

  // Supplies the CompositeAnalyticsProvider by calling the core component's getFeatureFlags() on
  // every get, with no caching. A null result throws NullPointerException.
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

  private static final class CoreComponentLegacyRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent coreComponent;

    CoreComponentLegacyRetrofitProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      // Not cached here; each get asks the core component again, and a null result throws
      // NullPointerException.
      return Preconditions.checkNotNullFromComponent(coreComponent.getTertiaryRetrofit());
    }
  }
}
