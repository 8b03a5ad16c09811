/*
 * Identity helper that returns the given shop service flag unchanged.
 */
package di.core

fun shopServiceParam(
	isShopService: Boolean
) = isShopService
