/*
 * Carries one promo reward for a list as a ViewState whose type is always ITEM and which is never
 * enabled. Constructor values are kept in properties, some renamed and some private. equals,
 * hashCode and toString all cover the same fifteen values, so two objects built from the same data
 * compare equal and hash alike.
 */
package promo.rewards

import app.ui.state.ViewState
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.promo.PromoDiscount
import java.util.Date

class PromoRewardUi(
    id: String,
    useCount: Int,
    targetCount: Int,
    currentCount: Int,
    serviceTypeName: KnownServiceTypes,
    private val purpose: String,
    description: String,
    val vehicleType: String,
    vehicleSubtype: String,
    private val cashlessOnly: Boolean,
    val isEarned: Boolean,
    expiryData: Date,
    promoDiscount: PromoDiscount,
    currency: String,
    tierName: String
): ViewState {
    private val state = ViewState.ViewType.ITEM
    /**
     * Always false, so isEnabled reports false for every reward.
     */
    private val visible = false

    override val viewType: ViewState.ViewType
        get() = state

    override val isEnabled: Boolean
        get() = visible

    /**
     * Some values are stored under new names: id becomes rewardId, serviceTypeName becomes
     * serviceType and expiryData becomes expiryDate.
     */
    private val rewardId = id
    private val useCount = useCount
    val targetCount = targetCount
    val currentCount = currentCount
    private val serviceType = serviceTypeName
    private val description = description
    val vehicleSubtype = vehicleSubtype
    val expiryDate = expiryData
    val promoDiscount = promoDiscount
    val currency = currency
    val tierName = tierName

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoRewardUi) return false

        // Fields are compared one by one, and the first difference returns false.
        if (rewardId != other.rewardId) return false
        if (useCount != other.useCount) return false
        if (targetCount != other.targetCount) return false
        if (currentCount != other.currentCount) return false
        if (serviceType != other.serviceType) return false
        if (purpose != other.purpose) return false
        if (description != other.description) return false
        if (vehicleType != other.vehicleType) return false
        if (vehicleSubtype != other.vehicleSubtype) return false
        if (cashlessOnly != other.cashlessOnly) return false
        if (isEarned != other.isEarned) return false
        if (expiryDate != other.expiryDate) return false
        if (promoDiscount != other.promoDiscount) return false
        if (currency != other.currency) return false
        if (tierName != other.tierName) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field; with rewardId hashing to h, useCount
        // 2 and targetCount 5 give 31*h+2 and then 961*h+67, and Int overflow simply wraps.
        var result = rewardId.hashCode()
        result = 31 * result + useCount
        result = 31 * result + targetCount
        result = 31 * result + currentCount
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + purpose.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + vehicleType.hashCode()
        result = 31 * result + vehicleSubtype.hashCode()
        // booleans contribute 1 or 0
        result = 31 * result + (if (cashlessOnly) 1 else 0)
        result = 31 * result + (if (isEarned) 1 else 0)
        // A Date's hash comes from its millisecond time value, so two dates at the same instant
        // hash alike.
        result = 31 * result + expiryDate.hashCode()
        result = 31 * result + promoDiscount.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + tierName.hashCode()
        return result
    }

    override fun toString(): String {
        // The names id, serviceTypeName and expiryData in the output follow the constructor
        // parameters rather than the stored property names.
        return "PromoXRewardsUI(id=${rewardId}, useCount=${useCount}, targetCount=${targetCount}, " +
                "currentCount=$currentCount, serviceTypeName=$serviceType, purpose=$purpose, " +
                "description=$description, vehicleType=$vehicleType, " +
                "vehicleSubtype=$vehicleSubtype, cashlessOnly=$cashlessOnly, isEarned=$isEarned, " +
                "expiryData=$expiryDate, promoDiscount=$promoDiscount, currency=$currency, " +
                "tierName=$tierName)"
    }
}
