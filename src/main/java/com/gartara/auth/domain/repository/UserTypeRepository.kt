/*
 * Gets the user type, lists supported types, and checks whether a User may log in.
 */
package com.gartara.auth.domain.repository

import com.gartara.auth_api.domain.User
import com.gartara.auth_api.domain.UserType

interface UserTypeRepository {
    suspend fun getUserType(): UserType

    fun getSupportedAccountTypes(): List<UserType>

    fun validateLogin(user: User): Boolean
}
