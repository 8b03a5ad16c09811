/*
 * Blocks tasks that need a non-roaming network while the tracked network is disconnected or
 * roaming; before API 24 roaming is ignored.
 */
package constraints.controllers

import android.os.Build
import constraints.NetworkState
import model.WorkSpec
import trackers.ConstraintTracker
import work.Logger
import work.NetworkType

class NetworkNotRoamingController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {

    override val constraintId: Int = 7

    override fun hasConstraint(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkType() == NetworkType.NOT_ROAMING

    override fun isConstraintMet(value: NetworkState): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Example: connected and roaming on API 24 gives true, so the task is blocked.
            !value.isConnected || value.isRoaming
        } else {
            // 在N版本之前不支持漫游状态，故只判断网络是否连接
            Logger.instance().log(
                TAG,
                "Not-roaming network constraint is not supported before API 24, only checking for" + " connected state."
            )
            // Logs a warning on every check below API 24, then tests connectivity alone.
            !value.isConnected
        }
    }

    companion object {
        private val TAG = Logger.tagFor("NetworkNotRoamingCtrlr")
    }
}
