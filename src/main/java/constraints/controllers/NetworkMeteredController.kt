/*
 * Blocks tasks that ask for a metered network unless the tracked network is both connected and
 * metered; before API 26 only connectivity is checked.
 */
package constraints.controllers

import android.os.Build
import constraints.NetworkState
import model.WorkSpec
import trackers.ConstraintTracker
import work.Logger
import work.NetworkType

/// 检查计费网络约束的控制器
class NetworkMeteredController(tracker: ConstraintTracker<NetworkState>) : ConstraintController<NetworkState>(tracker) {
    override val constraintId: Int = 7

    /// 判断指定的任务，是否激活有指定的约束状态
    override fun hasConstraint(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkType() == NetworkType.METERED

    /// 判断值是否不满足约束状态
    override fun isConstraintMet(value: NetworkState): Boolean {
        // Below API 26 the warning is logged on every evaluation, including each tracker update
        // seen through track().
        return if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            // 适用于 O 以下版本
            Logger.instance().log(
                TAG,
                "Metered network constraint is not supported before API 26, only checking for connected state."
            )
            // Example: connected on API 25 gives false, so the task runs even if the network is
            // unmetered.
            !value.isConnected
        } else !value.isConnected || !value.isMetered
    }

    companion object {
        private val TAG = Logger.tagFor("NetworkMeteredCtrlr")
    }
}
