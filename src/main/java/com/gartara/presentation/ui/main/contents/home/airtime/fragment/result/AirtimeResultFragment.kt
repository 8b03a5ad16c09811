/*
 * Shows the outcome of an airtime purchase, described by an AirtimeResultUI that newInstance
 * stores in the arguments under that class's name. onViewCreated reads that object and creates the
 * view model, and only then binds the result and the buttons, because the negative button's
 * handler uses the view model. The positive button finishes the hosting activity. On an error
 * result, the negative button asks the view model to check transactions, and its navigation state
 * then opens a transactions screen.
 */
package com.gartara.presentation.ui.main.contents.home.airtime.fragment.result

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.gartara.presentation.R
import app.helpers.setThrottledClickListener as debounceClick
import app.ui.helpers.gone
import com.gartara.presentation.extensions.observe
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.main.contents.home.virtualwallet.result.VirtualWalletResultUI.AirtimeResultUI
import com.gartara.presentation.ui.main.contents.myaccount.transactions.multi.MultiTransactionsFragment
import com.gartara.presentation.ui.main.contents.myaccount.transactions.personal.PersonalTransactionsFragment
import kotlinx.android.synthetic.main.fragment_airtime_result.*
import java.io.IOException

class AirtimeResultFragment : BaseFragment() {

    override fun getLayoutRes(): Int = layoutRes

    override fun getTitle(): String = title

    private fun bindResult() {

        resultImv.setImageResource(purchaseResult.imageRes)
        titleTxv.text = purchaseResult.title
        // Every text except the title comes from a resource id carried by the result.
        messageTxv.text = resources.getString(purchaseResult.messageRes)

        positiveBtn.text = resources.getString(purchaseResult.positiveButtonRes)
        // A result without a negative button resource hides that button.
        purchaseResult.negativeButtonRes?.let {
            negativeBtn.text = resources.getString(it)
        } ?: negativeBtn.gone()

    }

    private val title: String = ""

    private fun bindButtons() {

        positiveBtn.debounceClick { activity?.finish() }

        negativeBtn.debounceClick {

            // Only an Error result reacts to the negative button; for any other result, the tap
            // has no effect.
            when(purchaseResult) {
                is AirtimeResultUI.Error -> viewModel.checkTransactions()
            }

        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val errorMessage = AirtimeResultFragment::class.java.simpleName + " needs a " + AirtimeResultUI::class.java.simpleName + " to populate"
        // Missing arguments stop the screen with an IOException naming both classes; a bundle that
        // lacks the entry instead fails at the non-null cast below.
        if (arguments == null) throw IOException(errorMessage)
        // The key must match the one written in newInstance.
        purchaseResult = arguments?.getParcelable<Parcelable>("" + AirtimeResultUI::class.java.name) as AirtimeResultUI

        setupViewModel()

        bindResult()
        bindButtons()

    }

    private fun setupViewModel() {

        val factory = viewModelFactory.get() as ViewModelProvider.Factory
        val viewModel: AirtimeResultViewModel = ViewModelProviders.of(this, factory).get(AirtimeResultViewModel::class.java)
        observe(viewModel.getNavigationState(), ::navigateToTransactions)
        observe(viewModel.getButtonState(), SuccessObserver(this, true))
        observe(viewModel.getMessage(), ErrorObserver(this, true))
        observe(viewModel.getProgressState(), ProgressObserver(this, true))
        // Stored for the negative button handler, so it must be set before bindButtons runs.
        this.viewModel = viewModel

    }

    /**
     * true opens MultiTransactionsFragment and false opens PersonalTransactionsFragment.
     */
    private fun navigateToTransactions(state: Boolean) {

        when {
            state -> navigateTo(MultiTransactionsFragment.newInstance())
            else -> navigateTo(PersonalTransactionsFragment.newInstance())
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private lateinit var viewModel: AirtimeResultViewModel

    private lateinit var purchaseResult: AirtimeResultUI

    private var layoutRes: Int = R.layout.fragment_airtime_result

    companion object {
        // Easy creation of the frag
        fun newInstance(
            airtimeResult: AirtimeResultUI
        ) = AirtimeResultFragment().apply {
            // Creates a bundle if none exists, so the result can be stored under the key that
            // onViewCreated reads.
            if (arguments == null) arguments = Bundle()
            arguments?.apply { putParcelable("" + AirtimeResultUI::class.java.name, airtimeResult) }
        }
    }

}
