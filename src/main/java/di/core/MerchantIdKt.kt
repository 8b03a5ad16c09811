/*
 * Identity helper that returns the given merchant ID unchanged.
 */
package di.core

fun merchantIdParam(
  merchantId: String
) = merchantId
