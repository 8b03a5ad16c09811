/*
 * Shows one bill's details and lets the user continue to the recipient step. getInstance puts the
 * bill ID in the arguments under the same String-class-name key the activity uses. onCreate
 * injects the fragment. onViewCreated builds the view model, starts the fetch and binds loading
 * and state into the layout. The positive button reads the view model's current state, so it
 * navigates only once the bill has loaded.
 */
package com.gartara.buydata.presentation.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ui.binding.viewBinding
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.buydata.LibManager
import com.gartara.buydata.R
import com.gartara.buydata.databinding.FragmentDataBillDetailsBinding
import com.gartara.buydata.presentation.recipient.RecipientFragment
import com.gartara.buydata.presentation.views.BillDetailsView
import dagger.android.AndroidInjector
import java.io.IOException

class DataBillDetailsFragment : BaseFragment() {

    /**
     * Inflated through the viewBinding delegate; onCreateView returns its root, so every view
     * access goes through this property.
     */
    private val _binding: FragmentDataBillDetailsBinding by viewBinding(
        FragmentDataBillDetailsBinding::inflate
    )

    /**
     * Assigned at the end of setupViewModel, and only when an ID is present; reading it earlier
     * throws.
     */
    lateinit var _viewModel: BillDetailsViewModel

    override fun getScreenNameForAnalytics(): String = ""

    override var statusBarColor: Int = R.color.white

    companion object {
        fun getInstance(billId: String): DataBillDetailsFragment {
            val fragment = DataBillDetailsFragment()

            // A freshly constructed fragment has no arguments, so a new Bundle is always created
            // here.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.let {
                it.putSerializable("" + String::class.java.name, billId)
            }

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resolve this fragment's injector from the library's injector map; a missing binding is fatal
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = LibManager.get().androidInjectors.get()[DataBillDetailsFragment::class.java]
                as AndroidInjector.Factory<DataBillDetailsFragment>?
            ?: throw Exception(
                String.format("%s not bound in the graph", DataBillDetailsFragment::class.qualifiedName)
            )
        // Injection runs before super.onCreate, as in the activity, so injected members are set
        // before the base onCreate runs.
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupViewModel must run first because the positive button's handler reads the lateinit
        // _viewModel.
        setupViewModel()
        attachListeners()

    }

    private fun attachListeners() {

        _binding.layoutToolbar.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        _binding.btnPositive.setOnClickListener {
            when(val currentState = _viewModel.currentState) {
                is BillDetailsViewModel.ViewState.BillDetails -> {
                    // Both bundle and provider must be non-null at this point, since !! throws on
                    // null; while the state is still Initializing, a tap does nothing.
                    clearStackAndPush(RecipientFragment.newInstance(currentState.bill.bundle!!, currentState.bill.provider!!))
                }
                else -> {

                }
            }
        }

    }

    private fun setupViewModel() {

        val viewModelFactory = viewModelFactory.get()
        val viewModelProvider = ViewModelProvider(this, viewModelFactory)
        // The provider is scoped to this fragment, so the same view model comes back when the view
        // is recreated. Yet initialize below runs on every onViewCreated and starts a new fetch
        // each time.
        val viewModel = viewModelProvider[BillDetailsViewModel::class.java]

        val injectableFragment = DataBillDetailsFragment::class.java

        val injectableFragmentName = injectableFragment.simpleName
        val extraFragmentParamName = String::class.java

        val error =
            "$injectableFragmentName needs a ${extraFragmentParamName.simpleName} to populate"

        val injectable = arguments?.getSerializable("" + extraFragmentParamName.name)
        if (injectable != null) {
            val billId = injectable as String
            viewModel.initialize(billId)

            // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
            viewModel.isLoading.observe(viewLifecycleOwner, Observer {
                _binding.isLoading = it
            })

            viewModel.state.observe(viewLifecycleOwner, Observer {
                // Only the loaded state is rendered; recipientName is always passed as null and
                // the total amount is always shown.
                if (it is BillDetailsViewModel.ViewState.BillDetails) {
                    _binding.layoutBillDetails.initialize(
                        BillDetailsView.BillDetails(
                            billerName = it.bill.provider?.displayName,
                            billerLogoUrl = it.bill.provider?.logoUrl,
                            recipientName = null,
                            recipientReference = it.bill.recipientReference,
                            bundleName = it.bill.bundle?.displayName,
                            bundleDescription = it.bill.bundle?.description,
                            netPrice = it.bill.netPrice,
                            tax = it.bill.tax,
                            currency = it.bill.currency,
                            transactionId = it.bill.transactionId,
                            paymentDate = it.bill.paymentDate,
                            showTotalAmount = true
                        )
                    )
                }
            })
            _viewModel = viewModel
        } else {
            // Without an ID, the message reads "DataBillDetailsFragment needs a String to
            // populate", and _viewModel stays unassigned.
            throw IOException(error)
        }
    }

}
