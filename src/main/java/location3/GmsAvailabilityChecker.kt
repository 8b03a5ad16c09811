package location3

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import app.gms.GmsAvailabilityProvider
import app.gms.GMSAvailabilityResult as GmsAvailabilityResult

class GmsAvailabilityChecker (
    private val context: Context,
): GmsAvailabilityProvider {

    /**
     * Checks availability using the connection result status
     * returned by [GoogleApiAvailability.isGooglePlayServicesAvailable].
     */
    override fun getAvailability(): GmsAvailabilityResult {
        val status = GoogleApiAvailability
            .getInstance()
            .isGooglePlayServicesAvailable(context)
        // Any status other than SUCCESS is reported as ineligible. The raw status code is kept so
        // callers can build GooglePlayServicesNotAvailableException from it.
        return if (status != ConnectionResult.SUCCESS) {
            GmsAvailabilityResult(false, status)
        } else {
            GmsAvailabilityResult(true, ConnectionResult.SUCCESS)
        }
    }
}
