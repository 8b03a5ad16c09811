/*
 * Hosts the wallet to mobile money flow in one activity that starts on RecipientFragment. onCreate
 * injects from ComponentHolder before super.onCreate, so viewModelFactory is ready when
 * setupViewModel builds the activity-scoped WalletToMobileMoneyViewModel. createIntent gives
 * callers the launch intent.
 */
package com.gartara.wallet_to_mobile_money.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.SingleFragmentActivity
import com.gartara.wallet_to_mobile_money.ui.recipient.RecipientFragment
import dagger.android.AndroidInjector
import mobilemoney.ComponentHolder
import transfer.WalletToMobileMoneyViewModel

class WalletToMobileMoneyActivity : SingleFragmentActivity() {

    /**
     * The first screen of the flow, created when the activity is constructed.
     */
    override var childFragment: BaseFragment? = RecipientFragment.createInstance()

    private lateinit var viewModel: WalletToMobileMoneyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = ComponentHolder.getComponent().androidInjectors.get()[WalletToMobileMoneyActivity::class.java] as
            AndroidInjector.Factory<WalletToMobileMoneyActivity>?
            ?: throw Exception(
                String.format("%s not bound in the graph", WalletToMobileMoneyActivity::class.simpleName)
            )
        // Injection has to run before setupViewModel, which reads viewModelFactory.
        injectorFactory.create(this).inject(this)

        super.onCreate(savedInstanceState)
        setupViewModel()
    }

    // region ViewModel
    private fun setupViewModel() {
        // The view model is scoped to this activity, so it survives configuration changes while
        // the activity lives.
        viewModel =
            ViewModelProvider(this, viewModelFactory.get()).get(WalletToMobileMoneyViewModel::class.java)
                .apply {
                    // The state is observed, but nothing is rendered for it here
                    state.observe(this@WalletToMobileMoneyActivity, Observer<WalletToMobileMoneyViewModel.ViewState> { })
                }
    }
    // endregion

    companion object {
        fun createIntent(context: Context) = Intent(context, WalletToMobileMoneyActivity::class.java)
    }

}
