/*
 * Drives the document capture screen: callers request a capture, report the saved image, and the
 * image is then run through the processing use case on viewModelScope. Each event is sent as an
 * action, and onReduceState turns it into the next view state. setStep must be called before
 * onImageSavedSuccessfully, because the step is force-unwrapped there. Torch mode is kept only in
 * the Preview and Capturing states.
 */
package com.gartara.kyc.presentation.collectverification.agents.documents

import androidx.lifecycle.viewModelScope
import com.gartara.kyc.core.presentation.BaseViewModel
import com.gartara.kyc.domain.usecases.ProcessDocumentUseCase
import com.gartara.kyc_api.domain.VerificationStep
import java.io.File
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class CollectDocumentViewModel(
    private val processDocumentUseCase: ProcessDocumentUseCase,
) : BaseViewModel<CollectDocumentViewModel.ViewState, CollectDocumentViewModel.ViewAction>(ViewState.Preview()) {

    /**
     * Stays null until setStep is called, and it is read only when a saved image is processed.
     */
    private var _verificationStep: VerificationStep? = null

    val verificationStep: VerificationStep? get() = _verificationStep

    sealed class ViewState : BaseViewState {
        data class Preview(val torchMode: Int = 2): ViewState()
        data class Capturing(val torchMode: Int = 2) : ViewState()
        data class Processing(val input: File?): ViewState()
        data class Processed(val output: File?): ViewState()
        data class CantProcess(val output: File?, val message: String?): ViewState()
    }


    sealed class ViewAction: BaseAction {
        object Capture : ViewAction()
        data class SavedSuccessfully(val input: File?): ViewAction()
        data class ProcessedSuccessfully(val output: File?): ViewAction()
        data class CantProcess(val output: File?, val message: String?): ViewAction()
        data class ToggleTorchState(val torchMode: Int): ViewAction()
        object Reset: ViewAction()
    }

    /**
     * Any state other than Preview or Capturing yields 2, the same value those states use by
     * default.
     */
    val torchMode:Int get() = when(val currentState = currentState ) {
        is ViewState.Capturing -> currentState.torchMode
        is ViewState.Preview -> currentState.torchMode
        else -> 2
    }
    fun onCaptureRequested() {
        sendAction(ViewAction.Capture)
    }
    /**
     * The state moves to Processing at once, and each file the use case emits moves it to
     * Processed. Any exception, including one from a missing step, becomes CantProcess, which
     * keeps the input file and uses a fallback message when the cause has none.
     */
    fun onImageSavedSuccessfully(file: File) {
        sendAction(ViewAction.SavedSuccessfully(file))
        viewModelScope.launch {
            kotlin.runCatching {
                processDocumentUseCase(
                    ProcessDocumentUseCase.Parameters(
                        verificationStep!!,
                        file
                    )
                ).collect { outputFile ->
                    sendAction(ViewAction.ProcessedSuccessfully(outputFile))
                }

            }.getOrElse { cause ->
                sendAction(ViewAction.CantProcess(file, cause.message ?: "Something wrong happened"))
            }

        }
    }

    fun setStep(step: VerificationStep) {
        _verificationStep = step
    }

    fun toggleTorch(torchMode: Int) {
        sendAction(ViewAction.ToggleTorchState(torchMode))
    }

    /**
     * Capture reads torchMode from the state held before reduction, so the torch setting carries
     * into Capturing. Reset returns to Preview with the default torch mode.
     */
    override fun onReduceState(currentState: ViewState, viewAction: ViewAction): ViewState {
        return when(viewAction){
            is ViewAction.Capture -> ViewState.Capturing(torchMode)
            is ViewAction.ProcessedSuccessfully -> ViewState.Processed(viewAction.output)
            is ViewAction.CantProcess -> ViewState.CantProcess(viewAction.output, viewAction.message)
            is ViewAction.Reset -> ViewState.Preview()
            is ViewAction.SavedSuccessfully -> ViewState.Processing(viewAction.input)
            is ViewAction.ToggleTorchState -> ViewState.Preview(torchMode = viewAction.torchMode)
        }
    }


}
