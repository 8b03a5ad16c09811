/*
 * A bottom-sheet dialog that collects a contact's name and phone number and hands the result to a
 * ContactSelectListener. newInstance stores a ContactSelection in the arguments, and onViewCreated
 * binds the view model. When the base class reports the country ISO code, onFetchedCountryIsoCode
 * sets the phone prefix, wires the listeners and fills the form from that selection. A combined
 * stream of both fields enables submit and keeps the save checkbox in sync.
 * setContactSelectListener must be called before submit is tapped.
 */
package com.gartara.presentation.ui.services.send.fragments.addcontact

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.R
import app.domain.ride.StopType
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.getCountryCallingCode
import app.helpers.handleNormalFailure
import app.helpers.isValidPhone
import app.helpers.safeLet
import app.helpers.observeNonNull
import app.helpers.parseCountryAndNumberOrNull
import app.helpers.setThrottledClickListener
import app.sendcontact.ContactSelectListener
import app.sendcontact.ContactSelection
import app.sendcontact.SenderProfileViewModel
import com.gartara.domain.entity.ride.Contact
import com.gartara.presentation.ui.base.fragment.BaseContactBottomSheetDialogFragment
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.send_bottom_sheet_add_contact_fragment.*

class SendAddContactDialogFragment : BaseContactBottomSheetDialogFragment() {

    override val layoutResId = R.layout.send_bottom_sheet_add_contact_fragment

    override val screenNameForAnalytics = ""

    // lateinit, so tapping submit before setContactSelectListener throws
    // UninitializedPropertyAccessException.
    private lateinit var presenter: ContactSelectListener

    private lateinit var viewModel: SenderProfileViewModel

    // Holds the pending one-second phone-error timer, so the next combined emission can cancel it.
    private var disposable: Disposable? = null

    private var prefix: String? = null

    // Builds "+" followed by the calling code for the ISO code, e.g. a calling code of 44 gives
    // "+44", and shows it as the phone field's fixed prefix.
    private fun setPhonePrefix(countryCode: String) {
        prefix = "+" + context?.getCountryCallingCode(countryCode)
        phoneEditText.prefix = prefix.orEmpty()
    }

    private fun clearFields() {
        nameEditText.setEditTextText("")
        phoneEditText.setEditTextText("")
    }

    // run returns the view model itself, so viewModel is assigned only after all observers are
    // registered; nameAndPhone refills both fields without changing the title, hint or label.
    private fun bindViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get())[SenderProfileViewModel::class.java].run {
            observeNonNull(nameAndPhone) { populateContact(it.first, it.second, null) }
            observeNonNull(failureLive, this@SendAddContactDialogFragment::handleNormalFailure)
            observeNonNull(progressLive, StartWithToastLauncher(fragment = this@SendAddContactDialogFragment))
            observeNonNull(sessionExpiredLive, StartActivityLauncher(fragment = this@SendAddContactDialogFragment))
            observeNonNull(houstonLive, StartActivityOnEvent(fragment = this@SendAddContactDialogFragment))
            this
        }
    }

    private fun setupListeners() {
        closeButton.setThrottledClickListener { dismiss() }
        nameEditText.setRightClickAction { pickContact(phoneEditText.prefix) }
        // Checking the box asks the view model to emit its stored name and phone, which arrive
        // through the nameAndPhone observer; unchecking empties both fields.
        saveRow.setThrottledClickListener {
            with(saveCheckbox) {
                isChecked = !isChecked
                if (isChecked) viewModel.emitNameAndPhone() else clearFields()
            }
        }
        submitButton.setThrottledClickListener {
            // The stored number is prefix plus local digits, e.g. "+44" and "123" give "+44123".
            presenter.onContactSelected(Contact(nameEditText.editTextValue, phoneEditText.prefix + phoneEditText.editTextValue))
            dismiss()
        }

        // Each field maps to a pair of (valid, matches the view model's stored value). Only the
        // name stream starts with (false, false), so nothing is combined until the phone stream
        // emits.
        Observable.combineLatest(
            nameEditText.editTextObservable
                .map { "${it.isNotEmpty()}".toBoolean() to viewModel.matchesName(it) }
                .startWith(Pair(false, false)),
            phoneEditText.editTextObservable
                .map { "${context?.isValidPhone(phoneEditText.prefix, it) == true}".toBoolean() to viewModel.matchesPhone(phoneEditText.prefix + it) },
            BiFunction { name: Pair<Boolean, Boolean>, phone: Pair<Boolean, Boolean> ->
                disposable?.dispose()
                // The previous timer was disposed just above, so each new invalid value restarts
                // the one-second wait, and a valid value cancels it before the error appears.
                if (!phone.first) {
                    // the phone error shows only once the input stays invalid for a second
                    disposable = Completable.timer(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { phoneEditText.setError(R.string.invalidPhone) }
                        .addTo(disposables)
                } else {
                    phoneEditText.clearError()
                }
                (name.first && phone.first) to (name.second && phone.second)
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                with(submitButton) {
                    // Submit is enabled only when the name is non-empty and the phone is valid for
                    // the current prefix.
                    isEnabled = state.first
                }
                with(saveCheckbox) {
                    // Checked only when both fields match the stored values, e.g. a matching name
                    // with a valid but different phone gives (true, false), which enables submit
                    // and unchecks the box.
                    isChecked = state.second
                }
            }.addTo(disposables)
    }

    // A null mode leaves the title, hint and label unchanged. The phone is split into country and
    // number and only the national part is shown, because the prefix is displayed separately. If
    // parsing fails or there is no context, the phone field is emptied.
    private fun populateContact(name: String, phone: String, mode: StopType?) {
        mode?.let {
            when (it) {
                StopType.PICK_UP -> {
                    titleText.text = getText(R.string.titlePickUp)
                    nameEditText.setEditTextHint(getText(R.string.hintPickUp).toString())
                    labelText.text = getText(R.string.labelPickUp)
                }
                StopType.DROP_OFF -> {
                    titleText.text = getText(R.string.titleDropOff)
                    nameEditText.setEditTextHint(getText(R.string.hintDropOff).toString())
                    labelText.text = getText(R.string.labelDropOff)
                }
            }
        }
        safeLet(name, phone) { n, p ->
            nameEditText.setEditTextText(n)
            val pho = context?.parseCountryAndNumberOrNull(p)?.second ?: ""
            phoneEditText.setEditTextText(pho)
        }
    }

    fun setContactSelectListener(listener: ContactSelectListener) {
        presenter = listener
    }

    // A picked contact without a phone number triggers onContactInvalid and empties both fields.
    override fun onContactPicked(contact: Contact) {
        if (contact.phoneNumber.isEmpty()) {
            onContactInvalid()
            nameEditText.setEditTextText("")
            phoneEditText.setEditTextText("")
        } else {
            populateContact(contact.name, contact.phoneNumber, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Only the view model is bound here; listeners wait until the country code arrives.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    // The prefix is set before setupListeners and populateContact because both read
    // phoneEditText.prefix.
    override fun onFetchedCountryIsoCode(isoCode: String) {
        // fetch contact-select UI from arguments
        val errMsg = this::class.java.simpleName + " needs a " + ContactSelection::class.java.simpleName + " to populate"
        if (arguments == null) throw IOException(errMsg)
        // Read under the same class-name key that newInstance writes. A missing entry casts null
        // to a non-null type and throws.
        val contactSelection: ContactSelection = arguments?.getParcelable<Parcelable>("" + ContactSelection::class.java.name) as ContactSelection

        // create country code prefix
        setPhonePrefix(isoCode)

        // setup listeners
        setupListeners()

        // populate contacts
        populateContact(contactSelection.name, contactSelection.phone, contactSelection.mode)
    }

    companion object {

        /**
         * Creates the Bundle only if none exists, then stores the selection under the
         * ContactSelection class name.
         */
        fun newInstance(sendAddContactUI: ContactSelection): SendAddContactDialogFragment {
            return SendAddContactDialogFragment().apply {
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putParcelable("" + ContactSelection::class.java.name, sendAddContactUI)
            }
        }
    }
}
