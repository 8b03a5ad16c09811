/*
 * Shows a screen where the user must tick a checkbox before the accept button works. Accepting
 * calls the view model, and when its status becomes ACCEPTED the activity returns RESULT_OK and
 * finishes. onCreate injects dependencies, builds the view model and subscribes to its status,
 * state, loading and error streams before wiring the click handlers. The checkbox and its message
 * label both go through refreshAcceptButton, so the button's enabled state follows the box. Back
 * presses are ignored.
 */
package com.gartara.presentation.ui.main.contents.privacypolicy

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
import app.shared.presentation.model.privacypolicy.PrivacyPolicyStatus
import com.gartara.kyc.core.presentation.BaseActivity
import com.jakewharton.rxbinding3.view.clicks
import com.gartara.presentation.ui.customview.web.WebViewActivity
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.activity_privacy.*

class PrivacyPolicyActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, PrivacyPolicyActivity::class.java)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_privacy

    private lateinit var viewModel: PrivacyPolicyViewModel

    // Keeps the accept button's enabled state in step with the checkbox. It is called after every
    // change made through the box itself or its message label.
    private fun refreshAcceptButton() {
        if (privacyPolicyBox.isChecked)
            privacyPolicyAcceptBtn.enable()
        else
            privacyPolicyAcceptBtn.disable()
    }

    private fun bindPolicyLink() {
        privacyPolicyTextLink.setThrottledClickListener {
            startActivity(
                WebViewActivity.createIntent(
                    this,
                    title = getString(R.string.privacy_policy_title),
                    url = getString(R.string.privacy_policy_url), enableJS = false
                )
            )
        }

        // Tapping the message text toggles the box in code. Setting isChecked in code does not
        // emit on the box's clicks stream, so the button has to be refreshed here as well.
        privacyPolicyCheckBoxMessage.clicks()
            .subscribe {
                privacyPolicyBox.isChecked = !privacyPolicyBox.isChecked
                refreshAcceptButton()
            }
            .addTo(disposables)
    }

    private fun bindEvents() {
        privacyPolicyBox.clicks()
            .subscribe { refreshAcceptButton() }
            .addTo(disposables)

        // The filter drops clicks while the box is unchecked, which guards acceptance even apart
        // from the button's disabled state.
        privacyPolicyAcceptBtn.clicks()
            .filter { privacyPolicyBox.isChecked }
            .subscribe {
                viewModel.acceptPolicy()
            }
            .addTo(disposables)
        bindPolicyLink()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelFactory is set when the view model
        // is obtained below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory.get())
            .get(PrivacyPolicyViewModel::class.java)
            .also { viewModel ->

                observe(viewModel.status) {
                    if (it == PrivacyPolicyStatus.ACCEPTED) {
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
