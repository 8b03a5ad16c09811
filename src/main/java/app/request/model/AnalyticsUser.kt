/*
 * Builds an analytics user event from user identity and device metadata. The constructor arguments
 * go two ways. Id, name, phone, email and country go to the UserEvent base. The init block adds
 * ten further named properties with nulls replaced by empty strings or false. Equality, hashing
 * and toString all read the twelve constructor values and none of the base event's state.
 */
package app.request.model

import app.analytics2.UserEvent
import com.gartara.auth_api.domain.User
import com.gartara.domain.entity.configuration.MetaData

/**
 * The base name is a string template, so a null part is printed as the text null; for example,
 * firstName null and lastName "Okello" give "null Okello". A null userId or phoneNumber becomes an
 * empty id or identifier.
 */
class AnalyticsUser(
    private val userId: String? = null,
    private val firstName: String? = null,
    private val lastName: String? = null,
    private val phoneNumber: String? = null,
    val email: String? = null,
    private val currentCity: String? = null,
    private val osVersion: String? = null,
    private val appVersion: String? = null,
    private val deviceName: String? = null,
    private val os: String? = null,
    private val countryIso2AlphaCode: String? = null,
    private val isNewLocationSelectionScreens: Boolean? = null
) : UserEvent(
    id = userId.orEmpty(),
    name = "$firstName $lastName",
    identifier = phoneNumber.orEmpty(),
    email = email.orEmpty(),
    location = countryIso2AlphaCode
) {
    /**
     * Email and currentCity fall back to "" here, so an instance built from a User never holds
     * null for them. An instance built through the primary constructor with null email is not
     * equal to one with "".
     */
    constructor(
        user: User,
        metaData: MetaData,
        countryIso2AlphaCode: String,
        isNewLocationSelectionScreens: Boolean
    ) : this(
        userId = user.id,
        firstName = user.firstName,
        lastName = user.lastName,
        phoneNumber = user.phoneNumber,
        email = user.email ?: "",
        currentCity = user.currentCity ?: "",
        osVersion = metaData.osVersion,
        appVersion = metaData.appVersion,
        deviceName = metaData.deviceName,
        os = metaData.os,
        countryIso2AlphaCode = countryIso2AlphaCode,
        isNewLocationSelectionScreens = isNewLocationSelectionScreens,
    )

    /**
     * userId and countryIso2AlphaCode are not repeated as properties; they reach the event only
     * through the base constructor. A missing selection-screen flag is recorded as false rather
     * than omitted.
     */
    init {
        putProperty("first_name", firstName.orEmpty())
        putProperty("last_name", lastName.orEmpty())
        putProperty("phone_number", phoneNumber.orEmpty())
        putProperty("email", email.orEmpty())
        putProperty("CURRENT_CITY", currentCity.orEmpty())
        putProperty("os_version", osVersion.orEmpty())
        putProperty("app_version", appVersion.orEmpty())
        putProperty("device_name", deviceName.orEmpty())
        putProperty("os", os.orEmpty())
        putProperty("new_loc_selection_screen", isNewLocationSelectionScreens ?: false)
    }

    /**
     * Compares all twelve constructor values, private ones included, so two users that differ only
     * in device metadata are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsUser) return false

        if (userId != other.userId) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (phoneNumber != other.phoneNumber) return false
        if (email != other.email) return false
        if (currentCity != other.currentCity) return false
        if (osVersion != other.osVersion) return false
        if (appVersion != other.appVersion) return false
        if (deviceName != other.deviceName) return false
        if (os != other.os) return false
        if (countryIso2AlphaCode != other.countryIso2AlphaCode) return false
        if (isNewLocationSelectionScreens != other.isNewLocationSelectionScreens) return false

        return true
    }

    /**
     * Combines the same twelve values in the same order as equals, using the 31-multiplier scheme
     * with 0 for null. This keeps equal instances hashing equally, so any field added to equals
     * must be added here too.
     */
    override fun hashCode(): Int {
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (currentCity?.hashCode() ?: 0)
        result = 31 * result + (osVersion?.hashCode() ?: 0)
        result = 31 * result + (appVersion?.hashCode() ?: 0)
        result = 31 * result + (deviceName?.hashCode() ?: 0)
        result = 31 * result + (os?.hashCode() ?: 0)
        result = 31 * result + (countryIso2AlphaCode?.hashCode() ?: 0)
        result = 31 * result + (isNewLocationSelectionScreens?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field unmasked, phone number and email included.
     */
    override fun toString(): String {
        return "GartaRaAnalyticsUser(" +
            "userId=$userId, " +
            "firstName=$firstName, " +
            "lastName=$lastName, " +
            "phoneNumber=$phoneNumber, " +
            "email=$email, " +
            "currentCity=$currentCity, " +
            "osVersion=$osVersion, " +
            "appVersion=$appVersion, " +
            "deviceName=$deviceName, " +
            "os=$os, " +
            "countryIso2AlphaCode=$countryIso2AlphaCode, " +
            "isNewLocationSelectionScreens=$isNewLocationSelectionScreens" +
            ")"
    }

    companion object
}
