/*
 * Holds the wallet type used as the institution for a customer payment validation. Equality and
 * hash code depend only on that institution, so two instances with the same type are equal.
 */
package app.wallet8

import com.gartara.domain.entity.wallet.WalletType

class CustomerPaymentValidationParams(val institution: WalletType) {
    override fun toString(): String {
        return "CheckForCustomerPaymentValidationParams(institution=$institution)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerPaymentValidationParams) return false

        if (institution != other.institution) return false

        return true
    }

    override fun hashCode(): Int {
        return institution.hashCode()
    }
}
