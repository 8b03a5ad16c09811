// Stand-in for Play services' availability on the device (a Robolectric shadow): the device has
// Play services, as the app's checks (PlayServicesChecker, GmsAvailabilityChecker, the start's
// check) expect. Robolectric's own shadows-playservices (4.13, the last served) does not load in
// Robolectric 4.18.1: its ShadowProvider lacks reset(ClassTracker).
package playservices;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
