/*
 * Callback that receives an updated latitude and longitude together with an integer precision.
 */
package app.pairing

interface PairingListener {
    fun onCoordinatesUpdated(latitude: Double, longitude: Double, precision: Int)
}
