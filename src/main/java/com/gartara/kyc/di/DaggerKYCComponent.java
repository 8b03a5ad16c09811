/*
 * Builds and holds the object graph for the KYC library, from the caller's dependencies and
 * application context down to per-screen injection. The nested Builder checks its two inputs and
 * calls the constructor, which runs initialize to wire every provider field in dependency order.
 * Network clients, Retrofit services, stores, repositories and a few pipelines are wrapped in
 * DoubleCheck, so each is built once and shared for the life of the component. Use cases,
 * ViewModels and ViewModelFactory instances are built fresh on each request. LibManager is filled
 * through injectLibManager. Each activity, fragment or dialog class in the injector map gets a
 * small subcomponent that reads the parent's provider fields through a back-reference, so those
 * fields must be set before any injection runs.
 */
package com.gartara.kyc.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.gartara.kyc.LibManager;
import com.gartara.kyc.LibManagerContract_MembersInjector;
import com.gartara.kyc.api.InteractorImpl;
import com.gartara.kyc.api.KYCManagerImpl;
import com.gartara.kyc.api.UIInteractorImpl;
import com.gartara.kyc.core.CoreModule_Companion_ProvideApproveRetrofitFactory;
import com.gartara.kyc.core.CoreModule_Companion_ProvideBaseRetrofitFactory;
import com.gartara.kyc.core.CoreModule_Companion_ProvideEnvironmentManagerFactory;
import com.gartara.kyc.core.CoreModule_Companion_ProvideGsonFactory;
import com.gartara.kyc.core.CoreModule_Companion_ProvideJanusRetrofitFactory;
import com.gartara.kyc.core.CoreModule_Companion_ProvidePortalServiceFactory;
import com.gartara.kyc.core.CoreModule_Companion_ProvideRetrofitFactory;
import com.gartara.kyc.core.data.local.DataStoreManagerImpl;
import com.gartara.kyc.core.data.local.DataStoreManagerImpl_Factory;
import com.gartara.kyc.core.presentation.BaseActivity_MembersInjector;
import com.gartara.kyc.core.presentation.BaseDialogFragment_MembersInjector;
import com.gartara.kyc.core.presentation.BaseFragment_MembersInjector;
import com.gartara.kyc.core.presentation.ViewModelFactory;
import com.gartara.kyc.core.presentation.ViewModelFactory_Factory;
import com.gartara.kyc.core.presentation.navigation.NavigationManager;
import com.gartara.kyc.core.presentation.navigation.NavigationManager_Factory;
import com.gartara.kyc.data.DataModule_Companion_ProvideAccountRetrofitServiceFactory;
import com.gartara.kyc.data.DataModule_Companion_ProvideConsentServiceFactory;
import com.gartara.kyc.data.DataModule_Companion_ProvideCountryRetrofitServiceFactory;
import com.gartara.kyc.data.DataModule_Companion_ProvideDocumentRetrofitServiceFactory;
import com.gartara.kyc.data.DataModule_Companion_ProvideIdentityRetrofitServiceFactory;
import com.gartara.kyc.data.local.AccountStore;
import com.gartara.kyc.data.local.AccountStore_Factory;
import com.gartara.kyc.data.local.ConfigurationStore;
import com.gartara.kyc.data.local.ConfigurationStore_Factory;
import com.gartara.kyc.data.local.DocumentProgressStore;
import com.gartara.kyc.data.local.DocumentProgressStore_Factory;
import com.gartara.kyc.data.local.DocumentStore;
import com.gartara.kyc.data.local.DocumentStore_Factory;
import com.gartara.kyc.data.remote.AccountRetrofitService;
import com.gartara.kyc.data.remote.ConsentRetrofitService;
import com.gartara.kyc.data.remote.CountryRetrofitService;
import com.gartara.kyc.data.remote.DocumentRetrofitService;
import com.gartara.kyc.data.remote.ISDNIdentityVerificationRetrofitService;
import com.gartara.kyc.data.repository.AccountRepositoryImpl;
import com.gartara.kyc.data.repository.AccountRepositoryImpl_Factory;
import com.gartara.kyc.data.repository.ConfigurationRepositoryImpl;
import com.gartara.kyc.data.repository.ConfigurationRepositoryImpl_Factory;
import com.gartara.kyc.data.repository.CountryRepositoryImpl;
import com.gartara.kyc.data.repository.CountryRepositoryImpl_Factory;
import com.gartara.kyc.data.repository.DocumentRepositoryImpl;
import com.gartara.kyc.data.repository.DocumentRepositoryImpl_Factory;
import com.gartara.kyc.data.repository.ISDNIdentityVerificationRepositoryImpl;
import com.gartara.kyc.data.repository.ISDNIdentityVerificationRepositoryImpl_Factory;
import com.gartara.kyc.data.repository.VerificationMethodRepositoryImpl;
import com.gartara.kyc.data.repository.VerificationMethodRepositoryImpl_Factory;
import com.gartara.kyc.domain.output.process.ProcessingPipeline;
import com.gartara.kyc.domain.output.process.ProcessingPipeline_Factory;
import com.gartara.kyc.domain.output.validate.ValidatingPipeline;
import com.gartara.kyc.domain.output.validate.ValidatingPipeline_Factory;
import com.gartara.kyc.domain.output.validate.base.ImageValidationStep;
import com.gartara.kyc.domain.output.validate.steps.BlurValidationStep_Factory;
import com.gartara.kyc.domain.repository.AccountRepository;
import com.gartara.kyc.domain.repository.ConfigurationRepository;
import com.gartara.kyc.domain.repository.CountryRepository;
import com.gartara.kyc.domain.repository.DocumentRepository;
import com.gartara.kyc.domain.repository.ISDNIdentityVerificationRepository;
import com.gartara.kyc.domain.repository.VerificationMethodRepository;
import com.gartara.kyc.domain.usecases.AcknowledgeDocumentStatusChangeUseCase;
import com.gartara.kyc.domain.usecases.AcknowledgeDocumentStatusChangeUseCase_Factory;
import com.gartara.kyc.domain.usecases.ConsentProfileChangesUseCase;
import com.gartara.kyc.domain.usecases.ConsentProfileChangesUseCase_Factory;
import com.gartara.kyc.domain.usecases.DidAcknowledgedVerificationStatusUseCase;
import com.gartara.kyc.domain.usecases.DidAcknowledgedVerificationStatusUseCase_Factory;
import com.gartara.kyc.domain.usecases.GetSupportedCountriesUseCase;
import com.gartara.kyc.domain.usecases.GetSupportedCountriesUseCase_Factory;
import com.gartara.kyc.domain.usecases.GetVerificationMethodsUseCase;
import com.gartara.kyc.domain.usecases.GetVerificationMethodsUseCase_Factory;
import com.gartara.kyc.domain.usecases.InitializeDocumentVerificationUseCase;
import com.gartara.kyc.domain.usecases.InitializeDocumentVerificationUseCase_Factory;
import com.gartara.kyc.domain.usecases.IsKYCFirstTimerUseCase;
import com.gartara.kyc.domain.usecases.IsKYCFirstTimerUseCase_Factory;
import com.gartara.kyc.domain.usecases.NukeKYCUseCase;
import com.gartara.kyc.domain.usecases.ObserveAccountUseCase;
import com.gartara.kyc.domain.usecases.ObserveAccountUseCase_Factory;
import com.gartara.kyc.domain.usecases.ObserveConsentStatusUseCase;
import com.gartara.kyc.domain.usecases.ObserveConsentStatusUseCase_Factory;
import com.gartara.kyc.domain.usecases.ObserveKYCStatusUseCase;
import com.gartara.kyc.domain.usecases.ObserveKYCStatusUseCase_Factory;
import com.gartara.kyc.domain.usecases.ObserveVerificationProgressUseCase;
import com.gartara.kyc.domain.usecases.ObserveVerificationProgressUseCase_Factory;
import com.gartara.kyc.domain.usecases.ObserveVerificationStatusUseCase;
import com.gartara.kyc.domain.usecases.ObserveVerificationStatusUseCase_Factory;
import com.gartara.kyc.domain.usecases.ProcessDocumentUseCase;
import com.gartara.kyc.domain.usecases.ProcessDocumentUseCase_Factory;
import com.gartara.kyc.domain.usecases.RefreshAccountUseCase;
import com.gartara.kyc.domain.usecases.RefreshAccountUseCase_Factory;
import com.gartara.kyc.domain.usecases.RefreshConsentStatusUseCase;
import com.gartara.kyc.domain.usecases.RefreshConsentStatusUseCase_Factory;
import com.gartara.kyc.domain.usecases.RefreshKYCStatusUseCase;
import com.gartara.kyc.domain.usecases.RefreshKYCStatusUseCase_Factory;
import com.gartara.kyc.domain.usecases.RefreshVerificationStatusUseCase;
import com.gartara.kyc.domain.usecases.RefreshVerificationStatusUseCase_Factory;
import com.gartara.kyc.domain.usecases.SetConfigurationUseCase;
import com.gartara.kyc.domain.usecases.SetDidAcknowledgedVerificationStatusUseCase;
import com.gartara.kyc.domain.usecases.SetDidAcknowledgedVerificationStatusUseCase_Factory;
import com.gartara.kyc.domain.usecases.SetKYCFirstTimerUseCase;
import com.gartara.kyc.domain.usecases.SetKYCFirstTimerUseCase_Factory;
import com.gartara.kyc.domain.usecases.SubmitVerificationStepUseCase;
import com.gartara.kyc.domain.usecases.SubmitVerificationStepUseCase_Factory;
import com.gartara.kyc.domain.usecases.ValidateDocumentUseCase;
import com.gartara.kyc.domain.usecases.ValidateDocumentUseCase_Factory;
import com.gartara.kyc.domain.usecases.VerifyMSISDNUseCase;
import com.gartara.kyc.domain.usecases.VerifyMSISDNUseCase_Factory;
import com.gartara.kyc.presentation.ActivityModule_CollectDocument;
import com.gartara.kyc.presentation.ActivityModule_CollectPersonalInformation;
import com.gartara.kyc.presentation.ActivityModule_NotifyProgress;
import com.gartara.kyc.presentation.CameraModule;
import com.gartara.kyc.presentation.CameraModule_ProvideCameraAgentFactory;
import com.gartara.kyc.presentation.FragmentModule_CollectDocument;
import com.gartara.kyc.presentation.FragmentModule_CollectVerifications;
import com.gartara.kyc.presentation.FragmentModule_ConsentChanges;
import com.gartara.kyc.presentation.FragmentModule_DocumentRejected;
import com.gartara.kyc.presentation.FragmentModule_ForbiddenAccess;
import com.gartara.kyc.presentation.FragmentModule_InProgress;
import com.gartara.kyc.presentation.FragmentModule_Intro;
import com.gartara.kyc.presentation.FragmentModule_RequestCameraPermission;
import com.gartara.kyc.presentation.FragmentModule_SelectVerificationMethod;
import com.gartara.kyc.presentation.FragmentModule_Summary;
import com.gartara.kyc.presentation.FragmentModule_VerificationStatus;
import com.gartara.kyc.presentation.FragmentModule_VerifyBasicIdentity;
import com.gartara.kyc.presentation.FragmentModule_VerifyDocument;
import com.gartara.kyc.presentation.collectbasicverification.VerifyBasicIdentityFragment;
import com.gartara.kyc.presentation.collectbasicverification.VerifyBasicIdentityViewModel;
import com.gartara.kyc.presentation.collectbasicverification.VerifyBasicIdentityViewModel_Factory;
import com.gartara.kyc.presentation.collectverification.CollectVerificationFragment;
import com.gartara.kyc.presentation.collectverification.CollectVerificationSharedViewModel;
import com.gartara.kyc.presentation.collectverification.CollectVerificationSharedViewModel_Factory;
import com.gartara.kyc.presentation.collectverification.agents.documents.CollectDocumentFragment;
import com.gartara.kyc.presentation.collectverification.agents.documents.CollectDocumentFragment_MembersInjector;
import com.gartara.kyc.presentation.collectverification.camera.base.CameraAgent;
import com.gartara.kyc.presentation.collectverification.verify.VerifyDocumentFragment;
import com.gartara.kyc.presentation.collectverification.verify.VerifyDocumentViewModel;
import com.gartara.kyc.presentation.collectverification.verify.VerifyDocumentViewModel_Factory;
import com.gartara.kyc.presentation.consentprofilechanges.ConsentProfileChangesDialog;
import com.gartara.kyc.presentation.consentprofilechanges.ConsentProfileChangesViewModel;
import com.gartara.kyc.presentation.consentprofilechanges.ConsentProfileChangesViewModel_Factory;
import com.gartara.kyc.presentation.introduction.IntroductionFragment;
import com.gartara.kyc.presentation.introduction.IntroductionFragment_MembersInjector;
import com.gartara.kyc.presentation.main.CollectDocumentActivity;
import com.gartara.kyc.presentation.main.CollectDocumentActivity_MembersInjector;
import com.gartara.kyc.presentation.main.CollectDocumentViewModel;
import com.gartara.kyc.presentation.main.CollectDocumentViewModel_Factory;
import com.gartara.kyc.presentation.main.CollectPersonalInfoActivity;
import com.gartara.kyc.presentation.main.CollectPersonalInfoActivity_MembersInjector;
import com.gartara.kyc.presentation.requestcamerapermission.RequestCameraPermissionFragment;
import com.gartara.kyc.presentation.selectverificationmethod.SelectVerificationMethodFragment;
import com.gartara.kyc.presentation.selectverificationmethod.SelectVerificationMethodFragment_MembersInjector;
import com.gartara.kyc.presentation.selectverificationmethod.SelectVerificationMethodViewModel;
import com.gartara.kyc.presentation.selectverificationmethod.SelectVerificationMethodViewModel_Factory;
import com.gartara.kyc.presentation.summary.SummaryFragment;
import com.gartara.kyc.presentation.summary.SummaryViewModel;
import com.gartara.kyc.presentation.summary.SummaryViewModel_Factory;
import com.gartara.kyc.presentation.verificationinprogress.VerificationInProgressActivity;
import com.gartara.kyc.presentation.verificationinprogress.VerificationInProgressActivity_MembersInjector;
import com.gartara.kyc.presentation.verificationstatus.DocumentRejectedDialog;
import com.gartara.kyc.presentation.verificationstatus.ForbiddenAccessDialog;
import com.gartara.kyc.presentation.verificationstatus.InProgressDialog;
import com.gartara.kyc.presentation.verificationstatus.VerificationStatusDialog;
import com.gartara.kyc.presentation.verificationstatus.VerificationStatusViewModel;
import com.gartara.kyc.presentation.verificationstatus.VerificationStatusViewModel_Factory;
import com.gartara.kyc_api.KYCDependencies;
import com.gartara.kyc_api.utils.Logger;

import dagger.android.AndroidInjector;

import core.EnvironmentManager;

import java.util.Map;
import java.util.Set;

import app.network.BaseRetrofit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import javax.inject.Provider;

/**
 * Implements KYCComponent by holding one Provider field per binding. Scoped bindings keep their
 * single instance inside a DoubleCheck wrapper, and unscoped ones are factories that build a new
 * object on every get().
 */
public final class DaggerKYCComponent implements KYCComponent {
  /**
   * Kept after construction because cameraAgent() passes it to the provider method on every
   * CollectDocumentFragment injection; it comes from the Builder, which always creates a new
   * CameraModule.
   */
  private final CameraModule cameraModule;

  /**
   * Wraps KYCDependencies.provideLogger without caching, so every get() asks the host dependency
   * again. LibManager receives it only through a Lazy, which calls it once.
   */
  private Provider<Logger> provideLoggerProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * One of several Retrofit bindings derived from the shared BaseRetrofit; the account service is
   * built from this one, while the document, consent and identity services use the other Retrofit
   * providers.
   */
  private Provider<Retrofit> provideJanusRetrofitProvider;

  private Provider<Context> applicationContextProvider;

  private Provider<EnvironmentManager> provideEnvironmentManagerProvider;

  /**
   * Unscoped wrapper around the host-supplied OkHttpClient. Its only consumer in this class is the
   * scoped BaseRetrofit provider, so in practice it is read once, when BaseRetrofit is first
   * built.
   */
  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<BaseRetrofit> provideBaseRetrofitProvider;

  private Provider<AccountRetrofitService> provideAccountRetrofitServiceProvider;

  private Provider<Retrofit> providePortalServiceProvider;

  private Provider<ConsentRetrofitService> provideConsentServiceProvider;

  private Provider<DataStoreManagerImpl> dataStoreManagerImplProvider;

  private Provider<AccountStore> accountStoreProvider;

  private Provider<AccountRepositoryImpl> accountRepositoryImplProvider;

  /**
   * The repository seen by use cases. It is a DoubleCheck over the unscoped AccountRepositoryImpl
   * factory, so every use case in this component shares one repository and therefore one view of
   * account and consent state.
   */
  private Provider<AccountRepository> bindAccountRepositoryProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<DocumentRetrofitService> provideDocumentRetrofitServiceProvider;

  private Provider<DocumentProgressStore> documentProgressStoreProvider;

  private Provider<DocumentStore> documentStoreProvider;

  private Provider<DocumentRepositoryImpl> documentRepositoryImplProvider;

  /**
   * Despite its name this holds the DocumentRepository binding. Document, verification-status and
   * progress use cases all read it, so they observe the same memoized DocumentRepositoryImpl.
   */
  private Provider<DocumentRepository> bindVerificationRepositoryProvider;

  private Provider<Retrofit> provideApproveRetrofitProvider;

  private Provider<ISDNIdentityVerificationRetrofitService> provideIdentityRetrofitServiceProvider;

  private Provider<ISDNIdentityVerificationRepositoryImpl> iSDNIdentityVerificationRepositoryImplProvider;

  private Provider<ISDNIdentityVerificationRepository> bindIdentityRepositoryProvider;

  /**
   * Each of these subcomponent-factory providers returns a new factory object on every get(). The
   * factories are stateless apart from the parent reference, so creating them repeatedly costs
   * only an allocation.
   */
  private Provider<FragmentModule_Intro.IntroductionFragmentSubcomponent.Factory> introductionFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_SelectVerificationMethod.SelectVerificationMethodFragmentSubcomponent.Factory> selectVerificationMethodFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_CollectVerifications.CollectVerificationFragmentSubcomponent.Factory> collectVerificationFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_CollectDocument.CollectDocumentFragmentSubcomponent.Factory> collectDocumentFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_VerifyDocument.VerifyDocumentFragmentSubcomponent.Factory> verifyDocumentFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_RequestCameraPermission.RequestCameraPermissionFragmentSubcomponent.Factory> requestCameraPermissionFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_VerifyBasicIdentity.VerifyBasicIdentityFragmentSubcomponent.Factory> verifyBasicIdentityFragmentSubcomponentFactoryProvider;

  private Provider<FragmentModule_Summary.SummaryFragmentSubcomponent.Factory> summaryFragmentSubcomponentFactoryProvider;

  private Provider<ConsentProfileChangesUseCase> consentProfileChangesUseCaseProvider;

  private Provider<ConsentProfileChangesViewModel> consentProfileChangesViewModelProvider;

  private Provider<FragmentModule_ConsentChanges.ConsentProfileChangesDialogSubcomponent.Factory> consentProfileChangesDialogSubcomponentFactoryProvider;

  private Provider<FragmentModule_ForbiddenAccess.ForbiddenAccessDialogSubcomponent.Factory> forbiddenAccessDialogSubcomponentFactoryProvider;

  private Provider<FragmentModule_InProgress.InProgressDialogSubcomponent.Factory> inProgressDialogSubcomponentFactoryProvider;

  private Provider<FragmentModule_DocumentRejected.DocumentRejectedDialogSubcomponent.Factory> documentRejectedDialogSubcomponentFactoryProvider;

  private Provider<FragmentModule_VerificationStatus.VerificationStatusDialogSubcomponent.Factory> verificationStatusDialogSubcomponentFactoryProvider;

  private Provider<ActivityModule_CollectDocument.CollectDocumentActivitySubcomponent.Factory> collectDocumentActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_NotifyProgress.VerificationInProgressActivitySubcomponent.Factory> verificationInProgressActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_CollectPersonalInformation.CollectPersonalInfoActivitySubcomponent.Factory> collectPersonalInfoActivitySubcomponentFactoryProvider;

  /**
   * Map from screen class to the AndroidInjector factory that injects it, with one entry for each
   * of the sixteen activity, fragment and dialog classes handled here. MapFactory builds a new
   * map, and calls every entry provider, each time get() is called.
   */
  private Provider<Map<Class<?>, AndroidInjector.Factory<?>>> mapOfClassOfAndAndroidInjectorFactoryOfProvider;

  private Provider<ConfigurationStore> configurationStoreProvider;

  private Provider<ConfigurationRepositoryImpl> configurationRepositoryImplProvider;

  private Provider<ConfigurationRepository> bindConfigurationRepositoryProvider;

  private Provider<IsKYCFirstTimerUseCase> isKYCFirstTimerUseCaseProvider;

  private Provider<CollectDocumentViewModel> collectDocumentViewModelProvider;

  private Provider<CountryRetrofitService> provideCountryRetrofitServiceProvider;

  private Provider<CountryRepositoryImpl> countryRepositoryImplProvider;

  private Provider<CountryRepository> bindCountryRepositoryProvider;

  private Provider<GetSupportedCountriesUseCase> getSupportedCountriesUseCaseProvider;

  private Provider<VerificationMethodRepositoryImpl> verificationMethodRepositoryImplProvider;

  private Provider<VerificationMethodRepository> bindVerificationMethodRepositoryProvider;

  private Provider<GetVerificationMethodsUseCase> getVerificationMethodsUseCaseProvider;

  private Provider<SetKYCFirstTimerUseCase> setKYCFirstTimerUseCaseProvider;

  private Provider<SelectVerificationMethodViewModel> selectVerificationMethodViewModelProvider;

  private Provider<InitializeDocumentVerificationUseCase> initializeDocumentVerificationUseCaseProvider;

  private Provider<SubmitVerificationStepUseCase> submitVerificationStepUseCaseProvider;

  private Provider<RefreshAccountUseCase> refreshAccountUseCaseProvider;

  private Provider<RefreshVerificationStatusUseCase> refreshVerificationStatusUseCaseProvider;

  private Provider<RefreshConsentStatusUseCase> refreshConsentStatusUseCaseProvider;

  private Provider<SetDidAcknowledgedVerificationStatusUseCase> setDidAcknowledgedVerificationStatusUseCaseProvider;

  private Provider<RefreshKYCStatusUseCase> refreshKYCStatusUseCaseProvider;

  private Provider<CollectVerificationSharedViewModel> collectVerificationSharedViewModelProvider;

  private Provider<ProcessingPipeline> processingPipelineProvider;

  private Provider<ProcessDocumentUseCase> processDocumentUseCaseProvider;

  /**
   * Fully qualified because a second CollectDocumentViewModel class, in the main presentation
   * package, already owns the short name; the two are separate keys in the ViewModel map.
   */
  private Provider<com.gartara.kyc.presentation.collectverification.agents.documents.CollectDocumentViewModel> collectDocumentViewModelProvider2;

  /**
   * Set of image checks passed to ValidatingPipeline. In this graph it holds exactly one entry, a
   * BlurValidationStep.
   */
  private Provider<Set<ImageValidationStep>> setOfImageValidationStepProvider;

  private Provider<ValidatingPipeline> validatingPipelineProvider;

  private Provider<ValidateDocumentUseCase> validateDocumentUseCaseProvider;

  private Provider<ObserveVerificationProgressUseCase> observeVerificationProgressUseCaseProvider;

  private Provider<VerifyDocumentViewModel> verifyDocumentViewModelProvider;

  /**
   * Scoped, so activities, fragments and VerifyBasicIdentityViewModel all receive the same
   * NavigationManager instance; navigation state held in it is shared across screens for the life
   * of the component.
   */
  private Provider<NavigationManager> navigationManagerProvider;

  private Provider<VerifyBasicIdentityViewModel> verifyBasicIdentityViewModelProvider;

  private Provider<ObserveVerificationStatusUseCase> observeVerificationStatusUseCaseProvider;

  private Provider<ObserveAccountUseCase> observeAccountUseCaseProvider;

  private Provider<ObserveConsentStatusUseCase> observeConsentStatusUseCaseProvider;

  private Provider<DidAcknowledgedVerificationStatusUseCase> didAcknowledgedVerificationStatusUseCaseProvider;

  private Provider<ObserveKYCStatusUseCase> observeKYCStatusUseCaseProvider;

  private Provider<AcknowledgeDocumentStatusChangeUseCase> acknowledgeDocumentStatusChangeUseCaseProvider;

  private Provider<VerificationStatusViewModel> verificationStatusViewModelProvider;

  private Provider<VerifyMSISDNUseCase> verifyMSISDNUseCaseProvider;

  private Provider<SummaryViewModel> summaryViewModelProvider;

  /**
   * Map from ViewModel class to an unscoped Provider. ViewModelFactory looks up the requested
   * class here, and each provider call builds a new ViewModel together with its use-case chain.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Unscoped: every get() builds a new ViewModelFactory. Each injected screen wraps it in its own
   * Lazy, so a screen builds at most one factory, while two screens hold two different factories
   * that share the same provider map.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Needed outside initialize only by cameraAgent(); InstanceFactory captures the same object for
   * the graph.
   */
  private final Context applicationContext;

  /**
   * Back-reference handed to anonymous providers and nested subcomponents so they can read this
   * component's provider fields. The fields are read when injection runs, not when the reference
   * is captured.
   */
  private final DaggerKYCComponent kYCComponent = this;

  /**
   * Private: instances come only from Builder.build(), which has already rejected a null or
   * missing dependency or context.
   */
  private DaggerKYCComponent(CameraModule cameraModuleParam, KYCDependencies kYCDependenciesParam,
      Context applicationContextParam) {
    // Both fields are assigned before initialize runs, so nothing reached during wiring can see
    // them unset.
    this.cameraModule = cameraModuleParam;
    this.applicationContext = applicationContextParam;
    initialize(cameraModuleParam, kYCDependenciesParam, applicationContextParam);
  }

  /**
   * Entry point for callers; dependencies(...) and applicationContext(...) must both be called
   * before build(), or build() throws.
   */
  public static KYCComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Suppresses the warnings raised by the raw Provider casts below. Those casts widen an
   * implementation provider, such as Provider<AccountRepositoryImpl>, to its interface type, or
   * feed a typed provider into a map or set builder.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final CameraModule cameraModuleParam,
      final KYCDependencies kYCDependenciesParam, final Context applicationContextParam) {
    // Like the fifteen blocks after it, this provider ignores its context and returns a fresh
    // factory bound to the parent component. Only the map at 489 refers to it.
    this.introductionFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_Intro.IntroductionFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_Intro.IntroductionFragmentSubcomponent.Factory get() {
        return new IntroductionFragmentSubcomponentFactory(kYCComponent);
      }
    };
    this.selectVerificationMethodFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_SelectVerificationMethod.SelectVerificationMethodFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_SelectVerificationMethod.SelectVerificationMethodFragmentSubcomponent.Factory get() {
        return new SelectVerificationMethodFragmentSubcomponentFactory(kYCComponent);
      }
    };
    this.collectVerificationFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_CollectVerifications.CollectVerificationFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_CollectVerifications.CollectVerificationFragmentSubcomponent.Factory get() {
        return new CollectVerificationFragmentSubcomponentFactory(kYCComponent);
      }
    };
    this.collectDocumentFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_CollectDocument.CollectDocumentFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_CollectDocument.CollectDocumentFragmentSubcomponent.Factory get() {
        return new CollectDocumentFragmentSubcomponentFactory(kYCComponent);
      }
    };
    this.verifyDocumentFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_VerifyDocument.VerifyDocumentFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_VerifyDocument.VerifyDocumentFragmentSubcomponent.Factory get() {
        return new VerifyDocumentFragmentSubcomponentFactory(kYCComponent);
      }
    };
    this.requestCameraPermissionFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_RequestCameraPermission.RequestCameraPermissionFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_RequestCameraPermission.RequestCameraPermissionFragmentSubcomponent.Factory get() {
        return new RequestCameraPermissionFragmentSubcomponentFactory(kYCComponent);
      }
    };
    this.verifyBasicIdentityFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_VerifyBasicIdentity.VerifyBasicIdentityFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_VerifyBasicIdentity.VerifyBasicIdentityFragmentSubcomponent.Factory get() {
        return new VerifyBasicIdentityFragmentSubcomponentFactory(kYCComponent);
      }
    };
    this.summaryFragmentSubcomponentFactoryProvider = new Provider<FragmentModule_Summary.SummaryFragmentSubcomponent.Factory>() {
      @Override
      public FragmentModule_Summary.SummaryFragmentSubcomponent.Factory get() {
        return new SummaryFragmentSubcomponentFactory(kYCComponent);
      }
    };
    this.consentProfileChangesDialogSubcomponentFactoryProvider = new Provider<FragmentModule_ConsentChanges.ConsentProfileChangesDialogSubcomponent.Factory>() {
      @Override
      public FragmentModule_ConsentChanges.ConsentProfileChangesDialogSubcomponent.Factory get() {
        return new ConsentProfileChangesDialogSubcomponentFactory(kYCComponent);
      }
    };
    this.forbiddenAccessDialogSubcomponentFactoryProvider = new Provider<FragmentModule_ForbiddenAccess.ForbiddenAccessDialogSubcomponent.Factory>() {
      @Override
      public FragmentModule_ForbiddenAccess.ForbiddenAccessDialogSubcomponent.Factory get() {
        return new ForbiddenAccessDialogSubcomponentFactory(kYCComponent);
      }
    };
    this.inProgressDialogSubcomponentFactoryProvider = new Provider<FragmentModule_InProgress.InProgressDialogSubcomponent.Factory>() {
      @Override
      public FragmentModule_InProgress.InProgressDialogSubcomponent.Factory get() {
        return new InProgressDialogSubcomponentFactory(kYCComponent);
      }
    };
    this.documentRejectedDialogSubcomponentFactoryProvider = new Provider<FragmentModule_DocumentRejected.DocumentRejectedDialogSubcomponent.Factory>() {
      @Override
      public FragmentModule_DocumentRejected.DocumentRejectedDialogSubcomponent.Factory get() {
        return new DocumentRejectedDialogSubcomponentFactory(kYCComponent);
      }
    };
    this.verificationStatusDialogSubcomponentFactoryProvider = new Provider<FragmentModule_VerificationStatus.VerificationStatusDialogSubcomponent.Factory>() {
      @Override
      public FragmentModule_VerificationStatus.VerificationStatusDialogSubcomponent.Factory get() {
        return new VerificationStatusDialogSubcomponentFactory(kYCComponent);
      }
    };
    this.collectDocumentActivitySubcomponentFactoryProvider = new Provider<ActivityModule_CollectDocument.CollectDocumentActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_CollectDocument.CollectDocumentActivitySubcomponent.Factory get() {
        return new CollectDocumentActivitySubcomponentFactory(kYCComponent);
      }
    };
    this.verificationInProgressActivitySubcomponentFactoryProvider = new Provider<ActivityModule_NotifyProgress.VerificationInProgressActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_NotifyProgress.VerificationInProgressActivitySubcomponent.Factory get() {
        return new VerificationInProgressActivitySubcomponentFactory(kYCComponent);
      }
    };
    this.collectPersonalInfoActivitySubcomponentFactoryProvider = new Provider<ActivityModule_CollectPersonalInformation.CollectPersonalInfoActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_CollectPersonalInformation.CollectPersonalInfoActivitySubcomponent.Factory get() {
        return new CollectPersonalInfoActivitySubcomponentFactory(kYCComponent);
      }
    };
    // Keys sixteen screen classes to their injector factories; the size hint passed to builder
    // matches the sixteen puts. The raw Provider casts let providers of specific factory types be
    // stored as Provider<AndroidInjector.Factory<?>>. This must follow the sixteen assignments
    // above, since it reads those fields.
    this.mapOfClassOfAndAndroidInjectorFactoryOfProvider = MapFactory.<Class<?>, AndroidInjector.Factory<?>>builder(16).put(IntroductionFragment.class, (Provider) introductionFragmentSubcomponentFactoryProvider).put(SelectVerificationMethodFragment.class, (Provider) selectVerificationMethodFragmentSubcomponentFactoryProvider).put(CollectVerificationFragment.class, (Provider) collectVerificationFragmentSubcomponentFactoryProvider).put(CollectDocumentFragment.class, (Provider) collectDocumentFragmentSubcomponentFactoryProvider).put(VerifyDocumentFragment.class, (Provider) verifyDocumentFragmentSubcomponentFactoryProvider).put(RequestCameraPermissionFragment.class, (Provider) requestCameraPermissionFragmentSubcomponentFactoryProvider).put(VerifyBasicIdentityFragment.class, (Provider) verifyBasicIdentityFragmentSubcomponentFactoryProvider).put(VerificationStatusDialog.class, (Provider) verificationStatusDialogSubcomponentFactoryProvider).put(ConsentProfileChangesDialog.class, (Provider) consentProfileChangesDialogSubcomponentFactoryProvider).put(ForbiddenAccessDialog.class, (Provider) forbiddenAccessDialogSubcomponentFactoryProvider).put(InProgressDialog.class, (Provider) inProgressDialogSubcomponentFactoryProvider).put(DocumentRejectedDialog.class, (Provider) documentRejectedDialogSubcomponentFactoryProvider).put(SummaryFragment.class, (Provider) summaryFragmentSubcomponentFactoryProvider).put(CollectDocumentActivity.class, (Provider) collectDocumentActivitySubcomponentFactoryProvider).put(CollectPersonalInfoActivity.class, (Provider) collectPersonalInfoActivitySubcomponentFactoryProvider).put(VerificationInProgressActivity.class, (Provider) verificationInProgressActivitySubcomponentFactoryProvider).build();
    // Delegates to the host's KYCDependencies; a null return there fails at get() time with an
    // exception from checkNotNullFromComponent, not here.
    this.provideLoggerProvider = new com_gartara_kyc_api_KYCDependencies_provideLogger(kYCDependenciesParam);
    // Gson is built once per component, on first use; the same instance goes into BaseRetrofit
    // and, through a Lazy, into LibManager.
    this.provideGsonProvider = DoubleCheck.provider(CoreModule_Companion_ProvideGsonFactory.create());
    // Turns the context passed to the builder into a Provider so factories can depend on it like
    // any other binding.
    this.applicationContextProvider = InstanceFactory.create(applicationContextParam);
    // EnvironmentManager is derived from the application context and memoized. It must exist as a
    // provider before BaseRetrofit, which reads it.
    this.provideEnvironmentManagerProvider = DoubleCheck.provider(CoreModule_Companion_ProvideEnvironmentManagerFactory.create(applicationContextProvider));
    this.provideHttpClientProvider = new com_gartara_kyc_api_KYCDependencies_provideHttpClient(kYCDependenciesParam);
    // BaseRetrofit combines the environment, the host's HTTP client and Gson. It is scoped, so
    // every Retrofit built below shares one base and one client. Nothing is built here:
    // DoubleCheck defers construction to the first get().
    this.provideBaseRetrofitProvider = DoubleCheck.provider(CoreModule_Companion_ProvideBaseRetrofitFactory.create(provideEnvironmentManagerProvider, provideHttpClientProvider, provideGsonProvider));
    // Each derived Retrofit is a separate memoized binding built from the same BaseRetrofit; the
    // account service below is created from this one.
    this.provideJanusRetrofitProvider = DoubleCheck.provider(CoreModule_Companion_ProvideJanusRetrofitFactory.create(provideBaseRetrofitProvider));
    // The service interface is created once per component and reused by every
    // AccountRepositoryImpl call.
    this.provideAccountRetrofitServiceProvider = DoubleCheck.provider(DataModule_Companion_ProvideAccountRetrofitServiceFactory.create(provideJanusRetrofitProvider));
    // A further Retrofit from the same base; the consent service is built from it, not from the
    // document or account clients.
    this.providePortalServiceProvider = DoubleCheck.provider(CoreModule_Companion_ProvidePortalServiceFactory.create(provideBaseRetrofitProvider));
    this.provideConsentServiceProvider = DoubleCheck.provider(DataModule_Companion_ProvideConsentServiceFactory.create(providePortalServiceProvider));
    // One DataStoreManagerImpl per component, shared by the account, document and configuration
    // stores and by NukeKYCUseCase, so clearing data through it affects what all three stores see.
    this.dataStoreManagerImplProvider = DoubleCheck.provider(DataStoreManagerImpl_Factory.create(applicationContextProvider));
    // The raw cast passes the implementation provider where the factory expects its interface
    // type; the store itself is memoized.
    this.accountStoreProvider = DoubleCheck.provider(AccountStore_Factory.create((Provider) dataStoreManagerImplProvider));
    // Unscoped factory: it would build a new repository on each get(). Its only reader is the
    // DoubleCheck on the next line, so in practice one repository exists.
    this.accountRepositoryImplProvider = AccountRepositoryImpl_Factory.create(provideAccountRetrofitServiceProvider, provideConsentServiceProvider, accountStoreProvider);
    // Scoping the interface binding, not the implementation, is what makes the repository a
    // per-component single instance. With this wrapper removed, each use case would receive its
    // own AccountRepositoryImpl and its own state.
    this.bindAccountRepositoryProvider = DoubleCheck.provider((Provider) accountRepositoryImplProvider);
    // This Retrofit serves both the document service and the country service, so both hit the same
    // client configuration.
    this.provideRetrofitProvider = DoubleCheck.provider(CoreModule_Companion_ProvideRetrofitFactory.create(provideBaseRetrofitProvider));
    this.provideDocumentRetrofitServiceProvider = DoubleCheck.provider(DataModule_Companion_ProvideDocumentRetrofitServiceFactory.create(provideRetrofitProvider));
    // The progress store takes no inputs, so it holds only in-memory state, one instance per
    // component.
    this.documentProgressStoreProvider = DoubleCheck.provider(DocumentProgressStore_Factory.create());
    this.documentStoreProvider = DoubleCheck.provider(DocumentStore_Factory.create((Provider) dataStoreManagerImplProvider));
    // Combines the remote document service with the progress and document stores; the DoubleCheck
    // on the next line makes one shared repository.
    this.documentRepositoryImplProvider = DocumentRepositoryImpl_Factory.create(provideDocumentRetrofitServiceProvider, documentProgressStoreProvider, documentStoreProvider);
    this.bindVerificationRepositoryProvider = DoubleCheck.provider((Provider) documentRepositoryImplProvider);
    // A fourth Retrofit from the base, used only for the identity service on the next line.
    this.provideApproveRetrofitProvider = DoubleCheck.provider(CoreModule_Companion_ProvideApproveRetrofitFactory.create(provideBaseRetrofitProvider));
    this.provideIdentityRetrofitServiceProvider = DoubleCheck.provider(DataModule_Companion_ProvideIdentityRetrofitServiceFactory.create(provideApproveRetrofitProvider));
    // Same pattern as the other repositories: an unscoped factory read only through the scoped
    // interface binding on the following line.
    this.iSDNIdentityVerificationRepositoryImplProvider = ISDNIdentityVerificationRepositoryImpl_Factory.create(provideIdentityRetrofitServiceProvider);
    this.bindIdentityRepositoryProvider = DoubleCheck.provider((Provider) iSDNIdentityVerificationRepositoryImplProvider);
    // The configuration store shares the DataStoreManagerImpl with the account and document
    // stores.
    this.configurationStoreProvider = DoubleCheck.provider(ConfigurationStore_Factory.create((Provider) dataStoreManagerImplProvider));
    this.configurationRepositoryImplProvider = ConfigurationRepositoryImpl_Factory.create(configurationStoreProvider);
    this.bindConfigurationRepositoryProvider = DoubleCheck.provider((Provider) configurationRepositoryImplProvider);
    // Use cases are unscoped: each ViewModel build gets new use-case objects, while all of them
    // reach the same scoped repositories.
    this.isKYCFirstTimerUseCaseProvider = IsKYCFirstTimerUseCase_Factory.create(bindConfigurationRepositoryProvider);
    // Main-package CollectDocumentViewModel; it needs only the first-timer check, which reads the
    // configuration repository.
    this.collectDocumentViewModelProvider = CollectDocumentViewModel_Factory.create(isKYCFirstTimerUseCaseProvider);
    this.provideCountryRetrofitServiceProvider = DoubleCheck.provider(DataModule_Companion_ProvideCountryRetrofitServiceFactory.create(provideRetrofitProvider));
    this.countryRepositoryImplProvider = CountryRepositoryImpl_Factory.create(provideCountryRetrofitServiceProvider);
    this.bindCountryRepositoryProvider = DoubleCheck.provider((Provider) countryRepositoryImplProvider);
    this.getSupportedCountriesUseCaseProvider = GetSupportedCountriesUseCase_Factory.create(bindCountryRepositoryProvider);
    // Verification methods are fetched through the document Retrofit service, not a separate
    // client.
    this.verificationMethodRepositoryImplProvider = VerificationMethodRepositoryImpl_Factory.create(provideDocumentRetrofitServiceProvider);
    this.bindVerificationMethodRepositoryProvider = DoubleCheck.provider((Provider) verificationMethodRepositoryImplProvider);
    this.getVerificationMethodsUseCaseProvider = GetVerificationMethodsUseCase_Factory.create(bindVerificationMethodRepositoryProvider);
    this.setKYCFirstTimerUseCaseProvider = SetKYCFirstTimerUseCase_Factory.create(bindConfigurationRepositoryProvider);
    // Combines the country list, the verification-method list and the first-timer flag setter; the
    // flag and IsKYCFirstTimerUseCase at 517 go through the same scoped configuration repository,
    // so a value set here is what that check reads.
    this.selectVerificationMethodViewModelProvider = SelectVerificationMethodViewModel_Factory.create(getSupportedCountriesUseCaseProvider, getVerificationMethodsUseCaseProvider, setKYCFirstTimerUseCaseProvider);
    this.initializeDocumentVerificationUseCaseProvider = InitializeDocumentVerificationUseCase_Factory.create(bindVerificationRepositoryProvider);
    this.submitVerificationStepUseCaseProvider = SubmitVerificationStepUseCase_Factory.create(bindVerificationRepositoryProvider);
    this.refreshAccountUseCaseProvider = RefreshAccountUseCase_Factory.create(bindAccountRepositoryProvider);
    this.refreshVerificationStatusUseCaseProvider = RefreshVerificationStatusUseCase_Factory.create(bindVerificationRepositoryProvider);
    this.refreshConsentStatusUseCaseProvider = RefreshConsentStatusUseCase_Factory.create(bindAccountRepositoryProvider);
    this.setDidAcknowledgedVerificationStatusUseCaseProvider = SetDidAcknowledgedVerificationStatusUseCase_Factory.create(bindAccountRepositoryProvider);
    // Composite use case: three refreshers, for account, verification status and consent, plus the
    // acknowledgement setter, each built fresh whenever RefreshKYCStatusUseCase is built.
    this.refreshKYCStatusUseCaseProvider = RefreshKYCStatusUseCase_Factory.create(refreshAccountUseCaseProvider, refreshVerificationStatusUseCaseProvider, refreshConsentStatusUseCaseProvider, setDidAcknowledgedVerificationStatusUseCaseProvider);
    // The shared verification ViewModel can start a document verification, submit steps and
    // trigger a full KYC refresh, all through the same document and account repositories.
    this.collectVerificationSharedViewModelProvider = CollectVerificationSharedViewModel_Factory.create(initializeDocumentVerificationUseCaseProvider, submitVerificationStepUseCaseProvider, refreshKYCStatusUseCaseProvider);
    // Both pipelines are scoped, so image processing and validation state is shared by every
    // ViewModel that uses them.
    this.processingPipelineProvider = DoubleCheck.provider(ProcessingPipeline_Factory.create(applicationContextProvider));
    this.processDocumentUseCaseProvider = ProcessDocumentUseCase_Factory.create(processingPipelineProvider);
    this.collectDocumentViewModelProvider2 = com.gartara.kyc.presentation.collectverification.agents.documents.CollectDocumentViewModel_Factory.create(processDocumentUseCaseProvider);
    // builder(1, 0) reserves space for one individual provider and zero collection providers; the
    // result is a set holding one BlurValidationStep. Adding a second step means raising the first
    // argument and adding another addProvider call.
    this.setOfImageValidationStepProvider = SetFactory.<ImageValidationStep>builder(1, 0).addProvider((Provider) BlurValidationStep_Factory.create()).build();
    // The validating pipeline is memoized, so the blur-step set is resolved only once, when the
    // pipeline is first built.
    this.validatingPipelineProvider = DoubleCheck.provider(ValidatingPipeline_Factory.create(applicationContextProvider, setOfImageValidationStepProvider));
    this.validateDocumentUseCaseProvider = ValidateDocumentUseCase_Factory.create(validatingPipelineProvider);
    this.observeVerificationProgressUseCaseProvider = ObserveVerificationProgressUseCase_Factory.create(bindVerificationRepositoryProvider);
    // Combines validation with progress observation from the shared document repository.
    this.verifyDocumentViewModelProvider = VerifyDocumentViewModel_Factory.create(validateDocumentUseCaseProvider, observeVerificationProgressUseCaseProvider);
    // Takes no inputs and is memoized; the same instance is injected directly into several screens
    // and into VerifyBasicIdentityViewModel.
    this.navigationManagerProvider = DoubleCheck.provider(NavigationManager_Factory.create());
    this.verifyBasicIdentityViewModelProvider = VerifyBasicIdentityViewModel_Factory.create(navigationManagerProvider);
    this.observeVerificationStatusUseCaseProvider = ObserveVerificationStatusUseCase_Factory.create(bindVerificationRepositoryProvider);
    this.observeAccountUseCaseProvider = ObserveAccountUseCase_Factory.create(bindAccountRepositoryProvider);
    this.observeConsentStatusUseCaseProvider = ObserveConsentStatusUseCase_Factory.create(bindAccountRepositoryProvider);
    this.didAcknowledgedVerificationStatusUseCaseProvider = DidAcknowledgedVerificationStatusUseCase_Factory.create(bindAccountRepositoryProvider);
    // Composite observer built from five use cases; it uses both the setter and the getter of the
    // acknowledgement flag, which go through the same account repository.
    this.observeKYCStatusUseCaseProvider = ObserveKYCStatusUseCase_Factory.create(observeVerificationStatusUseCaseProvider, observeAccountUseCaseProvider, observeConsentStatusUseCaseProvider, setDidAcknowledgedVerificationStatusUseCaseProvider, didAcknowledgedVerificationStatusUseCaseProvider);
    this.acknowledgeDocumentStatusChangeUseCaseProvider = AcknowledgeDocumentStatusChangeUseCase_Factory.create(bindVerificationRepositoryProvider);
    this.verificationStatusViewModelProvider = VerificationStatusViewModel_Factory.create(observeKYCStatusUseCaseProvider, acknowledgeDocumentStatusChangeUseCaseProvider, setDidAcknowledgedVerificationStatusUseCaseProvider);
    // Assigned late, though its field is declared earlier, because it only needs the scoped
    // account repository, which exists by now.
    this.consentProfileChangesUseCaseProvider = ConsentProfileChangesUseCase_Factory.create(bindAccountRepositoryProvider);
    this.consentProfileChangesViewModelProvider = ConsentProfileChangesViewModel_Factory.create(observeConsentStatusUseCaseProvider, consentProfileChangesUseCaseProvider);
    // Needs both the identity repository and the account repository; both are scoped, so the
    // summary screen sees the same account state as every other screen.
    this.verifyMSISDNUseCaseProvider = VerifyMSISDNUseCase_Factory.create(bindIdentityRepositoryProvider, bindAccountRepositoryProvider);
    this.summaryViewModelProvider = SummaryViewModel_Factory.create(verifyMSISDNUseCaseProvider);
    // Keys the nine ViewModel classes to their unscoped providers; the size hint passed to builder
    // matches the nine puts. The two CollectDocumentViewModel classes are different Class objects,
    // so they occupy separate keys. The map itself is built once, here, and reused by every
    // ViewModelFactory.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(CollectDocumentViewModel.class, (Provider) collectDocumentViewModelProvider).put(SelectVerificationMethodViewModel.class, (Provider) selectVerificationMethodViewModelProvider).put(CollectVerificationSharedViewModel.class, (Provider) collectVerificationSharedViewModelProvider).put(com.gartara.kyc.presentation.collectverification.agents.documents.CollectDocumentViewModel.class, (Provider) collectDocumentViewModelProvider2).put(VerifyDocumentViewModel.class, (Provider) verifyDocumentViewModelProvider).put(VerifyBasicIdentityViewModel.class, (Provider) verifyBasicIdentityViewModelProvider).put(VerificationStatusViewModel.class, (Provider) verificationStatusViewModelProvider).put(ConsentProfileChangesViewModel.class, (Provider) consentProfileChangesViewModelProvider).put(SummaryViewModel.class, (Provider) summaryViewModelProvider).build();
    // Assigned last because it needs the complete ViewModel map; every screen's injector reads
    // this field at injection time.
    this.viewModelFactoryProvider = ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
  }

  /**
   * Fills LibManager; must run after construction, which is already guaranteed because
   * construction wires every provider.
   */
  @Override
  public void inject(LibManager libManager) {
    injectLibManager(libManager);
  }

  @Override
  public void inject(KYCManagerImpl kycManager) {
  }

  /**
   * Calls the module's provider method on every CollectDocumentFragment injection; there is no
   * caching at this level, so any reuse of a CameraAgent depends on CameraModule.
   */
  private CameraAgent cameraAgent() {
    return CameraModule_ProvideCameraAgentFactory.provideCameraAgent(cameraModule, applicationContext);
  }

  /**
   * The private builders from here to interactorImpl construct the LibManager use-case chain
   * directly with new, instead of through the unscoped factories. They take repositories from the
   * same scoped providers, so the interactor and the screens share one repository per type.
   */
  private DidAcknowledgedVerificationStatusUseCase didAcknowledgedVerificationStatusUseCase() {
    return new DidAcknowledgedVerificationStatusUseCase(bindAccountRepositoryProvider.get());
  }

  /**
   * Sets six members. The injector map, logger and Gson arrive as Lazy, so nothing behind them is
   * built until LibManager first calls get(). The UI interactor, the interactor and the
   * configuration use case are built right away.
   */
  private LibManager injectLibManager(LibManager instance) {
    // Wrapping the map provider in a Lazy means the sixteen subcomponent factories are created on
    // the first lookup, and once per Lazy after that, because MapFactory builds a new map on each
    // get().
    LibManagerContract_MembersInjector.injectSetAndroidInjectors$kyc_release(instance, DoubleCheck.lazy(mapOfClassOfAndAndroidInjectorFactoryOfProvider));
    LibManagerContract_MembersInjector.injectSetLogger$kyc_release(instance, DoubleCheck.lazy(provideLoggerProvider));
    LibManagerContract_MembersInjector.injectSetGson$kyc_release(instance, DoubleCheck.lazy(provideGsonProvider));
    // A fresh UIInteractorImpl with no injected inputs, built on each LibManager injection.
    LibManagerContract_MembersInjector.injectSetUiInteractor$kyc_release(instance, new UIInteractorImpl());
    // Building the interactor triggers get() on the account, document, identity and data-store
    // providers, so those scoped objects already exist once LibManager is injected, even before
    // any screen opens.
    LibManagerContract_MembersInjector.injectSetInteractor$kyc_release(instance, interactorImpl());
    // Uses the scoped configuration repository, so configuration set through LibManager is what
    // IsKYCFirstTimerUseCase and SetKYCFirstTimerUseCase see.
    LibManagerContract_MembersInjector.injectSetSetConfigurationUseCase$kyc_release(instance, setConfigurationUseCase());
    return instance;
  }

  /**
   * Receives the shared DataStoreManagerImpl, the same instance backing the account, document and
   * configuration stores.
   */
  private NukeKYCUseCase nukeKYCUseCase() {
    return new NukeKYCUseCase(dataStoreManagerImplProvider.get());
  }

  /**
   * Mirrors the factory wiring at 555 but resolves both repositories immediately, when called.
   */
  private VerifyMSISDNUseCase verifyMSISDNUseCase() {
    return new VerifyMSISDNUseCase(bindIdentityRepositoryProvider.get(), bindAccountRepositoryProvider.get());
  }

  private SetDidAcknowledgedVerificationStatusUseCase setDidAcknowledgedVerificationStatusUseCase() {
    return new SetDidAcknowledgedVerificationStatusUseCase(bindAccountRepositoryProvider.get());
  }

  private ObserveVerificationStatusUseCase observeVerificationStatusUseCase() {
    return new ObserveVerificationStatusUseCase(bindVerificationRepositoryProvider.get());
  }

  private ObserveAccountUseCase observeAccountUseCase() {
    return new ObserveAccountUseCase(bindAccountRepositoryProvider.get());
  }

  private ObserveConsentStatusUseCase observeConsentStatusUseCase() {
    return new ObserveConsentStatusUseCase(bindAccountRepositoryProvider.get());
  }

  /**
   * Builds five new inner use cases on every call; only the repositories behind them are shared.
   */
  private ObserveKYCStatusUseCase observeKYCStatusUseCase() {
    return new ObserveKYCStatusUseCase(observeVerificationStatusUseCase(), observeAccountUseCase(), observeConsentStatusUseCase(), setDidAcknowledgedVerificationStatusUseCase(), didAcknowledgedVerificationStatusUseCase());
  }

  /**
   * Only injectLibManager calls this; ViewModels do not receive SetConfigurationUseCase in this
   * graph.
   */
  private SetConfigurationUseCase setConfigurationUseCase() {
    return new SetConfigurationUseCase(bindConfigurationRepositoryProvider.get());
  }

  private RefreshAccountUseCase refreshAccountUseCase() {
    return new RefreshAccountUseCase(bindAccountRepositoryProvider.get());
  }

  private RefreshVerificationStatusUseCase refreshVerificationStatusUseCase() {
    return new RefreshVerificationStatusUseCase(bindVerificationRepositoryProvider.get());
  }

  private RefreshConsentStatusUseCase refreshConsentStatusUseCase() {
    return new RefreshConsentStatusUseCase(bindAccountRepositoryProvider.get());
  }

  /**
   * Same composition as the factory at 534: three refreshers plus the acknowledgement setter, each
   * new per call.
   */
  private RefreshKYCStatusUseCase refreshKYCStatusUseCase() {
    return new RefreshKYCStatusUseCase(refreshAccountUseCase(), refreshVerificationStatusUseCase(), refreshConsentStatusUseCase(), setDidAcknowledgedVerificationStatusUseCase());
  }

  /**
   * Builds the LibManager interactor from a fresh refresh chain, a fresh observe chain, the
   * data-clearing use case and the MSISDN verifier. Each call builds new use cases while reusing
   * the scoped repositories.
   */
  private InteractorImpl interactorImpl() {
    return new InteractorImpl(refreshKYCStatusUseCase(), observeKYCStatusUseCase(), nukeKYCUseCase(), verifyMSISDNUseCase());
  }

  /**
   * Collects the two required inputs. CameraModule is not settable; build() always creates a new
   * one.
   */
  private static final class Builder implements KYCComponent.Builder {
    private KYCDependencies kYCDependencies;

    private Context applicationContext;

    @Override
    public Builder dependencies(KYCDependencies kYCDependencies) {
      // checkNotNull throws at once on null, so a null cannot be stored and only surface later.
      this.kYCDependencies = Preconditions.checkNotNull(kYCDependencies);
      return this;
    }

    @Override
    public Builder applicationContext(Context applicationContext) {
      // Same null rule as dependencies; InstanceFactory later receives this value as the context
      // binding.
      this.applicationContext = Preconditions.checkNotNull(applicationContext);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing type when its setter
     * was never called. Example: calling only dependencies(...) and then build() fails on the
     * Context check, so no component is constructed.
     */
    @Override
    public KYCComponent build() {
      Preconditions.checkBuilderRequirement(kYCDependencies, KYCDependencies.class);
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      return new DaggerKYCComponent(new CameraModule(), kYCDependencies, applicationContext);
    }
  }

  /**
   * Adapts the host's KYCDependencies.provideHttpClient to a Provider so factories can depend on
   * it.
   */
  private static final class com_gartara_kyc_api_KYCDependencies_provideHttpClient implements Provider<OkHttpClient> {
    private final KYCDependencies kYCDependencies;

    com_gartara_kyc_api_KYCDependencies_provideHttpClient(KYCDependencies kYCDependencies) {
      this.kYCDependencies = kYCDependencies;
    }

    @Override
    public OkHttpClient get() {
      // Calls the host on every get() without caching; a null return becomes an exception here,
      // with a message pointing at the component method.
      return Preconditions.checkNotNullFromComponent(kYCDependencies.provideHttpClient());
    }
  }

  /**
   * Same adapter for the logger; LibManager reaches it only through a Lazy, so the host is asked
   * once per Lazy.
   */
  private static final class com_gartara_kyc_api_KYCDependencies_provideLogger implements Provider<Logger> {
    private final KYCDependencies kYCDependencies;

    com_gartara_kyc_api_KYCDependencies_provideLogger(KYCDependencies kYCDependencies) {
      this.kYCDependencies = kYCDependencies;
    }

    @Override
    public Logger get() {
      // A host that returns null here fails on the first logger access, not at component build
      // time.
      return Preconditions.checkNotNullFromComponent(kYCDependencies.provideLogger());
    }
  }

  /**
   * Builds the injector for IntroductionFragment. The fragment passed to create must be non-null;
   * the resulting subcomponent keeps only the parent reference.
   */
  private static final class IntroductionFragmentSubcomponentFactory implements FragmentModule_Intro.IntroductionFragmentSubcomponent.Factory {
    private final DaggerKYCComponent kYCComponent;

    private IntroductionFragmentSubcomponentFactory(DaggerKYCComponent kYCComponent) {
      this.kYCComponent = kYCComponent;
    }

    @Override
    public FragmentModule_Intro.IntroductionFragmentSubcomponent create(IntroductionFragment instance) {
      // Throws on a null fragment before any subcomponent is allocated.
      Preconditions.checkNotNull(instance);
      return new IntroductionFragmentSubcomponentImpl(kYCComponent, instance);
    }
  }

  /**
   * Same pattern: a stateless factory bound to the parent that rejects a null
   * SelectVerificationMethodFragment.
   */
  private static final class SelectVerificationMethodFragmentSubcomponentFactory implements FragmentModule_SelectVerificationMethod.SelectVerificationMethodFragmentSubcomponent.Factory {
    private final DaggerKYCComponent kYCComponent;

    private SelectVerificationMethodFragmentSubcomponentFactory(DaggerKYCComponent kYCComponent) {
      this.kYCComponent = kYCComponent;
    }

    @Override
    public FragmentModule_SelectVerificationMethod.SelectVerificationMethodFragmentSubcomponent create(SelectVerificationMethodFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SelectVerificationMethodFragmentSubcomponentImpl(kYCComponent, instance);
    }
  }

  /**
   * Factory for the CollectVerificationFragment injector; it holds no state besides the parent.
   */
  private static final class CollectVerificationFragmentSubcomponentFactory implements FragmentModule_CollectVerifications.CollectVerificationFragmentSubcomponent.Factory {
    private final DaggerKYCComponent kYCComponent;

    private CollectVerificationFragmentSubcomponentFactory(DaggerKYCComponent kYCComponent) {
      this.kYCComponent = kYCComponent;
    }

    @Override
    public FragmentModule_CollectVerifications.CollectVerificationFragmentSubcomponent create(CollectVerificationFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CollectVerificationFragmentSubcomponentImpl(kYCComponent, instance);
    }
  }

  /**
   * Factory for the CollectDocumentFragment injector, the only screen whose injection also
   * requests a CameraAgent.
   */
  private static final class CollectDocumentFragmentSubcomponentFactory implements FragmentModule_CollectDocument.CollectDocumentFragmentSubcomponent.Factory {
    private final DaggerKYCComponent kYCComponent;

    private CollectDocumentFragmentSubcomponentFactory(DaggerKYCComponent kYCComponent) {
      this.kYCComponent = kYCComponent;
    }

    @Override
    public FragmentModule_CollectDocument.CollectDocumentFragmentSubcomponent create(CollectDocumentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new CollectDocumentFragmentSubcomponentImpl(kYCComponent, instance);
    }
  }

  /**
   * Factory for the VerifyDocumentFragment injector.
   */
  private static final class VerifyDocumentFragmentSubcomponentFactory implements FragmentModule_VerifyDocument.VerifyDocumentFragmentSubcomponent.Factory {
    private final DaggerKYCComponent kYCComponent;

    private VerifyDocumentFragmentSubcomponentFactory(DaggerKYCComponent kYCComponent) {
      this.kYCComponent = kYCComponent;
    }

    @Override
    public FragmentModule_VerifyDocument.VerifyDocumentFragmentSubcomponent create(VerifyDocumentFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VerifyDocumentFragmentSubcomponentImpl(kYCComponent, instance);
    }
  }

  /**
   * Factory for the RequestCameraPermissionFragment injector.
   */
  private static final class RequestCameraPermissionFragmentSubcomponentFactory implements FragmentModule_RequestCameraPermission.RequestCameraPermissionFragmentSubcomponent.Factory {
    private final DaggerKYCComponent kYCComponent;

    private RequestCameraPermissionFragmentSubcomponentFactory(DaggerKYCComponent kYCComponent) {
      this.kYCComponent = kYCComponent;
    }

    @Override
    public FragmentModule_RequestCameraPermission.RequestCameraPermissionFragmentSubcomponent create(RequestCameraPermissionFragment instance) {
      Preconditions.checkNotNull(instance);
      return new RequestCameraPermissionFragmentSubcomponentImpl(kYCComponent, instance);
    }
  }

  /**
   * Factory for the VerifyBasicIdentityFragment injector.
   */
  private static final class VerifyBasicIdentityFragmentSubcomponentFactory implements FragmentModule_VerifyBasicIdentity.VerifyBasicIdentityFragmentSubcomponent.Factory {
    private final DaggerKYCComponent kYCComponent;

    private VerifyBasicIdentityFragmentSubcomponentFactory(DaggerKYCComponent kYCComponent) {
      this.kYCComponent = kYCComponent;
    }

    @Override
    public FragmentModule_VerifyBasicIdentity.VerifyBasicIdentityFragmentSubcomponent create(VerifyBasicIdentityFragment instance) {
      Preconditions.checkNotNull(instance);
      return new VerifyBasicIdentityFragmentSubcomponentImpl(kYCComponent, instance);
    }
  }

  /**
   * Factory for the SummaryFragment injector.
   */
  private static final class SummaryFragmentSubcomponentFactory implements FragmentModule_Summary.SummaryFragmentSubcomponent.Factory {
    private final DaggerKYCComponent kYCComponent;

    private SummaryFragmentSubcomponentFactory(DaggerKYCComponent kYCComponent) {
      this.kYCComponent = kYCComponent;
    }

    @Override
    public FragmentModule_Summary.SummaryFragmentSubcomponent create(SummaryFragment instance) {
      Preconditions.checkNotNull(instance);
      return new SummaryFragmentSubcomponentImpl(kYCComponent, instance);
    }
  }

  /**
   * Dialog factories from here on produce subcomponents that inject through BaseDialogFragment's
   * members injector, not BaseFragment's.
   */
  private static final class ConsentProfileChangesDialogSubcomponentFactory implements FragmentModule_ConsentChanges.ConsentProfileChangesDialogSubcomponent.Factory {
    private final DaggerKYCComponent kYCComponent;

    private ConsentProfileChangesDialogSubcomponentFactory(DaggerKYCComponent kYCComponent) {
      this.kYCComponent = kYCComponent;
    }

    @Override
    public FragmentModule_ConsentChanges.ConsentProfileChangesDialogSubcomponent create(ConsentProfileChangesDialog instance) {
      Preconditions.checkNotNull(instance);
      return new ConsentProfileChangesDialogSubcomponentImpl(kYCComponent, instance);
    }
  }

  /**
   * Factory for the ForbiddenAccessDialog injector.
   */
  private static final class ForbiddenAccessDialogSubcomponentFactory implements FragmentModule_ForbiddenAccess.ForbiddenAccessDialogSubcomponent.Factory {
    private final DaggerKYCComponent kYCComponent;

    private ForbiddenAccessDialogSubcomponentFactory(DaggerKYCComponent kYCComponent) {
      this.kYCComponent = kYCComponent;
    }

    @Override
    public FragmentModule_ForbiddenAccess.ForbiddenAccessDialogSubcomponent create(ForbiddenAccessDialog instance) {
      Preconditions.checkNotNull(instance);
      return new ForbiddenAccessDialogSubcomponentImpl(kYCComponent, instance);
    }
  }

  /**
   * Factory for the InProgressDialog injector.
   */
  private static final class InProgressDialogSubcomponentFactory implements FragmentModule_InProgress.InProgressDialogSubcomponent.Factory {
    private final DaggerKYCComponent kYCComponent;

    private InProgressDialogSubcomponentFactory(DaggerKYCComponent kYCComponent) {
      this.kYCComponent = kYCComponent;
    }

    @Override
    public FragmentModule_InProgress.InProgressDialogSubcomponent create(InProgressDialog instance) {
      Preconditions.checkNotNull(instance);
      return new InProgressDialogSubcomponentImpl(kYCComponent, instance);
    }
  }

  /**
   * Factory for the DocumentRejectedDialog injector.
   */
  private static final class DocumentRejectedDialogSubcomponentFactory implements FragmentModule_DocumentRejected.DocumentRejectedDialogSubcomponent.Factory {
    private final DaggerKYCComponent kYCComponent;

    private DocumentRejectedDialogSubcomponentFactory(DaggerKYCComponent kYCComponent) {
      this.kYCComponent = kYCComponent;
    }

    @Override
    public FragmentModule_DocumentRejected.DocumentRejectedDialogSubcomponent create(DocumentRejectedDialog instance) {
      Preconditions.checkNotNull(instance);
      return new DocumentRejectedDialogSubcomponentImpl(kYCComponent, instance);
    }
  }

  /**
   * Factory for the VerificationStatusDialog injector.
   */
  private static final class VerificationStatusDialogSubcomponentFactory implements FragmentModule_VerificationStatus.VerificationStatusDialogSubcomponent.Factory {
    private final DaggerKYCComponent kYCComponent;

    private VerificationStatusDialogSubcomponentFactory(DaggerKYCComponent kYCComponent) {
      this.kYCComponent = kYCComponent;
    }

    @Override
    public FragmentModule_VerificationStatus.VerificationStatusDialogSubcomponent create(VerificationStatusDialog instance) {
      Preconditions.checkNotNull(instance);
      return new VerificationStatusDialogSubcomponentImpl(kYCComponent, instance);
    }
  }

  /**
   * Activity factories produce subcomponents that inject through BaseActivity's members injector.
   */
  private static final class CollectDocumentActivitySubcomponentFactory implements ActivityModule_CollectDocument.CollectDocumentActivitySubcomponent.Factory {
    private final DaggerKYCComponent kYCComponent;

    private CollectDocumentActivitySubcomponentFactory(DaggerKYCComponent kYCComponent) {
      this.kYCComponent = kYCComponent;
    }

    @Override
    public ActivityModule_CollectDocument.CollectDocumentActivitySubcomponent create(CollectDocumentActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CollectDocumentActivitySubcomponentImpl(kYCComponent, instance);
    }
  }

  /**
   * Factory for the VerificationInProgressActivity injector.
   */
  private static final class VerificationInProgressActivitySubcomponentFactory implements ActivityModule_NotifyProgress.VerificationInProgressActivitySubcomponent.Factory {
    private final DaggerKYCComponent kYCComponent;

    private VerificationInProgressActivitySubcomponentFactory(DaggerKYCComponent kYCComponent) {
      this.kYCComponent = kYCComponent;
    }

    @Override
    public ActivityModule_NotifyProgress.VerificationInProgressActivitySubcomponent create(VerificationInProgressActivity instance) {
      Preconditions.checkNotNull(instance);
      return new VerificationInProgressActivitySubcomponentImpl(kYCComponent, instance);
    }
  }

  /**
   * Factory for the CollectPersonalInfoActivity injector.
   */
  private static final class CollectPersonalInfoActivitySubcomponentFactory implements ActivityModule_CollectPersonalInformation.CollectPersonalInfoActivitySubcomponent.Factory {
    private final DaggerKYCComponent kYCComponent;

    private CollectPersonalInfoActivitySubcomponentFactory(DaggerKYCComponent kYCComponent) {
      this.kYCComponent = kYCComponent;
    }

    @Override
    public ActivityModule_CollectPersonalInformation.CollectPersonalInfoActivitySubcomponent create(CollectPersonalInfoActivity instance) {
      Preconditions.checkNotNull(instance);
      return new CollectPersonalInfoActivitySubcomponentImpl(kYCComponent, instance);
    }
  }

  /**
   * Injects IntroductionFragment with a lazily built ViewModelFactory and the shared
   * NavigationManager.
   */
  private static final class IntroductionFragmentSubcomponentImpl implements FragmentModule_Intro.IntroductionFragmentSubcomponent {
    private final DaggerKYCComponent kYCComponent;

    private final IntroductionFragmentSubcomponentImpl introductionFragmentSubcomponentImpl = this;

    private IntroductionFragmentSubcomponentImpl(DaggerKYCComponent kYCComponent,
        IntroductionFragment fragment) {
      this.kYCComponent = kYCComponent;


    }

    @Override
    public void inject(IntroductionFragment fragment) {
      injectIntroductionFragment(fragment);
    }

    private IntroductionFragment injectIntroductionFragment(IntroductionFragment instance) {
      // The raw cast adapts Provider<ViewModelFactory> to the Lazy type the base injector expects.
      // The factory is built on the fragment's first access, and each fragment instance gets its
      // own.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) kYCComponent.viewModelFactoryProvider));
      // Resolved right away, not lazily, because the NavigationManager is scoped and already cheap
      // to return after its first build.
      IntroductionFragment_MembersInjector.injectNavigationManager(instance, kYCComponent.navigationManagerProvider.get());
      return instance;
    }
  }

  /**
   * Injects SelectVerificationMethodFragment; besides the base ViewModelFactory it receives the
   * shared NavigationManager.
   */
  private static final class SelectVerificationMethodFragmentSubcomponentImpl implements FragmentModule_SelectVerificationMethod.SelectVerificationMethodFragmentSubcomponent {
    private final DaggerKYCComponent kYCComponent;

    private final SelectVerificationMethodFragmentSubcomponentImpl selectVerificationMethodFragmentSubcomponentImpl = this;

    private SelectVerificationMethodFragmentSubcomponentImpl(DaggerKYCComponent kYCComponent,
        SelectVerificationMethodFragment fragment) {
      this.kYCComponent = kYCComponent;


    }

    @Override
    public void inject(SelectVerificationMethodFragment fragment) {
      injectSelectVerificationMethodFragment(fragment);
    }

    private SelectVerificationMethodFragment injectSelectVerificationMethodFragment(
        SelectVerificationMethodFragment instance) {
      // Base-class members are injected before the subclass's own members.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) kYCComponent.viewModelFactoryProvider));
      SelectVerificationMethodFragment_MembersInjector.injectNavigationManager(instance, kYCComponent.navigationManagerProvider.get());
      return instance;
    }
  }

  /**
   * Injects CollectVerificationFragment with only the base ViewModelFactory; its ViewModels come
   * from the shared map through that factory.
   */
  private static final class CollectVerificationFragmentSubcomponentImpl implements FragmentModule_CollectVerifications.CollectVerificationFragmentSubcomponent {
    private final DaggerKYCComponent kYCComponent;

    private final CollectVerificationFragmentSubcomponentImpl collectVerificationFragmentSubcomponentImpl = this;

    private CollectVerificationFragmentSubcomponentImpl(DaggerKYCComponent kYCComponent,
        CollectVerificationFragment fragment) {
      this.kYCComponent = kYCComponent;


    }

    @Override
    public void inject(CollectVerificationFragment fragment) {
      injectCollectVerificationFragment(fragment);
    }

    private CollectVerificationFragment injectCollectVerificationFragment(
        CollectVerificationFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) kYCComponent.viewModelFactoryProvider));
      return instance;
    }
  }

  /**
   * Injects CollectDocumentFragment with the ViewModelFactory and a CameraAgent.
   */
  private static final class CollectDocumentFragmentSubcomponentImpl implements FragmentModule_CollectDocument.CollectDocumentFragmentSubcomponent {
    private final DaggerKYCComponent kYCComponent;

    private final CollectDocumentFragmentSubcomponentImpl collectDocumentFragmentSubcomponentImpl = this;

    private CollectDocumentFragmentSubcomponentImpl(DaggerKYCComponent kYCComponent,
        CollectDocumentFragment fragment) {
      this.kYCComponent = kYCComponent;


    }

    @Override
    public void inject(CollectDocumentFragment fragment) {
      injectCollectDocumentFragment(fragment);
    }

    private CollectDocumentFragment injectCollectDocumentFragment(CollectDocumentFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) kYCComponent.viewModelFactoryProvider));
      // cameraAgent() runs on every injection, so a re-created fragment asks CameraModule again
      // instead of reusing an earlier agent from this component.
      CollectDocumentFragment_MembersInjector.injectCameraAgent(instance, kYCComponent.cameraAgent());
      return instance;
    }
  }

  /**
   * Injects VerifyDocumentFragment; its ViewModel pulls the scoped validation pipeline and the
   * document repository through the factory.
   */
  private static final class VerifyDocumentFragmentSubcomponentImpl implements FragmentModule_VerifyDocument.VerifyDocumentFragmentSubcomponent {
    private final DaggerKYCComponent kYCComponent;

    private final VerifyDocumentFragmentSubcomponentImpl verifyDocumentFragmentSubcomponentImpl = this;

    private VerifyDocumentFragmentSubcomponentImpl(DaggerKYCComponent kYCComponent,
        VerifyDocumentFragment fragment) {
      this.kYCComponent = kYCComponent;


    }

    @Override
    public void inject(VerifyDocumentFragment fragment) {
      injectVerifyDocumentFragment(fragment);
    }

    private VerifyDocumentFragment injectVerifyDocumentFragment(VerifyDocumentFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) kYCComponent.viewModelFactoryProvider));
      return instance;
    }
  }

  /**
   * Injects RequestCameraPermissionFragment with only the base ViewModelFactory.
   */
  private static final class RequestCameraPermissionFragmentSubcomponentImpl implements FragmentModule_RequestCameraPermission.RequestCameraPermissionFragmentSubcomponent {
    private final DaggerKYCComponent kYCComponent;

    private final RequestCameraPermissionFragmentSubcomponentImpl requestCameraPermissionFragmentSubcomponentImpl = this;

    private RequestCameraPermissionFragmentSubcomponentImpl(DaggerKYCComponent kYCComponent,
        RequestCameraPermissionFragment fragment) {
      this.kYCComponent = kYCComponent;


    }

    @Override
    public void inject(RequestCameraPermissionFragment fragment) {
      injectRequestCameraPermissionFragment(fragment);
    }

    private RequestCameraPermissionFragment injectRequestCameraPermissionFragment(
        RequestCameraPermissionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) kYCComponent.viewModelFactoryProvider));
      return instance;
    }
  }

  /**
   * Injects VerifyBasicIdentityFragment with only the base ViewModelFactory; its ViewModel
   * receives NavigationManager through the factory instead of the fragment.
   */
  private static final class VerifyBasicIdentityFragmentSubcomponentImpl implements FragmentModule_VerifyBasicIdentity.VerifyBasicIdentityFragmentSubcomponent {
    private final DaggerKYCComponent kYCComponent;

    private final VerifyBasicIdentityFragmentSubcomponentImpl verifyBasicIdentityFragmentSubcomponentImpl = this;

    private VerifyBasicIdentityFragmentSubcomponentImpl(DaggerKYCComponent kYCComponent,
        VerifyBasicIdentityFragment fragment) {
      this.kYCComponent = kYCComponent;


    }

    @Override
    public void inject(VerifyBasicIdentityFragment fragment) {
      injectVerifyBasicIdentityFragment(fragment);
    }

    private VerifyBasicIdentityFragment injectVerifyBasicIdentityFragment(
        VerifyBasicIdentityFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) kYCComponent.viewModelFactoryProvider));
      return instance;
    }
  }

  /**
   * Injects SummaryFragment; its SummaryViewModel builds a new VerifyMSISDNUseCase each time the
   * factory creates it.
   */
  private static final class SummaryFragmentSubcomponentImpl implements FragmentModule_Summary.SummaryFragmentSubcomponent {
    private final DaggerKYCComponent kYCComponent;

    private final SummaryFragmentSubcomponentImpl summaryFragmentSubcomponentImpl = this;

    private SummaryFragmentSubcomponentImpl(DaggerKYCComponent kYCComponent,
        SummaryFragment fragment) {
      this.kYCComponent = kYCComponent;


    }

    @Override
    public void inject(SummaryFragment fragment) {
      injectSummaryFragment(fragment);
    }

    private SummaryFragment injectSummaryFragment(SummaryFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) kYCComponent.viewModelFactoryProvider));
      return instance;
    }
  }

  /**
   * Injects ConsentProfileChangesDialog with its ViewModelFactory.
   */
  private static final class ConsentProfileChangesDialogSubcomponentImpl implements FragmentModule_ConsentChanges.ConsentProfileChangesDialogSubcomponent {
    private final DaggerKYCComponent kYCComponent;

    private final ConsentProfileChangesDialogSubcomponentImpl consentProfileChangesDialogSubcomponentImpl = this;

    private ConsentProfileChangesDialogSubcomponentImpl(DaggerKYCComponent kYCComponent,
        ConsentProfileChangesDialog dialog) {
      this.kYCComponent = kYCComponent;


    }

    @Override
    public void inject(ConsentProfileChangesDialog fragment) {
      injectConsentProfileChangesDialog(fragment);
    }

    private ConsentProfileChangesDialog injectConsentProfileChangesDialog(
        ConsentProfileChangesDialog instance) {
      // Uses the dialog base-class injector; the Lazy gives the dialog its own ViewModelFactory,
      // built on first access.
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) kYCComponent.viewModelFactoryProvider));
      return instance;
    }
  }

  /**
   * Injects ForbiddenAccessDialog with only the ViewModelFactory.
   */
  private static final class ForbiddenAccessDialogSubcomponentImpl implements FragmentModule_ForbiddenAccess.ForbiddenAccessDialogSubcomponent {
    private final DaggerKYCComponent kYCComponent;

    private final ForbiddenAccessDialogSubcomponentImpl forbiddenAccessDialogSubcomponentImpl = this;

    private ForbiddenAccessDialogSubcomponentImpl(DaggerKYCComponent kYCComponent,
        ForbiddenAccessDialog dialog) {
      this.kYCComponent = kYCComponent;


    }

    @Override
    public void inject(ForbiddenAccessDialog fragment) {
      injectForbiddenAccessDialog(fragment);
    }

    private ForbiddenAccessDialog injectForbiddenAccessDialog(ForbiddenAccessDialog instance) {
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) kYCComponent.viewModelFactoryProvider));
      return instance;
    }
  }

  /**
   * Injects InProgressDialog with only the ViewModelFactory.
   */
  private static final class InProgressDialogSubcomponentImpl implements FragmentModule_InProgress.InProgressDialogSubcomponent {
    private final DaggerKYCComponent kYCComponent;

    private final InProgressDialogSubcomponentImpl inProgressDialogSubcomponentImpl = this;

    private InProgressDialogSubcomponentImpl(DaggerKYCComponent kYCComponent,
        InProgressDialog dialog) {
      this.kYCComponent = kYCComponent;


    }

    @Override
    public void inject(InProgressDialog fragment) {
      injectInProgressDialog(fragment);
    }

    private InProgressDialog injectInProgressDialog(InProgressDialog instance) {
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) kYCComponent.viewModelFactoryProvider));
      return instance;
    }
  }

  /**
   * Injects DocumentRejectedDialog with only the ViewModelFactory.
   */
  private static final class DocumentRejectedDialogSubcomponentImpl implements FragmentModule_DocumentRejected.DocumentRejectedDialogSubcomponent {
    private final DaggerKYCComponent kYCComponent;

    private final DocumentRejectedDialogSubcomponentImpl documentRejectedDialogSubcomponentImpl = this;

    private DocumentRejectedDialogSubcomponentImpl(DaggerKYCComponent kYCComponent,
        DocumentRejectedDialog dialog) {
      this.kYCComponent = kYCComponent;


    }

    @Override
    public void inject(DocumentRejectedDialog fragment) {
      injectDocumentRejectedDialog(fragment);
    }

    private DocumentRejectedDialog injectDocumentRejectedDialog(DocumentRejectedDialog instance) {
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) kYCComponent.viewModelFactoryProvider));
      return instance;
    }
  }

  /**
   * Injects VerificationStatusDialog; VerificationStatusViewModel obtained through its factory
   * builds a new ObserveKYCStatusUseCase chain.
   */
  private static final class VerificationStatusDialogSubcomponentImpl implements FragmentModule_VerificationStatus.VerificationStatusDialogSubcomponent {
    private final DaggerKYCComponent kYCComponent;

    private final VerificationStatusDialogSubcomponentImpl verificationStatusDialogSubcomponentImpl = this;

    private VerificationStatusDialogSubcomponentImpl(DaggerKYCComponent kYCComponent,
        VerificationStatusDialog dialog) {
      this.kYCComponent = kYCComponent;


    }

    @Override
    public void inject(VerificationStatusDialog fragment) {
      injectVerificationStatusDialog(fragment);
    }

    private VerificationStatusDialog injectVerificationStatusDialog(
        VerificationStatusDialog instance) {
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) kYCComponent.viewModelFactoryProvider));
      return instance;
    }
  }

  /**
   * Injects CollectDocumentActivity with a ViewModelFactory and the shared NavigationManager.
   */
  private static final class CollectDocumentActivitySubcomponentImpl implements ActivityModule_CollectDocument.CollectDocumentActivitySubcomponent {
    private final DaggerKYCComponent kYCComponent;

    private final CollectDocumentActivitySubcomponentImpl collectDocumentActivitySubcomponentImpl = this;

    private CollectDocumentActivitySubcomponentImpl(DaggerKYCComponent kYCComponent,
        CollectDocumentActivity activity) {
      this.kYCComponent = kYCComponent;


    }

    @Override
    public void inject(CollectDocumentActivity activity) {
      injectCollectDocumentActivity(activity);
    }

    private CollectDocumentActivity injectCollectDocumentActivity(CollectDocumentActivity instance) {
      // The activity's Lazy is separate from any fragment's, so the activity and its fragments
      // hold different ViewModelFactory objects that share one provider map.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) kYCComponent.viewModelFactoryProvider));
      // The same NavigationManager reaches the other activities and the introduction and
      // method-selection fragments, so navigation requests made in one are visible to the others.
      CollectDocumentActivity_MembersInjector.injectNavigationManager(instance, kYCComponent.navigationManagerProvider.get());
      return instance;
    }
  }

  /**
   * Injects VerificationInProgressActivity with the ViewModelFactory and the shared
   * NavigationManager.
   */
  private static final class VerificationInProgressActivitySubcomponentImpl implements ActivityModule_NotifyProgress.VerificationInProgressActivitySubcomponent {
    private final DaggerKYCComponent kYCComponent;

    private final VerificationInProgressActivitySubcomponentImpl verificationInProgressActivitySubcomponentImpl = this;

    private VerificationInProgressActivitySubcomponentImpl(DaggerKYCComponent kYCComponent,
        VerificationInProgressActivity activity) {
      this.kYCComponent = kYCComponent;


    }

    @Override
    public void inject(VerificationInProgressActivity activity) {
      injectVerificationInProgressActivity(activity);
    }

    private VerificationInProgressActivity injectVerificationInProgressActivity(
        VerificationInProgressActivity instance) {
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) kYCComponent.viewModelFactoryProvider));
      VerificationInProgressActivity_MembersInjector.injectNavigationManager(instance, kYCComponent.navigationManagerProvider.get());
      return instance;
    }
  }

  /**
   * Injects CollectPersonalInfoActivity with the ViewModelFactory and the shared
   * NavigationManager.
   */
  private static final class CollectPersonalInfoActivitySubcomponentImpl implements ActivityModule_CollectPersonalInformation.CollectPersonalInfoActivitySubcomponent {
    private final DaggerKYCComponent kYCComponent;

    private final CollectPersonalInfoActivitySubcomponentImpl collectPersonalInfoActivitySubcomponentImpl = this;

    private CollectPersonalInfoActivitySubcomponentImpl(DaggerKYCComponent kYCComponent,
        CollectPersonalInfoActivity activity) {
      this.kYCComponent = kYCComponent;


    }

    @Override
    public void inject(CollectPersonalInfoActivity activity) {
      injectCollectPersonalInfoActivity(activity);
    }

    private CollectPersonalInfoActivity injectCollectPersonalInfoActivity(
        CollectPersonalInfoActivity instance) {
      // As in the other activity injectors, the base-class field is set first and the
      // activity-specific NavigationManager after it.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy((Provider) kYCComponent.viewModelFactoryProvider));
      CollectPersonalInfoActivity_MembersInjector.injectNavigationManager(instance, kYCComponent.navigationManagerProvider.get());
      return instance;
    }
  }
}
