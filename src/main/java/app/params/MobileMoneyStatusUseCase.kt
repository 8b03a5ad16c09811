/*
 * Records the outcome of a mobile money payment as a pay status string in the pay repository.
 */
package app.params

import app.repository.PayRepository
import io.reactivex.Completable

class MobileMoneyStatusUseCase(
  private val repository: PayRepository
) : UseCase<MobileMoneyStatusUseCase.Params, Completable> {

  override fun execute(params: Params): Completable {
    // Only these two status values can reach setPayStatus from this use case.
    return repository.setPayStatus(if (params.success) "mobile-money-successful" else "mobile-money-failed")
  }

  data class Params(val success: Boolean)
}
