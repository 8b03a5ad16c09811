/*
 * Sets a CollectDocumentFragment's injected fields from two providers. injectMembers hands
 * BaseFragment's injector a lazy view-model factory, then stores a camera agent through
 * injectCameraAgent. create and the constructor only keep the providers, and nothing is resolved
 * until injectMembers runs.
 */
package com.gartara.kyc.presentation.collectverification.agents.documents;

import androidx.lifecycle.ViewModelProvider;

import com.gartara.kyc.core.presentation.BaseFragment_MembersInjector;
import com.gartara.kyc.presentation.collectverification.camera.base.CameraAgent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Injects CollectDocumentFragment in Dagger's generated form: the view model factory through
 * BaseFragment, then the camera agent, a new one from its provider on each injection.
 */
public final class CollectDocumentFragment_MembersInjector implements MembersInjector<CollectDocumentFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<CameraAgent> cameraAgentProvider;

  public CollectDocumentFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CameraAgent> cameraAgentProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.cameraAgentProvider = cameraAgentProvider;
  }

  public static MembersInjector<CollectDocumentFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<CameraAgent> cameraAgentProvider) {
    return new CollectDocumentFragment_MembersInjector(viewModelFactoryProvider, cameraAgentProvider);
  }

  /**
   * Assigns the fragment's field directly, so cameraAgent must be visible within this package and
   * cannot be private.
   */
  public static void injectCameraAgent(CollectDocumentFragment instance, CameraAgent cameraAgent) {
    instance.cameraAgent = cameraAgent;
  }

  @Override
  public void injectMembers(CollectDocumentFragment instance) {
    // DoubleCheck.lazy defers the factory until the fragment first calls get(), then returns that
    // same instance on every later get().
    BaseFragment_MembersInjector.injectViewModelFactory(instance, DoubleCheck.lazy(viewModelFactoryProvider));
    injectCameraAgent(instance, cameraAgentProvider.get());
  }
}
