/*
 * Links an SOS order, by UUID, to the locally stored user's id once that user loads; a null id is
 * sent as an empty string.
 */
package app.di.factories

import app.repository.OrderRepository
import app.user.GetLocalUserUseCase
import io.reactivex.Completable

class SosOrderUseCase(
    private val orderRepository: OrderRepository,
    private val userUseCase: GetLocalUserUseCase
) {
    fun cancelSos(params: Params): Completable =
        userUseCase(Unit).flatMapCompletable {

            orderRepository.linkOrderToUser(params.sosUUID, it.id
                ?: "")
        }


    data class Params(val sosUUID: String)

}
