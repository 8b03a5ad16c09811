/*
 * Input for a transfer to an agent: amount, optional note, and the agent's id and phone number.
 */
package app.params

data class WithdrawParams(
  val amount: Double,
  val note: String?,
  val agentId: String,
  val agentPhoneNumber: String
)
