package permissions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver as v_2

/**
 * Observer that is given the host fragment after it is added to a lifecycle.
 */
interface FragmentObserver : v_2 {
  fun attachFragment(fragment: Fragment)
}
