/*
 * Supplies CropProcessingStep objects, which need no dependencies, so one stateless factory serves
 * every request.
 */
package com.gartara.kyc.domain.output.process.steps;

import dagger.internal.Factory;

public final class CropProcessingStep_Factory implements Factory<CropProcessingStep> {
  @Override
  public CropProcessingStep get() {
    return newInstance();
  }

  public static CropProcessingStep_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CropProcessingStep newInstance() {
    return new CropProcessingStep();
  }

  /**
   * Loaded only when create() first touches it, so class initialization builds the shared factory
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final CropProcessingStep_Factory INSTANCE = new CropProcessingStep_Factory();
  }
}
