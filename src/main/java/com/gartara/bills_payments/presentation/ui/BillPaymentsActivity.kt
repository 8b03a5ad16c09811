/*
 * Hosts the bill payment screens in one activity and picks the first fragment from the
 * BILL_PAYMENTS_SCREEN extra of the launching intent. onCreate injects dependencies through the
 * application's injector map before calling super. It pushes a fragment only on a fresh start, so
 * after recreation the restored fragment stack is kept, not duplicated. The bill details and loan
 * details screens also read BILL_ID or LOAN_DETAILS from the intent to build their fragments.
 */
package com.gartara.bills_payments.presentation.ui

import android.os.Bundle
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.SingleFragmentActivity
import com.gartara.android_core_ui.presentation.binding.ViewBindingPropertyDelegate
import com.gartara.bills_payments.presentation.ui.bike_loans.LoansProvidersListFragment
import com.gartara.bills_payments.presentation.ui.bike_loans.details.LoanDetailsFragment
import com.gartara.bills_payments.presentation.ui.bill_details.BillDetailsFragment
import com.gartara.bills_payments.presentation.ui.merchants.MerchantsFragment
import app.core2.CoreApplication
import dagger.android.AndroidInjector
import com.gartara.bills_payments.databinding.ActivityBillPaymentsBinding
import app.payments.ui.Screen as BillPaymentsScreen
import app.bills.model.LoanDetailsDataHolder as LoanDetails
import java.security.InvalidParameterException

class BillPaymentsActivity : SingleFragmentActivity() {

    private val _binding by ViewBindingPropertyDelegate(this, ActivityBillPaymentsBinding::inflate)
    override var childFragment: BaseFragment? = null

    private fun openBillDetails() {
        // A missing BILL_ID is passed on as null to the fragment factory.
        val billId = intent.getStringExtra("BILL_ID")
        pushChildStack(BillDetailsFragment.newBillIdInstance(billId))
    }

    private fun openMerchants() {
        pushChildStack(MerchantsFragment.newInstance())
    }

    private fun openLoanDetails() {
        // LOAN_DETAILS is required, and without it the activity stops with
        // InvalidParameterException.
        val loanDetails = intent.getParcelableExtra<LoanDetails>("LOAN_DETAILS")
            ?: throw InvalidParameterException("Loan Details Data Holder Couldn't Be Null")
        pushChildStack(LoanDetailsFragment.newInstance(loanDetails))
    }

    private fun openLoans() {
        pushChildStack(LoansProvidersListFragment.newInstance())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // If no factory is bound for this class, the exception names the class instead of leaving
        // the fields uninjected.
        val injectorFactory = CoreApplication.getInstance().androidInjectors.get()[BillPaymentsActivity::class.java]
            as AndroidInjector.Factory<BillPaymentsActivity>?
            ?: throw Exception(String.format("%s not bound in the graph", BillPaymentsActivity::class.qualifiedName))
        // Injection comes before super.onCreate, so injected fields are already set when fragments
        // restored by super attach.
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
        // The cast target is not nullable, so a missing extra makes this line throw.
        val screen = intent.getSerializableExtra("BILL_PAYMENTS_SCREEN") as BillPaymentsScreen
        if (savedInstanceState == null) when (screen) {
            BillPaymentsScreen.MERCHANTS -> openMerchants()
            BillPaymentsScreen.BILL_DETAILS -> openBillDetails()
            BillPaymentsScreen.LOANS -> openLoans()
            // Any other screen value leaves the activity with no child fragment.
            BillPaymentsScreen.LOAN_DETAILS -> openLoanDetails()
            else -> {}
        }
    }
}
