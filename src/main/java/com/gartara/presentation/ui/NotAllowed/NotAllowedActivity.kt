/*
 * Shows a single screen explaining why the app cannot be used, chosen from a BlockReason passed as
 * a serializable intent extra keyed by the BlockReason class name. createIntent converts a
 * SplashResult into that reason and, by default, clears the task stack before launching. onCreate
 * reads the reason back and pushes the matching fragment, but only when the activity is first
 * created rather than restored. If no reason is present, it throws.
 */
package com.gartara.presentation.ui.NotAllowed

import app.fragments.FragmentHostActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.blockreason.BlockReason
import app.blockreason.toBlockReason
import com.gartara.auth_api.AuthManager
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.splash.contents.jailbroken.JailbreakDetectedFragment
import com.gartara.presentation.ui.splash.contents.notsupported.NotSupportedFragment
import com.gartara.presentation.ui.splash.contents.update.UpdateFragment
import java.io.IOException
import javax.inject.Inject
import app.injection.services.SplashResult

class NotAllowedActivity : FragmentHostActivity() {

    private var currentFragment: com.gartara.presentation.ui.base.fragment.BaseFragment? = null

    @Inject
    lateinit var authManager: AuthManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val s =
            javaClass.simpleName + " needs a " + BlockReason::class.java.simpleName + " to populate"
        intent.extras?.let {
            val obj = it.getSerializable(BlockReason::class.java.name + "")
            if (obj != null) {
                // Checking savedInstanceState keeps a recreated activity from pushing a second
                // copy of the screen.
                if (savedInstanceState == null) when (val type = (obj as BlockReason)) {
                    BlockReason.BlockedUser -> {
                        pushFragment(authManager.uiInteractor.getUserBlockedScreen(""))
                    }
                    BlockReason.NotSupportedCountry -> pushBaseFragment(
                        NotSupportedFragment.newInstance()
                    )
                    BlockReason.JailBroken -> pushBaseFragment(JailbreakDetectedFragment.newInstance())
                    // An Update reason without checkVersion pushes nothing, and neither does any
                    // reason not listed here.
                    BlockReason.Update -> {
                        if (type.checkVersion != null) {
                            pushBaseFragment(UpdateFragment.newInstance(type.checkVersion!!))
                        }
                    }
                    else -> {

                    }
                }
                // Any reason that is present returns here, so only a missing extras bundle or a
                // missing extra reaches the exception below.
                return
            }
        }
        // The exception message names this activity and BlockReason.
        throw IOException(s)

    }

    override fun createStartFragment(): BaseFragment? {
        return currentFragment
    }

    companion object {

        fun createIntent(context: Context, state: SplashResult, clearTasks: Boolean = true): Intent {
            val intent = Intent(context, NotAllowedActivity::class.java)
            if (clearTasks) intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            val blockReason = state.toBlockReason()
            // The key must match the one onCreate reads, which is the BlockReason class name.
            intent.putExtra("${BlockReason::class.java.name}", blockReason)
            return intent
        }
    }
}
