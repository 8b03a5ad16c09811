/*
 * Shows a contact's name with the ride's origin and destination, and offers call and SMS buttons
 * for the contact's number. The activity pushes data through updateContact, often before the view
 * exists, so the values wait in fields and setupUI copies them into the views either when the view
 * is created or at once if the binding is ready. The call button first checks for the call
 * permission and asks for it when it is missing.
 */
package com.gartara.presentation.ui.shareLiveLocation

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R.layout as ResourceIds
import app.R.string as StringRes
import app.databinding2.ShareLiveLocationTripDetailsFragmentBinding
import app.helpers.dialPhone
import app.helpers.hasPermission
import app.helpers.setVisibleOrGone
import com.gartara.domain.entity.ride.Contact
import com.gartara.presentation.ui.base.fragment.BaseFragment

class ShareLiveLocationTripDetailsFragment : BaseFragment() {

    override fun getLayoutId(): Int = layoutId

    private lateinit var binding: ShareLiveLocationTripDetailsFragmentBinding
    private var layoutId = ResourceIds.fragment_share_live_location_trip_details
    private var contactName = ""
    private var phoneNumber = ""
    private var origin = ""
    private var destination = ""

    override val screenNameForAnalytics: String
        get() = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ShareLiveLocationTripDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        binding.let {
            // An empty number hides the call and SMS controls.
            it.phoneGroup.setVisibleOrGone(phoneNumber.isNotEmpty())
            it.nameText.text = getString(StringRes.tripDetailsContactName, contactName)
            it.originText.text = origin
            it.destinationText.text = destination
            it.callButton.setOnClickListener { callContact() }
            it.smsButton.setOnClickListener { sendSms() }
        }
    }

    fun updateContact(contact: Contact, origin: String, destination: String) {
        // A contact with no phone number leaves all four fields unchanged, origin and destination
        // included.
        if (contact.phoneNumber.isEmpty()) return
        this.contactName = contact.name
        this.phoneNumber = contact.phoneNumber
        this.origin = origin
        this.destination = destination
        // Before onCreateView the binding is uninitialised; onViewCreated applies the stored
        // values then.
        if (::binding.isInitialized) setupUI()
    }

    private fun sendSms() {
        // An sms: URI opened with ACTION_VIEW hands the number to a messaging app.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phoneNumber, null)))
    }

    private fun callContact() {
        if (requireContext().hasPermission(Manifest.permission.CALL_PHONE)) {
            dialPhone(requireContext(), phoneNumber)
        } else {
            // The dial runs only if the permission is granted; the denial callback does nothing.
            requestAndRun(listOf(Manifest.permission.CALL_PHONE), {
                dialPhone(requireContext(), phoneNumber)
            }, { _, _ -> })
        }
    }

    companion object {
        fun newInstance(): ShareLiveLocationTripDetailsFragment {
            return ShareLiveLocationTripDetailsFragment()
        }
    }
}
