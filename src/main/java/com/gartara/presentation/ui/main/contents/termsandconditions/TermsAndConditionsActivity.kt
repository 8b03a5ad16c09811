/*
 * Shows the terms screen, where the user ticks a checkbox to make the accept button usable.
 * Accepting asks the view model to record the terms, and also the privacy policy unless the
 * launching intent says it is already accepted. When the view model's status becomes ACCEPTED, the
 * activity returns RESULT_OK and finishes. State, loading and error are handled by the privacy
 * screen's PolicyObserver, LoadingObserver and ErrorObserver. Back presses are ignored.
 */
package com.gartara.presentation.ui.main.contents.termsandconditions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.android.AndroidInjection
import androidx.lifecycle.ViewModelProviders
import app.R
import app.ui.helpers.disable
import app.ui.helpers.enable
import app.shared.presentation.extensions.observe
import app.helpers.setThrottledClickListener
import app.shared.presentation.model.terms.TermsStatus
import com.gartara.kyc.core.presentation.BaseActivity
import com.jakewharton.rxbinding3.view.clicks
import com.gartara.presentation.ui.customview.web.WebViewActivity
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.activity_terms_and_conditions.*
import com.gartara.presentation.ui.main.contents.privacypolicy.ErrorObserver
import com.gartara.presentation.ui.main.contents.privacypolicy.LoadingObserver
import com.gartara.presentation.ui.main.contents.privacypolicy.PolicyObserver

class TermsAndConditionsActivity : BaseActivity() {

    companion object {
        private const val EXTRA_KEY_IS_PP_ACCEPTED = "EXTRA_KEY_IS_PP_ACCEPTED"
        /**
         * The caller passes whether the privacy policy was already accepted, and the activity
         * reads it back under this key.
         */
        fun newIntent(context: Context, isPpAccepted: Boolean): Intent {
            return Intent(context, TermsAndConditionsActivity::class.java).apply {
                putExtra(EXTRA_KEY_IS_PP_ACCEPTED, isPpAccepted)
            }
        }
    }

    /**
     * This is read lazily on first use, once the intent is attached. A missing extra counts as
     * false, which leads to the combined terms-with-policy call.
     */
    private val isPpAccepted: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_KEY_IS_PP_ACCEPTED, false)
    }

    override fun getLayoutId(): Int = R.layout.activity_terms_and_conditions

    private lateinit var viewModel: TermsAndConditionsViewModel

    private fun refreshAcceptButton() {
        if (termsBox.isChecked)
            termsAcceptBtn.enable()
        else
            termsAcceptBtn.disable()
    }

    private fun bindPolicyLink() {
        termsTextLink.setThrottledClickListener {
            startActivity(
                WebViewActivity.createIntent(
                    this,
                    title = getString(R.string.terms_and_conditions_title),
                    url = getString(R.string.terms_and_conditions_url), enableJS = false
                )
            )
        }

        // Toggling the box in code does not emit on termsBox.clicks(), so the button is refreshed
        // here too.
        termsCheckBoxMessage.clicks()
            .subscribe {
                termsBox.isChecked = !termsBox.isChecked
                refreshAcceptButton()
            }
            .addTo(disposables)
    }

    private fun bindEvents() {
        termsBox.clicks()
            .subscribe { refreshAcceptButton() }
            .addTo(disposables)

        termsAcceptBtn.clicks()
            .filter { termsBox.isChecked }
            .subscribe {
                // For example, when launched with isPpAccepted = true, the click calls
                // acceptTerms(). With false or no extra, it calls acceptTermsWithPolicy().
                if (isPpAccepted)
                    viewModel.acceptTerms()
                else
                    viewModel.acceptTermsWithPolicy()
            }
            .addTo(disposables)
        bindPolicyLink()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that viewModelFactory is set before the view model is
        // obtained.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this, viewModelFactory.get())
            .get(TermsAndConditionsViewModel::class.java)
            .also { viewModel ->

                observe(viewModel.status) {
                    if (it == TermsStatus.ACCEPTED) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }

                (viewModel).let {
                    observe(it.state, PolicyObserver(this, true))
                    observe(it.loading, LoadingObserver(this, true))
                    observe(it.error, ErrorObserver(this, true))
                }
            }

        bindEvents()
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }
}
