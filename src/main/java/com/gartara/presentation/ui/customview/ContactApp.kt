/*
 * Lists three contact options, each holding resource ids for a card's icon, title, subtitle, card
 * color and title color, plus an index number.
 */
package com.gartara.presentation.ui.customview

import app.R

/**
 * The index values are 0, 1 and 2, matching the declaration order of the constants.
 */
enum class ContactApp(
    val icon: Int,
    val title: Int,
    val subtitle: Int,
    val cardColor: Int,
    val titleColor: Int,
    val index: Int
) {
    WhatsApp(R.drawable.img_social_whatsapp, R.string.common_whatsapp, R.string.common_message, R.color.green, R.color.white, 0),
    EmailApp(R.drawable.ic_email, R.string.common_email, R.string.common_icon, R.color.black, R.color.red, 1),
    CallApp(R.drawable.ic_call, R.string.common_call, R.string.common_phone, R.color.phone_button_color, R.color.phone_button_text_color, 2)
}
