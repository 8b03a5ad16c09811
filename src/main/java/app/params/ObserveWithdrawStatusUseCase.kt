/*
 * Exposes the pay repository's stream of withdraw status changes as an Observable; the Unit
 * parameter is ignored.
 */
package app.params

import app.repository.PayRepository
import com.gartara.domain.entity.withdraw.WithdrawStatus
import io.reactivex.Observable

class ObserveWithdrawStatusUseCase(private val payRepository: PayRepository) :
  UseCase<Unit, Observable<WithdrawStatus>> {

  override fun execute(params: Unit) = payRepository.observeWithdrawStatus()

}
