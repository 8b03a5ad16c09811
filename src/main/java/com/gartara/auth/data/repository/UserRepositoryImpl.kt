/*
 * Keeps the user account in step between the server and the local UserStore. Reads and login-state
 * queries use only the store. Profile, gender and location changes go to the server first and are
 * then written to the store, and refreshUser replaces the stored user with the server's copy.
 */
package com.gartara.auth.data.repository

import app.support2.mapErrorWithHandler
import com.gartara.auth.data.entity.AcceptSBAgreementsPayload
import com.gartara.auth.data.entity.AcceptSBAgreementsRequest
import com.gartara.auth.data.entity.UpdateGenderRequest
import com.gartara.auth.data.entity.UpdateIndividualAccountPayload
import com.gartara.auth.data.entity.UpdateIndividualGenderPayload
import com.gartara.auth.data.entity.UpdateIndividualGenderRequest
import com.gartara.auth.data.entity.UpdateIndividualRequest
import com.gartara.auth.data.entity.UpdateProfileRequest
import com.gartara.auth.data.entity.UpdateUserLocationPayload
import com.gartara.auth.data.entity.UpdateUserLocationRequest
import com.gartara.auth.data.entity.toDomain
import com.gartara.auth.data.local.UserStore
import com.gartara.auth.data.remote.UserRetrofitService
import com.gartara.auth.domain.repository.UserRepository
import com.gartara.auth_api.domain.AuthFailure
import com.gartara.auth_api.domain.Gender
import com.gartara.auth_api.domain.User
import kotlinx.coroutines.flow.Flow
import java.util.Locale

internal class UserRepositoryImpl(
    private val userStore: UserStore,
    private val userRetrofitService: UserRetrofitService,
) : UserRepository {

    /**
     * The user is saved only after the fetch and the mapping succeed, so a failure leaves the
     * stored user unchanged.
     */
    override suspend fun refreshUser(): User {
        try {
            val user = userRetrofitService.getProfile().toDomain()
            userStore.saveUser(user)
            return user
        } catch (e: Throwable) {
            // A 403 response means the account is blocked
            throw e.mapErrorWithHandler { ex, statusCode, errors ->
                if (statusCode == 403) {
                    // For any other status the lambda returns normally, and whatever
                    // mapErrorWithHandler returns is thrown instead.
                    throw AuthFailure.BlockedUser
                }
            }
        }
    }

    override suspend fun getUser(): User{
        return userStore.getUser()
    }

    override suspend fun isLoggedIn(): Boolean {
        return userStore.didUserLogin()
    }

    override fun observeLoggedIn(): Flow<Boolean> {
        return userStore.observeDidLogin()
    }

    override fun observeUser(): Flow<User?> {
        return userStore.observeUser()
    }

    override suspend fun setLoggedIn() {
        return userStore.setDidUserLogin()
    }

    /**
     * The airtime number and the mobile money number below are written only to the local store and
     * are never sent to the server here.
     */
    override suspend fun updateAirtimeNumber(phoneNumber: String) {
        userStore.updateAirtimePhoneNumber(phoneNumber)
    }

    /**
     * The gender goes out as gender.toString() lowercased with Locale.US, so the result does not
     * depend on the device locale. The User returned is the one the store produces.
     */
    override suspend fun updateGender(gender: Gender): User {
        val result = userRetrofitService.updateGender(
            UpdateGenderRequest(
                UpdateIndividualGenderRequest(
                    registerRequestPayload = UpdateIndividualGenderPayload(
                        gender = gender.toString().lowercase(Locale.US)
                    )
                )
            )
        ).toDomain()
        return userStore.updateGender(gender)
    }

    /**
     * The stored city comes from the server's reply, not from the argument. The country is not
     * written to the store here.
     */
    override suspend fun updateLocation(country: String, city: String?): User {
        val result = userRetrofitService.updateLocation(
            UpdateUserLocationRequest(
                UpdateUserLocationPayload(
                    city = city,
                    country = country,
                )
            )
        ).toDomain()

        return userStore.updateLocation(result.currentCity)
    }

    override suspend fun updateMobileMoneyNumber(phoneNumber: String) {
        userStore.updateMobileMoneyPhoneNumber(phoneNumber)
    }

    /**
     * The store changes only if the PATCH succeeds, so if it throws, the local names stay as they
     * were.
     */
    override suspend fun updateProfile(
        firstName: String,
        lastName: String,
    ): User {
        userRetrofitService.updateProfile(
            UpdateProfileRequest(
                UpdateIndividualRequest(
                    UpdateIndividualAccountPayload(
                        firstName = firstName,
                        lastName = lastName
                    )
                )
            )
        ).toDomain()
        return userStore.updateProfile(firstName, lastName)
    }

    /**
     * The result comes straight from the server and is not saved. The payload takes acceptTOS
     * before acceptPP, the reverse of this method's parameter order.
     */
    override suspend fun acceptSBAgreements(acceptPP: Boolean, acceptTOS: Boolean): User {
        return userRetrofitService.acceptSBAgreements(
            AcceptSBAgreementsRequest(
                AcceptSBAgreementsPayload(
                    acceptTOS,
                    acceptPP
                )
            )
        ).toDomain()
    }

}
