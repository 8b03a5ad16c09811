/*
 * Turns a Feature back into the flat JSON shape that FeatureJsonDeserializer reads. Each concrete
 * subtype is copied into a Feature.FeatureJson that holds its own featureName and only the fields
 * that feature uses. That object is then converted with a private plain Gson. The when over src
 * has no else branch, so every Feature subtype needs a branch here.
 */
package com.gartara.data.repository.configuration

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.gartara.domain.entity.configuration.Feature
import java.lang.reflect.Type

class FeatureJsonSerializer : JsonSerializer<Feature> {

    /**
     * This Gson has no adapters registered, so toJsonTree below writes FeatureJson by reflection
     * and never re-enters this serializer.
     */
    private val gson = Gson()

    override fun serialize(
        src: Feature,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // ServiceFeature, MinMaxFeature and FeatureJson itself cannot be written, and passing any
        // of them throws a RuntimeException. Ride, Send and Food write serviceId as id, which the
        // deserializer requires for those names.
        val featureJson: Feature.FeatureJson = when (src) {
            is Feature.Ride -> Feature.FeatureJson(
                showIn = src.showIn,
                featureName = src.featureName,
                id = src.serviceId
            )
            is Feature.Cars -> {
                // Cars also writes enabled, which Ride, Send and Food do not.
                Feature.FeatureJson(
                    showIn = src.showIn,
                    featureName = src.featureName,
                    id = src.serviceId,
                    enabled = src.enabled
                )
            }
            is Feature.Send -> Feature.FeatureJson(
                showIn = src.showIn,
                featureName = src.featureName,
                id = src.serviceId
            )
            is Feature.Food -> Feature.FeatureJson(
                showIn = src.showIn,
                featureName = src.featureName,
                id = src.serviceId
            )
            is Feature.TopUp -> Feature.FeatureJson(
                showIn = src.showIn,
                featureName = src.featureName,
                minAmount = src.minAmount,
                maxAmount = src.maxAmount,
                status = src.status
            )
            is Feature.Airtime -> Feature.FeatureJson(
                showIn = src.showIn,
                featureName = src.featureName,
                minAmount = src.minAmount,
                maxAmount = src.maxAmount,
                cashbackPercentage = src.cashbackPercentage,
                suggestions = src.suggestions,
            )
            is Feature.Pay -> Feature.FeatureJson(
                showIn = src.showIn,
                featureName = src.featureName,
                minAmount = src.minAmount,
                maxAmount = src.maxAmount
            )
            is Feature.OnSitePayment -> Feature.FeatureJson(
                showIn = src.showIn,
                featureName = src.featureName
            )
            is Feature.Transactions -> Feature.FeatureJson(
                showIn = src.showIn,
                featureName = src.featureName
            )
            is Feature.Withdraw -> Feature.FeatureJson(
                showIn = src.showIn,
                featureName = src.featureName,
                minAmount = src.minAmount,
                maxAmount = src.maxAmount,
                enabled = src.enabled
            )

            is Feature.EvdeVan -> Feature.FeatureJson(
                showIn = src.showIn,
                featureName = src.featureName,
                minAmount = src.minAmount,
                maxAmount = src.maxAmount,
                enabled = src.enabled
            )
            is Feature.WalletToMobileMoney -> Feature.FeatureJson(
                showIn = src.showIn,
                featureName = src.featureName,
                minAmount = src.minAmount,
                maxAmount = src.maxAmount,
                enabled = src.enabled,
                suggestions = src.suggestions
            )
            is Feature.InfoTopUp -> Feature.FeatureJson(
                showIn = src.showIn,
                featureName = src.featureName
            )
            is Feature.ManagePin -> Feature.FeatureJson(
                showIn = src.showIn,
                featureName = src.featureName
            )
            is Feature.ServiceFeature, is Feature.MinMaxFeature, is Feature.FeatureJson ->
                throw RuntimeException("Not support data type")

            is Feature.WalletInterest -> {
                Feature.FeatureJson(
                    showIn = src.showIn,
                    featureName = src.featureName
                )
            }
            is Feature.FindAgent -> {
                Feature.FeatureJson(
                        showIn = src.showIn,
                        featureName = src.featureName
                )
            }
            is Feature.PayBills -> {
                // Beyond showIn and the name, only cashbackPercentage is added, and no amount
                // limits are written.
                Feature.FeatureJson(
                    showIn = src.showIn,
                    featureName = src.featureName,
                    cashbackPercentage = src.cashbackPercentage
                )
            }
            is Feature.BuyData -> {
                Feature.FeatureJson(
                    showIn = src.showIn,
                    featureName = src.featureName,
                    cashbackPercentage = src.cashbackPercentage
                )
            }
            is Feature.WebSocket -> {
                // An empty showIn is written here. Only featureName and enabled carry data, and
                // those are the same fields the deserializer reads back for this name.
                Feature.FeatureJson(
                    showIn = listOf(),
                    featureName = src.featureName,
                    enabled = src.enabled
                )
            }
            is Feature.CollectGenderForExistingUsers -> {
                // Uses the same shape as WebSocket: an empty showIn, the name and enabled.
                Feature.FeatureJson(
                    showIn = listOf(),
                    featureName = src.featureName,
                    enabled = src.enabled
                )
            }
            // AirtimeAndData is a single object, so it is matched by equality and not with is. Its
            // showIn and cashbackPercentage are written, but the deserializer ignores every field
            // for this name and returns the same object.
            Feature.AirtimeAndData -> {
                Feature.FeatureJson(
                    showIn = src.showIn,
                    featureName = src.featureName,
                    cashbackPercentage = src.cashbackPercentage
                )
            }
        }
        // Any field a branch does not set keeps its FeatureJson default. Defaults that are null
        // are left out of the output, because a plain Gson skips null fields.
        return gson.toJsonTree(
            featureJson
        )
    }
}
