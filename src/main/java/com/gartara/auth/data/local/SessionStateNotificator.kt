/*
 * Merges refresh-token changes and an in-memory suspension signal into one SessionState stream. A
 * missing or empty refresh token maps to Expired, which carries the flag set by setLogoutMode.
 * resetInstance swaps in a new signal flow, so streams obtained before a reset miss later
 * suspensions.
 */
package com.gartara.auth.data.local

import com.gartara.auth_api.domain.SessionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

internal class SessionStateNotificator(
    private val credentialsStore: CredentialsStore,
) {
    private var _forceLogout = false
    private lateinit var _suspendAccountPublishSubject: MutableSharedFlow<Unit>

    init {
        resetInstance()
    }

    fun observeSessionState(skipFirstEmit: Boolean = true): Flow<SessionState> {
        return merge(
            credentialsStore.observeRefreshToken().drop(if (skipFirstEmit) 1 else 0).map {
                // _forceLogout is read at each emission, not when observation starts.
                if (it.isNullOrEmpty()) SessionState.Expired(_forceLogout) else SessionState.Valid
            },
            _suspendAccountPublishSubject.map { SessionState.Suspended }
        )
    }

    fun resetInstance() {
        _forceLogout = false
        // The single extra buffer slot lets tryEmit succeed without suspending while a collector
        // is still busy.
        _suspendAccountPublishSubject = MutableSharedFlow(extraBufferCapacity = 1)
    }

    fun setLogoutMode(force: Boolean) {
        _forceLogout = force
    }

    fun suspend() {
        // With no replay, tryEmit only delivers to collectors already subscribed.
        _suspendAccountPublishSubject.tryEmit(Unit)
    }
}
