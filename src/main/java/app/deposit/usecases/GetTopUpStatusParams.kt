/*
 * Wraps the top-up id that GetTopUpStatusUseCase passes to getWithdrawal.
 */
package app.deposit.usecases

@JvmInline
value class GetTopUpStatusParams(
    val id: String
)
