/*
 * Shows a finished shared ride's contact name, origin address and destination address on an info
 * card. newInstance stores the Service.Ride in the arguments bundle, and onCreateView inflates the
 * binding and has setupUI read the ride back, so the fragment needs that bundle before its view is
 * created.
 */
package com.gartara.presentation.ui.shareLiveLocation

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.base.fragment.BaseFragment
import app.databinding2.InfoCardBinding
import java.io.IOException
import app.R.layout
import app.R.string

class ShareLiveLocationTripEndedFragment : BaseFragment() {

    override val screenNameForAnalytics: String
        get() = ""

    private lateinit var binding: InfoCardBinding

    override fun getLayoutId(): Int = layout.fragment_share_live_location_trip_ended

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? {
        binding = InfoCardBinding.inflate(inflater, container, false)
        setupUI()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * App UI rendering
     */
    private fun setupUI() {
        val message = "${javaClass.simpleName} needs a ${Service.Ride::class.java.simpleName} to populate"
        // With no arguments at all this throws before any text is set; a bundle lacking the ride
        // instead fails at the cast below, because a null Parcelable cannot be cast to the
        // non-null Service.Ride.
        if (arguments == null) throw IOException(message)
        val ride = arguments?.getParcelable<Parcelable>("${Service.Ride::class.java.name}") as Service.Ride

        // A ride with no contact, or a contact with no name, is formatted with an empty name
        // instead of failing.
        binding.subtitleText.text = getString(string.sharing_location_with_msg, ride.contact?.name ?: "")
        binding.titleText.text = ride.origin.address
        binding.valueText.text = ride.destination.address
    }

    companion object {

        fun newInstance(service: Service.Ride): ShareLiveLocationTripEndedFragment =
            ShareLiveLocationTripEndedFragment().apply {
                if (arguments == null) {
                    arguments = Bundle()
                }
                // The key is built from Service.Ride's class name, exactly as setupUI builds it
                // when reading, so both sides must change together.
                arguments?.putParcelable("${Service.Ride::class.java.name}", service)
            }
    }
}
