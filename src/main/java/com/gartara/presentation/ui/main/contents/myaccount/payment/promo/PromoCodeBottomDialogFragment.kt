/*
 * Lets the user type a promo code in a bottom sheet and submit it to CheckPromoViewModel.
 * onViewCreated first subscribes to the view model's live data, then wires the field and buttons,
 * then fills the field from the arguments. Typing sets the apply button and clear icon. Applying
 * sends the code, and the view model's streams answer: loading swaps the button for a progress
 * bar, a result goes to the PromoDetailsListener, and a failure shows an error.
 */
package com.gartara.presentation.ui.main.contents.myaccount.payment.promo

import analytics.CompositeAnalyticsProvider
import app.analytics3.MyAccountEvents
import app.R
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.ui.helpers.setDrawables
import app.helpers.observeNonNull
import app.helpers.setInvisible
import app.helpers.setDrawableClickListener
import app.helpers.setThrottledClickListener
import app.helpers.show
import app.helpers.showBottomSheetFailure
import app.inject.services.CheckPromoViewModel
import app.inject.services.PromoDetailsListener
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxbinding3.widget.textChanges
import com.gartara.domain.entity.base.Failure
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_promo_code_bottom_dialog0.*
import java.io.IOException

class PromoCodeBottomDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set only through setListener; if promo details arrive before that, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var promoDetailsListener: PromoDetailsListener
    /**
     * Assigned at the end of observeViewModel, which onViewCreated calls before setupListeners, so
     * the apply click finds it set.
     */
    private lateinit var viewModel: CheckPromoViewModel

    override val layoutResId = R.layout.fragment_promo_code_bottom_dialog0
    override val screenNameForAnalytics: String
        get() = ""

    companion object {
        fun newInstance(promoCode: String?): PromoCodeBottomDialogFragment {
            val fragment = PromoCodeBottomDialogFragment()
            // The key is just "java.lang.String"; onViewCreated builds the same text to read the
            // code back.
            val fragmentName: String = "" + String::class.java.name + ""
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // A null promoCode is stored as a null entry, which makes onViewCreated throw, so
            // callers must pass a non-null code; a blank code is accepted and leaves the field
            // empty.
            fragment.arguments?.putSerializable(fragmentName, promoCode)

            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupListeners()
        val className: String = javaClass.simpleName
        val message: String = "$className needs a ${String::class.java.simpleName} to populate"
        val fragmentName: String = "" + String::class.java.name
        (arguments?.getSerializable(fragmentName) as String?)
                ?.let {
                    // Only a non-blank code is copied into the field. The elvis branch runs only
                    // when the argument is missing or null, and it throws an IOException whose
                    // message names this class and String.
                    if (it.isNotBlank()) {
                        promoCodeEt0.setText(it)
                    }
                } ?: run {
            throw IOException(message)
        }
    }

    //region ============= UI Setup =============

    private fun updateButtonState(s: CharSequence) {
        // Receives trimmed text, so "  " counts as empty: the button is disabled and the end icon
        // is removed. Any other text enables the button and shows ic_clear at the end.
        applyPromoBtn2.isEnabled = s.isNotEmpty()
        if (s.isNotEmpty()) {
            promoCodeEt0.setDrawables(end = Pair(R.drawable.ic_clear, null))
        } else {
            promoCodeEt0.setDrawables(end = Pair(null, null))
        }
    }

    private fun setupListeners() {
        // textChanges emits the current text on subscription, so the button state is set right
        // away; the subscription is kept in disposables with the fragment's others.
        disposables.add(
            promoCodeEt0.textChanges()
                .map(::trimText)
                .doOnNext(::updateButtonState)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        )
        // Tapping the end icon clears the field only while the field has focus, and the clearing
        // is posted to run after the current event.
        promoCodeEt0.setDrawableClickListener(
            onEndClick = {
                if (promoCodeEt0.hasFocus()) {
                    promoCodeEt0.post {
                        promoCodeEt0.setText("")
                    }
                }
            })

        applyPromoBtn2.setThrottledClickListener {
            //hide keyboard
            promoCodeEt0.clearFocus()
            val promoCode: String? = promoCodeEt0.text.toString()
            // The field text goes to applyPromo and is also recorded as a user property; the cast
            // throws if analyticsService supplies anything other than a
            // CompositeAnalyticsProvider.
            viewModel.applyPromo(promo = promoCode.toString())
            (analyticsService.get() as CompositeAnalyticsProvider).setUserProperty(
                event = MyAccountEvents.addPromoEvent(promoCode = promoCode.toString())
            )
        }

        // Closing dismisses the sheet without calling the promo listener.
        closePromoDialog0.setThrottledClickListener {
            dismiss()
        }
        //Show keyboard
        promoCodeEt0.requestFocus()
    }

    private fun trimText(s: CharSequence) = s.toString().trim()

    //endregion

    private fun observeViewModel() {
        // The view model is scoped to this fragment and built with the injected factory; the !!
        // throws if the factory provider yields null.
        val viewModel = ViewModelProvider(this, viewModelFactory.get()!!)
            .get(CheckPromoViewModel::class.java)
        // While a request is loading, the field is disabled and the apply button is replaced by
        // the progress bar; both are restored when loading ends.
        observeNonNull(viewModel.loadingLive) { isLoading ->
            promoCodeEt0.isEnabled = !isLoading
            if (isLoading) {
                applyPromoBtn2.setInvisible()
                applyPromoPbar0.show()
            } else {
                applyPromoPbar0.setInvisible()
                applyPromoBtn2.show()
            }
        }

        observeNonNull(viewModel.promoDetails) { promoDetails ->
            dismiss()
            // The sheet is dismissed first, then the details are handed to the listener set
            // through setListener.
            promoDetailsListener.onPromoDetails(promoDetails)
        }

        // Three promo-specific failures each get their own title and message in a snackbar; any
        // other failure falls through to the generic failure bottom sheet.
        observeNonNull(viewModel.failureLive) { failure: Failure ->
            if (failure == Failure.InvalidCode) {
                showSnackbarWithRes(R.string.invalid_promo_code_title, R.string.invalid_promo_code_message)
            } else if (failure == Failure.PromoUsed) {
                showSnackbarWithRes(R.string.promo_used_title, R.string.promo_used_message)
            } else if (failure == Failure.PromoTypeUsed) {
                showSnackbarWithRes(R.string.promo_type_used_title, R.string.promo_type_used_message)
            } else {
                showBottomSheetFailure(failure)
            }
        }

        // These three streams go to shared launcher helpers that react to each value on this
        // fragment's behalf.
        observeNonNull(viewModel.progressLive, StartWithToastLauncher(this))
        observeNonNull(viewModel.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(viewModel.houstonLive, StartActivityOnEvent(this))

        this.viewModel = viewModel
    }

    fun setListener(promoListener: PromoDetailsListener) {
        this.promoDetailsListener = promoListener
    }
}
