/*
 * Either two check flags, for being in range and for a valid balance, or Rejected with no flags.
 */
package payment2

sealed class ValidationResult {
    data class Validations(val isInRange: Boolean, val isValidBalance: Boolean) : ValidationResult()

    object Rejected : ValidationResult()
}
