package app.gms

/**
 * This interface provides a source for determining GMS availability on a device.
 */
interface GmsAvailabilityProvider {
    /**
     * Returns the current GMS availability status.
     */
    fun getAvailability(): GMSAvailabilityResult
}
