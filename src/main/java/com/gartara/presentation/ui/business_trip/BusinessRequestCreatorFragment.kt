/*
 * Shows a bottom sheet that asks the user to confirm a business request for a service type.
 * newInstance puts the type into the arguments bundle and keeps the result callback in a field.
 * onViewCreated reads the type back, fits the checkbox and info text to it, and wires the buttons.
 * Only the order button reports back, passing the checkbox state, while cancel and close just
 * dismiss.
 */
package com.gartara.presentation.ui.business_trip

import android.os.Bundle
import android.view.View
import app.R
import app.helpers.setGone
import app.helpers.show
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textview.MaterialTextView
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.gartara.presentation.ui.customview.component.SBCustomButton
import java.io.IOException

class BusinessRequestCreatorFragment : BaseBottomSheetDialogFragment() {
  private var layoutId: Int = R.layout.business_request_creator_dialog
  private var screenName: String = "business_request_approval_screen"
  override val screenNameForAnalytics: String get() = screenName
  override val layoutResId: Int get() = layoutId
  /**
   * Held only in this field, not in the arguments bundle.
   */
  private var resultCallback: ((Boolean) -> Unit)? = null

  companion object {
    fun newInstance(
      resultCallback: ((route: Boolean) -> Unit)?,
      serviceType: KnownServiceTypes,
    ): BusinessRequestCreatorFragment =
      BusinessRequestCreatorFragment().also { bottomSheet ->
        bottomSheet.arguments = bottomSheet.arguments ?: Bundle()
        // The class name of KnownServiceTypes is the bundle key, and onViewCreated reads it with
        // the same key.
        bottomSheet.arguments?.putSerializable(KnownServiceTypes::class.java.name, serviceType)
        bottomSheet.resultCallback = resultCallback
      }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val exception = IOException("${javaClass.simpleName} needs a ${KnownServiceTypes::class.java.simpleName} to populate")
    // Fails with an IOException when no type was stored, for example if the sheet was created
    // without newInstance.
    val serviceType = (arguments?.getSerializable(KnownServiceTypes::class.java.name) ?: throw exception) as KnownServiceTypes
    // SEND hides the checkbox and RIDE shows it. Any other type keeps the checkbox visibility and
    // text that the layout sets.
    when(serviceType) {
      KnownServiceTypes.SEND -> {
        requireView().findViewById<MaterialCheckBox>(R.id.checkbox).setGone()
        requireView().findViewById<MaterialTextView>(R.id.textViewInfo).text = getString(R.string.business_request_send_info)
      }
      KnownServiceTypes.RIDE -> {
        requireView().findViewById<MaterialCheckBox>(R.id.checkbox).show()
        requireView().findViewById<MaterialTextView>(R.id.textViewInfo).text = getString(R.string.business_request_ride_info)
      }
      else -> Unit
    }
    requireView().findViewById<SBCustomButton>(R.id.orderButton).setClickAction {
      dismiss()
      // Reads the checkbox after dismiss, relying on the view still being attached; does nothing if
      // no callback was given.
      resultCallback?.invoke(requireView().findViewById<MaterialCheckBox>(R.id.checkbox).isChecked)
    }

    // Cancel and the close button dismiss without invoking resultCallback.
    requireView().findViewById<SBCustomButton>(R.id.buttonCancel).setClickAction {
      dismiss()
    }
    requireView().findViewById<View>(R.id.appBar).findViewById<MaterialButton>(R.id.imageButtonClose).setOnClickListener {
      dismiss()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
