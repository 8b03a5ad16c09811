/*
 * Collects a first and last name for a phone number passed in the fragment arguments, submits them
 * through NewAccountViewModel, and then opens either the splash screen or the location-permission
 * screen. newInstance stores the phone, country, referrer and extra values as Serializable strings
 * under keys that start with the String class name. onViewCreated reads three of these back, fills
 * the phone field, wires the buttons, observes the view model and sends an analytics event.
 * viewModel is only assigned in observeViewModel, after bindActions runs, but the done listener
 * reads it only when clicked.
 */
package com.gartara.presentation.ui.splash.contents.newaccount

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.shared.events.analytics.AnalyticsEvents
import app.shared.events.analytics.data.NewAccountEventData
import app.R
import app.shared.ui.extensions.handleNormalFailure
import com.gartara.kyc.core.extensions.hide
import app.ui.helpers.hideKeyboard
import app.helpers.isLocationEnabled
import app.helpers.hasPermission as isPermissionGranted
import app.shared.ui.extensions.observe
import app.helpers.setThrottledClickListener as setSafeClickListener
import app.helpers.show
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.splash.contents.login.LocationPermissionFragment
import com.gartara.presentation.ui.splash.contents.splash.SplashFragment
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import kotlinx.android.synthetic.main.fragment_new_account.*
import location.LocationTarget

class NewAccountFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_new_account

    override fun getScreenName(): String = "new_account_screen"

    private lateinit var viewModel: NewAccountViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each key is the String class name plus a suffix, for example
        // "java.lang.StringCOUNTRY_ISO_CODE", matching newInstance. A missing argument makes
        // onViewCreated throw IOException, and the cast fails if the stored value is not a String.
        val countryIsoCode = (arguments?.getSerializable("${String::class.java.name}COUNTRY_ISO_CODE")
            ?: throw IOException("${NewAccountFragment::class.java.simpleName} needs a ${String::class.java.simpleName} to populate")) as String

        val countryCodeNumber = (arguments?.getSerializable("${String::class.java.name}COUNTRY_CODE_NUMBER")
            ?: throw IOException("${NewAccountFragment::class.java.simpleName} needs a ${String::class.java.simpleName} to populate")) as String

        val phoneNumber = (arguments?.getSerializable("${String::class.java.name}PHONE_NUMBER")
            ?: throw IOException("${NewAccountFragment::class.java.simpleName} needs a ${String::class.java.simpleName} to populate")) as String

        populatePhoneNumber(phoneNumber, countryIsoCode)
        bindActions(countryIsoCode, countryCodeNumber, phoneNumber)
        observeViewModel()

        // The event carries the same three values read above, so it is sent once for each view
        // creation, including when the view is recreated.
        analyticsTrackerProvider.get().track(
            AnalyticsEvents.AnalyticsEvent.createEvent(
                NewAccountEventData(
                    countryIsoCode,
                    countryCodeNumber,
                    phoneNumber
                )
            )
        )
    }

    private fun populatePhoneNumber(phoneNumber: String, countryIsoCode: String) {
        // The ISO code is passed here, not the dialing code number, which is used only for
        // submission.
        phoneNumberItem.setCountryForNameCode(countryIsoCode)
        phoneNumberItem.setText(phoneNumber)
    }

    private fun bindActions(countryIsoCode: String, countryCodeNumber: String, phoneNumber: String) {
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        // Keyboard hiding comes first so it is dismissed before the loading state locks the
        // fields. The submitted phone and country values are the argument values, not the text
        // currently in phoneNumberItem.
        doneBtn.setSafeClickListener {
            hideKeyboard()
            viewModel.submit(
                firstNameItem.getEditTextValue(),
                lastNameItem.getEditTextValue(),
                countryCodeNumber,
                phoneNumber,
                countryIsoCode
            )
        }

        // The done button is only enabled while both name fields contain text
        Observable.combineLatest(
            firstNameItem.getEditTextObservable(),
            lastNameItem.getEditTextObservable(),
            BiFunction<String, String, Boolean>(::enableButton)
        ).subscribe {
            // combineLatest emits only after both name observables have emitted at least once.
            // Until then the button keeps its state from the layout.
            doneBtn.isEnabled = it
        }.addTo(disposeBag)
    }

    /**
     * Whitespace counts as text, so a name of " " still enables the button.
     */
    private fun enableButton(first: String, last: String): Boolean =
        first.isNotEmpty() && last.isNotEmpty()

    private fun observeViewModel() {
        // The view model is scoped to this fragment through the injected factory, and the
        // observers are registered in the same apply block that assigns it.
        viewModel = ViewModelProviders.of(this, viewModelFactory.get()).get(NewAccountViewModel::class.java).apply {
            // While a submit is in flight, the button is swapped for the progress bar and both
            // name fields are locked. This blocks a second submit and stops the names from being
            // edited while the request runs.
            observe(isLoading) { isLoading ->
                if (isLoading) {
                    doneBtn.hide()
                    doneProgressBar.show()
                    firstNameItem.setValueEnabled(false)
                    lastNameItem.setValueEnabled(false)
                } else {
                    doneProgressBar.hide()
                    doneBtn.show()
                    firstNameItem.setValueEnabled(true)
                    lastNameItem.setValueEnabled(true)
                }
            }

            observe(navigateEvent) {
                // The payload of the navigation event is ignored; only its arrival matters.
                navigateToNextScreen()
            }

            observe(failures) {
                handleNormalFailure(it)
            }

            observe(
                messageEvents,
                ErrorMessageObserver(this@NewAccountFragment, reenable = true)
            )

            observe(
                dialogEvents,
                DialogObserver(this@NewAccountFragment, reenable = true)
            )

            observe(
                backEvents,
                BackNavigationObserver(this@NewAccountFragment, reenable = true)
            )
        }
    }

    private fun navigateToNextScreen() {
        // If the fragment has no context, for example because it is detached, no navigation
        // happens.
        context?.let { context ->
            val referrer = (arguments?.getSerializable("${String::class.java.name}REFERRER")
                ?: throw IOException("${NewAccountFragment::class.java.simpleName} needs a ${String::class.java.simpleName} to populate")) as String

            val extra = (arguments?.getSerializable("${String::class.java.name}EXTRA")
                ?: throw IOException("${NewAccountFragment::class.java.simpleName} needs a ${String::class.java.simpleName} to populate")) as String

            // Both the fine-location permission and enabled location services must hold. If either
            // is missing, the user goes to the permission screen with LocationTarget.HOME instead
            // of the splash screen.
            if (isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
                isLocationEnabled(this)) {
                navigateTo(
                    fragment = SplashFragment.newInstance(referrer, extra)
                )
            } else {
                navigateTo(
                    fragment = LocationPermissionFragment.newInstance(referrer, extra, LocationTarget.HOME)
                )
            }
        }
    }

    companion object {
        fun newInstance(
            phoneNumber: String,
            countryIsoCode: String,
            countryCodeNumber: String,
            referrer: String,
            extra: String
        ): NewAccountFragment =
            NewAccountFragment().apply {
                // A newly constructed fragment has null arguments, so this first check creates the
                // Bundle that every following putSerializable writes into.
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putSerializable("${String::class.java.name}PHONE_NUMBER", phoneNumber)
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putSerializable("${String::class.java.name}COUNTRY_ISO_CODE", countryIsoCode)
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putSerializable("${String::class.java.name}COUNTRY_CODE_NUMBER", countryCodeNumber)
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putSerializable("${String::class.java.name}REFERRER", referrer)
                if (arguments == null) {
                    arguments = Bundle()
                }
                // Every value is stored as a non-null String, which satisfies the null checks and
                // String casts done in onViewCreated and navigateToNextScreen.
                arguments?.putSerializable("${String::class.java.name}EXTRA", extra)
            }
    }
}
