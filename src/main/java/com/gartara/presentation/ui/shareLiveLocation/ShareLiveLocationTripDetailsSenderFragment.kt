/*
 * Holds a name and a phone number and shows them in two text views of an inflated vehicle item
 * layout. setSenderDetails can run before the view exists, so the values are kept in fields and
 * setupUI copies them in from onViewCreated, or right away once the binding is ready.
 */
package com.gartara.presentation.ui.shareLiveLocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.R.layout as ResourceIds
import app.databinding2.VehicleItemBinding
import com.gartara.presentation.ui.base.fragment.BaseFragment

class ShareLiveLocationTripDetailsSenderFragment : BaseFragment() {

    override fun getLayoutId(): Int = layoutId

    private lateinit var binding: VehicleItemBinding
    private var layoutId = ResourceIds.fragment_share_live_location_trip_details_sender
    private var name = ""
    private var phoneNumber = ""

    override val screenNameForAnalytics: String
        get() = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = VehicleItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        binding.apply {
            // The name goes to the subtitle and the number to the title.
            this.subtitleText.text = name
            this.titleText.text = phoneNumber
        }
    }

    fun setSenderDetails(name: String, phoneNumber: String) {
        this.name = name
        this.phoneNumber = phoneNumber
        // Without a binding the values wait for onViewCreated.
        if (::binding.isInitialized) setupUI()
    }

    companion object {
        fun newInstance(): ShareLiveLocationTripDetailsSenderFragment {
            return ShareLiveLocationTripDetailsSenderFragment()
        }
    }
}
