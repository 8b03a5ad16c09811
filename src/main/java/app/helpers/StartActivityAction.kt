/*
 * Callback that opens StartActivity from the application context, with suspension notification on
 * and logout not yet made. The Boolean argument is ignored.
 */
package app.helpers

import androidx.fragment.app.FragmentActivity

import com.gartara.presentation.ui.splash.StartActivity

class StartActivityAction(
    private val fragment: FragmentActivity,
) : (Boolean) -> Unit {
    override fun invoke(restart: Boolean) {
        fragment.applicationContext?.let {
            it.startActivity(StartActivity.createIntent(it, logoutAlreadyMade = false, notifySuspension = true))
        }
    }
}
