package callbacks

import com.gartara.android_core_ui.presentation.BaseContactFragment

/** A phone input that takes numbers picked from the contacts of a BaseContactFragment. */
interface NumberEditTextCallbacks {
    fun onNumberPicked(phoneNumber: String)

    fun onPickRequested(fragment: BaseContactFragment)

    /** Once read access is granted, the pick goes ahead. */
    fun onReadContactsGranted(fragment: BaseContactFragment) = onPickRequested(fragment)
}
