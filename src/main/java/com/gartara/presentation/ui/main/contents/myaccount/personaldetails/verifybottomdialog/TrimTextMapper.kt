/*
 * RxJava mapping function that turns any character sequence into a string with leading and
 * trailing whitespace trimmed.
 */
package com.gartara.presentation.ui.main.contents.myaccount.personaldetails.verifybottomdialog

import io.reactivex.functions.Function

internal object TrimTextMapper : Function<CharSequence, String> {
    override fun apply(t: CharSequence): String = t.toString().trim()
}
