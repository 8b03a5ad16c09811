/*
 * Reads the contact row behind a picker result Intent and reports it through a
 * ContactPickerCallback, with the phone number put into international form. readContact queries
 * the Intent's URI and takes the first row's display name and number. It then calls
 * onContactPicked or onContactInvalid.
 */
package app.di.injectors

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract
import com.gartara.domain.entity.ride.Contact

class ContactReader {
    /**
     * Prepends countryCode only when the number lacks a leading +, so a number that is already
     * international passes through unchanged.
     */
    private fun withCountryCode(contactNumber: String, countryCode: String): String {
        return if (!contactNumber.startsWith("+")) "$countryCode$contactNumber" else contactNumber
    }

    private fun Cursor.getColumnString(columnName: String): String? {
        return getString(getColumnIndex(columnName))
    }

    fun readContact(
        context: Context?, data: Intent?, countryCode: String, callback: ContactPickerCallback
    ) {
        // With no Intent data, no context, a null query cursor or an empty cursor, neither
        // callback method is called; use closes the cursor when the block ends.
        data?.data?.let { uri ->
            context?.contentResolver?.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))

                    // The normalized number is preferred, and the plain number column is read only
                    // when the normalized one comes back null.
                    var contactNumber = cursor.getColumnString(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER)
                        ?: cursor.getColumnString(ContactsContract.CommonDataKinds.Phone.NUMBER)

                    // A null number and an empty one are both reported as invalid.
                    if (contactNumber.isNullOrEmpty()) {
                        callback.onContactInvalid()
                    } else {
                        // A trunk 0 is dropped so the country code can be prepended: with
                        // countryCode "+256", "0712" becomes "+256712". Any other number gets a
                        // leading + unless it already has one, so it is left as is; a normalized
                        // "+256712" stays "+256712".
                        contactNumber = if (contactNumber.startsWith("0")) {
                            contactNumber.substring(1, contactNumber.length)
                        } else if (contactNumber.startsWith("+")) {
                            contactNumber
                        } else {
                            "+$contactNumber"
                        }

                        val formattedNumber = withCountryCode(contactNumber, countryCode)
                        callback.onContactPicked(Contact(name, formattedNumber))
                    }
                }
            }
        }
    }
}
