package app.ride.send

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding2.CardBaseBinding
import app.send.state.SendDropOffDataHolder
import app.ui.stateadapter.PlaceholderAdapter
import com.gartara.domain.entity.ride.Contact
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class ContactsAdapter(
    private val context: Context,
    val onEditClicked: (position: Int) -> Unit
) : PlaceholderAdapter<SendDropOffDataHolder>() {

    override fun itemLayout() = R.layout.card_base

    override fun itemBinder(): (View, SendDropOffDataHolder) -> Unit =
        { view, item ->
            val binding = DataBindingUtil.bind<CardBaseBinding>(view)
            binding?.apply {
                setCount(item.order)
                setTitle(item.placeDetails.location.address)
                setLabel(item.packageDetails)
                setHint(item.instruction)
                setVisible(item.isSameAsBasic)
                setAmount(1)
                // With no receiver the subtitle is cleared, so a recycled view does not keep the
                // previous item's subtitle.
                setSubtitle(item.receiver?.let {
                    buildContactLabel(it)
                })
                actionButton.setOnClickListener {
                    // The adapter passes a zero-based index, which assumes order is one-based;
                    // order 1 becomes position 0.
                    onEditClicked.invoke(item.order - 1)
                }
            }
        }

    private fun buildContactLabel(contact: Contact) =
        splitPhoneNumber(contact).run {
            when {
                // The isSameUser check comes first, so the user's own contact shows the fixed
                // label even when a name is present.
                contact.isSameUser -> context.getString(R.string.vacate_yourself)
                // A blank name falls through to the number-only label, so whitespace-only names
                // are never shown.
                contact.name.isNotBlank() -> context.getString(R.string.vacate_labeled, contact.name, this.first, this.second)
                else -> context.getString(R.string.vacate_number, this.first, this.second)
            }
        }

    // Splits the number into its "+<country code>" prefix and the remaining national part; a
    // number without "+" cannot be parsed, so it gets an empty prefix and stays whole
    private fun splitPhoneNumber(contact: Contact) =
        (try {
            "+${PhoneNumberUtil.createInstance(context).parse(contact.phoneNumber, "").countryCode}"
        } catch (e: NumberParseException) {
            ""
        }).run {
            // If the stored number does not start with the computed prefix, removePrefix leaves it
            // whole, and the label then shows the prefix followed by the full number.
            val nationalNumber = contact.phoneNumber.removePrefix(this)
            return@run Pair(this, nationalNumber)
        }
}
