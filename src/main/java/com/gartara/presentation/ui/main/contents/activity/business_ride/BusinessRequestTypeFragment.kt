/*
 * Shows a bottom sheet with four request-type items and a cancel button, and tapping an item runs
 * the matching callback passed to Factory.create and then closes the sheet. create stores the
 * callbacks and the compact flag in fields that onViewCreated reads later. The compact flag only
 * decides whether the first item is visible, and the other three items are wired the same way in
 * every case.
 */
package com.gartara.presentation.ui.main.contents.activity.business_ride

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import com.gartara.presentation.ui.customview.business_trip.ItemBusinessTripType
import app.helpers.setGone
import app.helpers.show
import app.R

class BusinessRequestTypeFragment : BaseBottomSheetDialogFragment() {

    /**
     * The callbacks live only in fields set by create, so a fragment recreated by the system after
     * a configuration change or process death has them null and the item clicks below only dismiss.
     */
    private var onTypeOneSelected: (() -> Unit)? = null
    private var onTypeTwoSelected: (() -> Unit)? = null
    private var onTypeThreeSelected: (() -> Unit)? = null
    private var onTypeFourSelected: (() -> Unit)? = null

    /**
     * Read once in onViewCreated: true keeps item one visible and false hides it. It defaults to
     * false, so a fragment the system recreates hides item one.
     */
    private var compact = false

    /**
     * Closes the sheet without running any type callback.
     */
    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Use create rather than the constructor, because the item click handlers need these
     * callbacks set.
     */
    companion object Factory {
        fun create(
            onTypeOneSelected: () -> Unit,
            onTypeTwoSelected: () -> Unit,
            onTypeThreeSelected: () -> Unit,
            onTypeFourSelected: () -> Unit,
            compact: Boolean
        ): BusinessRequestTypeFragment {
            // The fields are set on the new instance before it is returned, so they are in place
            // when the caller shows it and onViewCreated runs.
            return BusinessRequestTypeFragment().also {
                it.onTypeOneSelected = onTypeOneSelected
                it.onTypeTwoSelected = onTypeTwoSelected
                it.onTypeThreeSelected = onTypeThreeSelected
                it.onTypeFourSelected = onTypeFourSelected
                it.compact = compact
            }
        }
    }

    override val screenNameForAnalytics: String get() = "business_request_type_screen"
    override val layoutResId: Int get() {
        return R.layout.fragment_business_request_type
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the same layout that layoutResId names, with attachToRoot false because the
        // fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_business_request_type, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialButton>(R.id.matbtn_cancel).setOnClickListener {
            onCancelClick(it)
        }

        // Example: create(..., compact = true) leaves item_type_one shown and selectable. With
        // compact = false it is hidden, so only items two to four can be picked.
        when (compact) {
            true -> {
                requireView().findViewById<ItemBusinessTripType>(R.id.item_type_one).show()
            }
            else -> {
                requireView().findViewById<ItemBusinessTripType>(R.id.item_type_one).setGone()
            }

        }

        // The callback runs before dismiss, so it executes while the sheet is still attached.
        requireView().findViewById<ItemBusinessTripType>(R.id.item_type_one).setClickListener {
            onTypeOneSelected?.invoke()
            dismiss()


        }
        requireView().findViewById<ItemBusinessTripType>(R.id.item_type_two).setClickListener {
            onTypeTwoSelected?.invoke()
            dismiss()

        }
        requireView().findViewById<ItemBusinessTripType>(R.id.item_type_three).setClickListener {
            onTypeThreeSelected?.invoke()
            dismiss()

        }
        requireView().findViewById<ItemBusinessTripType>(R.id.item_type_four).setClickListener {
            onTypeFourSelected?.invoke()
            dismiss()

        }
    }

}
