/*
 * Keeps the signed-in user and onboarding flags in a key-value preference store. The user is saved
 * as one Gson JSON string under the user key, and observeUser reads it back for getUser and every
 * update. Each update loads the current user, copies it with the new fields, saves the copy and
 * returns it, so it throws AuthFailure.NoLogin when no user is stored. Boolean flags read as false
 * until set.
 */
package com.gartara.auth.data.local

import com.google.gson.Gson
import com.gartara.auth_api.domain.AuthFailure
import com.gartara.auth_api.domain.Gender
import com.gartara.auth_api.domain.User
import app.datastore.PreferenceStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class UserStore(
    val dataStoreManager: PreferenceStore
) {
    /**
     * The whole object is written over any stored user, so a change to some fields must start from
     * getUser.
     */
    suspend fun saveUser(user: User) {
        dataStoreManager.saveString(KEY_USER, Gson().toJson(user))
    }

    fun observeUser(): Flow<User?> {
        val flow = dataStoreManager.getString(KEY_USER)
        // "NO_VALUE" marks a missing stored user
        return flow.map { user -> if (user == "NO_VALUE") null else Gson().fromJson(user, User::class.java) }
    }

    /**
     * Only the first emission is used, and both a missing user (mapped to null) and a flow that
     * ends without emitting throw AuthFailure.NoLogin.
     */
    suspend fun getUser(): User {
        return observeUser().firstOrNull() ?: throw AuthFailure.NoLogin
    }

    suspend fun didUserLogin(): Boolean {
        return observeDidLogin().first()
    }

    /**
     * Reads false until setDidUserLogin runs, and no method in this class sets it back to false.
     */
    fun observeDidLogin(): Flow<Boolean> {
        return dataStoreManager.getBoolean(KEY_DID_USER_LOGIN, false)
    }

    suspend fun setDidUserLogin() {
        dataStoreManager.saveBoolean(KEY_DID_USER_LOGIN, true)
    }

    suspend fun setIsNewAccount(isNewAccount: Boolean) {
        dataStoreManager.saveBoolean(KEY_IS_NEW_ACCOUNT, isNewAccount)
    }

    suspend fun consentPrivacyPolicyAndTermsAndConditions() {
        dataStoreManager.saveBoolean(KEY_DID_CONSENT_PP_AND_TC, true)
    }

    suspend fun isNewAccount(): Boolean {
        return dataStoreManager.getBoolean(KEY_IS_NEW_ACCOUNT, false).first()
    }

    fun observePrivacyPolicyAndTermsAndConditionsConsentStatus(): Flow<Boolean> {
        return dataStoreManager.getBoolean(KEY_DID_CONSENT_PP_AND_TC, false)
    }

    /**
     * For example, a stored user named A Z, updated with "B" and "C", is saved and returned as B C
     * with all other fields unchanged.
     */
    suspend fun updateProfile(firstName: String, lastName: String): User {
        return getUser()
            .copy(
                firstName = firstName,
                lastName = lastName
            )
            .also { saveUser(it) }
    }

    suspend fun updateGender(gender: Gender): User {
        return getUser()
            .copy(gender = gender)
            .also { saveUser(it) }
    }

    suspend fun updateLocation(city: String?): User {
        return getUser()
            .copy(currentCity = city)
            .also { saveUser(it) }
    }

    suspend fun updateAirtimePhoneNumber(phoneNumber: String): User {
        return getUser()
            .copy(airtimeNumber = phoneNumber)
            .also { saveUser(it) }
    }

    suspend fun updateMobileMoneyPhoneNumber(phoneNumber: String): User {
        return getUser()
            .copy(mobileMoneyNumber = phoneNumber)
            .also { saveUser(it) }
    }

    companion object {
        private const val KEY_DID_CONSENT_PP_AND_TC = "did_consent_pp_and_tc"
        private const val KEY_IS_NEW_ACCOUNT = "is_new_account"
        private const val KEY_DID_USER_LOGIN = "did_user_login"
        private const val KEY_USER = "user"
    }
}
