/*
 * Request body that Gson writes as "accept_terms" set to true or false.
 */
package com.gartara.data.entity.termsandconditions

import com.google.gson.annotations.SerializedName

data class AcceptTermsAndConditionsRequest(@SerializedName("accept_terms")
                                           val acceptTerms: Boolean)
