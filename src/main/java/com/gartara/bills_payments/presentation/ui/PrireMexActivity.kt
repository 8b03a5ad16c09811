/*
 * Hosts one bills-payment screen, chosen by a serializable PrireMexScreen intent extra: either the
 * merchant customer-reference screen or the bill details screen. Each opener reads its own extra,
 * builds the fragment, records it as the current fragment and passes it to showFragment.
 */
package com.gartara.bills_payments.presentation.ui

import android.os.Bundle
import com.gartara.kyc.core.presentation.BaseActivity
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.binding.ViewBindingPropertyDelegate
import com.gartara.bills_payments.common.di.inject
import com.gartara.bills_payments.databinding.ActivityPrireMexBinding
import com.gartara.bills_payments.presentation.entity.PrireMexScreen
import com.gartara.bills_payments.presentation.entity.MerchantUI
import com.gartara.bills_payments.presentation.ui.bill_details.BillDetailsFragment
import com.gartara.bills_payments.presentation.ui.customer_ref.CustomerRefFragment

class PrireMexActivity : BaseActivity() {

    private val _binding by ViewBindingPropertyDelegate(this, ActivityPrireMexBinding::inflate)

    /**
     * Set only by the two openers, and stays null when the screen value matches neither branch.
     */
    private var currentFragment: BaseFragment? = null

    override fun getCurrentFragment(): BaseFragment? = currentFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate so injected members exist before base-class setup
        // runs.
        inject()
        super.onCreate(savedInstanceState)
        // The cast fails when the extra is absent, so callers must always supply a
        // PrireMexScreen value.
        when (intent.getSerializableExtra("BILLS_PAYMENTS_SCREEN") as PrireMexScreen) {
            PrireMexScreen.MERCHANT -> openMerchantCustomerRef()
            PrireMexScreen.BILL_DETAILS -> openBillDetails()
            else -> Unit
        }
    }

    private fun openMerchantCustomerRef() {
        // Null when the MERCHANT extra is missing, and passed on unchanged.
        val merchant = intent.getParcelableExtra<MerchantUI>("MERCHANT")
        showFragment(CustomerRefFragment.newInstance(merchant).also { currentFragment = it })
    }

    private fun openBillDetails() {
        // A missing BILL_ID extra yields 0.
        val billId = intent.getIntExtra("BILL_ID", 0)
        showFragment(BillDetailsFragment.newInstance(billId).also { currentFragment = it })
    }
}
