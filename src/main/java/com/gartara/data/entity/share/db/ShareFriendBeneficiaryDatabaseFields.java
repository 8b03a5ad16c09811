/*
 * Defines string constants that name each stored field of a friend beneficiary record, as public
 * static final values read without creating an instance.
 */
package com.gartara.data.entity.share.db;

/**
 * Encapsulates column names for Share's Friend fields
 *
 */
public final class ShareFriendBeneficiaryDatabaseFields {

    /**
     * Each value equals the same-named recent beneficiary constant.
     */
    public static final String ID = "id";
    public static final String FULL_NAME = "fullName";
    public static final String PHOTO_URL = "photoUrl";
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String COUNTRY_CODE = "countryCode";
    public static final String LOCAL_AGENDA_NAME = "localAgendaName";
    public static final String IS_SAME_COUNTRY = "isSameCountry";
}
