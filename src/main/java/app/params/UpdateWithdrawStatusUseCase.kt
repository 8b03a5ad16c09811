/*
 * Writes a new withdraw status through the pay repository.
 */
package app.params

import app.repository.PayRepository
import com.gartara.domain.entity.withdraw.WithdrawStatus
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class UpdateWithdrawStatusUseCase(private val payRepository: PayRepository) :
  UseCase<WithdrawStatus, Completable> {

  /**
   * subscribeOn(Schedulers.io()) moves the subscription onto the IO pool, so the repository work
   * starts there rather than on the caller's thread.
   */
  override fun execute(params: WithdrawStatus) =
      payRepository.setWithdrawStatus(params).subscribeOn(Schedulers.io())

}
