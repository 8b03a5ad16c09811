package app.realtime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** A receiver that runs its action on every broadcast it receives (GpsRequestActivity). */
class LazyValue(private val action: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        action()
    }
}
