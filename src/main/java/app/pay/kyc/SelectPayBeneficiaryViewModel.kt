package app.pay.kyc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.kyc.usecase.ObserveKycStatusUseCase
import app.location.GpsLocationFetcher
import app.params.AgentTransferUseCase
import app.params.PartnerHitsUseCase
import app.partner.PartnerSearchViewModel
import com.gartara.auth_api.AuthManager
import com.gartara.domain.entity.base.Failure
import com.gartara.kyc_api.domain.KYCStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import partner.PartnerType
import partner.PartnerUI

/**
 * Partner search for the pay flows. A picked merchant is selected at once; a picked agent is first
 * checked with the withdrawal service (amount 0), whose limit failures reach failureLive. The KYC
 * state tells the limit dialog what the user can do about a limit.
 */
class SelectPayBeneficiaryViewModel(
    private val agentTransferUseCase: AgentTransferUseCase,
    private val observeKycStatusUseCase: ObserveKycStatusUseCase,
    private val authManager: AuthManager,
    gpsLocationFetcher: GpsLocationFetcher,
    partnerHitsUseCase: PartnerHitsUseCase
) : PartnerSearchViewModel(gpsLocationFetcher, partnerHitsUseCase) {

    private val partnerSelectedSource = MutableLiveData<PartnerUI>()
    val partnerSelectedLive: LiveData<PartnerUI> = partnerSelectedSource
    val selectedPartner: LiveData<PartnerUI> get() = partnerSelectedLive

    /** The failure of the last agent check, the same as failureLive. */
    val selectionError: LiveData<Failure> get() = failureLive

    private val kycVerifiedSource = MutableLiveData<Boolean>()
    val kycVerifiedLive: LiveData<Boolean> = kycVerifiedSource

    private val documentRequiredSource = MutableLiveData<Boolean>()
    val documentRequiredLive: LiveData<Boolean> = documentRequiredSource

    /** A verified user may go past the volume limit. */
    val canExceedWithdrawVolumeLimit: LiveData<Boolean> get() = kycVerifiedLive

    /** Submitting the missing documents lifts the amount limit. */
    val canExceedWithdrawAmountLimit: LiveData<Boolean> get() = documentRequiredLive

    init {
        observeKycStatusUseCase.observeKycStatus(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status -> postKycStatus(status) }, {
                kycVerifiedSource.value = false
                documentRequiredSource.value = false
            })
            .addTo(disposables)
    }

    private fun postKycStatus(status: KYCStatus) {
        kycVerifiedSource.value = status is KYCStatus.Verified
        documentRequiredSource.value = status.documentStatus.pendingSubmission
    }

    fun setPartnerType(partnerType: PartnerType) {
        filter = partnerType
    }

    fun selectPartner(partner: PartnerUI) {
        if (filter != PartnerType.AGENT) {
            partnerSelectedSource.value = partner
            return
        }
        agentTransferUseCase.execute(AgentTransferUseCase.Parameters(partner.id, 0.0))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { setLoading(true) }
            .doFinally { setLoading(false) }
            .subscribe({ partnerSelectedSource.value = partner }, { error ->
                handleFailure(error) { selectPartner(partner) }
            })
            .addTo(disposables)
    }
}
