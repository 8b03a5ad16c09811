/*
 * Fetches pay limits for one user type from the pay repository, with the UserType wrapped in a
 * Parameters class so the use case fits the generic UseCase shape.
 */
package app.params

import app.repository.PayRepository
import com.gartara.auth_api.domain.UserType
import com.gartara.domain.entity.pay.PaySolraBex
import io.reactivex.Single

class GetPayLimitsUseCase(
  private val payRepository: PayRepository
) : UseCase<GetPayLimitsUseCase.Parameters, Single<PaySolraBex>> {


  override fun execute(params: Parameters) = payRepository.getSolraBex(params.userType)

  data class Parameters(
    val userType: UserType
  )
}
