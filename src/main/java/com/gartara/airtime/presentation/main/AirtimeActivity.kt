/*
 * Hosts the airtime flow in a single-fragment activity and picks its screen from view-model state.
 * When the state carries a non-null isIntroCompleted flag, the activity pushes either the amount
 * screen or the introduction screen. onCreate runs injection, then the base setup, then the view
 * model, then observation, and finally an analytics user property.
 */
package com.gartara.airtime.presentation.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.gartara.airtime.presentation.amount.AmountFragment
import com.gartara.airtime.presentation.introduction.IntroductionFragment
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.SingleFragmentActivity
import entry.AirtimeViewModel
import app.AppGraph
import events.AnalyticsEvents
import dagger.android.AndroidInjector

class AirtimeActivity : SingleFragmentActivity() {
    private lateinit var viewModel: AirtimeViewModel

    /**
     * Starts as null, and the code shown never assigns it.
     */
    override var childFragment: BaseFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Looks up this screen's injector factory in the app graph
        val injectorFactory =
            AppGraph.getInstance()!!.androidInjectors.get()[AirtimeActivity::class.java] as AndroidInjector.Factory<AirtimeActivity>?
                ?: throw Exception(
                    String.format(
                        "%s not bound in the graph",
                        AirtimeActivity::class.simpleName
                    )
                )
        // Injection comes before super.onCreate, setupViewModel and the analytics call, because
        // those later steps use viewModelFactory and analyticsService.
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
        setupViewModel()
        observeState()
        analyticsService.get().setUserProperty(AnalyticsEvents.airtimeScreenOpened())
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get())[AirtimeViewModel::class.java]
    }

    private fun observeState() {
        // Observation is tied to this activity's lifecycle, so updates arrive only while it is
        // active and stop when it is destroyed.
        viewModel.getState().observe(this, Observer {
            // A null state or a null flag pushes nothing, and the current screen stays. Each
            // non-null flag pushes a new fragment: for example, false gives IntroductionFragment,
            // and a later true replaces it with AmountFragment.
            it?.isIntroCompleted?.let { isIntroCompleted ->
                val fragment = if (isIntroCompleted) {
                    AmountFragment.newInstance()
                } else {
                    IntroductionFragment.newInstance()
                }

                clearStackAndPush(fragment)
            }
        })
    }

    companion object {
        /**
         * Carries no extras, because the starting screen comes only from the view-model state.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AirtimeActivity::class.java)
        }
    }
}
