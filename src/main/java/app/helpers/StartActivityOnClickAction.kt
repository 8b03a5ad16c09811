/*
 * Unit-taking callback that opens StartActivity with the intent from createRestartIntent, using
 * the activity's application context; invoke only forwards to launchStartActivity.
 */
package app.helpers

import androidx.fragment.app.FragmentActivity

import com.gartara.presentation.ui.splash.StartActivity

class StartActivityOnClickAction(
    private val fragment: FragmentActivity,
) : (Unit) -> Unit {
    fun launchStartActivity(v: Unit) {
        fragment.applicationContext.startActivity(
            StartActivity.createRestartIntent(fragment.applicationContext),
        )
    }

    override fun invoke(v: Unit) {
        launchStartActivity(v)
    }
}
