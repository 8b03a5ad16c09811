/*
 * Packages dialing the vehicle's phone number as a () -> Unit action, resolving the fragment's
 * context only when invoked.
 */
package com.gartara.presentation.ui.services.send.fragments.sendaccepted

import com.gartara.domain.entity.ride.SafeVehicle
import app.helpers.dialPhone

class PhoneCallAction(
    private val fragment: SendAcceptedFragment,
    private val vehicle: SafeVehicle
) : () -> Unit {
    override fun invoke() {
        dialPhone(fragment.requireContext(), vehicle.phoneNumber)
    }
}
