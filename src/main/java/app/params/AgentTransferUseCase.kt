/*
 * Transfers funds to an agent by passing the Parameters' agent id and amount straight to the pay
 * repository and returning its Completable unchanged.
 */
package app.params

import app.repository.PayRepository
import io.reactivex.Completable

class AgentTransferUseCase(private val payRepository: PayRepository) :
  UseCase<AgentTransferUseCase.Parameters, Completable> {

  override fun execute(params: Parameters) =
      payRepository.sendAgentFunds(params.forAgentId, params.amount)

  data class Parameters(
    val forAgentId: String,
    val amount: Double
  )
}
