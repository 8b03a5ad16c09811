/*
 * Supplies a fragment property whose value is a contact-picker launcher, registered at the
 * fragment's onCreate and cleared at onDestroy. When a contact comes back, readContact reads its
 * row, checks that it has a phone number and looks the number up by contact ID. The name and
 * number then go to onContactPicked. A cancelled pick, a missing context, an empty cursor, a
 * contact without a number or a failed lookup all end in onCancel instead. Registration happens
 * inside the observer the constructor adds, so the delegate must be built before the fragment is
 * created.
 */
package com.gartara.android_core_ui.extensions

import android.content.ContentResolver
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.helpers.contactId
import app.ui.helpers.displayName
import app.ui.helpers.getPhoneNumber
import app.ui.helpers.hasPhoneNumber
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PickContactDelegate<R : ActivityResultLauncher<Void?>>(
    private val fragment: Fragment,
    private val onContactPicked: (String, String) -> Unit,
    private val onCancel: () -> Unit
) : ReadOnlyProperty<Fragment, R> {

    private var launcher: ActivityResultLauncher<Void?>? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // A null URI means the user backed out of the picker. A URI that readContact
                // cannot resolve is treated the same way.
                launcher = fragment.registerForActivityResult(ActivityResultContracts.PickContact()) { contactUri ->
                    when (contactUri) {
                        null -> onCancel()
                        else -> readContact(contactUri)?.also { (name, number) ->
                            onContactPicked(name, number)
                        } ?: onCancel()
                    }
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                launcher = null
            }
        })
    }

    // Returns the picked contact's display name and phone number, or null if either is unavailable.
    private fun readContact(contactUri: Uri): Pair<String, String>? {
        // A fragment with no context yields null, which the caller turns into onCancel.
        val context = fragment.context ?: return null
        val contentResolver: ContentResolver = context.contentResolver
        return contentResolver.query(contactUri, null, null, null, null)?.run {
            // The cursor is closed on both branches. The number lookup runs after the close and
            // uses only the ID read beforehand.
            if (!moveToFirst() || !hasPhoneNumber) {
                close()
                null
            } else {
                val contactId = this.contactId
                val name = this.displayName
                close()
                contentResolver.getPhoneNumber(contactId)?.let {
                    name to it
                }
            }
        }
    }

    /**
     * Throws IllegalStateException when read outside the onCreate–onDestroy window.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): R =
        launcher as? R
            ?: error("Couldn't initialize property")
}
