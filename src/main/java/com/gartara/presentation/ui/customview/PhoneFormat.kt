/*
 * Enumerates the forms a phone number or country code can be rendered in.
 */
package com.gartara.presentation.ui.customview

enum class PhoneFormat {
    PHONE_NUMBER,
    PHONE_NUMBER_WITH_CODE,
    PHONE_NUMBER_WITH_CODE_WITH_PLUS,
    CODE,
    CODE_NAME,
    CODE_WITH_PLUS
}
