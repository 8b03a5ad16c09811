/*
 * Collects an email and an amount, enables the pay button only when both are valid, and then opens
 * the Rave payment screen built by RaveUiManager with the user's name, phone and country from
 * TopUpViewModel and per-country keys returned by native functions. onCreate wires the view model
 * observers before the input streams, because the amount check dereferences viewModel41. Rave's
 * result comes back in onActivityResult: success marks a top-up notification as pending, while an
 * error or the view model's reset event opens TopUpFwResultActivity under request code 100.
 * Returning from that request ends this activity with RESULT_OK.
 */
package com.gartara.presentation.ui.topup.creditcard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.R
import app.fragments.BaseActivity2
import app.helpers.StartActivityAction
import app.helpers.StartActivityOnClickAction
import app.helpers.StartActivityWithToastAction
import app.helpers.isValidEmail
import app.helpers.observeNonNull
import app.helpers.setInvisible
import app.helpers.setThrottledClickListener
import app.helpers.show
import app.inject.presenters.TopUpSourceType
import app.inject.presenters.TopUpViewModel
import com.flutterwave.raveandroid.RavePayActivity
import com.flutterwave.raveandroid.RaveUiManager
import com.gartara.presentation.ui.customview.BodaKeyValueAmountItem
import com.gartara.presentation.ui.customview.BodaKeyValueEditTextWithErrorItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import logging.Logger2

class TopUpFlutterWaveActivity : BaseActivity2() {
    init {
        // Loads the native library behind the four external key functions; it runs when the
        // activity is constructed, before any key lookup.
        System.loadLibrary("native-lib")
    }

    private var viewModel41: TopUpViewModel? = null
    private var layoutRes = R.layout.activity_top_up_flutter_wave

    private fun bindInputs() {
        // combineLatest emits only after both fields have produced a value, then on every later
        // change; for example, a valid email with an amount inside the limits gives true && true
        // and enables the pay button, while an amount outside them gives false and disables it.
        Observable.combineLatest(
            findViewById<BodaKeyValueEditTextWithErrorItem>(R.id.emailItem)
                .getEditTextObservable()
                .filter(String::isNotBlank)
                .map(String::trim)
                .map {
                    // Blank input is filtered out above, so clearing the field emits nothing and
                    // the button keeps its last state; non-blank text is trimmed, validated, and
                    // the error message is shown or hidden as a side effect.
                    if (!it.isValidEmail()) {
                        findViewById<BodaKeyValueEditTextWithErrorItem>(R.id.emailItem).showErrorMessage()
                        false
                    }
                    else {
                        findViewById<BodaKeyValueEditTextWithErrorItem>(R.id.emailItem).hideErrorMessage()
                        true
                    }
                },
            findViewById<BodaKeyValueAmountItem>(R.id.amountItem)
                .getEditTextObservable().map {
                    viewModel41!!.isAmountInLimits(it.toDouble())
                },
            BiFunction<
                    Boolean,
                    Boolean,
                    Boolean> { a, b ->
                a && b
            })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                findViewById<Button>(R.id.payButton).isEnabled = it
            }
            .addTo(disposables)

        findViewById<Button>(R.id.payButton).setThrottledClickListener {
            // Builds the Rave request from the field values at tap time; keys are chosen by the
            // view model's country code, the transaction reference comes from buildAnalyticsId,
            // staging is off, and the country code is upper-cased only for setBarterCountry.
            RaveUiManager(this)
                .setAmount(findViewById<BodaKeyValueAmountItem>(R.id.amountItem).getEditTextValue().toString())
                .setCurrency(findViewById<BodaKeyValueAmountItem>(R.id.amountItem).currency)
                .setEmail(findViewById<BodaKeyValueEditTextWithErrorItem>(R.id.emailItem).getEditTextValue())
                .setfName(viewModel41?.getFirstName())
                .setlName(viewModel41?.getLastName())
                .setPhoneNumber(viewModel41?.getPhoneNumber())
                .setPublicKey(publicKeyFor(viewModel41?.getCountryCode()))
                .setEncryptionKey(encryptionKeyFor(viewModel41?.getCountryCode()))
                .setTxRef(viewModel41?.buildAnalyticsId())
                .acceptCardPayments(true)
                .acceptUssdPayments(true)
                .allowSaveCardFeature(true)
                .setBarterCountry(viewModel41?.getCountryCode()?.toUpperCase())
                .onStagingEnv(false)
                .shouldDisplayFee(true)
                .showStagingLabel(false)
                .withTheme(R.style.AppTheme_Flutter)
                .initialize()
        }
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun observeViewModel() {
        val factory = viewModelFactory.get()
        viewModel41 = ViewModelProvider(this, factory)[TopUpViewModel::class.java]

        observeNonNull(viewModel41!!.loadingLive) {
            when {
                // While loading, the progress bar takes the pay button's place; when loading ends,
                // the two swap back.
                it -> {
                    findViewById<ProgressBar>(R.id.progressBar).show()
                    findViewById<Button>(R.id.payButton).setInvisible()
                }
                else -> {
                    findViewById<Button>(R.id.payButton).show()
                    findViewById<ProgressBar>(R.id.progressBar).setInvisible()
                }
            }
        }

        // Only logs the code; the key lookups read getCountryCode() directly when paying.
        observeNonNull(viewModel41!!.getCountryCodeData()) {
            Logger2.log("Got country iso code as ${viewModel41!!.getCountryCodeData().value}")
        }

        observeNonNull(viewModel41!!.getCreditLimits()) {
            // The pair's first and second values are passed in that order to setAmountRange.
            findViewById<BodaKeyValueAmountItem>(R.id.amountItem).setAmountRange(it.first, it.second)
        }

        observeNonNull(viewModel41!!.getCurrencyData()) {
            findViewById<BodaKeyValueAmountItem>(R.id.amountItem).currency = it
        }

        observeNonNull(viewModel41!!.getResetEvent()) {
            // Opens the result screen with the typed amount and the current currency under request
            // 100, so returning from it finishes this activity.
            startActivityForResult(
                TopUpFwResultActivity.createIntent(this,
                    TopUpSourceType.CreditCardType,
                    findViewById<BodaKeyValueAmountItem>(R.id.amountItem).getEditTextValue().toDouble(),
                    findViewById<BodaKeyValueAmountItem>(R.id.amountItem).currency)
                , 100)
        }

        observeNonNull(viewModel41!!.progressLive, StartActivityWithToastAction(this))
        observeNonNull(viewModel41!!.sessionExpiredLive, StartActivityAction(this))
        observeNonNull(viewModel41!!.houstonLive, StartActivityOnClickAction(this))
    }

    override fun getActivityLayout() = layoutRes

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 4199: result of the Rave payment screen opened by RaveUiManager
        if (requestCode == 4199 && data != null) {
            when (resultCode) {
                RavePayActivity.RESULT_SUCCESS -> {
                    // Success does not open the result screen here; it only marks a pending top-up
                    // notification in the view model.
                    viewModel41!!.setTopUpNotificationPending()
                }
                RavePayActivity.RESULT_ERROR -> {
                    // On error the result screen opens without an amount or currency.
                    startActivityForResult(
                        TopUpFwResultActivity.createIntent(this,
                            TopUpSourceType.CreditCardType
                    ), 100)
                }
                else -> {
                    RavePayActivity.BASE_URL
                }
            }
        }
        else if (requestCode == 100) {
            // Any result code from request 100 is reported to the caller as RESULT_OK.
            setResult(Activity.RESULT_OK)
            finish()
        }
        else {
            // Reached for other request codes and for a 4199 result that carries null data.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Matches only the lower-case codes "ug" and "ng"; any other code, including null, takes the
     * else branch.
     */
    private fun resolveEncryptionKey(countryIsoCode: String?) : String {
        return when (countryIsoCode) {
            "ug" -> getUGEncryptionKey()
            "ng" -> getNGEncryptionKey()
            else -> ""
        }
    }

    private fun encryptionKeyFor(countryIsoCode: String?) : String {
        return resolveEncryptionKey(countryIsoCode)
    }

    private fun publicKeyFor(countryIsoCode: String?) : String {
        return resolvePublicKey(countryIsoCode)
    }

    /**
     * Uses the same lower-case matching as resolveEncryptionKey, so both keys always come from the
     * same country branch.
     */
    private fun resolvePublicKey(countryIsoCode: String?) : String {
        return when (countryIsoCode) {
            "ug" -> getUGPublicKey()
            "ng" -> getNGPublicKey()
            else -> ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
        bindInputs()
    }

    companion object {
        /**
         * Carries no extras; every input comes from the view model or the user.
         */
        fun createIntent(context: Context) = Intent(context, TopUpFlutterWaveActivity::class.java)
    }

    /**
     * Implemented in native-lib, loaded in init, and reached only through resolvePublicKey and
     * resolveEncryptionKey.
     */
    external fun getUGPublicKey(): String
    external fun getNGPublicKey(): String
    external fun getUGEncryptionKey(): String
    external fun getNGEncryptionKey(): String
}
