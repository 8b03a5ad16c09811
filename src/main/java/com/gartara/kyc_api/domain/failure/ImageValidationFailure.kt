/*
 * Image validation failures, each passing a title string resource to DomainFailure; BlurredImage
 * also carries a description resource, which defaults to the blurry-image description.
 */
package com.gartara.kyc_api.domain.failure

import androidx.annotation.StringRes
import com.gartara.kyc.R
import com.gartara.kyc.core.failures.DomainFailure

sealed class ImageValidationFailure(
    @StringRes message: Int
): DomainFailure(resId = message) {
    data class BlurredImage(
        @StringRes val resolution: Int = R.string.document_validation_blurry_image_description,
    ): ImageValidationFailure(
        message = R.string.document_validation_blurry_image
    )
}
