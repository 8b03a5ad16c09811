/*
 * Flags tasks that require storage not low as constrained while the tracker reads false;
 * isConstraintMet returning true means blocked, reported with id 9.
 */
package constraints.controllers

import model.WorkSpec
import trackers.ConstraintTracker

/// 检查存储空间的约束控制器
class StorageNotLowController(tracker: ConstraintTracker<Boolean>) : ConstraintController<Boolean>(tracker) {
    override val constraintId: Int = 9

    /// 判断指定的任务，是否激活有指定的约束状态
    override fun hasConstraint(workSpec: WorkSpec): Boolean = workSpec.constraints.requiresStorageNotLow()

    /// 判断值是否不满足约束状态
    override fun isConstraintMet(value: Boolean): Boolean = !value
}
