package permissions

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.q_2

/**
 * Adds the receiver as an observer first, then hands it the activity, so it is observing before it
 * is attached.
 */
fun q_2.registerActivity(receiver: ActivityObserver, activity: Activity) {
  this.a(receiver)
  receiver.attachActivity(activity)
}

/**
 * Same order as registerActivity: observe first, then attach the fragment.
 */
fun q_2.registerFragment(receiver: FragmentObserver, fragment: Fragment) {
  this.a(receiver)
  receiver.attachFragment(fragment)
}
