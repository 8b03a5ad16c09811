/*
 * Screen operations for asking for contact-read permission and starting a contact pick.
 */
package com.gartara.android_core_ui.presentation

interface ContactPickerView {
    fun requestReadContactsPermission()
    fun pickContact()
}
