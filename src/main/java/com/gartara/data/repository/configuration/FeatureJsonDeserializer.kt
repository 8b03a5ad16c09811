/*
 * Turns one JSON feature object into the matching Feature subtype for Gson. It first parses the
 * element into the flat Feature.FeatureJson with its own plain Gson. It then switches on
 * featureName and copies across only the fields that subtype uses. FeatureJsonSerializer writes
 * the same flat shape back, so the two classes must agree on which fields each feature name
 * carries.
 */
package com.gartara.data.repository.configuration

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName
import java.lang.reflect.Type

class FeatureJsonDeserializer : JsonDeserializer<Feature?> {

    /**
     * This Gson has no adapters registered, so parsing into FeatureJson here never calls back into
     * this deserializer.
     */
    private val gson = Gson()

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Feature? {

        val deserializeFeature = gson.fromJson(json, Feature.FeatureJson::class.java)

        // The when is an expression over the enum with no else branch, so every FeatureName needs
        // a branch here. A new constant will not compile until a branch is added for it.
        return when (deserializeFeature.featureName) {
            // The !! calls make id required for service features. A feature with no id throws
            // NullPointerException, and that fails the whole Gson parse instead of skipping the
            // one feature.
            FeatureName.RIDE ->
                Feature.Ride(
                    showIn = deserializeFeature.showIn,
                    serviceId = deserializeFeature.id!!.toInt()
                )
            FeatureName.CARS_FRONTEND ->
                Feature.Cars(
                    showIn = deserializeFeature.showIn,
                    serviceId = deserializeFeature.id!!.toInt(),
                    enabled = deserializeFeature.enabled
                )
            FeatureName.SEND ->
                Feature.Send(
                    showIn = deserializeFeature.showIn,
                    serviceId = deserializeFeature.id!!.toInt()
                )
            FeatureName.FOOD ->
                Feature.Food(
                    showIn = deserializeFeature.showIn,
                    serviceId = deserializeFeature.id!!.toInt()
                )
            // TopUp needs min, max and status all present, and any missing one throws here.
            FeatureName.TOP_UP ->
                Feature.TopUp(
                    showIn = deserializeFeature.showIn,
                    minAmount = deserializeFeature.minAmount!!,
                    maxAmount = deserializeFeature.maxAmount!!,
                    status = deserializeFeature.status!!
                )
            // Airtime, Withdraw and WalletToMobileMoney take Double limits, converted here; TopUp,
            // Pay and EvdeVan take the amounts unchanged.
            FeatureName.AIRTIME ->
                Feature.Airtime(
                    showIn = deserializeFeature.showIn,
                    minAmount = deserializeFeature.minAmount!!.toDouble(),
                    maxAmount = deserializeFeature.maxAmount!!.toDouble(),
                    suggestions = deserializeFeature.suggestions.orEmpty(),
                    cashbackPercentage = deserializeFeature.cashbackPercentage
                )
            // The P2P name maps to Feature.Pay, with both min and max required.
            FeatureName.P2P ->
                Feature.Pay(
                    showIn = deserializeFeature.showIn,
                    minAmount = deserializeFeature.minAmount!!,
                    maxAmount = deserializeFeature.maxAmount!!
                )
            // AirtimeAndData is a single object, so every field in its JSON is ignored.
            FeatureName.AIRTIME_AND_DATA -> {
                Feature.AirtimeAndData
            }
            FeatureName.TRANSACTIONS ->
                Feature.Transactions(showIn = deserializeFeature.showIn)
            FeatureName.WITHDRAW ->
                Feature.Withdraw(
                    showIn = deserializeFeature.showIn,
                    minAmount = deserializeFeature.minAmount!!.toDouble(),
                    maxAmount = deserializeFeature.maxAmount!!.toDouble(),
                    enabled = deserializeFeature.enabled,
                )
            FeatureName.MANAGE_PIN ->
                Feature.ManagePin(showIn = deserializeFeature.showIn)
            FeatureName.INFO_TOP_UP ->
                Feature.InfoTopUp(showIn = deserializeFeature.showIn)
            FeatureName.ONSITE_PAYMENT ->
                Feature.OnSitePayment(showIn = deserializeFeature.showIn)
            FeatureName.WALLET_INTEREST ->
                Feature.WalletInterest(showIn = deserializeFeature.showIn)
            // PayBills and BuyData carry only showIn and cashbackPercentage, with no amount
            // limits.
            FeatureName.PAY_BILL ->
                Feature.PayBills(
                    showIn = deserializeFeature.showIn, cashbackPercentage = deserializeFeature.cashbackPercentage
                )
            FeatureName.FIND_AGENT -> {
                Feature.FindAgent(showIn = deserializeFeature.showIn)
            }
            FeatureName.PAY_DATA -> {
                Feature.BuyData(
                    showIn = deserializeFeature.showIn,
                    cashbackPercentage = deserializeFeature.cashbackPercentage
                )
            }
            // The SYBEREL name maps to Feature.EvdeVan, whose min and max are required and passed
            // through unconverted.
            FeatureName.SYBEREL ->
                Feature.EvdeVan(
                    showIn = deserializeFeature.showIn,
                    minAmount = deserializeFeature.minAmount!!,
                    maxAmount = deserializeFeature.maxAmount!!,
                    enabled = deserializeFeature.enabled
                )
            // A missing suggestions list becomes an empty list here, just as it does for Airtime.
            FeatureName.WALLET_TO_MOBILE_MONEY ->
                Feature.WalletToMobileMoney(
                    showIn = deserializeFeature.showIn,
                    minAmount = deserializeFeature.minAmount!!.toDouble(),
                    maxAmount = deserializeFeature.maxAmount!!.toDouble(),
                    enabled = deserializeFeature.enabled,
                    suggestions = deserializeFeature.suggestions.orEmpty()
                )

            // These two flags are read without showIn, and the serializer writes an empty showIn
            // for them.
            FeatureName.COLLECT_GENDER_FOR_EXISTING_USERS ->
                Feature.CollectGenderForExistingUsers(enabled = deserializeFeature.enabled)
            FeatureName.PASSENGER_WEBSOCKET -> Feature.WebSocket(enabled = deserializeFeature.enabled)
            // Unknown names produce null instead of an exception, so callers must handle a null
            // Feature, including null entries in a parsed list.
            FeatureName.UNKNOWN -> null
        }
    }
}
