/*
 * Drives a top-up screen where the user enters an amount and a phone number, then continues to a
 * confirmation dialog. On view creation it logs a screen-open event, wires view listeners, then
 * obtains TopUpViewModel, calls start and observes its streams. When the view model publishes
 * TopUpUI settings, setupTopUpUI fills in the range text, combines amount and phone validity into
 * the continue button's enabled state, and prepares the phone field. The continue button hands the
 * field values to the view model, and the dialog appears only when the view model emits
 * showConfirmation.
 */
package com.gartara.presentation.ui.topup.fragment

import analytics.TopUpEvents
import analyticsparams.PhoneNumberParams
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.gartara.presentation.R
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.topup.confirmingbottomdialog.ConfirmingTopUpBottomDialogFragment
import com.jakewharton.rxbinding3.widget.textChanges
import confirmation.TopUpConfirmationData
import extensions.ErrorEventHandler
import extensions.InfoEventHandler
import extensions.WarningEventHandler
import extensions.afterTextChanged
import app.helpers.setThrottledClickListener as clickWithDebounce
import app.helpers.formatAmount
import extensions.handleNormalFailure
import com.gartara.kyc.core.extensions.hide
import app.ui.helpers.hideKeyboard
import extensions.observe
import app.ui.helpers.setDrawables
import app.helpers.show
import formatting.AmountTextWatcher
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_top_up.*
import topup.TopUpUI
import topup.TopUpViewModel

class TopUpFragment : BaseFragment() {

    override val layoutId: Int = R.layout.fragment_top_up
    override val screenNameForAnalytics: String = "top_up_screen"

    private lateinit var viewModel: TopUpViewModel
    private var disposable: Disposable? = null

    /**
     * An empty string fails before any conversion, and both bounds are inclusive, with the Long
     * compared against Double limits; with min 10.0 and max 500.0, "500" passes and "501" fails.
     */
    private fun isAmountInRange(amount: String, minAmount: Double, maxAmount: Double): Boolean {
        return amount.isNotEmpty() && amount.toLong() >= minAmount && amount.toLong() <= maxAmount
    }

    /**
     * The confirmation data is read from the fields at the moment showConfirmation fires, not from
     * values the view model passes along.
     */
    private fun showConfirmingDialog() {
        showDialog(
            ConfirmingTopUpBottomDialogFragment.newInstance(
                TopUpConfirmationData(
                    AmountTextWatcher.removeFormatting(amountClaimAmountTextField.text.toString()),
                    amountPhoneNumberEditTextItem.fullNumberWithPlus,
                    amountPurposeTextView.text.toString(),
                    amountPhoneNumberEditTextItem.countryISOCode
                )
            )
        )
    }

    private fun trackScreenView() {
        analyticsService.get().logEvent(TopUpEvents.screenOpened())
    }

    /**
     * The purpose, full number and ISO code are read at call time, so the event records whatever
     * the fields hold then.
     */
    private fun trackPhoneNumberEntered() {
        analyticsService.get()
            .logEvent(
                TopUpEvents.phoneNumberEntered(
                    PhoneNumberParams(
                        option = amountPurposeTextView.text.toString(),
                        number = amountPhoneNumberEditTextItem.fullNumberWithPlus,
                        isoCode = amountPhoneNumberEditTextItem.countryISOCode,
                        subOption = ""
                    )
                )
            )
    }

    private fun setupListeners() {
        topUpToolbar.setNavigationOnClickListener {
            handleBackPressed()
        }

        amountClaimAmountTextField.setOnFocusChangeListener { view, focus ->
            onAmountFocusChanged(view, focus)
        }

        // The icon refresh runs only while the field has focus, and it is posted so it runs after
        // the current text-change callback returns.
        amountClaimAmountTextField.afterTextChanged(action = {
            if (amountClaimAmountTextField.hasFocus()) {
                amountClaimAmountTextField.post {
                    updateAmountIcon(amountClaimAmountTextField.hasFocus())
                }
            }
        })

        // The keyboard is hidden first, and the amount is sent with its display formatting removed
        // so the view model gets the raw value.
        amountContinueButton.clickWithDebounce {
            hideKeyboard()
            viewModel.onContinueClicked(
                amountText = AmountTextWatcher.removeFormatting(amountClaimAmountTextField.text.toString()),
                phoneNumber = amountPhoneNumberEditTextItem.fullNumberWithPlus,
                favorite = amountAddFavorites.isChecked,
                option = amountPurposeTextView.text.toString(),
                isoCode = amountPhoneNumberEditTextItem.countryISOCode
            )
        }
    }

    private fun handleBackPressed() {
        activity?.onBackPressed()
    }

    /**
     * Posting defers the icon change until the focus change itself has been processed.
     */
    private fun onAmountFocusChanged(view: View, focus: Boolean) {
        amountClaimAmountTextField.post {
            updateAmountIcon(focus)
        }
    }

    /**
     * Only the end drawable is set, and the focused and unfocused states map to two separate
     * icons.
     */
    private fun updateAmountIcon(hasFocus: Boolean) {
        if (hasFocus) {
            amountClaimAmountTextField?.setDrawables(end = R.drawable.ic_amount_focused to null)
        } else {
            amountClaimAmountTextField?.setDrawables(end = R.drawable.ic_amount_unfocused to null)
        }
    }

    /**
     * The view model comes from the injected factory and is scoped to this fragment, and start is
     * called before any observer is attached.
     */
    private fun observeViewModel() {
        viewModel = ViewModelProvider(
            this,
            viewModelFactory.get()
        )[TopUpViewModel::class.java]

        viewModel.start()

        // The progress bar and continue button swap places, so the button cannot be tapped while
        // loading.
        observe(viewModel.loading) { isLoading ->
            if (isLoading) {
                book_a_ride_button_progress_bar.show()
                amountContinueButton.hide()
            } else {
                amountContinueButton.show()
                book_a_ride_button_progress_bar.hide()
            }
        }

        observe(viewModel.topUpUI, this::setupTopUpUI)

        observe(viewModel.screenTexts) {
            amountContinueButton.text = getString(it.buttonTextRes)
            topUpToolbar.title = getString(it.titleRes)
        }

        // This finishes the whole activity rather than popping only this fragment.
        observe(viewModel.closeScreen) {
            activity?.finish()
        }

        observe(viewModel.showConfirmation) {
            showConfirmingDialog()
        }

        // Failures and the info, warning and error events are passed to shared handlers, not
        // handled here.
        observe(viewModel.failure, this::handleNormalFailure)

        observe(viewModel.infoEvent, InfoEventHandler(this))

        observe(viewModel.warningEvent, WarningEventHandler(this))

        observe(viewModel.errorEvent, ErrorEventHandler(this))
    }

    private fun setupPhoneNumber(phoneNumber: String, defaultNumber: String?) {
        amountPhoneNumberEditTextItem.setNumber(
            phoneNumber,
            defaultNumber,
        )
        // Each validity emission re-evaluates the favourites checkbox, and the subscription lives
        // in compositeDisposable.
        amountPhoneNumberEditTextItem
            .correctNumberObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isCorrect ->
                // The favourites option only applies to a valid number that differs from the preset one
                if (isCorrect && phoneNumber != amountPhoneNumberEditTextItem.fullNumberWithPlus) amountAddFavorites.show() else amountAddFavorites.hide()
            }
            .addTo(compositeDisposable)
    }

    private fun setupTopUpUI(topUpSettings: TopUpUI) {
        amountPurposeTextView.text = topUpSettings.purpose
        amountRangeTextView.text = getString(
            R.string.top_up_amount_range,
            formatAmount(topUpSettings.minAmount),
            formatAmount(topUpSettings.maxAmount)
        )

        // combineLatest emits only once both sources have emitted. Because the initial text is
        // skipped, the continue button keeps its layout state until the amount first changes.
        Observable.combineLatest(
            amountClaimAmountTextField.textChanges().skipInitialValue()
                .map {
                    it.trim().toString()
                }
                .map {
                    isAmountInRange(AmountTextWatcher.removeFormatting(it), topUpSettings.minAmount, topUpSettings.maxAmount)
                },
            amountPhoneNumberEditTextItem.correctNumberObservable,
            BiFunction { isValidAmount: Boolean, isValidNum: Boolean ->
                disposable?.dispose()
                // Each combined emission cancels any pending timer first, so the range turns red
                // only if no new emission comes within one second. For example, typing "5" and
                // then "50" quickly cancels the first timer. A valid amount turns the range gray
                // at once. If there is no context, no colour is applied, but the result is still
                // computed.
                context?.let { ctx ->
                    if (!isValidAmount) {
                        // Highlight the allowed range only after the user pauses typing
                        disposable = Completable.timer(1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                amountRangeTextView.setTextColor(
                                    ContextCompat.getColor(
                                        ctx,
                                        R.color.error_red
                                    )
                                )
                            }
                            .addTo(compositeDisposable)
                    } else {
                        amountRangeTextView.setTextColor(
                            ContextCompat.getColor(ctx, R.color.text_gray)
                        )
                    }
                }
                // Continue is enabled only when both the amount and the number are valid.
                isValidAmount && isValidNum
            }
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                amountContinueButton.isEnabled = it
            }.addTo(compositeDisposable)

        // Edits made by this formatting watcher also reach textChanges, so reformatted text goes
        // through the same validation.
        amountClaimAmountTextField.addTextChangedListener(
            AmountTextWatcher(
                amountClaimAmountTextField
            )
        )

        // The number is set before tracking, so the logged event carries the number just applied.
        setupPhoneNumber(topUpSettings.phoneNumber, topUpSettings.defaultNumber)
        trackPhoneNumberEntered()
    }

    companion object {
        fun newInstance(): TopUpFragment {
            return TopUpFragment().apply {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * viewModel is lateinit and used in the click handler, but observeViewModel assigns it
     * synchronously in this same call, before the user can tap.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreenView()
        setupListeners()
        observeViewModel()
    }
}
