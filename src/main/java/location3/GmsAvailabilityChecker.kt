/*
 * Reports whether Google Play services can be used by wrapping GoogleApiAvailability's status code
 * in a GMSAvailabilityResult. The flag is true only for SUCCESS.
 */
package location3

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import app.gms.GmsAvailabilityProvider
import app.gms.GMSAvailabilityResult

class GmsAvailabilityChecker (
    private val context: Context,
): GmsAvailabilityProvider {

    /**
     * Checks availability using the connection result status
     * returned by [GoogleApiAvailability.isGooglePlayServicesAvailable].
     */
    override fun getAvailability(): GMSAvailabilityResult {
        val status = GoogleApiAvailability
            .getInstance()
            .isGooglePlayServicesAvailable(context)
        // Any status other than SUCCESS is passed through unchanged, so callers can report the
        // specific reason.
        return if (status != ConnectionResult.SUCCESS) {
            GMSAvailabilityResult(false, status)
        } else {
            GMSAvailabilityResult(true, ConnectionResult.SUCCESS)
        }
    }
}
