/*
 * Looks up a share beneficiary by phone number, forwarding the number unchanged to the share
 * repository with no threading of its own.
 */
package app.di.providers3

import com.gartara.domain.entity.share.ShareBeneficiary

import io.reactivex.Single

import app.repository.ShareRepository

class GetShareBeneficiaryUseCase(
    private val repository: ShareRepository,
) {

    data class GetShareBeneficiaryParams(val phone: String) {
        override fun toString(): String = "Params(phone=$phone)"
    }

    fun execute(params: GetShareBeneficiaryParams): Single<ShareBeneficiary> {
        return repository.getBeneficiaryByPhone(params.phone)
    }
}
