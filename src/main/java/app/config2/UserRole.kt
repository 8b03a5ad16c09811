/*
 * Lists three user roles: LOCAL, PASSENGER and DRIVER.
 */
package app.config2

enum class UserRole {
    LOCAL, PASSENGER, DRIVER
}
