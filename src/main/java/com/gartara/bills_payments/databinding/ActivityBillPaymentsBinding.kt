/*
 * Inflates or wraps the bill payments activity layout and gives back its single view. Both inflate
 * overloads end in bind, which takes the root FrameLayout as the only view the binding holds.
 */
package com.gartara.bills_payments.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.gartara.bills_payments.R

/**
 * View binding for the bill payments activity layout, whose root FrameLayout is the container
 * the hosted screens go into.
 */
class ActivityBillPaymentsBinding private constructor(
    private val rootView: FrameLayout,
    val parentContainer: FrameLayout
) : ViewBinding {

    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityBillPaymentsBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ActivityBillPaymentsBinding {
            val root = inflater.inflate(R.layout.activity_bill_payments, parent, false)
            if (attachToParent) {
                // This line is reached only when attachToParent is true, and the !! makes a null
                // parent throw here.
                parent!!.addView(root)
            }
            return bind(root)
        }

        /**
         * The cast throws if the root is not a FrameLayout; the same view then fills both rootView
         * and parentContainer.
         */
        @JvmStatic
        fun bind(rootView: View): ActivityBillPaymentsBinding =
            ActivityBillPaymentsBinding(rootView as FrameLayout, rootView)
    }
}
