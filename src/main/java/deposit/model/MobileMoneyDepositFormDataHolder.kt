/*
 * Mutable deposit form state; strings start empty and number saving defaults on.
 */
package deposit.model

data class MobileMoneyDepositFormDataHolder (
    var amount: String? = "",
    var phoneNumber: String? = "",
    var saveAsNewMobileMoneyNumber: Boolean = true,
    var countryCode: String? = ""
)
