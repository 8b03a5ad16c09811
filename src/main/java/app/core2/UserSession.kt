/*
 * Keeps one shared session, reached through getInstance, that holds the user's rating and role.
 * Both start as null, so isPassenger returns false until a role is set.
 */
package app.core2

import app.bills.model.UserRole

class UserSession private constructor() {

    var rating: Double? = null
    var role: UserRole? = null

    fun isPassenger(): Boolean {
        return role == UserRole.PASSENGER
    }

    companion object SessionProvider {

        private var instance: UserSession? = null

        fun getInstance(): UserSession {
            if (instance == null) {
                instance = UserSession()
            }
            return instance!!
        }
    }
}
