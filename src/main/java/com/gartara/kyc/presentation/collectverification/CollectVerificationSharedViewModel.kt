/*
 * A shared view model walks the user through the steps of a verification method and uploads one
 * file per step. initialize must run first: it stores the country and method, then asks the
 * initialization use case for a Document and reduces that into a fresh state at step 0. Each
 * submitVerification records the file under the current index and uploads it; on success the index
 * advances, while Pop moves back and drops the file recorded at the step being left. A
 * subscription on currentStepIndex marks the flow verified once the index reaches the step count.
 */
package com.gartara.kyc.presentation.collectverification

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.gartara.kyc.core.data.base.InvokeStatus
import com.gartara.kyc.core.extensions.safeLet
import com.gartara.kyc.core.presentation.BaseViewModel
import com.gartara.kyc.core.utils.ViewStateBox
import com.gartara.kyc.domain.usecases.InitializeDocumentVerificationUseCase
import com.gartara.kyc.domain.usecases.RefreshKYCStatusUseCase
import com.gartara.kyc.domain.usecases.SubmitVerificationStepUseCase
import com.gartara.kyc_api.domain.Document
import com.gartara.kyc_api.domain.VerificationMethod
import com.gartara.kyc_api.domain.VerificationStep
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

internal class CollectVerificationSharedViewModel(
	private val initializeDocumentVerificationUseCase: InitializeDocumentVerificationUseCase,
	private val submitVerificationStepUseCase: SubmitVerificationStepUseCase,
	private val refreshKYCStatusUseCase: RefreshKYCStatusUseCase
) : BaseViewModel<CollectVerificationSharedViewModel.ViewState, CollectVerificationSharedViewModel.ViewAction>(
	initialState = ViewState()
) {
	/**
	 * verifications maps a step index to the file chosen for that step; currentStep stays null
	 * until an Initialize action arrives.
	 */
	data class ViewState(
		val document: Document? = null,
		val currentStepIndex: ViewStateBox<Int> = ViewStateBox(0),
		val currentStep: ViewStateBox<VerificationStep?>? = null,
		val verifications: Map<Int, Uri> = mapOf(),
		val isMovingForward: Boolean = true,
		val completedVerification: Boolean = false,
		val isVerified: ViewStateBox<Boolean> = ViewStateBox(false),
		val isUploading: Boolean = false,
	) : BaseViewState

	sealed class ViewAction : BaseAction {
		data class Initialize(val document: Document) : ViewAction()
		data class SubmitVerification(val file: Uri) : ViewAction()
		data class VerificationSubmitted(val file: Uri) : ViewAction()
		object Pop : ViewAction()
		object Verified : ViewAction()
	}

	init {
		viewModelScope.launch {
			subscribeToProperty(ViewState::currentStepIndex) {
				// Once the index moves past the last step, the verification is complete
				val steps = _verificationMethod?.steps ?: return@subscribeToProperty
				if (it.peek() >= steps.size) updateVerificationStatus()
			}
		}
	}

	/**
	 * Set by initialize and kept outside ViewState, so the reducer never resets them.
	 */
	private var _forCountryIsoCode: String? = null
	val forCountryIsoCode: String? get() = _forCountryIsoCode

	private var _verificationMethod: VerificationMethod? = null
	val verificationMethod: VerificationMethod? get() = _verificationMethod

	/**
	 * Needs initialize to have set the method first; an index outside the steps yields null, e.g.
	 * index 3 of three steps.
	 */
	private fun getStep(atIndex : Int) : VerificationStep? = verificationMethod!!.steps.getOrNull(atIndex)

	private fun updateVerificationStatus() {
		sendAction(ViewAction.Verified)
		// Launched in GlobalScope, so the status refresh is not cancelled when viewModelScope is
		// cleared.
		GlobalScope.launch { refreshKYCStatusUseCase.invokeStateless(Unit) }
	}

	fun initialize(forCountry: String, verificationMethod: VerificationMethod) {
		_forCountryIsoCode = forCountry
		_verificationMethod = verificationMethod
		viewModelScope.launch {
			initializeDocumentVerificationUseCase(
				InitializeDocumentVerificationUseCase.Parameters(
					verificationMethod
				)
			).collect {
				when (it) {
					is InvokeStatus.Success -> sendAction(ViewAction.Initialize(it.data))
					// Reports the failure and retries the initialization through the failure handler
					is InvokeStatus.Error -> handleFailure(it.error) {
						initialize(forCountry, verificationMethod)
					}
					is InvokeStatus.Loading -> Unit
				}
			}
		}
	}

	fun onPopStep() = sendAction(ViewAction.Pop)

	fun submitVerification(fileUri: Uri) {
		currentState.run {
			safeLet(document, currentStep?.peek()) { document, step ->
				sendAction(ViewAction.SubmitVerification(fileUri))
				viewModelScope.launch {
					submitVerificationStepUseCase(
						SubmitVerificationStepUseCase.Parameters(
							document,
							step,
							fileUri
						)
					).collect {
						when (it) {
							is InvokeStatus.Success -> sendAction(
								ViewAction.VerificationSubmitted(
									fileUri
								)
							)
							is InvokeStatus.Error -> handleFailure(it.error) {
								// A retry sends SubmitVerification again, which overwrites the map
								// entry for the same step index.
								submitVerification(fileUri)
							}
							is InvokeStatus.Loading -> Unit
						}
					}
				}
			}
		}
	}

	/**
	 * Initialize builds a whole new ViewState, so the index returns to 0, verifications empties
	 * and isVerified resets to false.
	 */
	override fun onReduceState(
		currentState: ViewState,
		viewAction: ViewAction
	): ViewState = when (viewAction) {
		is ViewAction.Initialize -> ViewState(
			document = viewAction.document,
			currentStep = ViewStateBox(getStep(0))
		)
		is ViewAction.SubmitVerification -> {
			val step = currentState.currentStepIndex.peek()
			currentState.copy(
				verifications = currentState.verifications + (step to viewAction.file),
				isUploading = true
			)
		}
		is ViewAction.VerificationSubmitted -> {
			// With three steps, a success at index 2 gives index 3; getStep returns null and the
			// init subscription fires Verified.
			val nextStepIndex = currentState.currentStepIndex.peek() + 1
			currentState.copy(
				currentStepIndex = ViewStateBox(nextStepIndex),
				currentStep = ViewStateBox(getStep(nextStepIndex)),
				isUploading = false
			)
		}
		ViewAction.Pop -> {
			// Popping from index 2 moves to index 1 and removes the file stored under 2, the step
			// being left.
			val previousStepIndex = currentState.currentStepIndex.peek() - 1
			currentState.copy(
				currentStepIndex = ViewStateBox(previousStepIndex),
				currentStep = ViewStateBox(getStep(previousStepIndex)),
				verifications = currentState.verifications - (currentState.currentStepIndex.peek()),
				isMovingForward = false
			)
		}
		ViewAction.Verified -> currentState.copy(isVerified = ViewStateBox(true))
	}
}
