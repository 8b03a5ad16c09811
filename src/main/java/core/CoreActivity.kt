package core

import android.widget.Toast
import app.R.string as StringRes
import com.gartara.presentation.ui.splash.StartActivity
import dagger.android.support.DaggerAppCompatActivity

/**
 * The root of the app's activities: Dagger injects each one when it is created and serves the
 * injectors of its fragments (the BaseFragment screens are DaggerFragments).
 */
abstract class CoreActivity : DaggerAppCompatActivity() {

    /**
     * A view model's forced logout (its progressLive): back to the start screen, with a toast when
     * asked, as the fragments' StartWithToastLauncher does.
     */
    protected fun onProgress(showToast: Boolean) {
        startActivity(StartActivity.createIntent(this, true))
        if (showToast) Toast.makeText(this, StringRes.startToastMessage, Toast.LENGTH_LONG).show()
    }

    /** An expired session (sessionExpiredLive): the start screen tells of the suspension. */
    protected fun onSessionExpired(expired: Boolean) {
        startActivity(StartActivity.createIntent(this, false, true))
    }

    /** A backend problem (houstonLive): the app restarts from the start screen. */
    protected fun onHoustonLive(event: Unit) {
        startActivity(StartActivity.createRestartIntent(this))
    }
}
