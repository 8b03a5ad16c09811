/*
 * Enumerates three user roles: passenger, driver and agent.
 */
package app.bills.model

enum class UserRole {
    PASSENGER,
    DRIVER,
    AGENT
}
