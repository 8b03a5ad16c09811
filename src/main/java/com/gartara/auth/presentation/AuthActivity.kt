/*
 * Runs the auth flow in one activity that shows whatever screen the injected state machine's
 * current state asks for. onCreate injects the activity, starts the machine unless it is being
 * restored mid-flow, and collects its state updates while started, handing each one to render.
 * render either finishes the activity, answers the location-permission state itself, pushes a
 * fragment, or shows the consent bottom sheet. Back presses cancel the activity or roll the
 * machine back one step, and onDestroy resets the shared machine only when the activity is truly
 * finishing.
 */
package com.gartara.auth.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.SingleFragmentActivity
import com.gartara.auth.LibManager
import com.gartara.auth.R
import com.gartara.auth.domain.statemachine.AuthState
import com.gartara.auth.domain.statemachine.EndingState
import com.gartara.auth.domain.statemachine.Input
import com.gartara.auth.domain.statemachine.StateMachine
import com.gartara.auth.presentation.consent.CollectConsentBottomSheetDialogFragment
import com.gartara.auth.presentation.core.extensions.clearStackAndPush
import com.gartara.auth.presentation.login.LoginFragment
import com.gartara.auth.presentation.notsupported.CountryNotSupportedFragment
import com.gartara.auth.presentation.onboarding.OnboardingFragment
import com.gartara.auth.presentation.registration.gender.PickGenderFragment
import com.gartara.auth.presentation.registration.profile.CompleteProfileInfoFragment
import com.gartara.auth.presentation.verification.VerificationFragment
import dagger.android.AndroidInjector
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop

class AuthActivity : SingleFragmentActivity() {
    companion object {
        /**
         * Explicit intent for launching the flow; callers read the RESULT_OK or RESULT_CANCELED
         * result that the activity sets before finishing.
         */
        fun intent(context: Context) = Intent(context, AuthActivity::class.java)
    }

    override var activityLayout: Int = R.layout.activity_auth
    override var childFragment: BaseFragment? = null

    @Inject
    lateinit var stateMachine: StateMachine

    /**
     * Turns one state update into screen changes. Updates whose isAdding is false return at once,
     * so nothing is drawn or finished for them.
     */
    private fun render(stateUpdate: StateMachine.StateUpdate) {

        if (stateUpdate.isAdding.not()) return

        val nextState = stateUpdate.state

        // Complete ends the activity before any fragment is picked. AskForLocationPermission sends
        // GrantLocationPermission straight back to the machine and maps to no fragment below, so
        // no screen is shown for it.
        when (nextState) {
            is AuthState.Complete -> {
                setResult(RESULT_OK)
                finish()
                return
            }
            AuthState.AskForLocationPermission -> stateMachine.sendInput(Input.GrantLocationPermission)
            else -> {}
        }

        // Missing credentials or user fields are passed as empty strings. For example, a
        // CollectGender state with null credentials gives PickGenderFragment empty country and
        // phone values. States not listed here give null, and nothing is shown.
        val nextFragment = when (nextState) {
            AuthState.Onboarding -> OnboardingFragment.newInstance()
            AuthState.CollectConsent -> CollectConsentBottomSheetDialogFragment.newInstance("")
            is AuthState.CollectGender -> PickGenderFragment.newInstance(
                nextState.isExistingUser,
                nextState.credentials?.countryIsoCode ?: "",
                nextState.credentials?.countryCode ?: "",
                nextState.credentials?.phoneNumber ?: "",
            )
            is AuthState.CollectProfileInfo -> CompleteProfileInfoFragment.newInstance(
                nextState.credentials?.countryIsoCode ?: "",
                nextState.credentials?.countryCode ?: "",
                nextState.credentials?.phoneNumber ?: "",
                nextState.existingUser?.firstName ?: "",
                nextState.existingUser?.lastName ?: "",
            )
            AuthState.CountryNotSupported -> CountryNotSupportedFragment.newInstance()
            AuthState.Login -> LoginFragment.newInstance()
            is AuthState.VerifyLogin -> VerificationFragment.newInstance(
                nextState.countryCode ?: "",
                nextState.countryIsoCode ?: "",
                nextState.phoneNumber ?: ""
            )
            else -> null
        }

        // These states reset the back stack down to the LoginFragment entry through
        // clearStackAndPush. Every other screen is stacked on top through pushChildStack.
        val tag = when (nextState) {
            AuthState.AskForLocationPermission, is AuthState.CollectProfileInfo,
            is AuthState.CollectGender -> LoginFragment::class.java.simpleName
            else -> null
        }

        // Bottom sheets are shown as dialogs tagged with their class name rather than pushed as
        // child fragments, so the back logic in onBackPressed does not see them as steps.
        nextFragment?.also {
            when (it) {
                is BaseFragment -> {
                    if (tag != null) clearStackAndPush(it, tag) else pushChildStack(it)
                }
                is BaseBottomSheetDialogFragment -> it.show(
                    supportFragmentManager,
                    it::class.simpleName
                )
            }
        }
    }

    /**
     * Back handling is checked in order: an EndingState cancels the activity, and so does a stack
     * with one entry or none. Otherwise, if the top screen is a FlowStep, the machine rolls back
     * before the normal pop, so machine and stack move back together.
     */
    override fun onBackPressed() {
        if (stateMachine.state.value.state is EndingState) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        // With only the first screen on the stack, a back press finishes with RESULT_CANCELED
        // instead of popping to an empty container.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        // The top step is the newest back stack entry's fragment, whose name is its tag (as
        // pushChildStack and clearStackAndPush add the steps, to different containers).
        val currentFragment = supportFragmentManager.findFragmentByTag(
            supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 1).name)
        if (currentFragment is FlowStep) {
            stateMachine.rollback()
        }
        super.onBackPressed()
    }

    /**
     * Injection comes before super.onCreate, so stateMachine is set before any restored fragment
     * is attached. If the activity has no injector factory in the library's map, it throws with
     * the class name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (
            LibManager.get().androidInjectors.get()[AuthActivity::class.java] as AndroidInjector.Factory<AuthActivity>?
                ?: throw Exception(String.format("%s not bound in the graph", AuthActivity::class.simpleName))
            ).create(this).inject(this)
        super.onCreate(savedInstanceState)
        // Initialization and collection are separate coroutines so rendering starts only once the
        // activity is started. A recreated activity keeps the shared machine's progress, and its
        // current state is already shown by the restored fragments, so it is not drawn again.
        val restoring = savedInstanceState != null && stateMachine.state.value.state != AuthState.Initializing
        // Only a fresh start, or a restore that never got past Initializing, runs initialize.
        if (!restoring) lifecycleScope.launchWhenCreated {
            stateMachine.initialize(this@AuthActivity)
        }
        // On a restore the first value delivered is the current state, which the restored
        // fragments already show. drop(1) skips it, so only later states are rendered.
        lifecycleScope.launchWhenStarted {
            stateMachine
                .state
                .drop(if (restoring) 1 else 0)
                .collect {
                    render(it)
                }
        }
    }

    override fun onDestroy() {
        // A finishing activity resets the shared state machine so a new AuthActivity starts the
        // flow fresh; a recreated one keeps it.
        if (isFinishing) stateMachine.reset()
        super.onDestroy()
    }
}
