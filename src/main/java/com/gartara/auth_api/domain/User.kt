/*
 * Holds a user profile that Android can pass between components as a Parcelable, along with values
 * derived from its fields. writeToParcel and Creator.createFromParcel must handle the same fields
 * in the same order. Each nullable nested value is written after a 1/0 presence marker. Raw
 * feature flags are stored as given and only parsed into typed flags when they are read. Top-level
 * string extensions turn phone numbers, gender names and type codes into enum values.
 */
package com.gartara.auth_api.domain

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class User(
    var id: String?,
    var firstName: String?,
    var lastName: String?,
    var phoneNumber: String?,
    var gender: Gender?,
    var photoUrl: String?,
    var email: String?,
    val currentCity: String?,
    var mobileMoneyNumber: String? = "",
    var protectedByPin: Boolean = false,
    var airtimeNumber: String? = "",
    var acceptedTerms: Boolean,
    var acceptedPolicy: Boolean,
    var accountType: UserType,
    private val featureFlags: List<RawFeatureFlag>,
    val defaultPaymentMethode: String?,
    val segment: String?,
    val defaultDpoCard: DefaultDpoCard?
) : Parcelable {

    val consentState: ConsentState
        get() = ConsentState(
            didConsentPrivacyPolicy = acceptedPolicy,
            didConsentTermsAndConditions = acceptedTerms
        )

    /**
     * Takes the first parsed flag whose key matches, ignoring case. It returns defaultValue when
     * no key matches or when the flag's value cannot be cast to T.
     */
    inline fun <reified T> getFeatureFlag(key: String, defaultValue: T): T =
        parseFeatureFlags().firstOrNull { it.key.equals(key, true) }?.value as? T
            ?: defaultValue

    /**
     * A null segment gives false, and any other segment except the exact, case-sensitive "non_kyc"
     * gives true.
     */
    fun kycEnabled() = segment?.let { it != "non_kyc" } ?: false

    fun parseFeatureFlags(): List<FeatureFlag> = featureFlags.map {
        when (it.type) {
            // Every raw flag becomes a boolean flag, including one with no type, and its value is
            // converted with toBoolean.
            FeatureFlagType.BOOLEAN, null -> FeatureFlag.BooleanFeatureFlag(it.key, it.value.toBoolean())
        }
    }

    /**
     * The write order must match createFromParcel argument for argument, or every later field is
     * read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
        // The marker tells the reader whether a gender name follows, so a null gender writes only
        // the 0.
        parcel.writeInt(gender?.run{ 1 } ?: 0)
        gender?.run { parcel.writeString(this.name) }
        parcel.writeString(photoUrl)
        parcel.writeString(email)
        parcel.writeString(currentCity)
        parcel.writeString(mobileMoneyNumber)
        parcel.writeInt(if (protectedByPin) 1 else 0)
        parcel.writeString(airtimeNumber)
        parcel.writeInt(if (acceptedTerms) 1 else 0)
        parcel.writeInt(if (acceptedPolicy) 1 else 0)
        parcel.writeString(accountType.name)
        // The count comes first so the reader knows how many flag entries to consume.
        parcel.writeInt(featureFlags.size)
        featureFlags.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(defaultPaymentMethode)
        parcel.writeString(segment)
        // Same presence-marker pattern as gender; the card is only written when the marker is 1.
        parcel.writeInt(defaultDpoCard?.run{ 1 } ?: 0)
        defaultDpoCard?.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null phone number yields a null country, which is not KENYA, so a user with no gender and
     * no phone number needs a gender.
     */
    val needsGender: Boolean
        get() = gender == null && returnCountryData() != CountryData.KENYA

    fun returnCountryData() = phoneNumber?.returnCountryDataByPhoneNumber()

    val requireProfileUpdate: Boolean
        get() = firstName.isNullOrEmpty() || lastName.isNullOrEmpty()

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Arguments are positional, so their order mirrors writeToParcel; booleans come back
            // as nonzero ints.
            return User(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it != 0) Gender.valueOf(parcel.readString()!!) else null },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                UserType.valueOf(parcel.readString()!!),
                parcel.readInt().let { mutableListOf<RawFeatureFlag>().apply {
                    (0 until it).forEach { _ -> add(RawFeatureFlag.CREATOR.createFromParcel(parcel)) } } },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it != 0) DefaultDpoCard.CREATOR.createFromParcel(parcel) else null }
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * The field is exposed as a static CREATOR, the name Android looks up when it unparcels
         * this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}

// Matches the digits after a leading "+" against each country's phone code.
fun String.returnCountryDataByPhoneNumber(): CountryData? =
    CountryData.values().firstOrNull { substringAfter("+").startsWith(it.phoneCode) }

/**
 * Upper-casing uses Locale.US so the result does not depend on the device language. Any name that
 * is not a Gender constant yields null.
 */
fun String.toGender(): Gender? =
    try {
        Gender.valueOf(toUpperCase(Locale.US))
    } catch (e: Throwable) {
        null
    }

/**
 * The lower-cased string is compared to each type's code, and no match falls back to UNKNOWN.
 */
fun String.toUserType(): UserType =
    UserType.values().firstOrNull { it.code == toLowerCase(Locale.US) } ?: UserType.UNKNOWN
