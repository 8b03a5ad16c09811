/*
 * Base dialog that gives subclasses an injected view-model factory, a title-less dialog style, and
 * toast helpers. handleFailure shows a long toast with a domain failure's own text, or the
 * unknown-error string for any other cause.
 */
package com.gartara.kyc.core.presentation

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.gartara.kyc.R
import com.gartara.kyc.core.failures.DomainFailure
import dagger.Lazy
import javax.inject.Inject

abstract class BaseDialogFragment : DialogFragment() {
    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called before the dialog is created, so it belongs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Theme_KYC_Dialog)
    }

    /**
     * requireContext throws if the fragment is detached when a DomainFailure arrives.
     */
    protected fun handleFailure(failure: BaseViewModel.PresentationFailure) = showToast(
        when (val domainFailure = failure.failure) {
            is DomainFailure -> domainFailure.displayMessage.print(requireContext())
            else -> getString(R.string.unknown_error)
        }
    )

    protected fun showToast(resId: Int, duration: Int = Toast.LENGTH_LONG) {
        // Nothing is shown while the fragment is detached and context is null.
        context?.run { Toast.makeText(this, resId, duration).show() }
    }

    protected fun showToast(message: String, duration: Int = Toast.LENGTH_LONG) {
        context?.run { Toast.makeText(this, message, duration).show() }
    }

    open fun onBackPressed() {
        activity?.onBackPressed()
    }

}
