/*
 * Maps the two account kinds to their fixed string codes.
 */
package app.ui2

enum class AccountType(val code: String) {
    PASSENGER("individual.customer"),
    DRIVER("individual.driver")
}
