/*
 * Base fragment that supplies an injected view-model factory, tints the status bar once its view
 * exists, and shows messages as snackbars on its view. handleFailure prints a domain failure's own
 * text, or the unknown-error string for any other cause. When the failure carries a retry action,
 * the snackbar gets a retry button that runs it.
 */
package com.gartara.kyc.core.presentation

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.gartara.kyc.R
import com.gartara.kyc.core.extensions.changeStatusBarColor
import com.gartara.kyc.core.extensions.snackbar
import com.gartara.kyc.core.failures.DomainFailure
import dagger.Lazy
import javax.inject.Inject

abstract class BaseFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    /**
     * Subclasses override this to pick their color; it is read only in onViewCreated, so later
     * changes show after the view is recreated.
     */
    @ColorRes
    protected open var statusBarColor: Int = R.color.silver

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped when the fragment has no activity.
        activity?.run { changeStatusBarColor(statusBarColor) }
    }

    /**
     * Without a retry action, the snackbar gets an empty action text and a no-op action.
     */
    protected fun handleFailure(failure: BaseViewModel.PresentationFailure) = showSnackBar(
        message = when (val domainFailure = failure.failure) {
            is DomainFailure -> domainFailure.displayMessage.print(requireContext())
            else -> getString(R.string.unknown_error)
        },
        actionText = failure.retryAction?.let { getString(R.string.kyc_general_error_retry_title) }
            ?: "",
        action = failure.retryAction ?: {},
    )

    protected fun showSnackBar(
        @StringRes messageRes: Int, @StringRes actionRes: Int, duration: Int = Snackbar.LENGTH_LONG,
        action: () -> Unit = {},
    ) {
        // view is null before onCreateView and after onDestroyView, and then no snackbar is shown.
        view?.run { snackbar(messageRes, actionRes, duration, action = action) }
    }

    protected fun showSnackBar(
        message: String, actionText: String,
        duration: Int = Snackbar.LENGTH_LONG, action: () -> Unit = {},
    ) {
        // Same null-view rule as the resource-based overload, taking already resolved strings.
        view?.run { snackbar(message, actionText, duration, action = action) }
    }

    open fun onBackPressed() {
        activity?.onBackPressed()
    }

}
