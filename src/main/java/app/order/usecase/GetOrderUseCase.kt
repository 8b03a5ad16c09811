/*
 * Loads one order by its identifier string, passing the call directly to the repository.
 */
package app.order.usecase

import app.repository.OrderRepository
import com.gartara.domain.entity.order.Order
import io.reactivex.Single

class GetOrderUseCase(
    private val orderRepository: OrderRepository
) {
    fun execute(params: String): Single<Order> {
        return orderRepository.getOrder(params)
    }
}
