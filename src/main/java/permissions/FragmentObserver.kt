/*
 * Lifecycle observer that receives its Fragment through attachFragment after being registered.
 */
package permissions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

interface FragmentObserver : LifecycleObserver {
  fun attachFragment(fragment: Fragment)
}
