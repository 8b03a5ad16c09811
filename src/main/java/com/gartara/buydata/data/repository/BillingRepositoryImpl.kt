/*
 * Uses two remote services to validate a data-bundle customer, submit a purchase as a wallet
 * withdrawal, and read a finished transaction back as bill details. Validation yields an Invoice,
 * and purchase turns that Invoice into a nested withdrawal request assembled from bill,
 * destination, wallet-source and metadata parts. Bill details are built from required fields of
 * the transaction response, and the bundle's id, name and optional description are recovered from
 * a pipe-separated metadata string.
 */
package com.gartara.buydata.data.repository

import app.support2.mapErrorWithHandler
import app.helpers.formatAmount
import app.account2.UserDetails
import com.gartara.buydata.data.entity.BillDetailsResponse
import com.gartara.buydata.data.entity.BillRequest
import com.gartara.buydata.data.entity.DestinationRequest
import com.gartara.buydata.data.entity.MetadataRequest
import com.gartara.buydata.data.entity.SourceRequest
import com.gartara.buydata.data.entity.ValidateCustomerRequest
import com.gartara.buydata.data.entity.ValidateCustomerRequestPayload
import com.gartara.buydata.data.entity.WalletRequest
import com.gartara.buydata.data.entity.WithdrawRequest
import com.gartara.buydata.data.entity.WithdrawRequestWrapper
import com.gartara.buydata.data.entity.toDomain
import com.gartara.buydata.data.remote.DenariusRetrofitService
import com.gartara.buydata.data.remote.InvoicingRetrofitService
import com.gartara.buydata.domain.model.BillDetails
import com.gartara.buydata.domain.model.InvalidPhoneNumber
import com.gartara.buydata.domain.repository.BillingRepository
import com.gartara.buydata_api.domain.DataBundle
import com.gartara.buydata_api.domain.DataProvider
import com.gartara.buydata_api.domain.Invoice
import java.text.SimpleDateFormat
import java.util.Locale

class BillingRepositoryImpl(
    private val invoicingRetrofitService: InvoicingRetrofitService,
    private val denariusRetrofitService: DenariusRetrofitService
) : BillingRepository {

    private fun composeBundleName(bundleId: String, bundleName: String, bundleDescription: String? = null): String {
        return listOfNotNull(bundleId, bundleName,
            bundleDescription?.takeIf(String::isNotEmpty)).joinToString("|")
    }

    /**
     * Splits on every "|", so "B1|1GB|30 days" gives (B1, 1GB, 30 days) and "B1|1GB" gives a null
     * third part. Input with no "|" has no second part and throws, and anything after a third
     * separator is dropped.
     */
    private fun decomposeBundleName(encodedBundleName: String): Triple<String, String, String?> {
        val parts = encodedBundleName.split("|")

        return Triple(
            parts[0],
            parts[1],
            parts.getOrNull(2)
        )
    }

    override suspend fun getBillDetails(id: String): BillDetails {
        // Each !! in this method throws NullPointerException when the response or a nested detail
        // field is absent, so a partly filled transaction never produces BillDetails.
        val response: BillDetailsResponse = denariusRetrofitService.getBillDetails(id).response!!

        val bundleNameParts = decomposeBundleName(response.getDetails()!!.metaData!!.billDetails!!)
        val merchant = response.getDetails()!!.destination!!.details!!.merchant
        val originalAmount = response.getDetails()!!.metaData!!.originalAmount!!
        val paymentFee = response.getDetails()!!.metaData!!.paymentFee


        // The provider gets an empty id and no categories, and the merchant string serves as both
        // names and as the logo file name. netPrice subtracts the fee from the original amount:
        // 1000.0 with a fee of 100.0 gives 900.0, and a missing fee counts as 0.0. The date must
        // start with the yyyy-MM-dd'T'HH:mm:ss pattern, read in the device's time zone, or parse
        // throws ParseException.
        return BillDetails(
            DataProvider(
                id = "",
                name = merchant,
                displayName = merchant,
                logoUrl = "https://images.example/images/bill_merchants/$merchant.png",
                categories = emptyList()
            ),
            DataBundle(
                id = bundleNameParts.first,
                name = bundleNameParts.second,
                displayName = bundleNameParts.second,
                description = bundleNameParts.third,
                price = originalAmount.amount.formatAmount(),
                priceCurrency = originalAmount.currency
            ),
            response.getDetails()!!.destination!!.details!!.customerRef,
            netPrice = originalAmount.amount.minus(paymentFee ?: 0.0),
            tax = paymentFee ?: 0.0,
            currency = originalAmount.currency,
            transactionId = response.id,
            paymentDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(response.getDetails()!!.date!!)
        )
    }

    override suspend fun purchase(invoice: Invoice, userDetails: UserDetails?, walletId: String) {
        // Amount and fees are truncated toward zero, so a netAmount of 1500.9 is sent as 1500.
        val amount = invoice.netAmount.toInt()
        val currency = invoice.currency
        val destinationCurrency = invoice.currency
        val phoneNumber = userDetails?.phoneNumber
        val customerReference = invoice.customerReference
        val interSwitchFee = invoice.interSwitchFee.toInt()
        val fee = invoice.fee.toInt()
        val bundleId = invoice.bundle.id
        val transactionReference = invoice.transactionReference
        val requestReference = invoice.requestReference
        val providerName = invoice.provider.name

        // The first parameter of each request keeps its default value
        val billRequest = BillRequest(
            customerPhoneNumber = phoneNumber, customerRef = customerReference, merchantFee = interSwitchFee,
            fee = fee, merchantServiceCode = bundleId, requestRef = requestReference,
            transactionRef = transactionReference, merchant = providerName)
        // The invoice currency is used for both the withdrawal and its destination, and the money
        // is drawn from the wallet id the caller passes in.
        val destinationRequest = DestinationRequest(currency = destinationCurrency, billRequest = billRequest)
        val walletRequest = WalletRequest(walletId)
        val sourceRequest = SourceRequest(wallet = walletRequest)
        val metadataRequest = MetadataRequest(invoice.provider.displayName)

        val withdrawRequest = WithdrawRequest(
            amount, currency, destinationRequest, sourceRequest, metadataRequest)

        // Completes when the POST returns, and nothing from the response reaches the caller.
        denariusRetrofitService.purchase(WithdrawRequestWrapper(withdrawRequest))
    }

    override suspend fun validateCustomer(
        phoneNumber: String,
        forProvider: DataProvider,
        selectedBundle: DataBundle
    ): Invoice {


        // Commas are stripped from the price before parsing, so "1,500.00" is sent as 1500, while
        // a missing or unparsable price sends a null amount.
        val customerResponse = try {
            invoicingRetrofitService.validateCustomer(
                ValidateCustomerRequest(
                    ValidateCustomerRequestPayload(
                    customerRef = phoneNumber,
                    amount = selectedBundle.price?.replace(",", "")?.toDoubleOrNull()?.toInt(),
                    merchantServiceId = selectedBundle.id,
                    currency = selectedBundle.priceCurrency
                )
                )
            )
        } catch (error: Throwable) {
            // When the handler receives code 422, it throws InvalidPhoneNumber from inside the
            // lambda, ahead of the outer throw. Any other code lets the error returned by
            // mapErrorWithHandler be thrown.
            throw error.mapErrorWithHandler { _, code, _ ->
                when (code) {
                    422 -> throw InvalidPhoneNumber
                    else -> Unit
                }
            }
        }

        // Conversion to the domain Invoice is guarded the same way, so a failure while mapping the
        // response also goes through the 422 handling.
        return try {
            customerResponse.toDomain(forProvider, selectedBundle)
        } catch (error: Throwable) {
            throw error.mapErrorWithHandler { _, code, _ ->
                when (code) {
                    422 -> throw InvalidPhoneNumber
                    else -> Unit
                }
            }
        }
    }

}
