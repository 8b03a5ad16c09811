/*
 * Custom FrameLayout that inflates the card item binding into itself. It stores an attention flag
 * and an optional payment card, and every setter calls updateViews to push the current state into
 * the binding.
 */
package app.cardview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding2.CardItemBindingBase
import app.payment.DpoCardPaymentMethod

class ServiceCardView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    private val binding: CardItemBindingBase

    private var card: DpoCardPaymentMethod? = null
    private var attention: Boolean = false

    init {
        binding = CardItemBindingBase.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        if (attributeSet != null) setupAttrs(attributeSet)

        updateViews()
    }

    private fun setupAttrs(set: AttributeSet) {
        //no custom attributes for now
    }

    /**
     * Attention is always written. The masked number and logo are only written once setCard has
     * supplied a card, so before that the binding keeps its own defaults.
     */
    private fun updateViews() {
        binding.attention = attention
        card?.let { card ->
            binding.maskedNumber = card.getMaskedNumber()
            binding.logoUrl = card.getLogoUrl()
        }
    }

    fun setAttention(attention: Boolean) {
        this.attention = attention
        updateViews()
    }

    fun setCard(card: DpoCardPaymentMethod) {
        this.card = card
        updateViews()
    }

}
