/*
 * Shows the final screen of a bill payment, built from a ResultState stored in the fragment's
 * arguments by newInstance. onCreate looks up this fragment's injector factory in the component's
 * map and injects the interactor before calling super. onViewCreated reads the state back under
 * the same key and wires the close button. It then picks the action button's behaviour by the
 * state's case, and only then fills the texts and image through bindState. Because bindState runs
 * last, its button text replaces the text set by bindGoToTransactions.
 */
package com.gartara.bills_payments.presentation.ui.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.gartara.android_core_ui.presentation.BaseFragment
import ui.binding.viewBinding
import com.gartara.bills_payments.R
import com.gartara.bills_payments.databinding.FragmentResultBinding
import com.gartara.bills_payments.di.PrireMexComponents
import com.gartara.bills_payments.model.state.ResultState
import core.domain.interactor.BillsPaymentsInteractor
import dagger.android.AndroidInjector
import javax.inject.Inject

class ResultFragment : BaseFragment() {

    companion object {
        /**
         * The key used here must match the one read in onViewCreated, or the state comes back
         * null.
         */
        fun newInstance(billPaymentsState: ResultState) = ResultFragment().apply {
            arguments = Bundle().apply {
                putParcelable("BILLS_PAYMENTS_STATE", billPaymentsState)
            }
        }
    }

    @Inject
    lateinit var interactor: BillsPaymentsInteractor

    private val _binding by viewBinding(FragmentResultBinding::inflate)
    override val screenName: String = ""

    private fun getBinding(): FragmentResultBinding {
        return _binding
    }

    /**
     * Injection runs before super.onCreate, so the interactor is set before anything later in the
     * lifecycle uses it. A missing factory entry makes the cast yield null, and an Exception
     * naming the class is thrown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        (PrireMexComponents.instance.component().injectorFactories().get()
            .get(ResultFragment::class.java) as AndroidInjector.Factory<ResultFragment>?)?.let {
            it.create(this).inject(this)
        } ?: throw Exception("%s not bound in the graph".format(ResultFragment::class.simpleName))

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = getBinding().root

    private fun bindCloseButton() {
        getBinding().actionButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * The host activity is finished and the transactions screen is started with an intent built by
     * the interactor.
     */
    private fun bindGoToTransactions() {
        getBinding().actionButton.setText(R.string.success_go_to_transactions)

        getBinding().actionButton.setOnClickListener {
            activity?.finish()
            startActivity(interactor.getUiInteractor().getTransactionsIntent(requireContext()))
        }
    }

    private fun bindState(it: ResultState) {
        getBinding().actionButton.setText(it.buttonText())
        getBinding().titleText.setText(it.title())
        getBinding().messageText.text = it.message()
        getBinding().resultImage.background = ContextCompat.getDrawable(requireContext(), it.image())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar close button finishes the whole host activity rather than popping back.
        getBinding().toolbar.closeButton.setOnClickListener {
            activity?.finish()
        }

        getBinding().toolbar.titleText.setText(R.string.confirmation)

        arguments?.getParcelable<ResultState>(
            "BILLS_PAYMENTS_STATE"
        ).let {
            when (it) {
                ResultState.Failure -> bindCloseButton()
                is ResultState.Success -> bindGoToTransactions()
            }

            it?.run { bindState(it) }
        }
    }
}
