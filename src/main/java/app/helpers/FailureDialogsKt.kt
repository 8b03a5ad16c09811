/*
 * Turns a Failure into on-screen feedback for a bottom sheet, a fragment or a host activity. Each
 * entry point tests the same cases in the same order: a resolvable Google Play services error
 * opens the library's resolution dialog, an unresolvable one opens an alert whose OK closes the
 * activity, a message failure shows its own text, a location timeout shows a fixed message, and
 * anything else shows a generic one. Every snackbar's retry button calls the failure's
 * retryAction. The fragment variants need an attached activity for the Play services cases and
 * show nothing without one.
 */
package app.helpers

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.fragments.BaseActivity2
import app.R.string as StringRes
import com.google.android.gms.common.GoogleApiAvailability
import com.gartara.domain.entity.base.Failure
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.gartara.presentation.ui.base.fragment.BaseFragment

/**
 * Unlike the fragment and host versions, this takes no forceUxMessage, so its snackbars use the
 * helpers' own defaults.
 */
fun BaseBottomSheetDialogFragment.showBottomSheetFailure(failure: Failure) {
    when {
        failure is Failure.ResolvableGooglePlayServicesError -> {
            // activity is null once the sheet is detached, and then the failure is dropped
            // silently.
            activity?.let { resolveGooglePlayServices(it, failure) }
        }

        failure is Failure.NoResolvableGooglePlayServicesError -> {
            showGooglePlayErrorDialogForFragment(this)
        }

        failure is Failure.FailureWithMessage -> {
            showSnackbar(failure.msg, getString(StringRes.retry)) {
                failure.retryAction()
            }
        }

        failure is Failure.LocationTimeout -> {
            showSnackbarWithRes(StringRes.location_timeout_error, StringRes.retry) {
                failure.retryAction()
            }
        }

        else -> {
            showSnackbarWithRes(StringRes.generic_error, StringRes.retry) {
                failure.retryAction()
            }
        }
    }
}

fun BaseFragment.showFailure(failure: Failure) {
    showFragmentFailure(failure)
}

/**
 * forceUxMessage is passed unchanged to the three snackbar branches; the Play services branches
 * ignore it.
 */
fun BaseFragment.showFragmentFailure(failure: Failure, forceUxMessage: Int = 0) {
    when {
        failure is Failure.ResolvableGooglePlayServicesError -> {
            // Skipped while the fragment has no activity, as in the bottom sheet version.
            activity?.let { resolveGooglePlayServices(it, failure) }
        }

        failure is Failure.NoResolvableGooglePlayServicesError -> {
            showGooglePlayErrorDialogForFragment(this)
        }

        failure is Failure.FailureWithMessage -> {
            showSnackbar(failure.msg, getString(StringRes.retry), forceUxMessage) {
                failure.retryAction()
            }
        }

        failure is Failure.LocationTimeout -> {
            showSnackbarWithRes(StringRes.location_timeout_error, StringRes.retry, forceUxMessage) {
                failure.retryAction()
            }
        }

        else -> {
            showSnackbarWithRes(StringRes.generic_error, StringRes.retry, forceUxMessage) {
                failure.retryAction()
            }
        }
    }
}

/**
 * The host needs no null check because the activity itself is passed to the Play services helpers.
 */
fun BaseActivity2.showHostFailure(
    failure: Failure,
    forceUxMessage: Int = 0
) {
    when {
        failure is Failure.ResolvableGooglePlayServicesError -> {
            resolveGooglePlayServices(this, failure)
        }

        failure is Failure.NoResolvableGooglePlayServicesError -> {
            showGooglePlayErrorDialog(this)
        }

        failure is Failure.FailureWithMessage -> {
            showSnackbar(failure.msg, getString(StringRes.retry), forceUxMessage) {
                failure.retryAction()
            }
        }

        failure is Failure.LocationTimeout -> {
            showSnackbarWithRes(StringRes.location_timeout_error, StringRes.retry, forceUxMessage) {
                failure.retryAction()
            }
        }

        else -> {
            showSnackbarWithRes(StringRes.generic_error, StringRes.retry, forceUxMessage) {
                failure.retryAction()
            }
        }
    }
}

/**
 * Only a positive button is set, and pressing it finishes the activity through onErrorDialogOk.
 */
private fun showGooglePlayErrorDialog(activity: Activity) {
    AlertDialog.Builder(activity)
        .setTitle(activity.getString(StringRes.google_play_services_error_title))
        .setMessage(activity.getString(StringRes.google_play_services_error_message))
        .setPositiveButton(activity.getString(StringRes.ok)) { dialog, which ->
            onErrorDialogOk(
                activity, dialog, which
            )
        }.create().show()
}

private fun showGooglePlayErrorDialogForFragment(fragment: Fragment) {
    fragment.activity?.let { showGooglePlayErrorDialog(it) }
}

/**
 * The dialog and button index are not read; any press ends the activity.
 */
private fun onErrorDialogOk(
    activity: Activity, dialog: DialogInterface, which: Int
) {
    activity.finish()
}

/**
 * failure.resultCode picks the error that the library's dialog explains and offers to resolve.
 */
fun resolveGooglePlayServices(
    activity: Activity,
    failure: Failure.ResolvableGooglePlayServicesError
) {
    // 102 is the request code delivered back to the activity after resolution
    GoogleApiAvailability.getInstance()
        .showErrorDialogFragment(activity, failure.resultCode, 102)
}

/** Shows a failure the usual way: the failure snackbar, with retry. */
fun BaseFragment.handleNormalFailure(failure: Failure) {
    showFragmentFailure(failure)
}

/** Bottom sheet variant of handleNormalFailure. */
fun BaseBottomSheetDialogFragment.handleNormalFailure(failure: Failure) {
    showBottomSheetFailure(failure)
}
