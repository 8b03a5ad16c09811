/*
 * Bottom-sheet fragment telling the user that a chosen delivery address cannot be served, with
 * text picked by an ErrorType passed in its arguments. The Factory stores that type under the
 * type's class name, bindErrorMessage reads it back once the view exists, and the close button
 * sends a SelectPlaceDragState through the inherited view model. measureSheetHeight gives the base
 * class the laid-out height of containerParent, which the base forwards to the view model once
 * known.
 */
package com.gartara.presentation.ui.selectlocation.fragments.deliveryaddresserror

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.helpers.setThrottledClickListener
import com.gartara.presentation.R
import location.SelectLocationState
import location.SelectLocationState.DeliveryAddressErrorState.ErrorType as Type
import com.gartara.presentation.ui.selectlocation.fragments.base.SelectLocationBaseBottomSheetFragment
import io.reactivex.Single
import logging.Logger2
import java.io.IOException

class SelectLocationDeliveryAddressErrorFragment : SelectLocationBaseBottomSheetFragment() {
    private var layoutId: Int = R.layout.select_location_delivery_address_error_fragment
    private val screenName: String = ""

    override fun getLayoutId(): Int {
        return layoutId
    }

    override val screenNameForAnalytics: String
        get() = screenName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(getLayoutId(), container, false)
        // Consume all touch events on the sheet
        view.setOnTouchListener { _, _ -> true }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // super must run first: it obtains the view model and subscribes to measureSheetHeight,
        // and the binding below relies on the view returned by onCreateView.
        super.onViewCreated(v, savedInstanceState)
        bindErrorMessage()
        setupListeners()
    }

    override fun measureSheetHeight(): Single<Int> {
        // Nothing is emitted until containerParent has been laid out, and the view is looked up
        // again through requireView on each layout pass.
        return Single.create { emitter ->
            requireView().findViewById<LinearLayout>(R.id.containerParent).apply {
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val calculatedHeight = requireView()
                            .findViewById<LinearLayout>(R.id.containerParent).height

                        Logger2.log("calculateBottomSheetHeight $calculatedHeight")

                        // Passes that report zero are ignored, and the first non-zero height
                        // detaches the listener and completes the Single; for example, passes
                        // reporting 0 and then 480 emit 480 once.
                        if (calculatedHeight != 0) {
                            requireView()
                                .findViewById<LinearLayout>(R.id.containerParent)
                                .viewTreeObserver.removeOnGlobalLayoutListener(this)
                            emitter.onSuccess(calculatedHeight)
                        }
                    }
                })
            }
        }
    }

    private fun bindErrorMessage() {
        val errMessgae =
            "${this::class.java.simpleName} needs a ${Type::class.java.simpleName} to populate"

        // A fragment created without arguments fails here with an IOException before any text is
        // set.
        if (arguments == null) throw IOException(errMessgae)

        // The key must match the one written in newInstance; if that entry is absent, casting null
        // to Type throws.
        when (
            arguments?.getParcelable<Parcelable>(
                "" + Type::class.java.name,
            ) as Type
        ) {
            Type.TOO_FAR_FROM_RESTAURANT -> {
                requireView().findViewById<TextView>(R.id.textHeader).text =
                    getString(R.string.too_far_from)

                requireView().findViewById<TextView>(R.id.textMessage).text =
                    getString(R.string.message_only_delivery_from_few_miles_)
            }

            Type.OUTSIDE_GEOFENCE -> {
                requireView().findViewById<TextView>(R.id.textHeader).text =
                    getString(R.string.outside_of)

                requireView().findViewById<TextView>(R.id.textMessage).text =
                    getString(R.string.message_we_do_not_deliver_the_selected_city)
            }
        }
    }

    private fun setupListeners() {
        requireView().findViewById<Button>(R.id.buttonClose).apply {
            setThrottledClickListener {
                // Closing does not dismiss the sheet directly; it posts SelectPlaceDragState so
                // the shared view model decides what is shown next.
                sendEvent(SelectLocationState.SelectPlaceDragState())
            }
        }
    }

    companion object Factory {
        fun newInstance(type: Type): SelectLocationDeliveryAddressErrorFragment {
            val dialogFragment = SelectLocationDeliveryAddressErrorFragment()
            // A newly constructed fragment has no arguments, so a Bundle is created here, and any
            // existing one is kept.
            if (dialogFragment.arguments == null) {
                dialogFragment.arguments = Bundle()
            }
            // This is the same class-name key that bindErrorMessage reads the type back from.
            dialogFragment.arguments?.putParcelable("" + Type::class.java.name, type)
            return dialogFragment
        }
    }
}
