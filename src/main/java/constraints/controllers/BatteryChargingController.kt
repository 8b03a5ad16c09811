/*
 * Flags tasks that require charging as constrained while the tracker reads false; isConstraintMet
 * returning true means blocked, reported with id 5.
 */
package constraints.controllers

import model.WorkSpec
import trackers.BatteryChargingTracker

/// 检查设备是否正在充电控制器
class BatteryChargingController(tracker: BatteryChargingTracker) : ConstraintController<Boolean>(tracker) {
    override val constraintId: Int = 5

    /// 判断指定的任务，是否激活有指定的约束状态
    override fun hasConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresCharging()

    /// 判断值是否不满足约束状态
    override fun isConstraintMet(value: Boolean): Boolean = !value
}
