/*
 * Supplies a CameraAgent by calling provideCameraAgent on a CameraModule instance with a Context
 * taken from a provider. create stores the module and the provider. get resolves the Context and
 * delegates to the static provideCameraAgent.
 */
package com.gartara.kyc.presentation;

import android.content.Context;

import com.gartara.kyc.presentation.collectverification.camera.base.CameraAgent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraModule_ProvideCameraAgentFactory implements Factory<CameraAgent> {
  private final CameraModule module;

  private final Provider<Context> contextProvider;

  public CameraModule_ProvideCameraAgentFactory(CameraModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CameraAgent get() {
    // The Context is fetched per call, and the same module instance is reused each time.
    return provideCameraAgent(module, contextProvider.get());
  }

  public static CameraModule_ProvideCameraAgentFactory create(CameraModule module,
      Provider<Context> contextProvider) {
    return new CameraModule_ProvideCameraAgentFactory(module, contextProvider);
  }

  public static CameraAgent provideCameraAgent(CameraModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null CameraAgent never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.provideCameraAgent(context));
  }
}
