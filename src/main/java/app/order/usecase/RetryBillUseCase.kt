/*
 * Retries an order's bill by unpacking RetryBillParams into the repository's order id and payment
 * type arguments.
 */
package app.order.usecase

import app.repository.OrderRepository
import com.gartara.domain.entity.order.RetryBillResult
import io.reactivex.Single

class RetryBillUseCase(
    private val orderRepository: OrderRepository
) {
    fun execute(params: RetryBillParams): Single<RetryBillResult> {
        return orderRepository.retryBill(params.orderId, params.paymentType)
    }
}
