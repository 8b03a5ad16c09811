/*
 * Observer callback that starts StartActivity with createIntent(context, false, true); it does
 * nothing if the fragment has no context.
 */
package app.helpers

import androidx.fragment.app.Fragment
import com.gartara.presentation.ui.splash.StartActivity

class StartActivityLauncher(private val fragment: Fragment) : (Boolean) -> Unit {
    override fun invoke(showToast: Boolean) {
        fragment.context?.let { it.startActivity(StartActivity.createIntent(it, false, true)) }
    }
}
