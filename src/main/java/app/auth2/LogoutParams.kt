/*
 * Carries the flag passed on to the auth logout call; by default the logout is not forced.
 */
package app.auth2

data class LogoutParams(val forceLogout: Boolean = false)
