/*
 * Draws a selectable card for either the user's own passenger details or someone else's. It keeps
 * an immutable PassengerDetails value that each setter replaces through updatePassengerDetailsType
 * and then draws from. The type setter draws the title and icon, setPassengerInfo draws the
 * name-and-phone line and the edit card, and setPassengerSelected draws the colors. When the view
 * is built from XML, attributes are applied in that order with the type first, because replacing
 * the type discards any name, phone or selection stored before it. A tap on the main card goes to
 * the main or the edit callback depending on whether the stored details are valid.
 */
package com.gartara.presentation.ui.customview.ride_flow

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import app.helpers.parsePhonePartsOrNull
import app.helpers.setGone
import app.helpers.show
import logging.Logger2 as Logger
import app.R.color as ColorRes
import app.R.drawable as DrawableIds
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.string as StringRes
import app.R.styleable as StyleableIds
import app.ride.PassengerDetails

class SBOngoingPassengerDetails(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    /**
     * Looked up by findViewById on first use, so no view may be touched before init inflates the
     * layout.
     */
    private val mainCard by lazy { findViewById<CircularRevealCardView>(IdRes.passenger_details_main_card) }
    private val titleTextView by lazy { findViewById<MaterialTextView>(IdRes.passenger_details_title) }
    private val passengerDetailsTextView by lazy { findViewById<MaterialTextView>(IdRes.passenger_details_text) }
    private val iconImageView by lazy { findViewById<ShapeableImageView>(IdRes.passenger_details_icon) }
    private val editCard by lazy { findViewById<CircularRevealCardView>(IdRes.passenger_details_edit_card) }

    /**
     * Starts as MyDetails before init runs; outside callers can read it but change it only through
     * the public setters.
     */
    var passengerDetailsType: PassengerDetails = PassengerDetails.MyDetails()
        private set

    init {
        inflate(context, ResourceIds.view_ongoing_passenger_details, this)
        attributeSet?.let { setInitData(it) }
    }

    private fun setData(passenderDetails: PassengerDetails) {
        // Empty only when both name and phone are blank. A name built from two empty attributes is
        // " ", which still counts as blank.
        val isEmpty = passenderDetails.getFullName()
            .isBlank()
                && passenderDetails.getFullPhoneNumber().isBlank()

        // With nothing to show, a DifferentDetails card shows its icon and hides the edit card,
        // while a MyDetails card leaves both as they were.
        if (isEmpty) {
            passengerDetailsTextView.setGone()
            when (passenderDetails) {
                is PassengerDetails.MyDetails -> {
                }

                is PassengerDetails.DifferentDetails -> {
                    iconImageView.show()
                    editCard.setGone()
                }
            }
        } else {
            // When the phone number splits into two parts, it is shown as "+", the first part, a
            // space and the second part; otherwise the raw string is shown unchanged.
            val countryCode = context.parsePhonePartsOrNull(
                passenderDetails.getFullPhoneNumber()
            )
            val phone = when {
                countryCode == null -> passenderDetails.getFullPhoneNumber()
                else -> "+${countryCode.first} ${countryCode.second}"
            }

            val nameNumber =
                context.getString(StringRes.name_number, passenderDetails.getFullName(), phone)

            passengerDetailsTextView.text = nameNumber
            passengerDetailsTextView.show()
            // Once there are details to show, a DifferentDetails card swaps its icon for the edit
            // card; a MyDetails card keeps the icon set by the type setter.
            when (passenderDetails) {
                is PassengerDetails.MyDetails -> {
                }

                is PassengerDetails.DifferentDetails -> {
                    iconImageView.setGone()
                    editCard.show()
                }
            }
        }
    }

    private fun setInitData(attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, StyleableIds.SBOngoingPassengerDetails, 0, 0)
        // Attribute value 1 maps to DifferentDetails; 0, a missing attribute and any other number
        // map to MyDetails.
        val type = ta.getInt(StyleableIds.SBOngoingPassengerDetails_passengerType, 0)
        this.setPassengerDetailsType(
            when (type) {
                0 -> PassengerDetails.MyDetails()
                1 -> PassengerDetails.DifferentDetails()
                else -> PassengerDetails.MyDetails()
            }
        )

        val fName = ta.getString(StyleableIds.SBOngoingPassengerDetails_firstName) ?: ""
        val lName = ta.getString(StyleableIds.SBOngoingPassengerDetails_lastName) ?: ""
        val phone = ta.getString(StyleableIds.SBOngoingPassengerDetails_phone) ?: ""
        // The parts are joined with a space even when one is empty: first name "Ann" with no last
        // name gives "Ann ".
        val name = "$fName $lName"
        this.setPassengerInfo(name, phone)
        this.setPassengerSelected(ta.getBoolean(StyleableIds.SBOngoingPassengerDetails_isSelected, false))
        // Recycled after the last read; the typed array must not be used afterwards.
        ta.recycle()
    }

    private fun setPassengerDetailsType(type: PassengerDetails) {
        // The lambda ignores the current value and returns the new one, so any name, phone and
        // selection stored earlier are lost.
        updatePassengerDetailsType(passengerDetailsType) { type }
        // Both types show the icon and hide the edit card here; setData may later reverse that for
        // DifferentDetails.
        when (passengerDetailsType) {
            is PassengerDetails.MyDetails -> {
                titleTextView.text = context.getString(StringRes.my_details)
                val drawable:Drawable? = ContextCompat.getDrawable(context, DrawableIds.ic_my_details_active)
                iconImageView.setImageDrawable(drawable)
                iconImageView.show()
                editCard.setGone()
            }

            is PassengerDetails.DifferentDetails -> {
                titleTextView.text = context.getString(StringRes.different_details)
                val drawable:Drawable? = ContextCompat.getDrawable(context, DrawableIds.ic_different_details)
                iconImageView.setImageDrawable(drawable)
                iconImageView.show()
                editCard.setGone()
            }
        }
    }

    private fun setSelected(type: PassengerDetails) {
        val cardBgActive = ContextCompat.getColorStateList(context, ColorRes.selected_card_background)
        val strokeColorActive = ContextCompat.getColorStateList(context, ColorRes.selected_content)
        val textColorActive = ContextCompat.getColor(context, ColorRes.selected_content)
        val cardBgDisable = ContextCompat.getColorStateList(context, ColorRes.unselected_card_background)
        val strokeColorDisable = ContextCompat.getColorStateList(context, ColorRes.unselected_stroke)
        val textColorDisable = ContextCompat.getColor(context, ColorRes.unselected_content)
        val myDetailsActiveDrawable = ContextCompat.getDrawable( context, DrawableIds.ic_my_details_active)
        val myDetailsDisableDrawable = ContextCompat.getDrawable(context, DrawableIds.ic_my_details_inactive)

        // A selected card gets the selected background, stroke and text colors, and an unselected
        // card gets the unselected set. Only a MyDetails card also switches between its active and
        // inactive icon.
        when (type.isSelected()) {
            true -> {
                mainCard.setCardBackgroundColor(cardBgActive)
                mainCard.setStrokeColor(strokeColorActive)
                titleTextView.setTextColor(textColorActive)
                passengerDetailsTextView.setTextColor(textColorActive)
                when (type) {
                    is PassengerDetails.MyDetails -> {
                        iconImageView.setImageDrawable(myDetailsActiveDrawable)
                    }

                    is PassengerDetails.DifferentDetails -> {
                        //TODO DIFFRENT ACTIVE DRAWABLE
                    }
                }
            }

            false -> {
                mainCard.setCardBackgroundColor(cardBgDisable)
                mainCard.setStrokeColor(strokeColorDisable)
                titleTextView.setTextColor(textColorDisable)
                passengerDetailsTextView.setTextColor(textColorDisable)
                when (type) {
                    is PassengerDetails.MyDetails -> {
                        iconImageView.setImageDrawable(myDetailsDisableDrawable)
                    }

                    is PassengerDetails.DifferentDetails -> {
                    }
                }
            }
        }
    }

    /**
     * Calling this again replaces both listeners. The edit card always runs onEditClick, while the
     * main card runs onMainClick only when the stored details are valid and otherwise falls back
     * to onEditClick.
     */
    fun setOnClickListeners(onMainClick: () -> Unit, onEditClick: () -> Unit) {
        editCard.setOnClickListener {
            onEditClick()
        }
        mainCard.setOnClickListener {
            Logger.log("TEST_TEXT_FILED ON_CLICK ${editCard.visibility == View.VISIBLE}")
            when (passengerDetailsType.isValid()) {
                true -> {
                    onMainClick()
                }

                false -> {
                    onEditClick()
                }
            }

        }
    }

    /**
     * Keeps the current type and selection, replaces only the name and phone, then redraws the
     * details line.
     */
    fun setPassengerInfo(name: String, phone: String) {
        updatePassengerDetailsType(passengerDetailsType) { it.withNameAndPhone(name, phone) }
        setData(passengerDetailsType)
    }

    // The first argument is not read; the update is always applied to the current value.
    fun updatePassengerDetailsType(
        type: PassengerDetails,
        update: (PassengerDetails) -> PassengerDetails
    ) {
        passengerDetailsType = update(passengerDetailsType)
    }

    /**
     * Keeps the type, name and phone, updates the selection, then recolors the card.
     */
    fun setPassengerSelected(isSelected: Boolean) {
        updatePassengerDetailsType(passengerDetailsType) { it.withSelected(isSelected) }
        setSelected(passengerDetailsType)
    }
}
