/*
 * Builds ValidateDocumentUseCase objects from a ValidatingPipeline: create stores the pipeline
 * provider, and each get resolves it and builds a new use case through newInstance.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.output.validate.ValidatingPipeline;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateDocumentUseCase_Factory implements Factory<ValidateDocumentUseCase> {
  /**
   * The only dependency, and a pipeline rather than a repository, unlike the other use-case
   * factories in this package.
   */
  private final Provider<ValidatingPipeline> validatePipelineProvider;

  public ValidateDocumentUseCase_Factory(Provider<ValidatingPipeline> validatePipelineProvider) {
    this.validatePipelineProvider = validatePipelineProvider;
  }

  @Override
  public ValidateDocumentUseCase get() {
    // A fresh pipeline lookup happens per call; sharing one pipeline depends on the provider.
    return newInstance(validatePipelineProvider.get());
  }

  public static ValidateDocumentUseCase_Factory create(
      Provider<ValidatingPipeline> validatePipelineProvider) {
    return new ValidateDocumentUseCase_Factory(validatePipelineProvider);
  }

  public static ValidateDocumentUseCase newInstance(ValidatingPipeline validatePipeline) {
    return new ValidateDocumentUseCase(validatePipeline);
  }
}
