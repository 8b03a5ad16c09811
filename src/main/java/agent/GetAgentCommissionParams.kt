/*
 * Holds the amount plus optional type, subtype and institution for a commission request.
 */
package agent

data class GetAgentCommissionParams(
    val amount: Double,
    val type: String?,
    val subtype: String?,
    val institution: String?
)
