/*
 * Builds ValidatingPipeline objects for Dagger from a Context provider and a provider of a set of
 * ImageValidationStep objects. get() resolves both and passes them to newInstance, which calls the
 * pipeline's constructor.
 */
package com.gartara.kyc.domain.output.validate;

import android.content.Context;

import com.gartara.kyc.domain.output.validate.base.ImageValidationStep;

import java.util.Set;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatingPipeline_Factory implements Factory<ValidatingPipeline> {
  private final Provider<Context> contextProvider;

  /**
   * Yields the whole set of steps in one call. The factory does not inspect, order or filter the
   * set before handing it to the pipeline.
   */
  private final Provider<Set<ImageValidationStep>> validationStepsProvider;

  public ValidatingPipeline_Factory(Provider<Context> contextProvider,
      Provider<Set<ImageValidationStep>> validationStepsProvider) {
    this.contextProvider = contextProvider;
    this.validationStepsProvider = validationStepsProvider;
  }

  @Override
  public ValidatingPipeline get() {
    // Context is requested before the step set, matching the constructor's parameter order. Both
    // are fetched again on every call.
    return newInstance(contextProvider.get(), validationStepsProvider.get());
  }

  public static ValidatingPipeline_Factory create(Provider<Context> contextProvider,
      Provider<Set<ImageValidationStep>> validationStepsProvider) {
    return new ValidatingPipeline_Factory(contextProvider, validationStepsProvider);
  }

  public static ValidatingPipeline newInstance(Context context,
      Set<ImageValidationStep> validationSteps) {
    return new ValidatingPipeline(context, validationSteps);
  }
}
