/*
 * Public entry point forwarding to the internal click and touch factories; @JvmStatic makes them
 * callable from Java as static methods, and every subscription installs its own listener on the
 * view.
 */
package rxview

import android.view.MotionEvent
import android.view.View
import io.reactivex.Observable

class ViewEvents {
    companion object {
        @JvmStatic
        fun clicks(view: View): Observable<Unit> {
            return ViewClicks.clicks(view)
        }

        @JvmStatic
        fun touches(view: View, handled: (MotionEvent) -> Boolean): Observable<MotionEvent> {
            return ViewTouches.touches(view, handled)
        }
    }
}
