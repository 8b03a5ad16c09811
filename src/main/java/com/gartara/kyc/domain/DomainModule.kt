/*
 * Binds BlurValidationStep as the implementation Dagger provides wherever an ImageValidationStep
 * is injected.
 */
package com.gartara.kyc.domain

import com.gartara.kyc.domain.output.validate.base.ImageValidationStep
import com.gartara.kyc.domain.output.validate.steps.BlurValidationStep
import dagger.Binds
import dagger.Module

@Module
abstract class DomainModule {

    @Binds
    abstract fun blurValidationStep(step: BlurValidationStep): ImageValidationStep
}
