/*
 * Callback through which ContactReader reports either a picked contact or an unusable one.
 */
package app.di.injectors

import com.gartara.domain.entity.ride.Contact

interface ContactPickerCallback {
    fun onContactPicked(contact: Contact)
    fun onContactInvalid()
}
