package com.gartara.domain.entity.base

import com.gartara.domain.entity.configuration.CheckVersion
import com.gartara.domain.entity.wallet.WalletType
import java.net.HttpURLConnection

private const val UNKNOWN_ERROR_CODE = -1
private const val UNKNOWN_REASON = "UNKNOWN REASON"

/**
 * Subclasses with no status fall back to -1 and a fixed reason text, so code alone cannot tell
 * them apart.
 */
sealed class Failure(open val code: Int?, open val reason: String?, var retryAction: () -> Unit = {}) : Throwable() {

    /**
     * Every failure carries a mutable retryAction; subtypes here pass a no-op, so invoking it does
     * nothing until a caller assigns one.
     */
    constructor(retryAction: () -> Unit) : this(null, null, retryAction)

    class RequestTimeOut : Failure(HttpURLConnection.HTTP_CLIENT_TIMEOUT, null)

    /**
     * Shares the 400 code with BadRequest, so matching on code cannot separate the two; match on
     * the subclass.
     */
    class RequestLimit : Failure(HttpURLConnection.HTTP_BAD_REQUEST, null)

    class InternalServerError : Failure(HttpURLConnection.HTTP_INTERNAL_ERROR, null)

    class Unauthorised : Failure(HttpURLConnection.HTTP_UNAUTHORIZED, null)

    class BadRequest : Failure(HttpURLConnection.HTTP_BAD_REQUEST, null)

    class SocketError : Failure(UNKNOWN_ERROR_CODE, UNKNOWN_REASON)

    class JsonParsing : Failure(UNKNOWN_ERROR_CODE, UNKNOWN_REASON)

    class JsonEmpty : Failure(UNKNOWN_ERROR_CODE, UNKNOWN_REASON)

    class GcmError : Failure(UNKNOWN_ERROR_CODE, UNKNOWN_REASON)

    class UnknownError : Failure(UNKNOWN_ERROR_CODE, UNKNOWN_REASON)

    /**
     * These four take code and reason from the caller, so either may be null.
     */
    class MoreInfoRequired(code: Int?, reason: String?) : Failure(code, reason)

    class AmountToHighError(code: Int?, reason: String?) : Failure(code, reason)

    class AdminError(code: Int?, reason: String?) : Failure(code, reason)

    class DownPaymentNeededError(code: Int?, reason: String?) : Failure(code, reason)


    abstract class FailureWithMessage(open val msg: String) : Failure({})

    /**
     * Exposes reason rather than msg, so these failures are not FailureWithMessage and are not
     * matched by checks for that type.
     */
    abstract class FailureDenariusWithMessage(override val reason: String) : Failure({})

    class Error(
        override val code: Int,
        override val msg: String,
        override val reason: String
    ) : FailureWithMessage(msg) {

        // Code -1 and a fixed reason mark an error built from a message alone, with no server
        // code.
        constructor(message: String) : this(
            code = -1,
            msg = message,
            reason = "UNKNOWN REASON"
        )

        constructor(message: String, reason: String) : this(
            code = -1,
            msg = message,
            reason = reason
        )
    }

    class GartaRaLibraryError(
        val throwable: Throwable
    ) : Failure({})

    class DenariusError(
        override val code: Int,
        override val reason: String,
        val status: String,
    ) : FailureDenariusWithMessage(reason) {

        // Code -1 and a fixed status mark an error built from a message alone.
        constructor(message: String) : this(
            code = -1,
            reason = message,
            status = "UNKNOWN REASON"
        )
    }


    class MultipleError(
        override val code: Int = -1,
        override val msg: String,
        private val errors: Map<String, List<String>>?,
        override val reason: String
    ) : FailureWithMessage(msg) {

        /**
         * Falls back to the general msg when errors is null, the key is absent or its list is
         * empty; only the first message per key is used.
         */
        fun getErrorValue(key: String) = errors?.get(key)?.firstOrNull() ?: msg

        /**
         * Same lookup as getErrorValue but yields null instead of msg, letting callers tell a
         * field-specific error from none.
         */
        fun getErrorValueOrNull(key: String) = errors?.get(key)?.firstOrNull()
    }


    class Timeout(override val msg: String) : FailureWithMessage(msg)
    class NoInternet(override val msg: String) : FailureWithMessage(msg)

    object NeedRetry : Failure({})
    object MaxAttemptsTaken : Failure({})
    object AccessTokenUnauthorized : Failure({})
    object NormalFailure : Failure({})
    object RefreshTokenUnauthorized : Failure({})
    object UserSuspended : Failure({})

    object AppHasDifferentSignature : Failure({})
    object AppPackageNotValidated : Failure({})
    object NotInDatabase : Failure({})
    object LocationTimeout : Failure({})
    /**
     * Declared as a class, not an object, so each instance is distinct and equality checks compare
     * references.
     */
    class EmptyMerchantList : Failure({})
    object NotAvailableForPickUp : Failure({})
    object NotSupportedCountry : Failure({})
    object BlockedUser : Failure({})
    object NotFound : Failure({})
    object BillingNotFound : Failure({})

    class DriverNotFound(val sbNumber: Int) : Failure({})

    class MismatchDriverSubtype : Failure({})
    object InvalidCode : Failure({})
    object AlreadyTaken : Failure({})
    object PinNotMatch : Failure({})
    object NeedsToOverrideFoodCart : Failure({})
    object InvalidRideState : Failure({})

    object PromoUsed : Failure({})

    object PromoTypeUsed : Failure({})
    object InvalidCountryCode : Failure({})

    object TOPTExpired : Failure({})

    /**
     * Sealed so a when over wallet failures can be exhaustive; walletType is null when the wallet
     * is not known.
     */
    sealed class ThirdPartyWalletFailures(
        val walletType: WalletType? = null,
        retryAction: () -> Unit
    ) :
        Failure(retryAction) {

        class WalletNotFound(walletType: WalletType? = null) : ThirdPartyWalletFailures(
            walletType = walletType,
            retryAction = {}
        )

        class WalletServiceUnavailable(walletType: WalletType? = null) :
            ThirdPartyWalletFailures(
                walletType = walletType,
                retryAction = {}
            )
    }

    class ForceUpdate(val checkVersion: CheckVersion) : Failure({})

    class FakeLocation(override val msg: String) : FailureWithMessage(msg)

    class GpsDetectError : Failure({})

    class NotEnoughBalance(val walletType: WalletType) : Failure({})

    class FoodCartIsEmpty : Failure({})
    class RestaurantClosed : Failure({})
    class OutOfDeliveryArea : Failure({})

    /**
     * Groups the Play Services failures so callers can handle them with one type check.
     */
    abstract class FeatureFailure : Failure({})

    class ResolvableGooglePlayServicesError(val resultCode: Int) : FeatureFailure()

    object NoResolvableGooglePlayServicesError : FeatureFailure()

    /**
     * Groups the reasons a delivery address is rejected under one type.
     */
    abstract class DeliveryAddressNotAvailable : Failure({})

    class TooFarFromRestaurant : DeliveryAddressNotAvailable()

    class OutsideGeofenceZone : DeliveryAddressNotAvailable()

    class SmsVerificationCodeIsInvalid(override val msg: String) : FailureWithMessage(msg)

    object MaximumShareVolumeExceeded : Failure({})

    object MaximumWithdrawVolumeExceeded : Failure({})

    object MaximumWithdrawAmountExceeded : Failure({})

    object HoustonWeHaveAProblem : Failure({})
}
