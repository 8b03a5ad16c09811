/*
 * Internal factory wrapping a view and its touch predicate in a new TouchObservable.
 */
package rxview

import android.view.MotionEvent
import android.view.View
import io.reactivex.Observable

internal object ViewTouches {
    fun touches(view: View, handled: (MotionEvent) -> Boolean): Observable<MotionEvent> {
        return TouchObservable(view, handled)
    }
}
