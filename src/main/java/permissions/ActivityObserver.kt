package permissions

import android.app.Activity
import androidx.lifecycle.LifecycleObserver as v_2

/**
 * Observer that is given the host activity after it is added to a lifecycle.
 */
interface ActivityObserver : v_2 {
  fun attachActivity(activity: Activity)
}
