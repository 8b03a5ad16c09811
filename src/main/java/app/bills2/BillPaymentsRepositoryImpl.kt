/*
 * Implements AgentBillsService by sending each request to one of several sources. The local store
 * holds the agent-enabled flag. The remote data source handles profile limits, fees, merchants,
 * recent bills and customer validation. The Denarius API handles courier checks and the withdrawal
 * that creates a bill. Customer validation reads the user's wallet currency before building its
 * request, and turns failures into a message from the error body or a per-category default. Bill
 * creation converts a NewBill into a nested withdraw request and maps the reply to CreateBill.
 */
package app.bills2

import app.agent.bills.AgentBillsService
import app.billpayments.data.AgentCommission
import app.billpayments.data.DestinationRequest
import app.billpayments.data.ErrorValidateCustomer
import app.billpayments.data.LoanDetails
import app.billpayments.data.MetadataRequest
import app.billpayments.data.SourceRequest
import app.billpayments.data.ValidateCustomerRequest
import app.billpayments.data.ValidateCustomerRequestData
import app.billpayments.data.WalletRequest
import app.billpayments.data.WithdrawBillRequest
import app.billpayments.data.WithdrawRequest
import app.billpayments.data.WithdrawRequestWrapper
import app.billpayments.data.toCategories
import app.billpayments.data.toCreateBill
import app.billpayments.data.toCustomerRefDetails
import app.billpayments.data.toRecentBill
import app.priremex.settings.PrireMexStateStore as PrireMexLocalDataSource
import app.bills.remote.PrireMexRemoteDataSource
import agent.GetAgentCommissionParams
import app.domain.inject.NewBill
import app.domain.inject.ValidateCustomerRef
import app.network.apiCall
import app.account2.SolraBex
import app.wallet10.WalletDependencies
import com.google.gson.Gson
import com.gartara.bills_payments.data.source.remote.BillsDenariusApi
import customer.BillCategory
import customer.CreateBill
import customer.GlovoCourierValidation
import customer.RecentBillsRequest
import retrofit2.HttpException
import java.security.InvalidParameterException
import java.util.Locale

class BillPaymentsRepositoryImpl(
    private val localDataSource: PrireMexLocalDataSource,
    private val remoteDataSource: PrireMexRemoteDataSource,
    private val bridgeManager: WalletDependencies,
    private val gson: Gson,
    private val denariusApi: BillsDenariusApi
) : AgentBillsService {


    override suspend fun isAgentEnabled() = localDataSource.getPrireMexEnabled()

    override suspend fun setAgentEnabled(enabled: Boolean) =
        localDataSource.setPrireMexEnabled(enabled)

    /**
     * Both limits come from the response's amount block, and the !! throws NullPointerException
     * inside apiCall when that block is missing.
     */
    override suspend fun getAgentProfile(): SolraBex =
        apiCall(call = {
            val resp = remoteDataSource.getSolraBex()
            SolraBex(max = resp.amount!!.max, min = resp.amount!!.min)
        })

    /**
     * Fetches a fee schedule from remoteDataSource.createBill for the given type, subtype and
     * institution. It then applies calculateFee to the amount after toInt. A null type or subtype
     * is sent as an empty string.
     */
    override suspend fun updateCommission(request: GetAgentCommissionParams): AgentCommission =
        apiCall(call = {
            val amount = request.amount

            val fee = remoteDataSource.createBill(
                amount = amount,
                type = request.type.orEmpty(),
                subtype = request.subtype.orEmpty(),
                institution = request.institution
            )
            fee.calculateFee(request.amount.toInt())
        })

    /**
     * Maps each remote recent bill one to one with toRecentBill, keeping the server's order.
     */
    override suspend fun getRecentBills(request: RecentBillsRequest) =
        apiCall(call = {
            remoteDataSource.getRecentBills(request).map { it.toRecentBill() }
        })

    /**
     * A null courierId is passed through to the Denarius API as is, and the reply is converted
     * with toCourierIdValidation.
     */
    override suspend fun getCourier(courierId: String?): GlovoCourierValidation? =
        apiCall(call = {
            denariusApi.validateCourierId(courierId)
                .toCourierIdValidation()
        })


    /**
     * Unlike the other remote reads, this call is not wrapped in apiCall, so any exception from
     * getLoansMerchants reaches the caller directly.
     */
    override suspend fun getBills() =
        remoteDataSource.getLoansMerchants()
            .toCategories()

    /**
     * Reads the general merchant list and groups it with the same toCategories mapping that
     * getBills uses.
     */
    override suspend fun getPendingBills() =
        apiCall(call = {
            remoteDataSource.getMerchants()
                .toCategories()
        })

    override suspend fun getBillDetails(merchantServiceId: String?) =
        apiCall(call = {
            remoteDataSource.getBillDetails(merchantServiceId).getBillDetails()
        })


    /**
     * Builds a validation request from the customer reference, amount and service id, plus the
     * currency of the user's wallet. provider and category must be non-null, or the !! checks
     * throw.
     */
    override suspend fun getCustomerBill(validateCustomer: ValidateCustomerRef) =
        apiCall(
            call = {
                val amount = validateCustomer.amount
                val fileId = validateCustomer.customerRef
                val merchantServiceId = validateCustomer.merchantServiceId
                val currency = this.bridgeManager.interactor.getUserWallet().currency.toString()

                val validateCustomerRequest =
                    ValidateCustomerRequest(
                        customerRef = fileId,
                        amount = amount,
                        merchantServiceId = merchantServiceId,
                        currency = currency
                    )

                val query = ValidateCustomerRequestData(
                    customer = validateCustomerRequest
                )

                with(validateCustomer) {
                    // Inside with(validateCustomer), merchant, provider and the other names
                    // resolve to the ValidateCustomerRef properties, so the caller's display data
                    // is passed to toCustomerRefDetails together with the server reply.
                    remoteDataSource.validateCustomer(query)
                        .toCustomerRefDetails(
                            merchant = merchant,
                            provider = provider!!,
                            isPrePaid = isPrePaid,
                            merchantServiceId = merchantServiceId,
                            category = category!!,
                            displayName = displayName,
                            serviceName = serviceName,
                            phoneNumber = phoneNumber
                        )
                }
            },
            onFallbackError = { e, _, _, _ ->
                throw toRepositoryException(e, validateCustomer.category!!)
            },
            onHttpError = { _, _, responseBody, _ ->
                val error = gson.fromJson(
                    responseBody,
                    ErrorValidateCustomer::class.java
                )?.error

                throw Exception(error?.msg ?: validateCustomer.category?.let { errorMessageFor(it) })
            }
        )

    // Turns an HTTP error body into an exception with the server's message, or a category default
    private fun toRepositoryException(e: Throwable, category: BillCategory): Throwable {
        // Only HTTP failures are rewritten into a message; any other Throwable is returned
        // unchanged.
        if (e is HttpException) {
            // Reading errorBody().string() consumes the body, so this is its only read for this
            // response.
            val content = e.response()?.errorBody()?.string()
            // A null body becomes the text "null", which Gson parses to null. That leaves errors
            // null, and the category default is used.
            val errorValidateCustomer =
                gson.fromJson(content.toString(), ErrorValidateCustomer::class.java)

            val errors = errorValidateCustomer?.error
            val errorDescriptions = errors?.amount
            // Field-level amount messages take priority. If error has amount ["Amount too low"]
            // and msg "Failed", the result is "Amount too low". An empty or missing amount list
            // falls back to msg, then to the category text.
            val mes =
                if (errorDescriptions.isNullOrEmpty()) {
                    errors?.msg ?: errorMessageFor(category)
                } else errorDescriptions.first()

            return Exception(mes)
        } else {
            return e
        }
    }

    /**
     * The when is an expression with no else branch, so it has to cover every BillCategory value
     * to compile.
     */
    private fun errorMessageFor(category: BillCategory) =
        when (category) {
            // Water and electricity share the meter-number message.
            BillCategory.WATER,
            BillCategory.ELECTRICITY -> "Meter Number is Invalid"

            BillCategory.TV -> "Smart card Number is Invalid"
            BillCategory.TAX -> "The PRN number you have entered is incorrect"
            BillCategory.LOANS -> "The loan reference is invalid"
        }

    /**
     * Prints the stack trace and rethrows the same exception, so callers still receive the
     * original failure.
     */
    override suspend fun createBill(newBill: NewBill): CreateBill {
        try {
            return createBillWithDenarius(newBill)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    private suspend fun createBillWithDenarius(newBill: NewBill): CreateBill {
        val withdrawRequest = with(newBill) {
            // Currency defaults to "UGX" when there is no wallet. A null wallet or wallet id then
            // throws InvalidParameterException before anything is sent.
            val walletCurrency = wallet?.currency ?: "UGX"
            val walletId = wallet?.denariusWalletId
                ?: throw InvalidParameterException("Denarius Wallet ID is Null")

            // A missing phone number becomes an empty string, a missing charge or sbCharge becomes
            // 0, and the merchant name falls back to the display name.
            val billRequest = WithdrawBillRequest(
                customerPhoneNumber = phoneNumber ?: "",
                customerRef = customerRef,
                fee = charge ?: 0,
                merchantFee = sbCharge ?: 0,
                merchantServiceCode = serviceId,
                requestRef = requestRef,
                transactionRef = transactionRef,
                merchant = merchantName ?: merchantDisplayName
            )

            // The destination repeats the wallet currency fallback, so it always matches the outer
            // currency.
            val destination = DestinationRequest(
                currency = wallet?.currency ?: "UGX",
                billRequest = billRequest
            )

            val source = SourceRequest(
                wallet = WalletRequest(walletId)
            )

            // Loan details are attached only when isLoan is set; for other bills the metadata
            // carries a null loan.
            val loan = if (isLoan) LoanDetails(
                merchantName = merchantName,
                phoneNumber = phoneNumber,
                name = customerName,
                fee = charge,
                referenceNumber = customerRef,
                agentCommission = agentCommission
            ) else null

            // For a loan with display name D this gives "D, Loan collection", and with no display
            // name it gives "Loan collection". Non-loan bills keep the display name, which may be
            // null.
            val nameDisplay = if (isLoan) merchantDisplayName?.let { "$it, Loan collection" } ?: "Loan collection"
            else merchantDisplayName

            val metadata = MetadataRequest(
                displayName = nameDisplay,
                loan = loan
            )


            // notes uses the same merchant-name-or-display-name fallback as the bill request's
            // merchant field.
            WithdrawRequest(
                amount = amount,
                currency = walletCurrency,
                destination = destination,
                source = source,
                metadataRequest = metadata,
                notes = merchantName ?: merchantDisplayName
            )
        }

        val wrapper = WithdrawRequestWrapper(withdrawRequest)

        // This withdraw call is not wrapped in apiCall, so its failures go straight to createBill,
        // which logs and rethrows them.
        val response = denariusApi.withdraw(wrapper)

        return response.toCreateBill()
    }


}
