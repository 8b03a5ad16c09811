/*
 * A HorizontalScrollView whose scrolling can be switched off through setScrollable. When it is
 * off, the view never intercepts touches meant for its children and rejects the ACTION_DOWN that
 * would start its own gesture.
 */
package com.gartara.presentation.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class BodaHorizontalScrollView(
  context: Context,
  attrs: AttributeSet?
) : HorizontalScrollView(context, attrs) {

  private var scrollable = true

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    return scrollable && super.onInterceptTouchEvent(ev)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(ev: MotionEvent): Boolean {
    return when {
      // Only ACTION_DOWN is gated, so a gesture that started while scrolling was enabled keeps
      // scrolling even if it is disabled mid-gesture.
      ev.action == MotionEvent.ACTION_DOWN -> {
        scrollable && super.onTouchEvent(ev)
      }
      else -> {
        super.onTouchEvent(ev)
      }
    }
  }

  fun setScrollable(scrollable: Boolean) {
    this.scrollable = scrollable
  }
}
