/*
 * Tells the user there is not enough balance, shows an outstanding amount and a currency taken
 * from the fragment arguments, and offers a top-up. newInstance packs the arguments, onCreate
 * injects the navigator from the application's injector map, and onViewCreated hands the navigator
 * to the balance view, binds clicks and fills in the amount and label. Tapping the content leaves
 * this screen and starts the top-up activity that the navigator builds.
 */
package com.gartara.bills_payments.presentation.ui.notenoughbalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.bills_payments.databinding.FragmentNoBalanceBinding
import app.core2.CoreApplication
import dagger.android.AndroidInjector
import javax.inject.Inject
import ui.binding.viewBinding
import app.wallet10.WalletDependencies

class NoBalanceFragment : BaseFragment() {

    companion object Factory {
        /**
         * The balance is stored only when given and is read back with Bundle's default of 0, so
         * newInstance(currency) shows 0. A null currency is stored as null and read back as the
         * empty string.
         */
        fun newInstance(currency: String?, outStandBalance: Int? = null): NoBalanceFragment {
            return NoBalanceFragment().apply {
                val bundle = Bundle()
                outStandBalance?.let {
                    bundle.putInt("OUT_STAND_BALANCE", it)
                }
                bundle.putString("CURRENCY", currency)
                arguments = bundle
            }
        }
    }

    /**
     * Set by the injector in onCreate; since it is lateinit, reading it earlier throws.
     */
    @Inject
    lateinit var navigator: WalletDependencies

    private val _binding: FragmentNoBalanceBinding by viewBinding(FragmentNoBalanceBinding::inflate)

    override fun getScreenNameForAnalytics(): String = "BILL_PAYMENTS_NO_BALANCE"

    private fun bindClickListeners() {
        _binding.apply {
            toolbar.leadingIcon.setOnClickListener {
                onBackPressed()
            }

            balanceText.setOnClickListener {
                onBackPressed()
            }

            contentLayout.setOnClickListener {
                startRecharge()
            }
        }
    }

    private fun startRecharge() {
        context?.let {
            // Pops this screen first, then opens top-up with the context captured before the pop;
            // with no context attached nothing happens.
            onBackPressed()
            startActivity(navigator.uiInteractor.createTopUpIntent(it))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Look up this fragment's injector in the application graph
        val injectors = CoreApplication.getInstance().androidInjectors.get() as Map<*, *>
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = injectors[NoBalanceFragment::class.java] as AndroidInjector.Factory<NoBalanceFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", NoBalanceFragment::class.simpleName))
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return _binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.balanceView.setHost(this, navigator)
        bindClickListeners()

        // Read outside the let, so currency is null when there are no arguments; the balance and
        // label are set only when arguments exist.
        val currency = arguments?.getString("CURRENCY", "")
        arguments?.let {
            val outStandBalance = it.getInt("OUT_STAND_BALANCE")
            _binding.setBalance(outStandBalance)

            _binding.setLabel(currency)
        }
    }
}
