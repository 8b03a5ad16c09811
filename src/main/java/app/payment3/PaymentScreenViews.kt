/*
 * Lists the toolbar, text views and two buttons that a payment screen implementation must supply,
 * plus a partner-name lookup.
 */
package app.payment3

import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.gartara.domain.entity.pay.Partner

interface PaymentScreenViews {
    val toolbar: Toolbar
    val amountView: TextView
    val titleView: TextView
    val subtitleView: TextView
    val descriptionView: TextView
    val feeView: TextView
    val balanceView: TextView
    val confirmButton: Button
    val submitButton: Button

    /**
     * Partner is nullable, so implementations decide the text for a missing partner.
     */
    fun getPartnerName(partner: Partner?): String
}
