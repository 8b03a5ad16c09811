/*
 * Holds whether a courier checked out as valid, along with the courier's name.
 */
package customer

data class GlovoCourierValidation(
    val isValid: Boolean,
    val courierName: String
)
