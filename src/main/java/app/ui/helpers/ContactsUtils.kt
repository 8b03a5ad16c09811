/*
 * Reads contact columns from a contacts cursor, and looks up a contact's phone number with a
 * second query on phone data.
 */
package app.ui.helpers

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract

/**
 * These getters read the current row, so the cursor must sit on a row that includes the column.
 */
val Cursor.hasPhoneNumber: Boolean get() = this.getInt(getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0;

val Cursor.contactId: String get() = this.getString(getColumnIndex(ContactsContract.Contacts._ID));

val Cursor.displayName: String get() = this.getString(getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

/** get phone number for specific contact. */
fun ContentResolver.getPhoneNumber(contactId: String): String? {
    val cursor = query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        null,
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
        arrayOf(contactId),
        null
    );
    val number: String?;

    // Only the first matching phone row is used. A null cursor or no rows gives null, and the
    // cursor is closed on both paths.
    if (cursor != null && cursor.moveToFirst()) {
        number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

        cursor.close();
    } else {
        cursor?.close();

        number = null;
    }

    return number;
}
