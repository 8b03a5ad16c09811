/*
 * Builds ProcessDocumentUseCase objects for Dagger from a ProcessingPipeline provider. get()
 * resolves the pipeline and passes it through newInstance to the use case's constructor.
 */
package com.gartara.kyc.domain.usecases;

import com.gartara.kyc.domain.output.process.ProcessingPipeline;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessDocumentUseCase_Factory implements Factory<ProcessDocumentUseCase> {
  private final Provider<ProcessingPipeline> processingPipelineProvider;

  public ProcessDocumentUseCase_Factory(Provider<ProcessingPipeline> processingPipelineProvider) {
    this.processingPipelineProvider = processingPipelineProvider;
  }

  @Override
  public ProcessDocumentUseCase get() {
    // The pipeline is requested on each call, so the provider's scoping decides whether use cases
    // share one ProcessingPipeline or each get their own.
    return newInstance(processingPipelineProvider.get());
  }

  public static ProcessDocumentUseCase_Factory create(
      Provider<ProcessingPipeline> processingPipelineProvider) {
    return new ProcessDocumentUseCase_Factory(processingPipelineProvider);
  }

  public static ProcessDocumentUseCase newInstance(ProcessingPipeline processingPipeline) {
    return new ProcessDocumentUseCase(processingPipeline);
  }
}
