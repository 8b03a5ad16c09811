/*
 * Receives the Contact chosen by a user through onContactSelected.
 */
package app.sendcontact

import com.gartara.domain.entity.ride.Contact

interface ContactSelectListener{
    fun onContactSelected(contact: Contact)
}
