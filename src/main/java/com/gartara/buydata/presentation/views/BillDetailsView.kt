/*
 * A ConstraintLayout that inflates its bill-details layout into itself and drives it through
 * binding variables. initialize stores a BillDetails as the binding source.
 * updateCashbackPercentage later reads that source, so it does nothing until initialize has run.
 * BillDetails holds the bill data plus derived display values such as the gross amount and the
 * formatted payment date.
 */
package com.gartara.buydata.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.helpers.formatPercentage

import com.gartara.buydata.databinding.ViewBillDetailsBinding

import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BillDetailsView(context: Context,
                      attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this view.
     */
    private val _binding: ViewBillDetailsBinding = ViewBillDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    fun initialize(details: BillDetails) {
        _binding.source = details
    }

    fun updateCashbackPercentage(cashbackPercentage: Float) {
        // Nothing happens while no source is set, and receipts (those with a transaction id) are
        // left as they are.
        _binding.source?.let { bill ->
            if (bill.isReceipt()) return
            // Animates the layout change of the details card
            TransitionManager.beginDelayedTransition(_binding.cvDetails, AutoTransition())

            // Example: 5% on a gross of 200.0 (net 180 plus tax 20) gives 0.05 * 200 = 10.0.
            val cashbackAmount = (cashbackPercentage / 100) * bill.grossAmount
            _binding.hasCashback = cashbackPercentage > 0
            _binding.cashbackPercentage = cashbackPercentage.formatPercentage()
            _binding.cashbackAmount = cashbackAmount
        }
    }

    data class BillDetails(val billerName: String?,
                           val billerLogoUrl: String?,
                           val recipientName: String?,
                           val recipientReference: String?,
                           val bundleName: String?,
                           val bundleDescription: String?,
                           val netPrice: Double,
                           val tax: Double,
                           val currency: String?,
                           val transactionId: String? = null,
                           val paymentDate: Date? = null,
                           val showTotalAmount: Boolean = false) {

        fun isReceipt() = transactionId != null

        val grossAmount: Double
            get() = netPrice + tax

        val hasBundleDescription: Boolean
            get() {
                // Only null or empty counts as missing, so a whitespace-only description still
                // counts as present.
                return !(bundleDescription == null || bundleDescription.isEmpty())
            }

        val hasRecipientName: Boolean
            get() {
                return !(recipientName == null || recipientName.isEmpty())
            }

        val paymentDateDisplay: String
            get() {
                // Formats as day/month/year with 24-hour time in the default locale. A null
                // paymentDate yields an empty string.
                paymentDate?.let {
                    SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(it)?.let { paymentDateDisplayed ->
                        return paymentDateDisplayed
                    }
                }
                return ""
            }
    }
}
