/*
 * Clears the stored withdraw status through the pay repository; the Unit parameter is ignored.
 */
package app.params

import app.repository.PayRepository
import io.reactivex.Completable

class ConfirmPayUseCase(private val repository: PayRepository) :
  UseCase<Unit, Completable> {

  override fun execute(params: Unit) = repository.clearWithdrawStatus()

}
