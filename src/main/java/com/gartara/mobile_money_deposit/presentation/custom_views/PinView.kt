package com.gartara.mobile_money_deposit.presentation.custom_views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The one-time code field of the verify dialog (fragment_verify_otp_dialog): digits only;
 * VerifyOtpDialog reads its text and enables confirming once the code has its full length.
 */
class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
    }
}
