/*
 * Fetches the bill for the order whose identifier string is passed, straight from the repository.
 */
package app.order.usecase

import app.repository.OrderRepository
import com.gartara.domain.entity.order.Order
import io.reactivex.Single

class GetOrderBillUseCase(
    private val orderRepository: OrderRepository
) {
    fun execute(params: String): Single<Order> {
        return orderRepository.getOrderBill(params)
    }
}
