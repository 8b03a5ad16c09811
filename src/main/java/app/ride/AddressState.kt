/*
 * Models how an address slot is shown (idle, a bare address, an address with its city, or hidden),
 * with create choosing the variant from possibly missing strings.
 */
package app.ride

sealed interface AddressState {
    object Idle : AddressState
    data class Address(val address: String, val onClick: () -> Unit) : AddressState
    data class AddressWithCity(val address: String, val city: String, val onClick: () -> Unit) : AddressState
    object Hidden : AddressState

    companion object {
        fun create(
            city: String?,
            address: String?,
            onClick: () -> Unit,
            isIdle: Boolean,
        ): AddressState {
            // Null or blank counts as missing. A city without an address is never shown; that case
            // falls through to Idle or Hidden depending on isIdle.
            return if (!address.isNullOrBlank() && !city.isNullOrBlank()) {
                AddressWithCity(
                    address = address,
                    city = city,
                    onClick = onClick,
                )
            } else if (!address.isNullOrBlank()) {
                Address(
                    address = address,
                    onClick = onClick,
                )
            } else if (isIdle) {
                Idle
            } else {
                Hidden
            }
        }
    }
}
