/*
 * Shows the About screen of the account section. Once the view exists, it sets up the toolbar back
 * button and then asks ConfigurationViewModel for the website and social links. When the links
 * arrive, it attaches a click handler to each link view. Each social handler first tries an
 * app-specific URI and falls back to the plain web URL if starting that activity throws. Every
 * click also sets a user property through analyticsService, and the view model's failure,
 * progress, session-expiry and houstonLive streams go to shared helper handlers bound to this
 * fragment.
 */
package com.gartara.presentation.ui.main.contents.myaccount.about

import app.analytics3.MyAccountEvents
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.configuration.Links
import com.gartara.presentation.R
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.customview.web.WebViewActivity
import configuration.ConfigurationViewModel
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.showFailure
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import kotlinx.android.synthetic.main.fragment_about.*

class AboutFragment : BaseFragment() {
    companion object {
        fun newInstance(): AboutFragment = AboutFragment()
    }

    private lateinit var viewModel: ConfigurationViewModel

    override fun getLayoutId() = R.layout.fragment_about

    override val screenNameForAnalytics: String get() = "my_account_about_screen"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is set up before binding, so the back button works while the links are still
        // loading.
        setupToolbar()
        bindViewModel()
    }

    // Builds an ACTION_VIEW intent for any URI string, so the Instagram attempt can restrict it to
    // one package before launching.
    private fun createViewIntent(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    // Launches whatever app handles the web URL, and is used for the website link and as the
    // fallback for each social link.
    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    // Opens the Facebook app, or the web page when that fails.
    private fun openFacebook(facebook: Links.Facebook) {
        try {
            startActivity(createViewIntent("fb://page/${facebook.id}"))
        } catch (e: Exception) {
            openUrl(facebook.url)
        }
    }

    // Opens the Instagram app, or the web page when that fails.
    private fun openInstagram(instagram: Links.Instagram) {
        try {
            val intent = createViewIntent("http://instagram.com/_u/${instagram.username}")
            // Restricting the intent to the Instagram package makes startActivity throw when that
            // app is missing, which sends the user to the catch branch instead of letting a
            // browser take the http link.
            intent.setPackage("com.instagram.android")
            startActivity(intent)
        } catch (e: Exception) {
            openUrl(instagram.url)
        }
    }

    // Opens the Twitter app, or the web page when that fails.
    private fun openTwitter(twitter: Links.Twitter) {
        try {
            startActivity(createViewIntent("twitter://user?screen_name=${twitter.username}"))
        } catch (e: Exception) {
            openUrl(twitter.url)
        }
    }

    // Runs on every non-null emission of links, so each emission replaces the listeners with ones
    // that capture the newest Links; each analytics property is set after the launch call returns.
    private fun setUI(links: Links) {
        website.setThrottledClickListener {
            openUrl(links.website.url)
            analyticsService.get().setUserProperty(MyAccountEvents.aboutWebEvent())
        }

        instagram.setThrottledClickListener {
            openInstagram(links.instagram)
            analyticsService.get().setUserProperty(MyAccountEvents.aboutInstagramEvent())
        }

        twitter.setThrottledClickListener {
            openTwitter(links.twitter)
            analyticsService.get().setUserProperty(MyAccountEvents.aboutTwitterEvent())
        }

        facebook.setThrottledClickListener {
            openFacebook(links.facebook)
            analyticsService.get().setUserProperty(MyAccountEvents.aboutFacebookEvent())
        }

        contactUs.setThrottledClickListener {
            // Contact us does not use the fetched links: the title and URL come from string
            // resources and are passed to WebViewActivity with a true flag.
            startActivity(
                WebViewActivity.createIntent(
                    requireContext(),
                    getString(R.string.contact_us),
                    getString(R.string.contact_us_url),
                    true
                )
            )
            analyticsService.get().setUserProperty(MyAccountEvents.helpFeedbackEvent())
        }
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(ConfigurationViewModel::class.java)
            .apply {
                // Loading is requested before the observers below are attached, and setUI runs
                // once a non-null Links value is published.
                fetchLinks()
                observeNonNull(links, ::setUI)
                observeNonNull(failureLive, this@AboutFragment::showFailure)
                // Progress, session expiry and houstonLive events are each handed to a helper
                // bound to this fragment, which decides what to show or launch.
                observeNonNull(progressLive, StartWithToastLauncher(this@AboutFragment))
                observeNonNull(sessionExpiredLive, StartActivityLauncher(this@AboutFragment))
                observeNonNull(houstonLive, StartActivityOnEvent(this@AboutFragment))
            }
    }

    private fun setupToolbar() {
        // Back navigation is delegated to the host activity, and the click does nothing when the
        // fragment has no activity.
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }
}
