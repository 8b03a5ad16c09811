package extensions

import android.app.Activity
import android.widget.Toast
import app.R.string as StringRes
import app.fragments.BaseActivity2
import app.helpers.showHostFailure
import com.gartara.domain.entity.base.Failure
import com.gartara.presentation.ui.splash.StartActivity

/** A view model's forced logout (progressLive) seen from an activity: back to the start screen, with a toast when asked. */
class ProgressObserver(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(showToast: Boolean) {
        activity.startActivity(StartActivity.createIntent(activity, true))
        if (showToast) Toast.makeText(activity, StringRes.startToastMessage, Toast.LENGTH_LONG).show()
    }
}

/** A view model's failure (failureLive) shown the host's usual way: the failure snackbar, with retry. */
class ErrorObserver(private val activity: BaseActivity2) : (Failure) -> Unit {
    override fun invoke(failure: Failure) {
        activity.showHostFailure(failure)
    }
}

/** A view model's message shown as a toast. */
class MessageObserver(private val activity: Activity) : (String) -> Unit {
    override fun invoke(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }
}
