/*
 * Sends the terms acceptance through one private accept routine that both public entry points
 * call. Each call sets loading, then sets either the consent state and the ACCEPTED status or the
 * error, and clears loading in finally.
 */
package com.gartara.presentation.ui.main.contents.termsandconditions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shared.presentation.model.terms.TermsStatus
import com.gartara.auth.domain.repository.UserRepository
import com.gartara.auth_api.domain.ConsentState
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Sends the terms acceptance, alone or together with the privacy policy; the account the server
 * answers with gives the new consent state.
 */
class TermsAndConditionsViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    private val _status = MutableLiveData<TermsStatus>()
    val status: LiveData<TermsStatus> = _status

    private val _state = MutableLiveData<ConsentState>()
    val state: LiveData<ConsentState> = _state

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

    /**
     * acceptTOS is always true: acceptTerms sends acceptPP = false, and acceptTermsWithPolicy
     * sends acceptPP = true.
     */
    fun acceptTerms() = accept(acceptPP = false)

    fun acceptTermsWithPolicy() = accept(acceptPP = true)

    private fun accept(acceptPP: Boolean) {
        // Each call launches its own coroutine, so two quick calls send two requests.
        viewModelScope.launch {
            _loading.value = true
            try {
                val user = userRepository.acceptSBAgreements(acceptPP = acceptPP, acceptTOS = true)
                _state.value = user.consentState
                _status.value = TermsStatus.ACCEPTED
            } catch (e: Exception) {
                _error.value = e
            } finally {
                _loading.value = false
            }
        }
    }
}
