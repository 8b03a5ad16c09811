/*
 * Fixes the user type to passenger, which is both the current type and the only supported type. A
 * login counts as valid only when the user needs neither a profile update nor a gender.
 */
package com.gartara.auth.data.repository

import com.gartara.auth.domain.repository.UserTypeRepository
import com.gartara.auth_api.domain.User
import com.gartara.auth_api.domain.UserType

class UserTypeRepositoryImpl() : UserTypeRepository {

    override suspend fun getUserType(): UserType {
        return UserType.PASSENGER
    }

    override fun getSupportedAccountTypes(): List<UserType> {
        return listOf<UserType>(UserType.PASSENGER)
    }

    override fun validateLogin(user: User): Boolean {
        return !user.requireProfileUpdate && !user.needsGender
    }

}
