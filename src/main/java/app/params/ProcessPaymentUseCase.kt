/*
 * Stores a withdraw status by name: the String parameter goes unchanged to the repository's
 * setWithdrawStatusName.
 */
package app.params

import app.repository.PayRepository
import io.reactivex.Completable

class ProcessPaymentUseCase(
  private val repository: PayRepository
) : UseCase<String, Completable> {

  override fun execute(params: String): Completable = repository.setWithdrawStatusName(params)
}
