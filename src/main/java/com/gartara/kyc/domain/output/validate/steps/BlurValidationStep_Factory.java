/*
 * Supplies BlurValidationStep objects, which need no dependencies, so one stateless factory serves
 * every request.
 */
package com.gartara.kyc.domain.output.validate.steps;

import dagger.internal.Factory;

public final class BlurValidationStep_Factory implements Factory<BlurValidationStep> {
  @Override
  public BlurValidationStep get() {
    return newInstance();
  }

  public static BlurValidationStep_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BlurValidationStep newInstance() {
    return new BlurValidationStep();
  }

  /**
   * Loaded only when create() first touches it, so class initialization builds the shared factory
   * lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final BlurValidationStep_Factory INSTANCE = new BlurValidationStep_Factory();
  }
}
