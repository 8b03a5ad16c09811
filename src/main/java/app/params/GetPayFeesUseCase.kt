/*
 * Looks up transaction fees by forwarding the whole GetPayFeesParams to the pay repository and
 * returning its Single of fees.
 */
package app.params

import app.repository.PayRepository
import com.gartara.domain.entity.pay.PayTransactionFees
import io.reactivex.Single

class GetPayFeesUseCase(private val payRepository: PayRepository) :
  UseCase<GetPayFeesParams, Single<PayTransactionFees>> {

  override fun execute(params: GetPayFeesParams) = payRepository.getTransactionFees(params)
}
