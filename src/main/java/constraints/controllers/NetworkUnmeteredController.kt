/*
 * Blocks tasks that need an unmetered network while the tracked network is disconnected or
 * metered, whatever the API level.
 */
package constraints.controllers

import android.os.Build
import constraints.NetworkState
import model.WorkSpec
import trackers.ConstraintTracker
import work.NetworkType

class NetworkUnmeteredController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override val constraintId: Int = 7

    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val networkType = workSpec.constraints.requiredNetworkType()
        // TEMPORARILY_UNMETERED counts only from API 30; on older versions tasks with that type
        // are not matched by this controller.
        return networkType == NetworkType.UNMETERED ||
                ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) &&
                        (networkType == NetworkType.TEMPORARILY_UNMETERED))
    }

    override fun isConstraintMet(value: NetworkState): Boolean = !value.isConnected || value.isMetered
}
