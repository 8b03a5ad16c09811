/*
 * Blocks tasks that need a connected network while the tracked NetworkState is unusable; from API
 * 26 the connection must also be validated.
 */
package constraints.controllers

import android.os.Build
import constraints.NetworkState
import model.WorkSpec
import trackers.ConstraintTracker
import work.NetworkType

/// 检查网络是否连接控制器
class NetworkConnectedController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override val constraintId: Int = 7

    /// 判断指定的任务，是否激活有指定的约束状态
    override fun hasConstraint(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkType() == NetworkType.CONNECTED

    /// 判断值是否不满足约束状态
    override fun isConstraintMet(value: NetworkState): Boolean {
        return if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Example: connected but not validated on API 26 gives true, so the task stays
            // blocked.
            !value.isConnected || !value.isValidated
        } else {
            !value.isConnected
        }
    }
}
