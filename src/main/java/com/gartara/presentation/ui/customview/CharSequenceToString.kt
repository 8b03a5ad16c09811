/*
 * Adapts CharSequence to String as an RxJava Function, with one stateless shared instance that
 * maps the text changes of BodaKeyValueEditTextItem.
 */
package com.gartara.presentation.ui.customview

import io.reactivex.functions.Function

internal class CharSequenceToString : Function<CharSequence, String> {

    override fun apply(charSequence: CharSequence): String {
        return charSequence.toString()
    }

    companion object {

        val instance = CharSequenceToString()
    }
}
