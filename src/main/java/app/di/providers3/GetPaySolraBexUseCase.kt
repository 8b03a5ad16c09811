/*
 * Fetches the PaySolraBex value for a user type and an optional user id by passing both straight
 * to the pay repository, with no scheduling added.
 */
package app.di.providers3

import com.gartara.auth_api.domain.UserType
import com.gartara.domain.entity.pay.PaySolraBex

import io.reactivex.Single

import app.repository.PayRepository

class GetPaySolraBexUseCase(
    private val payTransactionRepository: PayRepository,
) {

    data class GetPaySolraBexParams(
        val target: UserType,
        val userId: Int?,
    ) {
        /**
         * Prints with the short label Params instead of the class name.
         */
        override fun toString(): String = "Params(target=$target, userId=$userId)"
    }

    fun execute(params: GetPaySolraBexParams): Single<PaySolraBex> {
        return payTransactionRepository.getSolraBex(params.target, params.userId)
    }
}
