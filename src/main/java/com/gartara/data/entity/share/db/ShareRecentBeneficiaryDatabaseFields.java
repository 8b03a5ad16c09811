/*
 * Defines the seven string keys for stored fields of a recent beneficiary record, all read
 * statically.
 */
package com.gartara.data.entity.share.db;

/**
 * Encapsulates column names for Share's Recent fields
 *
 */
public final class ShareRecentBeneficiaryDatabaseFields {

    /**
     * Values equal the friend beneficiary constants, so both record kinds share one set of field
     * names.
     */
    public static final String ID = "id";
    public static final String FULL_NAME = "fullName";
    public static final String PHOTO_URL = "photoUrl";
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String COUNTRY_CODE = "countryCode";
    public static final String LOCAL_AGENDA_NAME = "localAgendaName";
    public static final String IS_SAME_COUNTRY = "isSameCountry";
}
