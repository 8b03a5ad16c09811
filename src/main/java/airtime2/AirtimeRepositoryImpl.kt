/*
 * Implements the wallet-facing airtime operations on top of a local store and two remote services.
 * The local data source holds the intro-seen flag and the saved country code and phone number,
 * which back isLinked, refresh, register, getCredentials and nuke. The airtime service lists
 * providers and checks limits, while the withdraw service performs the top-up as a withdrawal from
 * an internal wallet. Both network calls go through apiCall with the same HTTP error handler,
 * which parses the error body as JSON and turns known 400 reasons into typed limit exceptions.
 */
package airtime2

import airtime.AirtimeLocalDataSource
import app.network.apiCall
import app.wallet5.WalletApi
import com.google.gson.Gson
import com.gartara.airtime.data.remote.AirtimeService
import com.gartara.airtime.data.remote.WithdrawService
import errors.AirtimeErrorCode
import errors.MaxAmountBreachedException
import errors.MaxTransferVolumeExceededException
import errors.MinTimeLimitBreachedException
import payments.airtime.BuyAirtimeRequest as AirtimeCheckRequest
import payments.airtime.AirtimeErrorResponse
import payments.airtime.AirtimeRequest
import payments.airtime.DestinationRequest
import payments.airtime.ProviderCodeResponse
import payments.airtime.SourceRequest
import payments.airtime.WalletRequest
import payments.airtime.WithdrawRequest
import payments.airtime.WithdrawRequestWrapper
import retrofit2.HttpException

class AirtimeRepositoryImpl(
    private val localDataSource: AirtimeLocalDataSource,
    private val airtimeService: AirtimeService,
    private val withdrawService: WithdrawService
) : WalletApi {

    /**
     * The result comes only from the local intro-seen flag; no network call is made.
     */
    override suspend fun isLinked(): Boolean {
        return localDataSource.hasSeenIntro()
    }

    /**
     * Only records locally that the intro was shown; nothing is fetched.
     */
    override suspend fun refresh() {
        localDataSource.markIntroShown()
    }

    override suspend fun register(
        regionCode: String,
        phoneNumber: String
    ) {
        localDataSource.saveCountryCodeAndPhoneNumber(regionCode, phoneNumber)
    }

    override suspend fun getPaymentMethods(): List<ProviderCodeResponse> {
        return airtimeService.getProvidersList()
    }

    /**
     * Despite its name, this only asks the service to check the limits for this number and amount;
     * a 400 with a known reason surfaces as a typed limit exception.
     */
    override suspend fun sendMoney(phoneNumber: String, amount: Double) {
        apiCall(
            call = {
                airtimeService.checkAirtimeLimits(
                    AirtimeCheckRequest(
                        phoneNumber = phoneNumber,
                        amount = amount,
                    )
                )
            },
            onHttpError = { e, code, serverMessage, _ ->
                throwApiError(e, code, serverMessage)
            })
    }

    override suspend fun transfer(
        phoneNumber: String,
        amount: Double,
        currency: String,
        category: String,
        internalWalletId: String,
    ) {
        apiCall(
            call = {
                val normalizedNumber = phoneNumber.removePrefix("+")

                // External topup target
                val destinationAirtime = AirtimeRequest(
                    msisdn = normalizedNumber,
                    institution = category
                )

                val airtimeBalance = DestinationRequest(
                    currency = currency,
                    airtimeRequest = destinationAirtime
                )

                // Source wallet
                val source = SourceRequest(
                    wallet = WalletRequest(
                        oid = internalWalletId
                    )
                )

                val payload = WithdrawRequest(
                    amount = amount.toInt(),
                    currency = currency,
                    destination = airtimeBalance,
                    source = source,
                )

                val request = WithdrawRequestWrapper(
                    withdraw = payload
                )


                withdrawService.withdraw(request)
            },
            onHttpError = { e, code, serverMessage, _ ->
                throwApiError(e, code, serverMessage)
            })
    }

    override suspend fun getCredentials(): Pair<String, String> {
        // A missing stored pair or a null element becomes an empty string, so callers always get
        // two non-null strings.
        return localDataSource.getCountryCodeAndPhoneNumber().let { Pair(it?.first.orEmpty(), it?.second.orEmpty()) }
    }

    override suspend fun nuke() {
        localDataSource.nuke()
    }

    /**
     * Returns Nothing, so every path throws. Only code 400 is mapped; any other code rethrows the
     * original HttpException. For a 400 with no parsable body, the original is rethrown. A known
     * reason becomes its typed exception, and an unknown one becomes a plain Exception carrying
     * the server message, or else the HttpException message.
     */
    private fun throwApiError(e: HttpException, code: Int, message: String?): Nothing {

        val errorResponse = parseErrorBody(e, message)

        val mappedException = when (code) {
            400 -> mapApiError(errorResponse ?: throw e) ?: Exception(errorResponse.message ?: e.message)
            else -> throw e
        }
        throw mappedException
    }

    private fun parseErrorBody(e: HttpException, message: String?): AirtimeErrorResponse? {
        // Gson returns null for a null or empty message. Malformed JSON throws, and that failure
        // is replaced by the original HttpException so that the HTTP error is not hidden by a
        // parse error.
        val errorResponse = try {
            Gson().fromJson(message, AirtimeErrorResponse::class.java)
        } catch (parseException: Exception) {
            throw e
        }
        return errorResponse
    }

    /**
     * Compares the reason with the codes of three AirtimeErrorCode entries and returns null for
     * any other reason, leaving the fallback to the caller.
     */
    private fun mapApiError(errorBody: AirtimeErrorResponse): Throwable? {
        val reason = errorBody.reason
        return when {
            reason == AirtimeErrorCode.MAX_AMOUNT_BREACHED.code -> {
                MaxAmountBreachedException(errorBody.message)
            }

            reason == AirtimeErrorCode.MIN_TIME_LIMIT_BREACHED.code -> {
                MinTimeLimitBreachedException(errorBody.message)
            }

            reason == AirtimeErrorCode.MAX_TRANSFER_VOLUME_EXCEEDED.code -> {
                MaxTransferVolumeExceededException(errorBody.message)
            }

            else -> null
        }
    }
}
