/*
 * Shows the outcome of a top-up and fills the toolbar title, image, message and header from UI
 * data that the view model builds for the result type passed in the intent. The companion's
 * createIntent packs the result type, amount and currency as extras, each keyed by a class name.
 * bindViewModel reads those extras back, asks the view model to load the UI for that type, and
 * renders each non-null value it publishes. The amount and currency appear in the header only for
 * CreditCardType. Pressing back and tapping close both finish with RESULT_OK.
 */
package com.gartara.presentation.ui.topup.creditcard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.fragments.BaseActivity2
import app.helpers.StartActivityAction
import app.helpers.StartActivityOnClickAction
import app.helpers.StartActivityWithToastAction
import app.helpers.formatAmount
import app.helpers.getTintedDrawable
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import app.inject.presenters.TopUpCountryViewModel
import app.inject.presenters.TopUpSourceType as TopUpCreditCardResultUI
import app.R.id as IdRes
import app.R.layout as ResourceIds
import java.io.IOException
import java.io.Serializable

class TopUpFwResultActivity : BaseActivity2() {

  private val layoutRes = ResourceIds.activityTopUpFwResult

  private lateinit var viewModel: TopUpCountryViewModel

  override fun getActivityLayout(): Int = layoutRes

  /**
   * Back reports RESULT_OK just like the close button, so the caller gets the same result
   * whichever way the screen is left.
   */
  override fun onBackPressed() {
    setResult(Activity.RESULT_OK)
    finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // bindViewModel throws when the extras are missing, so onCreate fails before the close button
    // is wired.
    bindViewModel()
    setupCloseButton()
  }

  private fun setupCloseButton() {
    findViewById<Button>(IdRes.closeButton).setThrottledClickListener() {
      setResult(Activity.RESULT_OK)
      finish()
    }
  }

  private fun bindViewModel() {

    val vmProviderFactory = viewModelFactory.get()
    // The activity is the owner here, so this view model is scoped to this activity.
    val countryViewModel = ViewModelProvider(this, vmProviderFactory).get(TopUpCountryViewModel::class.java)

    val resultUiMissingMessage =
        "${this::class.java.simpleName} needs a ${TopUpCreditCardResultUI::class.java.simpleName} to populate"
    // With no extras, none of the three values can be read, so the activity stops here with one
    // clear message.
    if (intent.extras == null) {
      throw IOException(resultUiMissingMessage)
    }
    // The key is the full class name of the result type, matching createIntent. Because the cast
    // target is non-null, a missing extra makes this cast throw.
    val topUpCreditCardResultUI = intent.extras?.getParcelable<Parcelable>("${TopUpCreditCardResultUI::class.java.name}") as TopUpCreditCardResultUI


    // The amount topped up by the user.
    val topUpAmountMissingMessage =
        "${this::class.java.simpleName} needs a ${Double::class.java.simpleName} to populate"
    // The amount and currency keys are the names of Double and String. When createIntent keeps its
    // defaults, it stores 0.0 and "", so these reads still succeed.
    val topUpAmount = intent.extras?.getSerializable("${Double::class.java.name}") as Double? ?: throw IOException(topUpAmountMissingMessage)


    val topUpCurrencyMissingMessage =
        "${this::class.java.simpleName} needs a ${String::class.java.simpleName} to populate"
    val topUpCurrency = intent.extras?.getSerializable("${String::class.java.name}") as String? ?: throw IOException(topUpCurrencyMissingMessage)

    // This makes the view model publish the UI data for this type to countryUiData, and the
    // observer below renders it.
    countryViewModel.loadCountryUi(topUpCreditCardResultUI)

    observeNonNull(countryViewModel.countryUiData) { data ->
      data ?: return@observeNonNull
      findViewById<Toolbar>(IdRes.toolbar).title = getString(data.titleRes)

      findViewById<ImageView>(IdRes.contentImage).setImageDrawable(
          getTintedDrawable(data.icon, null)
      )

      findViewById<TextView>(IdRes.messageText).setText(getString(data.message))

      // For this type the header string takes two format arguments, the formatted amount and then
      // the currency.
      if (topUpCreditCardResultUI is TopUpCreditCardResultUI.CreditCardType) {
// for CreditCardType, top-up amount data is shown

        findViewById<TextView>(IdRes.headerText).setText(
            getString(data.headerRes,
            topUpAmount.formatAmount(), topUpCurrency))
      } else {
// for other types, top-up amount data is not shown
        findViewById<TextView>(IdRes.headerText).setText(getString(data.headerRes))
      }
    }

    // Progress, session-expired and houston events are each handed to a helper action bound to
    // this activity.
    observeNonNull(countryViewModel.progressLive, StartActivityWithToastAction(this@TopUpFwResultActivity))



    observeNonNull(countryViewModel.sessionExpiredLive, StartActivityAction(this@TopUpFwResultActivity))



    observeNonNull(countryViewModel.houstonLive, StartActivityOnClickAction(this@TopUpFwResultActivity))


    this.viewModel = countryViewModel
  }

  companion object Launcher {
    /**
     * The default amount of 0.0 and currency of "" let callers for other result types leave out
     * values that the header never shows for them.
     */
    fun createIntent(
      context: Context,
      topUpCreditCardResultUI: TopUpCreditCardResultUI,
      toppedUpAmount: Double = 0.0,
      topUpCurrency: String = ""
    ): Intent {
      return Intent(context, TopUpFwResultActivity::class.java).apply {
        putExtra("${TopUpCreditCardResultUI::class.java.name}", topUpCreditCardResultUI)
        // The casts to Serializable choose the putExtra overload that bindViewModel reads back
        // with getSerializable.
        putExtra("${Double::class.java.name}", toppedUpAmount as Serializable)
        putExtra("${String::class.java.name}", topUpCurrency as Serializable)
      }
    }
  }
}
