package app.payment

import app.ui.state.ViewState
import com.gartara.domain.entity.dpo_card.DpoCard

class DpoCardPaymentMethod(
    private val brand: String,
    private val last4: String,
    private var isDefault: Boolean,
    private val token: String,
    private val country: String,
    private val institution: String,
): ViewState {

    override val viewType get() = ViewState.ViewType.ITEM
    /**
     * isVerified is a constant false, so every item reports isEnabled as false.
     */
    override val isEnabled: Boolean get() = isVerified

    private val isVerified = false


    constructor(domainItem: DpoCard): this(
        brand = domainItem.brand,
        last4 = domainItem.last4,
        isDefault = domainItem.isDefault,
        token = domainItem.token,
        country = domainItem.country,
        institution = domainItem.institution
    )

    fun getBrand(): String = brand
    /**
     * Builds the logo address from the lowercased brand; for example, brand "Visa" gives a path
     * ending in visa.png.
     */
    fun getLogoUrl(): String = "https://brand-icons.example/${brand.lowercase()}.png"
    /**
     * Left-pads to 16 characters with asterisks: last4 "1234" gives twelve asterisks followed by
     * 1234, and a value already 16 or more characters long is returned unchanged.
     */
    fun getMaskedNumber(): String = last4.padStart(16, '*')

    fun getInstitution(): String = institution

    fun getLast4(): String = last4

    fun getToken(): String = token

    fun isDefault(): Boolean = isDefault

    fun setDefault(value: Boolean){
        isDefault = value
    }

    /**
     * isDefault is passed back to the domain card, so it carries the chosen value.
     */
    fun toDomainItem(): DpoCard = DpoCard(
        token = token,
        brand = brand,
        last4 = last4,
        country = country,
        institution = institution
    ).also { it.isDefault = isDefault }



    /**
     * Compares all six fields, including the mutable default flag, so two items for the same card
     * differ when only one of them is marked default.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DpoCardPaymentMethod) return false

        if (brand != other.brand) return false
        if (last4 != other.last4) return false
        if (isDefault != other.isDefault) return false
        if (token != other.token) return false
        if (country != other.country) return false
        if (institution != other.institution) return false

        return true
    }

    override fun hashCode(): Int {
        var result = brand.hashCode()
        result = 31 * result + last4.hashCode()
        // Adds 1 or 0 for the default flag so the hash agrees with equals, which also compares
        // that flag.
        result = 31 * result + (if (isDefault) 1 else 0)
        result = 31 * result + token.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + institution.hashCode()
        return result
    }

    override fun toString(): String {
        // The text labels the class DpoCardPaymentMethodUI and includes every field, the token
        // among them.
        return "DpoCardPaymentMethodUI(brand=$brand, last4=$last4, isDefault=$isDefault, token=$token, country=$country, institution=$institution)"
    }


}
