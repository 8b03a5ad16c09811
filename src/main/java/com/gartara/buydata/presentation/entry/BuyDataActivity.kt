/*
 * Declares an activity whose layout is activity_buy_data and whose child fragment is a
 * SelectBundleFragment, with autoPushFragment set to true; the companion builds the Intent that
 * starts it.
 */
package com.gartara.buydata.presentation.entry

import android.content.Context
import android.content.Intent
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.SingleFragmentActivity
import com.gartara.buydata.R
import com.gartara.buydata.presentation.selectbundle.SelectBundleFragment

class BuyDataActivity : SingleFragmentActivity() {

    override var activityLayout: Int = R.layout.activity_buy_data

    /**
     * A new SelectBundleFragment is created each time the activity is constructed.
     */
    override var childFragment: BaseFragment? = SelectBundleFragment.newInstance()

    override var autoPushFragment: Boolean = true

    companion object {
        /**
         * The Intent carries no extras, so callers pass no bundle or provider when opening this
         * screen.
         */
        fun intent(context: Context) = Intent(context, BuyDataActivity::class.java)
    }
}
