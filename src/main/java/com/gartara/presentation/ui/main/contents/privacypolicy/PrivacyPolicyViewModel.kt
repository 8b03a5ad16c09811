/*
 * Drives four LiveData streams from acceptPolicy: loading turns true, then either the new consent
 * state and the ACCEPTED status are set or the error is, and loading always goes back to false.
 */
package com.gartara.presentation.ui.main.contents.privacypolicy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.shared.presentation.model.privacypolicy.PrivacyPolicyStatus
import com.gartara.auth.domain.repository.UserRepository
import com.gartara.auth_api.domain.ConsentState
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Sends the privacy policy acceptance; the account the server answers with gives the new consent state.
 */
class PrivacyPolicyViewModel @Inject constructor(
    private val userRepository: UserRepository
) : ViewModel() {

    private val _status = MutableLiveData<PrivacyPolicyStatus>()
    val status: LiveData<PrivacyPolicyStatus> = _status

    private val _state = MutableLiveData<ConsentState>()
    val state: LiveData<ConsentState> = _state

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error

    fun acceptPolicy() {
        viewModelScope.launch {
            _loading.value = true
            try {
                // Accepts only the privacy policy; acceptTOS is false here, unlike in
                // TermsAndConditionsViewModel.
                val user = userRepository.acceptSBAgreements(acceptPP = true, acceptTOS = false)
                // State is set before status, so an observer that reacts to ACCEPTED can already
                // read the new consent state.
                _state.value = user.consentState
                _status.value = PrivacyPolicyStatus.ACCEPTED
            } catch (e: Exception) {
                _error.value = e
            } finally {
                _loading.value = false
            }
        }
    }
}
