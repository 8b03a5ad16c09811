/*
 * Returns the pay repository's withdraw-enabled flag as a Single for the PrireMex check; the Unit
 * parameter is ignored.
 */
package app.params

import app.repository.PayRepository
import io.reactivex.Single

class IsPrireMexEnabledUseCase(private val payRepository: PayRepository) :
  UseCase<Unit, Single<Boolean>> {

  override fun execute(params: Unit) = payRepository.isWithdrawEnabled()

}
