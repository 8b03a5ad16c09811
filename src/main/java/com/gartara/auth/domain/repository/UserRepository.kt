/*
 * Contract for the user's logged-in flag and profile: read or observe the User, and update its
 * fields, with most updates returning a User.
 */
package com.gartara.auth.domain.repository

import com.gartara.auth_api.domain.Gender
import com.gartara.auth_api.domain.User
import kotlinx.coroutines.flow.Flow

interface UserRepository {
    suspend fun isLoggedIn(): Boolean

    suspend fun setLoggedIn()

    fun observeLoggedIn(): Flow<Boolean>

    suspend fun getUser(): User

    /**
     * Can emit null, unlike getUser, which always returns a non-null User.
     */
    fun observeUser(): Flow<User?>

    suspend fun refreshUser(): User

    suspend fun updateProfile(firstName: String, lastName: String): User

    suspend fun updateGender(gender: Gender): User

    suspend fun acceptSBAgreements(acceptPP: Boolean, acceptTOS: Boolean): User

    /**
     * Country is required, but city may be null.
     */
    suspend fun updateLocation(country: String, city: String?): User

    suspend fun updateMobileMoneyNumber(phoneNumber: String)

    suspend fun updateAirtimeNumber(phoneNumber: String)
}
