/*
 * Watches location provider changes and opens GpsRequestActivity when location is turned off. A
 * single registered flag guards both the context and the fragment register paths. Whichever
 * register call comes first takes effect, and later ones do nothing until an unregister clears the
 * flag.
 */
package app.realtime

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import androidx.fragment.app.Fragment
import app.helpers.isLocationEnabled
import app.helpers.registerFragmentReceiver
import app.helpers.registerReceiverSafe
import app.helpers.unregisterFragmentReceiver
import app.helpers.unregisterReceiverSafe
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.presentation.ui.dialog.GpsRequestActivity

class GpsStatusReceiver : BroadcastReceiver() {

    private var registered = false

    fun register(context: Context) {
        if (!registered) {
            context.registerReceiverSafe(
                this,
                LocationManager.PROVIDERS_CHANGED_ACTION
            )
            registered = true
        }
    }

    fun registerFragment(fragment: Fragment) {
        if (!registered) {
            fragment.registerFragmentReceiver(
                this,
                LocationManager.PROVIDERS_CHANGED_ACTION
            )
            registered = true
        }
    }

    fun unregister(context: Context) {
        if (registered) {
            context.unregisterReceiverSafe(this)
            registered = false
        }
    }

    /**
     * A null fragment leaves the receiver marked registered, so later register calls stay no-ops.
     */
    fun unregisterFragment(fragment: Fragment?) {
        if (registered && fragment != null) {
            fragment.unregisterFragmentReceiver(this)
            registered = false
        }
    }

    /**
     * Broadcasts with a null intent or context are ignored. If no activity can be started, the
     * exception is recorded to Crashlytics and printed instead of crashing the receiver.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        context ?: return
        try {
            if (!context.isLocationEnabled()) {
                context.apply {
                    startActivity(GpsRequestActivity.createIntent(this))
                }
            }
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }
}
