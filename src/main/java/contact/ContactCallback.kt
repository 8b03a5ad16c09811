package contact

import com.gartara.android_core_ui.presentation.BaseContactFragment

/**
 * Callback for a picked contact's phone number and for an attached contact fragment.
 */
interface ContactCallback {
    fun onContactSelected(phoneNumber: String)
    fun onFragmentAttached(fragment: BaseContactFragment)
}
