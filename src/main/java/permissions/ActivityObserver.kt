/*
 * Lifecycle observer that receives its Activity through attachActivity after being registered.
 */
package permissions

import android.app.Activity
import androidx.lifecycle.LifecycleObserver

interface ActivityObserver : LifecycleObserver {
  fun attachActivity(activity: Activity)
}
