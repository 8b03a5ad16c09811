/*
 * Extension helpers that turn the location settings into Google Play services request priorities
 * and Android LocationManager provider names.
 */
package app.location4

import android.location.LocationManager
import com.gartara.kyc.core.extensions.exhaustive
import com.google.android.gms.location.LocationRequest

/**
 * Only a Fixed request has an update count; Continuous yields null.
 */
fun NatureOfUpdates.numberOfUpdatesOrNull() = when (this) {
    is NatureOfUpdates.Fixed -> numberOfUpdates
    else -> null
}

/**
 * Each level maps to one LocationRequest priority constant, e.g. HIGH gives
 * PRIORITY_HIGH_ACCURACY.
 */
fun Accuracy.displayCode(): Int = when(this) {
    Accuracy.LOW_POWER -> LocationRequest.PRIORITY_LOW_POWER
    Accuracy.BALANCED -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    Accuracy.HIGH -> LocationRequest.PRIORITY_HIGH_ACCURACY
}.exhaustive

/**
 * LOW_POWER uses the passive provider, which only receives fixes that other apps request.
 */
fun Accuracy.providerName() = when(this) {
    Accuracy.LOW_POWER -> LocationManager.PASSIVE_PROVIDER
    Accuracy.BALANCED -> LocationManager.NETWORK_PROVIDER
    Accuracy.HIGH -> LocationManager.GPS_PROVIDER
}.exhaustive
