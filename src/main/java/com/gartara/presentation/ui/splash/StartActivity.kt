/*
 * Entry activity that chooses where the app opens, using the link it was started with, extras set
 * by createIntent, notification extras and the auth state from AppStartViewModel. onCreate runs
 * handleAppLinks before setupViewModel and handleNotificationMessage after it, because the latter
 * calls into viewModel. An authorised state leads to SplashFragment; a missing login leads to the
 * external start flow, whose result either retries credential migration or closes the activity.
 * The splash waits on two independent events, the auth state and completion of the Firebase
 * dynamic-link lookup, and dynamicLinkResolved with splashPending let whichever comes last push
 * it.
 */
package com.gartara.presentation.ui.splash

import android.app.Activity
import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.auth_api.AuthManager
import com.gartara.auth_api.domain.AuthFailure
import com.gartara.auth_api.domain.AuthState
import com.gartara.auth_api.domain.TokenGenerationFailure
import com.gartara.domain.entity.base.Failure
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.splash.contents.splash.SplashFragment
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.deeplink.DeepLinkRouter
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import app.fragments.FragmentHostActivity
import helpers.getViewModel
import app.helpers.observeNonNull
import java.io.IOException
import java.io.Serializable
import javax.inject.Inject
import logging.Logger2
import app.realtime.GpsStatusReceiver
import app.auth4.AppStartViewModel

class StartActivity : FragmentHostActivity() {

    @Inject lateinit var navigator: GpsStatusReceiver

    @Inject lateinit var authManager: AuthManager

    /**
     * Registered as a property initialiser, as the Activity Result API requires registration
     * before the activity is started; result codes other than OK and CANCELED are ignored.
     */
    private val startLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) { result ->
        when(result.resultCode) {
            Activity.RESULT_OK -> if (::viewModel.isInitialized) viewModel.migrateCredentials()
            Activity.RESULT_CANCELED -> finish()
        }
    }

    /**
     * Neither backing field is reassigned in this class, so the host does not push a start
     * fragment itself; screens are pushed later by the auth observers.
     */
    override val autoPushFragment: Boolean
        get() = autoPushFragment2

    override fun createStartFragment(): BaseFragment? = startFragment

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        handleAppLinks()
        setupViewModel()
        checkPlayServices()
        handleNotificationMessage()
    }

    //
    // presentation
    //

    private var startFragment: BaseFragment? = null

    private var autoPushFragment2: Boolean = false

    private fun checkPlayServices() {
        GoogleApiAvailability.getInstance().apply {
            val errorCode = isGooglePlayServicesAvailable(this@StartActivity)
            if (errorCode != ConnectionResult.SUCCESS) {
                // getErrorDialog returns null for errors the user cannot resolve, and then no
                // dialog is shown.
                val errorDialog: Dialog? = getErrorDialog(this@StartActivity, errorCode, 100)
                errorDialog?.show()
            }
        }
    }

    private fun clearPreviousAppData(versionCode: Int) {
        // The versionCode passed in is the stored previous version; for example 95 clears the user
        // data, while 150 skips that step.
        if (versionCode <= 102) {
            (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).clearApplicationUserData()
        }
        // The new version is saved in both cases, so on the next start the clearing branch is
        // skipped.
        viewModel.saveAppVersion(80000081)
    }

    private fun handleNotificationMessage() {
        val payload = intent.getStringExtra("payload")
        // Unknown or missing message names do nothing, and a transfer status change without a
        // payload is dropped in onWalletTransferStatusChange.
        when(intent.getStringExtra("message_name")) {
            "wallet_transfer_status_change" -> onWalletTransferStatusChange(payload)
            "mobile-money-withdrawal-succeeded" -> onMobileMoneyWithdrawal(true)
            "mobile-money-withdrawal-failed" -> onMobileMoneyWithdrawal(false)
        }
    }

    private fun onMobileMoneyWithdrawal(succeed: Boolean) {
        viewModel.updateMobileMoneyWithdraw(succeed)
    }

    private fun onWalletTransferStatusChange(payload: String?) {
        if (payload != null) viewModel.updateWithdrawStatus(payload)
    }

    private fun handleAppLinks() {
        val action = intent.action
        val data = intent.data
        // For a path "/x/android/r1/s2" the "android" segment matches and deepLinkPath becomes
        // "r1/s2".
        data?.let { appLinkData ->
            appLinkData.pathSegments?.firstOrNull { it == "android" }
                ?.let {
                    deepLinkId = DeepLinkRouter.Destination.SHARE_LIVE_LOCATION.name
                    // the ride and sharer ids after the "android" segment, as DeepLinkRouter takes them
                    deepLinkPath = appLinkData.path?.substringAfter("/$it/") ?: ""
                }
        }
        Logger2.debug("AppLink: $action\nappLinkData: $data")

        // This lookup is asynchronous, so the splash screen waits until it has completed before
        // it opens with the deep-link values.
        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener { pendingDynamicLinkData ->
                pendingDynamicLinkData?.link?.let { dynamicLinkData ->
                    dynamicLinkData.pathSegments?.toMutableList()?.apply { remove("passenger") }
                        ?.let { pathSegments ->
                            try {
                                // Only the first "passenger" segment is removed:
                                // "/passenger/abc/def" gives id "abc" and path "def", while
                                // "/passenger/abc" sets the id, then throws on index 1, leaving
                                // the earlier deepLinkPath in place.
                                deepLinkId = pathSegments[0] ?: ""
                                deepLinkPath = pathSegments[1] ?: ""
                            }
                            catch (e:Exception) {
                                Logger2.debug("DeepLink (${dynamicLinkData}) doesn't have any path segment")
                            }
                        }
                }
            }
            .addOnFailureListener { e ->
                FirebaseCrashlytics.getInstance().recordException(e)
                FirebaseCrashlytics.getInstance().log("getDynamicLink:onFailure: ${e.message}")
                Logger2.error("getDynamicLink:onFailure: $e")
            }
            .addOnCompleteListener {
                // Runs after either success or failure, so a failed lookup still lets the splash
                // open; launchWhenStarted delays the push until the activity is started.
                dynamicLinkResolved = true
                if (splashPending) lifecycleScope.launchWhenStarted { openSplash() }
            }
    }

    //
    // ViewModel
    //

    private lateinit var viewModel: AppStartViewModel

    private fun setupViewModel() {
        var passedWithPermission = true

        // get notify user that it has been suspended
        var notifyAccountSuspension = false

        // missing or invalid extras keep the defaults
        try {
            // Both extras are read in one try, so a launch without extras skips the second read
            // and keeps the defaults: credentials are migrated and no suspension screen is shown.
            passedWithPermission = (intent.extras?.getSerializable("${Boolean::class.java.name}")
                ?: throw IOException("")) as Boolean
            notifyAccountSuspension = (intent.extras?.getSerializable("${Boolean::class.java.name}StartActivity.NOTIFY_ACCOUNT_SUSPENSION")
                ?: throw IOException("")) as Boolean
        } catch (e:Exception) {
        }

        // Observers are registered after migrateCredentials or logout is called, so their results
        // arrive through the LiveData rather than as return values.
        viewModel = getViewModel<AppStartViewModel> {
            loadPreviousVersion()

            if (passedWithPermission) migrateCredentials()
            else logout()

            observeNonNull(version, this@StartActivity::clearPreviousAppData)
            observeNonNull(authState) { authState ->
                when(authState) {
                    AuthState.NotAuthorized -> openStartScreen()
                    is AuthState.Authorized -> {
                        // The receiver is registered with the application context before the
                        // splash opens.
                        navigator.register(applicationContext)
                        openSplash()
                    }
                    else -> {}
                }
            }
            observeNonNull(failureLive) {
                // Only NoLogin or Unauthorized library errors are handled: with the suspension
                // flag set the blocked-user screen is pushed, otherwise the start flow opens; any
                // other failure is ignored here.
                if (it is Failure.GartaRaLibraryError) when (it.throwable) {
                    is AuthFailure.NoLogin, is TokenGenerationFailure.Unauthorized -> when {
                        notifyAccountSuspension -> pushFragment(authManager.uiInteractor.getUserBlockedScreen(""))
                        else -> openStartScreen()
                    }
                }
            }
        }
    }

    //
    // App navigation
    //

    private var deepLinkPath = ""

    private var deepLinkId: String = ""

    private var dynamicLinkResolved = false

    private var splashPending = false

    private fun openSplash() {
        // If the link lookup is still running, the request is only marked pending, and the
        // completion listener calls this again.
        if (dynamicLinkResolved) {
            splashPending = false
            pushBaseFragment(SplashFragment.newInstance(deepLinkId, deepLinkPath))
        } else splashPending = true
    }

    private fun openStartScreen() {
        startLauncher.launch(authManager.uiInteractor.getStartIntent(this))
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    //
    // Factory
    //

    companion object {

        fun createRestartIntent(context: Context): Intent {
            val intent = Intent(context, StartActivity::class.java)
            // CLEAR_TOP with NEW_TASK brings an existing instance forward and removes activities
            // above it, unlike createIntent, which clears the whole task.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }

        fun createIntent(context: Context, logoutAlreadyMade: Boolean, notifySuspension: Boolean = false): Intent {
            val intent = Intent(context, StartActivity::class.java)
            // These keys must match the ones read in setupViewModel, where this value decides
            // between migrateCredentials and logout.
            intent.putExtra("${Boolean::class.java.name}", logoutAlreadyMade as Serializable)
            intent.putExtra("${Boolean::class.java.name}StartActivity.NOTIFY_ACCOUNT_SUSPENSION", notifySuspension as Serializable)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            return intent
        }
    }

}
