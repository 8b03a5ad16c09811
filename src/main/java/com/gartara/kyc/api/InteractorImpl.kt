/*
 * Adapts the public KYC interactor onto four use cases, one per method. The suspending calls run
 * their use case statelessly and return its result. Status observation first invokes the observe
 * use case and then hands back its flow.
 */
package com.gartara.kyc.api

import com.gartara.kyc.domain.usecases.NukeKYCUseCase
import com.gartara.kyc.domain.usecases.ObserveKYCStatusUseCase
import com.gartara.kyc.domain.usecases.RefreshKYCStatusUseCase
import com.gartara.kyc.domain.usecases.VerifyMSISDNUseCase
import com.gartara.kyc_api.KYCInteractor
import com.gartara.kyc_api.domain.KYCStatus

import kotlinx.coroutines.flow.Flow

internal class InteractorImpl(
    private val refreshKYCStatusUseCase: RefreshKYCStatusUseCase,
    private val observeKYCStatusUseCase: ObserveKYCStatusUseCase,
    private val nukeKYCUseCase: NukeKYCUseCase,
    private val verifyMSISDNUseCase: VerifyMSISDNUseCase
) : KYCInteractor {
    override suspend fun refresh(): KYCStatus = refreshKYCStatusUseCase.invokeStateless(Unit)

    /**
     * Each call invokes the use case again before returning the flow, whose items may be null.
     */
    override fun observeStatus(): Flow<KYCStatus?> {
        observeKYCStatusUseCase.invoke(Unit)
        return observeKYCStatusUseCase.observe()
    }

    override suspend fun nuke() {
        nukeKYCUseCase.invokeStateless(Unit)
    }

    override suspend fun runISDNIdentityCheck() {
        verifyMSISDNUseCase.invokeStateless(Unit)
    }
}
