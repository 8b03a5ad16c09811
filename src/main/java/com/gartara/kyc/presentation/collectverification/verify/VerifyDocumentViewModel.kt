/*
 * Turns a chosen document file into screen states. setFile starts two coroutines in the view model
 * scope: one validates the file and one forwards upload progress. Both send actions through
 * sendAction, and onReduceState maps each action to a state. The two streams run at the same time,
 * so their states can interleave.
 */
package com.gartara.kyc.presentation.collectverification.verify

import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.gartara.kyc.core.data.base.InvokeStatus
import com.gartara.kyc.core.extensions.exhaustive
import com.gartara.kyc.core.presentation.BaseViewModel
import com.gartara.kyc.domain.usecases.ObserveVerificationProgressUseCase
import com.gartara.kyc.domain.usecases.ValidateDocumentUseCase

import java.io.File

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class VerifyDocumentViewModel(
    private val validateDocumentUseCase: ValidateDocumentUseCase,
    private val observeVerificationProgressUseCase: ObserveVerificationProgressUseCase
) :
    BaseViewModel<VerifyDocumentViewModel.ViewState, VerifyDocumentViewModel.ViewAction>(
        ViewState.Verifying
    ) {

    sealed class ViewState : BaseViewState {
        object Verifying : ViewState()
        object Verified : ViewState()
        data class Uploading(val progress: Float) : ViewState()
        data class Invalid(val error: Throwable?) : ViewState()
    }

    sealed class ViewAction : BaseAction {
        data class Invalid(val error: Throwable?) : ViewAction()
        object Verifying : ViewAction()
        object Verified : ViewAction()
        data class UploadProgressChanged(val newProgress: Float) : ViewAction()
    }

    /**
     * Holds the last uri passed to setFile and is only written there.
     */
    private var _file: Uri ? = null
    fun setFile(uri: Uri) {
        _file = uri
        viewModelScope.launch {
            // When uri.path is null, the whole uri string is used as the file path. Loading,
            // Success and Error become Verifying, Verified and Invalid.
            validateDocumentUseCase(ValidateDocumentUseCase.Parameters(File(uri.path ?: uri.toString()))).collect {
                when (it) {
                    is InvokeStatus.Error -> sendAction(ViewAction.Invalid(it.error))
                    is InvokeStatus.Success -> sendAction(
                        ViewAction.Verified
                    )
                    is InvokeStatus.Loading -> sendAction(
                        ViewAction.Verifying
                    )
                }
            }
        }
        viewModelScope.launch {
            // Invokes the use case with the uri before collecting observe(). Each value collected
            // from observe() becomes an UploadProgressChanged action.
            this@VerifyDocumentViewModel.observeVerificationProgressUseCase(ObserveVerificationProgressUseCase.Parameters(uri))
            this@VerifyDocumentViewModel.observeVerificationProgressUseCase.observe().collect {
                sendAction(ViewAction.UploadProgressChanged(it))
            }
        }
    }

    /**
     * currentState is ignored, so each action alone fixes the next state. For example,
     * UploadProgressChanged(0.4f) yields Uploading(0.4f) whatever the state was before.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        return when (viewAction) {
            is ViewAction.Invalid -> ViewState.Invalid(viewAction.error)
            ViewAction.Verified -> ViewState.Verified
            ViewAction.Verifying -> ViewState.Verifying
            is ViewAction.UploadProgressChanged -> ViewState.Uploading(viewAction.newProgress)
        }.exhaustive
    }
}
