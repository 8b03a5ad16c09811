/*
 * Reads the "accepted_terms" flag from the reply to accepting the terms. It turns that flag into a
 * domain TermsAndConditionsStatus that carries the same boolean.
 */
package com.gartara.data.entity.termsandconditions

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.termsandconditions.TermsAndConditionsStatus

data class AcceptTermsAndConditionsResponse(@SerializedName("accepted_terms")
                                            val acceptedTerms: Boolean) : ResponseObject<TermsAndConditionsStatus> {
    override fun toDomain(): TermsAndConditionsStatus = TermsAndConditionsStatus(acceptedTerms)
}
