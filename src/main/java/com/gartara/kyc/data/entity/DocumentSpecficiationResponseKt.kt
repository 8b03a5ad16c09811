/*
 * Maps a document type into a VerificationMethod with one CollectDocument step per face, each
 * carrying that face's aspect ratio.
 */
package com.gartara.kyc.data.entity

import com.gartara.kyc_api.domain.VerificationMethod
import com.gartara.kyc_api.domain.VerificationStep
import com.gartara.kyc_api.domain.VerificationStepType

internal fun DocumentFaceSpecificationResponse.toDomain() = VerificationStep(
    id = id,
    key = tag,
    title = name,
    null,
    stepType = VerificationStepType.CollectDocument(ratio)
)

internal fun DocumentSpecificationResponse.toDomain() = VerificationMethod(
    id = id,
    name = name,
    code = name!!.toUpperCase().replace(' ', '_'),
    iconUrl = iconUrl,
    steps = faceSpecificationSpecs!!.map { it.toDomain() }
)
