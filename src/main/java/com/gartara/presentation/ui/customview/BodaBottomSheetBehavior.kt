/*
 * Extends the material bottom sheet behavior with two independent switches. The draggable switch
 * gates every touch and nested-scroll callback: when it is off, the sheet ignores gestures but
 * setState still moves it. The isExpandable switch filters setState, so expanded and half-expanded
 * requests are dropped while it is false.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BodaBottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet) :
	BottomSheetBehavior<V>(context, attrs) {

	/**
	 * Starts true. Only setDraggingEnabled changes it.
	 */
	private var draggable = true

	fun setDraggingEnabled(draggable: Boolean) {
		this.draggable = draggable
	}

	/**
	 * While false, requests to expand (fully or half) are ignored, so the sheet stays at or
	 * below collapsed.
	 */
	var isExpandable = true

	override fun setState(state: Int) {
		// Collapsed, hidden and every other state always pass through, whatever the value of
		// isExpandable.
		if (!isExpandable && (state == STATE_EXPANDED || state == STATE_HALF_EXPANDED)) return
		super.setState(state)
	}

	/**
	 * Returning false leaves the touch unconsumed by the sheet, so it cannot be dragged.
	 */
	override fun onTouchEvent(
		parent: CoordinatorLayout,
		child: V,
		event: MotionEvent
	): Boolean = if (draggable) super.onTouchEvent(parent, child, event) else false

	override fun onInterceptTouchEvent(
		parent: CoordinatorLayout,
		child: V,
		event: MotionEvent
	): Boolean = if (draggable) super.onInterceptTouchEvent(parent, child, event) else false

	override fun onNestedPreScroll(
		coordinatorLayout: CoordinatorLayout,
		child: V,
		target: View,
		dx: Int,
		dy: Int,
		consumed: IntArray,
		type: Int
	) {
		// When dragging is off, consumed is left untouched, so the scrolling child keeps the whole
		// dy.
		if (draggable) super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
	}

	override fun onNestedPreFling(
		coordinatorLayout: CoordinatorLayout,
		child: V,
		target: View,
		velocityX: Float,
		velocityY: Float
	): Boolean = if (draggable) super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY) else false

	/**
	 * Returning false keeps the sheet out of the nested scroll that is starting.
	 */
	override fun onStartNestedScroll(
		coordinatorLayout: CoordinatorLayout,
		child: V,
		directTargetChild: View,
		target: View,
		axes: Int,
		type: Int
	): Boolean  = if (draggable) super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type) else false

	override fun onStopNestedScroll(
		coordinatorLayout: CoordinatorLayout,
		child: V,
		target: View,
		type: Int
	) {
		if (draggable) super.onStopNestedScroll(coordinatorLayout, child, target, type)
	}
}
