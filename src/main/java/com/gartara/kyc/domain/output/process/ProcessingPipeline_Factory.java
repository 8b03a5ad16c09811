/*
 * Builds ProcessingPipeline objects for Dagger from a single Context provider. get() pulls a
 * Context from that provider and hands it to newInstance, which constructs the pipeline.
 */
package com.gartara.kyc.domain.output.process;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessingPipeline_Factory implements Factory<ProcessingPipeline> {
  private final Provider<Context> applicationContextProvider;

  public ProcessingPipeline_Factory(Provider<Context> applicationContextProvider) {
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public ProcessingPipeline get() {
    // This factory never caches the pipeline. Each call constructs a new one with whatever Context
    // the provider returns at that moment.
    return newInstance(applicationContextProvider.get());
  }

  public static ProcessingPipeline_Factory create(Provider<Context> applicationContextProvider) {
    return new ProcessingPipeline_Factory(applicationContextProvider);
  }

  public static ProcessingPipeline newInstance(Context applicationContext) {
    return new ProcessingPipeline(applicationContext);
  }
}
