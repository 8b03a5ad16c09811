/*
 * Runs the startup screen. After a remote-config fetch it builds SplashViewModel and reacts to its
 * streams to decide where the user goes. An authorized user goes to MainActivity with the referrer
 * and extra arguments. If the user needs attention, they first go through the auth library's start
 * screen. Consent is asked for through the auth library, and the answer comes back on the child
 * fragment manager under the same key. Blocked users are sent to the blocked screen, and other
 * failures show an indefinite snackbar. A Firebase trace runs from onCreate to onStop.
 */
package com.gartara.presentation.ui.splash.contents.splash

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.MapView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace
import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.AuthFailure
import com.gartara.auth_api.domain.AuthState
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.base.Failure
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.MainActivity
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.helpers.showFragmentFailure
import java.io.IOException
import javax.inject.Inject
import logging.Logger2
import app.R
import routing.SplashViewModel

class SplashFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getStatusBarColor(): Int = R.color.mainAppStatusBarColor

    override val screenNameForAnalytics: String = "splash_screen"

    @Inject
    lateinit var authManager: AuthManager
    private lateinit var viewModel: SplashViewModel
    /**
     * Registered as a property initializer because AndroidX requires registration before the
     * fragment is created. RESULT_OK continues to MainActivity and RESULT_CANCELED finishes the
     * host activity. Any other result code does nothing.
     */
    private val startLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            Activity.RESULT_OK -> navigateToMain(referrer, extra)
            Activity.RESULT_CANCELED -> activity?.finish()
        }
    }

    /**
     * Read from the key that newInstance writes: String's class name followed by "REFERRER". If
     * the argument is missing, the first read throws IOException.
     */
    val referrer: String by lazy {
        val message = "${javaClass.simpleName} needs a ${String::class.java.simpleName} to populate"
        arguments?.getSerializable(String::class.java.name + ARG_REFERRER) as String? ?: throw IOException(message)
    }

    /**
     * Same scheme as referrer, with the "EXTRA" suffix. It is read only when navigating to
     * MainActivity.
     */
    val extra: String by lazy {
        val message = "${javaClass.simpleName} needs a ${String::class.java.simpleName} to populate"
        arguments?.getSerializable(String::class.java.name + ARG_EXTRA) as String? ?: throw IOException(message)
    }

    private lateinit var startupTrace: Trace

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startupTrace = Firebase.performance.newTrace("SPLASH_FRAGMENT_LOAD_TIME_TRACE")
        startupTrace.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preloadMap()
        servicesCallbacks.get().let { remoteConfig ->
            remoteConfig.fetchAndRun {
                // The fetch callback can arrive after the fragment has left its activity. Setup is
                // skipped then, since it needs the view lifecycle and child fragment manager.
                if (!isDetached && isAdded) {
                    setupViewModel()
                    attachListeners()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears any system UI visibility flags when the screen is paused.
        showSystemUi()
    }

    override fun onStop() {
        super.onStop()
        startupTrace.stop()
    }

    private fun navigateToBlocked() {
        // Hands the auth library's blocked-user screen to clearStackAndPush.
        clearStackAndPush(authManager.uiInteractor.getUserBlockedScreen(""))
    }

    private fun navigateToMain(referrer: String, extra: String) {
        activity?.let {
            startActivity(MainActivity.createIntent(it, referrer, extra))
            it.overridePendingTransition(R.anim.fragment_fade_in, R.anim.fragment_fade_out)
        }
    }

    private fun showSystemUi() {
        // Setting the flags to 0 clears every system UI visibility flag on the window.
        activity?.window?.decorView?.systemUiVisibility = 0
    }

    /**
     * Creates a MapView on a background thread, ignoring any failure.
     */
    private fun preloadMap() = Thread {
        initMapView()
    }.start()

    private fun initMapView() {
        try {
            // Runs the MapView through create, pause and destroy at once. requireContext throws if
            // the fragment is no longer attached by the time the thread runs, and the catch
            // absorbs that.
            MapView(requireContext()).also {
                it.onCreate(null)
                it.onPause()
                it.onDestroy()
            }
        } catch (ex: Exception) {

        }
    }

    private fun setupViewModel() {
        val splashViewModelFactory = viewModelFactory.get()
        val provider = ViewModelProvider(this, splashViewModelFactory)
        viewModel = provider.get(SplashViewModel::class.java)
            .also {
                // The package name is passed only when a context is present.
                context?.packageName?.let { packageName -> it.setPackageName(packageName) }
                observeNonNull(it.startAllowedLive) { accepted ->
                    if (accepted) it.continueStart() else activity?.finish()
                }
                observeNonNull(it.userLive) { user: User ->
                    it.checkAcceptance(user.acceptedPolicy, user.acceptedTerms)
                }
                observeNonNull(it.failureLive) { failure ->
                    when (failure) {
                        Failure.BlockedUser -> navigateToBlocked()
                        is Failure.GartaRaLibraryError -> {
                            // A library error leads anywhere only when its cause is a blocked-user
                            // auth failure. Other library errors are not acted on.
                            if (failure.throwable is AuthFailure.BlockedUser) navigateToBlocked()
                        }
                        else -> {
                            showSystemUi()
                            // The system UI is restored first, so the indefinite snackbar is not
                            // drawn under hidden bars.
                            showFragmentFailure(failure, Snackbar.LENGTH_INDEFINITE)
                        }
                    }
                }
                observeNonNull(it.authStateLive) { authState ->
                    if (authState is AuthState.Authorized) {
                        when (authState.needsAttention) {
                            // needsAttention true opens the auth start screen through
                            // startLauncher. Its result then decides between MainActivity and
                            // finishing.
                            true -> launchStartActivity()
                            else -> navigateToMain(referrer, extra)
                        }
                    } else {
                        // Any state other than Authorized is only logged.
                        Logger2.d("Logic error, insufficient access to be on the splash screen")
                    }
                }
                // Observed with plain observe. Each value, paired with this view model, goes to
                // handleConsent.
                it.consentLive.observe(viewLifecycleOwner, Observer { consent -> handleConsent(it, consent) })
                observeNonNull(it.progressLive, StartWithToastLauncher(this))
                observeNonNull(it.sessionExpiredLive, StartActivityLauncher(this))
                observeNonNull(it.houstonLive, StartActivityOnEvent(this))
            }

    }

    private fun handleConsent(viewModel: SplashViewModel, consent: Boolean) {
        when (consent) {
            true -> viewModel.onConsentGiven()
            // Opens the auth library's consent collection. The answer returns through the listener
            // set in attachListeners under the same key.
            false -> authManager.uiInteractor.collectConsent(
                consentType = KEY_IS_DIALOGS_RESULT,
                fragmentManager = childFragmentManager
            )
        }
    }

    private fun launchStartActivity() {
        context?.let {
            startLauncher.launch(authManager.uiInteractor.getStartIntent(it))
            activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /**
     * Listens on the child fragment manager, the same manager that collectConsent is given, for
     * results under KEY_IS_DIALOGS_RESULT, for as long as the view lives.
     */
    private fun attachListeners() = childFragmentManager.setFragmentResultListener(
        KEY_IS_DIALOGS_RESULT, viewLifecycleOwner, ::onConsentResult
    )

    private fun onConsentResult(key: String, result: Bundle) = authManager.uiInteractor.didConsent(result).let {
        // Only a positive answer is reported to the view model. A refusal leaves the flow waiting.
        if (it) viewModel.onConsentCollected()
    }

    companion object {
        private const val KEY_IS_DIALOGS_RESULT = "collect_consent"
        private const val ARG_REFERRER = "REFERRER"
        private const val ARG_EXTRA = "EXTRA"

        fun newInstance(referrer: String, extra: String) = SplashFragment().apply {
            // Each value is stored under String's class name plus its own suffix, matching the
            // keys the lazy properties read.
            if (arguments == null) arguments = Bundle()
            arguments?.putSerializable(String::class.java.name + ARG_REFERRER, referrer)
            if (arguments == null) arguments = Bundle()
            arguments?.putSerializable(String::class.java.name + ARG_EXTRA, extra)
        }
    }
}
