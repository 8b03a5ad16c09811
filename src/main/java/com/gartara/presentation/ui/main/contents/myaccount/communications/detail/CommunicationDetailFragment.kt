/*
 * Shows one communication in detail. The companion factory stores a CommunicationUI parcelable in
 * the fragment arguments, keyed by that class's fully qualified name. onViewCreated reads it back
 * under the same key and fills the image, title, formatted date and description. It then records
 * the communication id as an analytics user property. The close button finishes the hosting
 * activity rather than popping just this fragment.
 */
package com.gartara.presentation.ui.main.contents.myaccount.communications.detail

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.gartara.presentation.ui.base.fragment.BaseFragment
import app.communication.CommunicationUI
import app.analytics3.MyAccountEvents
import app.helpers.formatTime
import app.ui.bindings.loadImage
import app.helpers.setThrottledClickListener
import app.R.id as IdRes
import app.R.layout as ResourceIds
import java.io.IOException

class CommunicationDetailFragment : BaseFragment() {

    override fun getLayoutId(): Int = ResourceIds.fragment_communication_detail
    private val screenName: String = "my_account_communication_detailscreen"
    override val screenNameForAnalytics: String
        get() = screenName

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val errorMessageHint = "${javaClass.simpleName} needs a ${CommunicationUI::class.java.simpleName} to populate"
        // A missing arguments bundle throws here. If a bundle exists but lacks the key, the cast
        // on the next line throws instead, because null cannot be cast to the non-null
        // CommunicationUI type.
        if (arguments == null) throw IOException(errorMessageHint)
        val communicationUI =
            arguments?.getParcelable<Parcelable>("${CommunicationUI::class.java.name}") as CommunicationUI

        val closeBtn: FloatingActionButton = requireView().findViewById(IdRes.communication_close_button)
        // Finishing the activity closes the whole screen, not only this fragment.
        closeBtn.setThrottledClickListener { activity?.finish() }

        loadImage(requireView().findViewById(IdRes.communication_image), communicationUI.getDescriptionImage())
        requireView().findViewById<TextView>(IdRes.communication_title).text = communicationUI.getTitle()
        requireView().findViewById<TextView>(IdRes.communication_date).text =
            communicationUI.getCreatedAt().formatTime(resources)
        requireView().findViewById<TextView>(IdRes.communication_description).text = communicationUI.getDescription()
        // The numeric id is turned into a string for the event factory. This runs on every view
        // creation, so a recreated view records it again.
        analyticsService.get().setUserProperty(MyAccountEvents.Factory.communicationDetailEvent(communicationUI.getCommunicationId().toString()))
    }

    companion object {
        fun newInstance(communicationUI: CommunicationUI): CommunicationDetailFragment =
            CommunicationDetailFragment().apply {
                // Reuses an existing arguments bundle if one is present. The key written here must
                // match the one read in onViewCreated.
                arguments = (arguments ?: Bundle()).also {
                    it.putParcelable("${CommunicationUI::class.java.name}", communicationUI)
                }
            }
    }

}
