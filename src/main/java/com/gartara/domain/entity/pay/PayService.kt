/*
 * PayService is a closed set of three singleton cases, so a when over it can be exhaustive.
 */
package com.gartara.domain.entity.pay

sealed class PayService {
    object Share : PayService()
    object PayMerchant : PayService()
    object PrireMex : PayService()
}
