package com.gartara.data.entity.configuration.response

import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.topup.TopUpState
import com.google.gson.annotations.SerializedName
import java.util.Locale

class FeatureResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("show_in")
    val showIn: List<ShowInResponse>,
    @SerializedName("id")
    val serviceId: Int? = null,
    @SerializedName("enabled")
    val enabled: Boolean? = null,
    @SerializedName("min_amount")
    val minAmount: Double? = null,
    @SerializedName("max_amount")
    val maxAmount: Double? = null,
    @SerializedName("airtime_cashback_percent")
    val airTimeCashbackPercentage: Double? = null,
    @SerializedName("pay_bill_cashback_percent")
    val payBillCashbackPercentage: Double? = null,
    @SerializedName("pay_data_cashback_percent")
    val payDataCashbackPercentage: Double? = null,
    @SerializedName("suggestions")
    val suggestions: List<Double>? = null,
    @SerializedName("status")
    val status: String? = null
) {

    /**
     * Returns null only for a missing or unrecognised name; when a field the matched feature
     * requires is absent, its !! assertion throws NullPointerException instead.
     */
    fun toDomain(): Feature? {
        val name =
            name?.let {
                try {
                    // Uppercasing with Locale.ROOT makes the match case-insensitive with no
                    // locale-specific rules, so "ride" resolves to RIDE; a name with no matching
                    // constant makes valueOf throw, which is caught below.
                    FeatureName.valueOf(it.toUpperCase(Locale.ROOT))
                } catch (exception: Exception) {
                    null
                }
            } ?: FeatureName.UNKNOWN


        // This when is an expression over an enum with no else branch, so it must cover every
        // FeatureName, and adding a constant will not compile until a branch is added here.
        return when (name) {
            FeatureName.RIDE -> Feature.Ride(
                showIn = showIn.map { it.toDomain() },
                serviceId = serviceId!!
            )
            FeatureName.CARS_FRONTEND -> Feature.Cars(
                showIn = showIn.map { it.toDomain() },
                serviceId = serviceId!!,
                enabled = enabled ?: true
            )
            FeatureName.P2P -> Feature.Pay(
                showIn = showIn.map { it.toDomain() },
                minAmount = minAmount!!,
                maxAmount = maxAmount!!
            )
            FeatureName.SEND -> Feature.Send(
                showIn = showIn.map { it.toDomain() },
                serviceId = serviceId!!
            )
            FeatureName.FOOD -> Feature.Food(
                showIn = showIn.map { it.toDomain() },
                serviceId = serviceId!!
            )
            // The status is parsed outside any try, so a missing status throws
            // NullPointerException and an unrecognised one throws IllegalArgumentException.
            FeatureName.TOP_UP -> Feature.TopUp(
                showIn = showIn.map { it.toDomain() },
                minAmount = minAmount!!,
                maxAmount = maxAmount!!,
                status = TopUpState.valueOf(status!!.toUpperCase(Locale.ROOT))
            )
            // Airtime cashback is scaled by 100, so 0.05 from the server becomes 5.0, and an
            // absent value gives 0.0; the pay bill and data cashbacks below pass through unscaled.
            FeatureName.AIRTIME -> Feature.Airtime(
                showIn = showIn.map { it.toDomain() },
                minAmount = minAmount!!,
                maxAmount = maxAmount!!,
                suggestions = suggestions.orEmpty(),
                cashbackPercentage = (airTimeCashbackPercentage
                    ?: 0.0) * 100
            )
            FeatureName.TRANSACTIONS -> Feature.Transactions(
                showIn = showIn.map { it.toDomain() }
            )
            FeatureName.MANAGE_PIN -> Feature.ManagePin(
                showIn = showIn.map { it.toDomain() }
            )
            // Names that failed to parse end up here, the only branch that yields null.
            FeatureName.UNKNOWN -> null
            FeatureName.WALLET_INTEREST -> Feature.WalletInterest(
                showIn = showIn.map { it.toDomain() },
            )
            FeatureName.INFO_TOP_UP -> Feature.InfoTopUp(showIn = showIn.map { it.toDomain() })
            FeatureName.ONSITE_PAYMENT -> Feature.OnSitePayment(showIn = showIn.map { it.toDomain() })
            FeatureName.PAY_BILL -> Feature.PayBills(
                showIn = showIn.map { it.toDomain() },
                cashbackPercentage = payBillCashbackPercentage ?: 0.0
            )
            FeatureName.FIND_AGENT -> Feature.FindAgent(
                showIn = showIn.map { it.toDomain() }
            )
            FeatureName.PAY_DATA -> Feature.BuyData(
                cashbackPercentage = payDataCashbackPercentage ?: 0.0,
                showIn = showIn.map { it.toDomain() },
            )
            // Returns a value that takes none of this response's fields, not even show_in.
            FeatureName.AIRTIME_AND_DATA -> Feature.AirtimeAndData
            FeatureName.SYBEREL -> Feature.EvdeVan(
                showIn = showIn.map { it.toDomain() },
                minAmount = minAmount!!,
                maxAmount = maxAmount!!,
                enabled = enabled ?: true
            )
            FeatureName.WITHDRAW -> Feature.Withdraw(
                showIn = showIn.map { it.toDomain() },
                minAmount = minAmount!!,
                maxAmount = maxAmount!!,
                enabled = enabled ?: true,
            )
            FeatureName.WALLET_TO_MOBILE_MONEY -> Feature.WalletToMobileMoney(
                showIn = showIn.map { it.toDomain() },
                minAmount = minAmount!!,
                maxAmount = maxAmount!!,
                enabled = enabled ?: true,
                suggestions = suggestions.orEmpty(),
            )
            // These last two features read only enabled, which is true when absent.
            FeatureName.PASSENGER_WEBSOCKET -> Feature.WebSocket(
                enabled = enabled ?: true
            )
            FeatureName.COLLECT_GENDER_FOR_EXISTING_USERS -> Feature.CollectGenderForExistingUsers(
                enabled ?: true
            )
        }
    }

    /**
     * Unlike the feature name, a missing or unrecognised screen becomes Screen.UNKNOWN rather than
     * null, so every show_in entry maps to a value with its priority unchanged.
     */
    class ShowInResponse(val screen: String?, val priority: Int) : ResponseObject<Feature.ShowIn> {

        override fun toDomain(): Feature.ShowIn =
            Feature.ShowIn(
                screen =
                screen?.let {
                    try {
                        Feature.ShowIn.Screen.valueOf(it.toUpperCase(Locale.ROOT))
                    } catch (exception: Exception) {
                        null
                    }
                } ?: Feature.ShowIn.Screen.UNKNOWN,
                priority = priority
            )
    }
}
