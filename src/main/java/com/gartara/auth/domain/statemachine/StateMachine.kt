/*
 * Runs an authentication flow as a state machine. initialize loads the user and consent status and
 * picks a starting AuthState, sendInput passes each Input through a reduce function along with
 * InternalState, and rollback walks back through a stack of visited states. Every transition goes
 * through setState, which publishes a StateUpdate on a StateFlow. The stack, the emitted value and
 * the internal state are shared mutable fields; reset clears all three, and initialize calls it
 * first.
 */
package com.gartara.auth.domain.statemachine

import android.content.Context
import com.gartara.auth.LibManager
import com.gartara.auth.domain.usecase.GetUserUseCase
import com.gartara.auth.domain.usecase.ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase
import com.gartara.auth_api.domain.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import java.util.Stack

class StateMachine(
    private val getUserUseCase: GetUserUseCase,
    private val getConsentStatusUseCase: ObservePrivacyPolicyAndTermsAndConditionsStatusUseCase
) {

    /**
     * isAdding is true for forward transitions and for reset, and false when the state came from
     * rollback.
     */
    data class StateUpdate(
        val state: AuthState,
        val isAdding: Boolean,
    )

    private val _mutableStateFlow: MutableStateFlow<StateUpdate> = MutableStateFlow(
        StateUpdate(AuthState.Initializing, true)
    )

    /**
     * History of pushed states; reset seeds it with Initializing, and only pushing transitions add
     * to it.
     */
    private val _stack: Stack<AuthState> = Stack()

    val state: StateFlow<StateUpdate>
        get() =
            _mutableStateFlow

    /**
     * Carried across transitions; rollback re-emits with the current value rather than restoring
     * an earlier one.
     */
    private var _internalState = InternalState()

    /**
     * Back moves don't push, because after rollback pops, the target is already on top of the
     * stack.
     */
    private fun setState(state: AuthState, internalState: InternalState, isPush: Boolean = true) {
        LibManager.get().log.debug("State transition to $state, direction: ${if (isPush) "Push" else "Back"}")
        if (isPush) {
            _stack.push(state)
        }
        _mutableStateFlow.value = StateUpdate(state, isPush)
        _internalState = internalState
    }

    suspend fun initialize(context: Context) {
        reset()
        // A thrown error or a result that isn't a User both count as no user, which routes to
        // Onboarding.
        val user = try {
            val domain = getUserUseCase.invokeStateless(Unit)
            domain as? User
        } catch (e: Throwable) {
            null
        }

        val isNewAccount = user == null

        val hasPermission = true

        val requiresForcedProfileUpdate = user?.requireProfileUpdate ?: false

        val hasGender = user?.needsGender ?: false

        // Takes the first value observed after invoke; a null value counts as no consent.
        getConsentStatusUseCase.invoke(Unit)
        val hasConsent = getConsentStatusUseCase.observe().first() ?: false

        // isNewAccount receives the forced-profile-update flag, and isExistingUser is true
        // whenever a user was loaded.
        val internalState = InternalState(
            hasPermission = hasPermission,
            consentStatus = hasConsent,
            user = user,
            isNewAccount = requiresForcedProfileUpdate,
            hasGender = hasGender,
            isExistingUser = !isNewAccount
        )

        // Checks run in order: no user, permission, forced profile update, then needsGender. A
        // user with both requireProfileUpdate and needsGender set lands on
        // CollectProfileInfo(null).
        if (user == null) {
            setState(
                AuthState.Onboarding, internalState
            )
        } else {
            if (!hasPermission) {
                setState(
                    AuthState.AskForLocationPermission, internalState
                )
            } else {
                if (requiresForcedProfileUpdate) {
                    setState(
                        AuthState.CollectProfileInfo(null), internalState
                    )
                } else {
                    // hasGender holds needsGender; a user who needs neither step is complete.
                    if (hasGender) {
                        setState(
                            AuthState.CollectGender(user!= null), internalState
                        )
                    } else {
                        setState(AuthState.Complete, internalState)
                    }
                }
            }
        }
    }

    /**
     * Leaves the stack as [Initializing] and emits Initializing as a push.
     */
    fun reset() {
        _mutableStateFlow.value = StateUpdate(AuthState.Initializing, true)
        _internalState = InternalState()
        _stack.clear()
        _stack.push(AuthState.Initializing)
    }

    // Returns true if the state moved one step back
    fun rollback(): Boolean {
        // Skip any Irreversable transition points
        do {
            // The current state is always popped first. Example: from [Initializing, A, B, C],
            // where B is an IrreversableState, it pops C and then B, stops at A, and re-emits A.
            _stack.pop()
        } while (_stack.isNotEmpty() && _stack.peek() is IrreversableState)

        if (_stack.isNotEmpty()) {
            val newState = _stack.peek()
            if (newState != null) {
                setState(newState, _internalState, isPush = false)
                return true
            } else {
                return false
            }
        } else {
            return false
        }
    }

    fun sendInput(input: Input) {
        // The reducer sees the currently emitted state, and its result is always pushed.
        val newState = _reducer(_mutableStateFlow.value.state, input, _internalState)
        setState(newState.first, newState.second)
    }

    data class LoginAttempt(
        val countryIsoCode: String?,
        val countryCode: String?,
        val phoneNumber: String?
    )

    data class InternalState(
        val hasPermission: Boolean = true,
        val consentStatus: Boolean = false,
        val loginAttempt: LoginAttempt? = null,
        val user: User? = null,
        val isNewAccount: Boolean = false,
        val hasGender: Boolean = false,
        val isExistingUser: Boolean = false
    )

    private val _reducer: (AuthState, Input, InternalState) -> Pair<AuthState, InternalState> =
        ::reduce
}
