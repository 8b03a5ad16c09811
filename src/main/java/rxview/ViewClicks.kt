/*
 * Internal factory returning a new ClickObservable for the given view.
 */
package rxview

import android.view.View
import io.reactivex.Observable

internal object ViewClicks {
    fun clicks(view: View): Observable<Unit> {
        return ClickObservable(view)
    }
}
