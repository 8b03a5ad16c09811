/*
 * Builds NamedAnalyticsEvent objects for the login, registration, gender-picking, location and
 * suspended-account steps of sign-in, each from a fixed event name and, where the step has them, a
 * list of name/value pairs. The builders are companion functions, so callers use them without an
 * instance and nothing is kept between calls. Phone-related events take an AnalyticsLogin and pass
 * it through addCountryISOCodeAndPhoneNumber, which appends the country and phone pairs to
 * whatever list the builder started. Error variants then call addErrorDetails with the throwable
 * on that same list. Verification codes and refresh tokens go through the masking helpers before
 * they enter any list.
 */
package com.gartara.auth.domain.analytics

import app.analytics2.NamedAnalyticsEvent
import app.ui.helpers.addErrorDetails

class AuthAnalyticsEventManager {

    /**
     * Every builder and key lives in this companion, so events are created as
     * AuthAnalyticsEventManager.loginSendPhoneNumber(...) with no instance; the constants below
     * are the parameter keys and event names those builders emit.
     */
    companion object {
        // PROPERTIES
        private const val COUNTRY_CODE = "country_code"
        private const val COUNTRY_CODE_NUMBER = "country_code_number"
        private const val PHONE_NUMBER = "phone_number"
        private const val VERIFICATION_CODE = "verification_code"
        private const val REFRESH_TOKEN = "refresh_token"
        private const val FIRST_NAME = "first_name"
        private const val LAST_NAME = "last_name"
        private const val GENDER = "gender"

        // ACTIONS
        private const val BASIC_EVENT_LOGIN = "login_"
        private const val EVENT_LOGIN_SEND_PHONE_NUMBER = "login_send_phone_number"
        private const val EVENT_LOGIN_SEND_PHONE_NUMBER_VERIFICATION =
            "login_send_phone_number_verification"
        private const val EVENT_LOGIN_SEND_PHONE_NUMBER_ERROR = "login_send_phone_number_error"
        private const val EVENT_LOGIN_SEND_PHONE_NUMBER_VERIFICATION_ERROR =
            "login_send_phone_number_verification_error"
        private const val EVENT_LOGIN_SEND_PHONE_NUMBER_VERIFICATION_CALL_SUPPORT =
            "login_send_phone_number_verification_call_support"
        private const val EVENT_LOGIN_SEND_PHONE_NUMBER_VERIFICATION_RESEND =
            "login_send_phone_number_verification_resend"
        private const val EVENT_LOGIN_SEND_PIN_AUTH = "login_send_pin_auth"
        private const val EVENT_LOGIN_SEND_AUTH = "login_send_auth"
        private const val EVENT_LOGIN_SEND_AUTH_ERROR = "login_send_pin_auth_error"
        private const val EVENT_LOGIN_SEND_AUTH_TIMEOUT = "login_send_auth_timeout"
        private const val EVENT_ACCOUNT_SUSPENDED_SEND_MAIL = "account_suspended_send_email"
        private const val EVENT_ACCOUNT_SUSPENDED_CALL_HELP = "account_suspended_call_help"
        /**
         * This name and the screen names below are public, unlike the other event names, so code
         * outside the companion can read them.
         */
        const val EVENT_COMING_SOON_SCREEN = "coming_soon_screen"

        // NEW USER - REGISTER
        private const val BASIC_EVENT_NEW_ACCOUNT = "new_account_"
        private const val EVENT_NEW_ACCOUNT_SEND_PHONE_NUMBER_VERIFICATION =
            "new_account_send_phone_number_verification"
        private const val EVENT_CREATE_NEW_ACCOUNT = "create_new_account"
        private const val EVENT_CREATE_NEW_ACCOUNT_ERROR = "create_new_account_error"
        private const val EVENT_PICK_GENDER = "pick_gender"
        private const val EVENT_PICK_GENDER_SKIP = "pick_gender_skip"
        private const val EVENT_PICK_GENDER_ERROR = "pick_gender_error"
        private const val EVENT_WHERE_ARE_YOU_LOCATION_DIALOG = "where_are_you_location_dialog"
        private const val EVENT_WHERE_ARE_YOU_ENABLED_LOCATION_GO_TO_SETTINGS =
            "where_are_enabled_location_go_to_settings"

        // Screens
        const val EVENT_NEW_ACCOUNT_SCREEN = "new_account_screen"
        const val EVENT_PICK_GENDER_SCREEN = "new_account_gender_screen"
        const val EVENT_ACCOUNT_SUSPENDED_SCREEN = "account_suspended_screen"
        const val EVENT_LOGIN_SCREEN = "login_screen"
        const val EVENT_BOARDING_SCREEN = "login_boarding"
        const val EVENT_LOGIN_VERIFY_SCREEN = "login_send_phone_number_verification_screen"
        const val EVENT_ACCEPT_SB_AGREEMENTS="login_accept_sb_agreements"
        const val EVENT_WHERE_ARE_YOU_SCREEN="where_are_you_screen"




        /**
         * Appends COUNTRY_CODE, COUNTRY_CODE_NUMBER and PHONE_NUMBER, in that order, after any
         * pairs already in countryList. It returns that same list rather than a copy, so callers
         * may use the result or keep their own reference. For example, a list holding only a
         * GENDER pair ends up with four pairs, with GENDER first.
         */
        private fun addCountryISOCodeAndPhoneNumber(
            countryList: MutableList<Pair<String, Any>>,
            analyticsLogin: AnalyticsLogin
        ): MutableList<Pair<String, Any>> {
            countryList.addAll(
                listOf(
                    Pair(
                        COUNTRY_CODE,
                        analyticsLogin.countryISOCode
                    ),
                    Pair(
                        COUNTRY_CODE_NUMBER,
                        analyticsLogin.countryCodeNumber
                    ),
                    Pair(
                        PHONE_NUMBER,
                        analyticsLogin.phoneNumber
                    )
                )
            )
            return countryList
        }

        // Only the last characters of a token go into analytics, never the whole token
        private fun maskToken(token: String): String =
            if (token.length <= 4) "****" else "****" + token.takeLast(4)

        // Verification codes are short, so only their length goes into analytics
        private fun maskVerificationCode(code: String): String = "*".repeat(code.length)

        fun loginSendPhoneNumber(
            analyticsLogin: AnalyticsLogin
        ): NamedAnalyticsEvent {
            // Starting from an empty ArrayList, the event carries exactly the three country and
            // phone pairs.
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_LOGIN_SEND_PHONE_NUMBER,
                addCountryISOCodeAndPhoneNumber(ArrayList(), analyticsLogin)
            )
        }

        fun loginSendPhoneNumberError(
            analyticsLogin: AnalyticsLogin, throwable: Throwable
        ): NamedAnalyticsEvent {
            // apply calls addErrorDetails on the list after the three phone pairs are already in
            // it, so whatever it records follows them.
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_LOGIN_SEND_PHONE_NUMBER_ERROR,
                addCountryISOCodeAndPhoneNumber(ArrayList(), analyticsLogin).apply {
                    addErrorDetails(throwable)
                }
            )
        }

        fun loginSendPhoneNumberVerification(
            analyticsLogin: AnalyticsLogin, verificationCode: String, ): NamedAnalyticsEvent {
            // The masked code is placed first and the phone pairs are appended after it. A code
            // "4821" is logged as "****", so only its length survives, and an empty code gives an
            // empty string.
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_LOGIN_SEND_PHONE_NUMBER_VERIFICATION,
                addCountryISOCodeAndPhoneNumber(
                    mutableListOf(Pair(VERIFICATION_CODE, maskVerificationCode(verificationCode))),
                    analyticsLogin
                )
            )
        }

        fun loginSendPhoneNumberVerificationError(
            analyticsLogin: AnalyticsLogin, verificationCode: String, throwable: Throwable
        ): NamedAnalyticsEvent {
            // The pairs match loginSendPhoneNumberVerification, and the throwable is handed to
            // addErrorDetails last, on the list returned by addCountryISOCodeAndPhoneNumber.
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_LOGIN_SEND_PHONE_NUMBER_VERIFICATION_ERROR,
                addCountryISOCodeAndPhoneNumber(
                    mutableListOf(Pair(VERIFICATION_CODE, maskVerificationCode(verificationCode))),
                    analyticsLogin
                ).apply {
                    addErrorDetails(throwable)
                }
            )
        }

        fun loginSendPhoneNumberVerificationCallSupport(
            analyticsLogin: AnalyticsLogin, ): NamedAnalyticsEvent {
            // Carries only the three phone pairs and no verification code.
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_LOGIN_SEND_PHONE_NUMBER_VERIFICATION_CALL_SUPPORT,
                addCountryISOCodeAndPhoneNumber(ArrayList(), analyticsLogin)
            )
        }

        fun loginSendPhoneNumberVerificationResend(
           ): NamedAnalyticsEvent {
            // Built from the name alone, so this event has no phone or code pairs attached.
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_LOGIN_SEND_PHONE_NUMBER_VERIFICATION_RESEND
            )
        }

        //New Account

        fun newAccountScreen(analyticsLogin: AnalyticsLogin): NamedAnalyticsEvent {
            // The same three phone pairs as loginSendPhoneNumber, under the new-account screen
            // name.
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_NEW_ACCOUNT_SCREEN,
                addCountryISOCodeAndPhoneNumber(ArrayList(), analyticsLogin)
            )
        }

        fun newAccountSendPhoneNumberVerification(
            analyticsLogin: AnalyticsLogin,
            verificationCode: String
        ): NamedAnalyticsEvent {
            // The masking and pair order are the same as in the login verification event; only the
            // event name differs.
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_NEW_ACCOUNT_SEND_PHONE_NUMBER_VERIFICATION,
                addCountryISOCodeAndPhoneNumber(
                    mutableListOf(Pair(VERIFICATION_CODE, maskVerificationCode(verificationCode))),
                    analyticsLogin
                )
            )
        }

        fun createNewAccount(
            analyticsLogin: AnalyticsLogin, firstName: String, lastName: String
        ): NamedAnalyticsEvent {
            // First and last name go in unmasked, ahead of the phone pairs. Here mutableListOf
            // infers Pair<String, Any> because the list is written directly as the argument to a
            // MutableList<Pair<String, Any>> parameter.
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_CREATE_NEW_ACCOUNT,
                addCountryISOCodeAndPhoneNumber(
                    mutableListOf(Pair(FIRST_NAME, firstName), Pair(LAST_NAME, lastName)),
                    analyticsLogin
                )
            )
        }

        fun createNewAccountError(
            analyticsLogin: AnalyticsLogin, firstName: String, lastName: String, throwable: Throwable
        ): NamedAnalyticsEvent {
            // The element type is spelled out because, as the receiver of also, the list has no
            // expected type. Two String pairs would otherwise infer MutableList<Pair<String,
            // String>>, which the invariant MutableList parameter of
            // addCountryISOCodeAndPhoneNumber would not accept.
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_CREATE_NEW_ACCOUNT_ERROR,
                mutableListOf<Pair<String, Any>>(Pair(FIRST_NAME, firstName), Pair(LAST_NAME, lastName)).also {
                    // The return value is dropped because it is the same object as it, which
                    // already holds the phone pairs when addErrorDetails runs on the next line.
                    addCountryISOCodeAndPhoneNumber(it, analyticsLogin)
                    it.addErrorDetails(throwable)
                })
        }

        fun pickGender(
            analyticsLogin: AnalyticsLogin, gender: String
        ): NamedAnalyticsEvent {
            // The gender value comes first, followed by the three phone pairs.
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_PICK_GENDER,
                addCountryISOCodeAndPhoneNumber(
                    mutableListOf(Pair(GENDER, gender)),
                    analyticsLogin
                )
            )
        }

        fun pickGenderSkip(
            analyticsLogin: AnalyticsLogin
        ): NamedAnalyticsEvent {
            // Skipping records only the phone pairs, with no gender entry.
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_PICK_GENDER_SKIP,
                addCountryISOCodeAndPhoneNumber(ArrayList(), analyticsLogin)
            )
        }

        fun pickGenderError(
            analyticsLogin: AnalyticsLogin, gender: String, throwable: Throwable
        ): NamedAnalyticsEvent {
            // Built like createNewAccountError: the explicit Pair<String, Any> type lets the
            // gender list be extended with the phone pairs inside also.
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_PICK_GENDER_ERROR,
                mutableListOf<Pair<String, Any>>(Pair(GENDER, gender)).also {
                    addCountryISOCodeAndPhoneNumber(it, analyticsLogin)
                    // Error details are added last, after the gender and the three phone pairs.
                    it.addErrorDetails(throwable)
                })
        }

        fun whereAreYouScreenLocationDialog(): NamedAnalyticsEvent {
            // The location events carry only their name, with no parameters.
            return NamedAnalyticsEvent.EMPTY.build(
               EVENT_WHERE_ARE_YOU_LOCATION_DIALOG
            )
        }
        fun whereAreYouEnableLocationGoToSettings(): NamedAnalyticsEvent {
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_WHERE_ARE_YOU_ENABLED_LOCATION_GO_TO_SETTINGS
            )
        }


        //Account Suspended
        fun accountSuspendedSendMail(): NamedAnalyticsEvent {
            // The suspended-account events are built from the name alone.
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_ACCOUNT_SUSPENDED_SEND_MAIL
            )
        }
         fun accountSuspendedCallHelp(): NamedAnalyticsEvent {
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_ACCOUNT_SUSPENDED_CALL_HELP
            )
        }

        fun loginSendPinAuth(refreshToken: String): NamedAnalyticsEvent {
            // maskToken turns a token "abcd1234" into "****1234". A token of four characters or
            // fewer becomes just "****", so none of its characters are logged.
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_LOGIN_SEND_PIN_AUTH,
                mutableListOf(Pair(REFRESH_TOKEN, maskToken(refreshToken)))
            )
        }

        fun loginSendAuth(refreshToken: String): NamedAnalyticsEvent {
            // Uses the same maskToken rule as loginSendPinAuth, with only the event name changing.
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_LOGIN_SEND_AUTH,
                mutableListOf(Pair(REFRESH_TOKEN, maskToken(refreshToken)))
            )
        }

        fun loginSendAuthError(refreshToken: String, throwable: Throwable): NamedAnalyticsEvent {
            // The explicit Pair<String, Any> element type lets addErrorDetails work on this list,
            // just as in the other error builders.
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_LOGIN_SEND_AUTH_ERROR,
                mutableListOf<Pair<String, Any>>(Pair(REFRESH_TOKEN, maskToken(refreshToken))).also {
                    // The error details follow the single masked-token pair.
                    it.addErrorDetails(throwable)
                }
            )
        }

        fun loginSendAuthTimeOut(refreshToken: String): NamedAnalyticsEvent {
            // Records only the masked token, with no error details, even though this is a failure
            // case.
            return NamedAnalyticsEvent.EMPTY.build(
                EVENT_LOGIN_SEND_AUTH_TIMEOUT,
                mutableListOf(Pair(REFRESH_TOKEN, maskToken(refreshToken)))
            )
        }
    }

}
