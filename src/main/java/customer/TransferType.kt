/*
 * Maps each transfer kind to its type and action key strings; DOMESTIC and GLOVO share the
 * "transfer" action but differ in type.
 */
package customer

enum class TransferType {
    DOMESTIC,
    THIRD_PARTY,
    GLOVO;

    val typeKey: String
        get() = when (this) {
            DOMESTIC -> "agent_to_company"
            THIRD_PARTY -> "bill"
            GLOVO -> "agent_to_glovo"
    }

    val actionKey: String
        get() = when (this) {
            DOMESTIC -> "transfer"
            THIRD_PARTY -> "withdrawal"
            GLOVO -> "transfer"
        }
}
