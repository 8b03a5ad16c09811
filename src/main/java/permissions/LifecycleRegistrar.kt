/*
 * Extensions that add an observer to this Lifecycle and then attach its Activity or Fragment, so
 * any catch-up events from addObserver arrive before the attach call.
 */
package permissions

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

fun Lifecycle.registerActivity(receiver: ActivityObserver, activity: Activity) {
  this.addObserver(receiver)
  receiver.attachActivity(activity)
}

fun Lifecycle.registerFragment(receiver: FragmentObserver, fragment: Fragment) {
  this.addObserver(receiver)
  receiver.attachFragment(fragment)
}
