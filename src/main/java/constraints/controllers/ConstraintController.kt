/*
 * Decides whether a work item is held back by one device condition, either once from the tracker's
 * current reading through isConstrained, or as a stream of states through track(). Subclasses
 * supply the id, the requirement test and the value test, and isConstraintMet returning true means
 * blocked.
 */
package constraints.controllers

import constraints.ConstraintState
import constraints.TrackerListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import model.WorkSpec
import trackers.ConstraintTracker

/**
 * 约束状态控制器
 */
abstract class ConstraintController<T>(private val tracker: ConstraintTracker<T>) {
    /**
     * 指定的任务，是否受约束（激活了该约束且当前不满足）
     */
    fun isConstrained(workSpec: WorkSpec): Boolean = hasConstraint(workSpec) && isConstraintMet(tracker.readState())

    /**
     * 跟踪约束状态变更
     */
    fun track(): Flow<ConstraintState> = callbackFlow {
        // Each collector of the flow gets its own listener, so two collectors register two
        // listeners on the same tracker.
        val listener = ConstraintListener(this)
        tracker.addListener(listener)

        // Suspends until the collector cancels, then unregisters the listener; callbackFlow throws
        // if its block returns without awaitClose.
        awaitClose { tracker.removeListener(listener) }
    }

    /**
     * 获取约束状态id，不满足约束时随状态上报
     */
    abstract val constraintId: Int

    /**
     * 判断指定的任务，是否有激活该策略状态
     */
    abstract fun hasConstraint(workSpec: WorkSpec): Boolean

    /**
     * 判断值是否不满足约束条件（返回 true 表示受约束）
     */
    abstract fun isConstraintMet(value: T): Boolean

    private inner class ConstraintListener(private val producer: ProducerScope<ConstraintState>) : TrackerListener<T> {
        /// 跟踪的状态变更
        override fun onConstraintChanged(newValue: T) {
            val constraintState = if (isConstraintMet(newValue)) {
                ConstraintState.ConstraintsNotMet(constraintId)
            } else {
                ConstraintState.ConstraintsMet
            }
            producer.channel.trySend(constraintState)
        }
    }
}
