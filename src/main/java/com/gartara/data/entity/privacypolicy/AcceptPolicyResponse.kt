package com.gartara.data.entity.privacypolicy

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.privacypolicy.PrivacyPolicyStatus
import com.google.gson.annotations.SerializedName

/**
 * The wire key is "accepted_policy" though the property says terms; the domain status wraps only
 * this flag.
 */
data class AcceptPolicyResponse(
    @field:SerializedName("accepted_policy")
    val acceptedTerms: Boolean
): ResponseObject<PrivacyPolicyStatus> {
    override fun toDomain(): PrivacyPolicyStatus = PrivacyPolicyStatus(
        acceptedTerms
    )
}
