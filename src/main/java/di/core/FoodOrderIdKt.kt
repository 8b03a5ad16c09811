/*
 * Identity helper that returns the given food order ID unchanged.
 */
package di.core

fun foodOrderIdParam(
	foodOrderId: String
) = foodOrderId
