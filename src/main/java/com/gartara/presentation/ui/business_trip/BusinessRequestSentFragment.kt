/*
 * Shows a bottom sheet confirming that a business request was sent. newInstance stores the service
 * type in the arguments bundle and the completion callback in a field. onViewCreated reads the
 * type back, picks the title and message for SEND or RIDE, and wires the close and OK buttons.
 * Only OK runs the callback.
 */
package com.gartara.presentation.ui.business_trip

import android.os.Bundle
import android.view.View
import app.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.gartara.presentation.ui.customview.component.SBCustomButton
import java.io.IOException

class BusinessRequestSentFragment : BaseBottomSheetDialogFragment() {
  private var layoutId: Int = R.layout.business_request_sent_dialog
  private var screenName: String = "business_request_sent_screen"
  override val screenNameForAnalytics: String get() = screenName
  override val layoutResId: Int get() = layoutId
  /**
   * Held only in this field, not in the arguments bundle.
   */
  private var completionCallback: (() -> Unit)? = null

  companion object {
    fun newInstance(
      businessType: KnownServiceTypes,
      completionCallback: (() -> Unit)?,
    ): BusinessRequestSentFragment =
      BusinessRequestSentFragment().also { bottomSheet ->
        bottomSheet.arguments = bottomSheet.arguments ?: Bundle()
        // Stored under the KnownServiceTypes class name, which is the same key onViewCreated
        // reads.
        bottomSheet.arguments?.putSerializable(KnownServiceTypes::class.java.name, businessType)
        bottomSheet.completionCallback = completionCallback
      }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val exception = IOException("${javaClass.simpleName} needs a ${KnownServiceTypes::class.java.simpleName} to populate")
    // Throws an IOException when the type is missing from the arguments, as happens when the sheet
    // is built without newInstance.
    val businessType = (arguments?.getSerializable(KnownServiceTypes::class.java.name) ?: throw exception) as KnownServiceTypes
    // Types other than SEND and RIDE leave the header and message as the layout sets them.
    when(businessType) {
      KnownServiceTypes.SEND -> {
        requireView().findViewById<MaterialTextView>(R.id.textViewHeader).text = getString(R.string.business_request_sent_send_title)
        requireView().findViewById<MaterialTextView>(R.id.textView1).text = getString(R.string.business_request_sent_send_message)
      }
      KnownServiceTypes.RIDE -> {
        requireView().findViewById<MaterialTextView>(R.id.textViewHeader).text = getString(R.string.business_request_sent_ride_title)
        requireView().findViewById<MaterialTextView>(R.id.textView1).text = getString(R.string.business_request_sent_ride_message)
      }
      else -> Unit
    }
    // Closing from the app bar dismisses the sheet without calling completionCallback.
    requireView().findViewById<View>(R.id.appBar).findViewById<MaterialButton>(R.id.imageButtonClose).setOnClickListener {
      dismiss()
    }
    requireView().findViewById<SBCustomButton>(R.id.buttonOk).setClickAction {
      dismiss()
      // Called after dismiss and only from the OK button; skipped when no callback was given.
      completionCallback?.invoke()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
