/*
 * Shows an introduction screen whose continue button records that the introduction is done, hands
 * over to the amount screen and sends an analytics user property. The fragment lifecycle sets the
 * order: injection in onAttach, inflation in onCreateView, then the view model and the click
 * listener in onViewCreated. Because of this order, the listener can only fire after viewModel is
 * assigned.
 */
package com.gartara.airtime.presentation.introduction

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.IntroductionBinding
import app.introduction.IntroductionViewModel2
import com.gartara.airtime.presentation.amount.AmountFragment
import com.gartara.android_core_ui.presentation.BaseFragment
import app.AppGraph
import events.AnalyticsEvents
import dagger.android.AndroidInjector

class IntroductionFragment : BaseFragment() {
    private lateinit var binding: IntroductionBinding

    private lateinit var viewModel: IntroductionViewModel2
    /**
     * A fixed value returned by getScreenNameForAnalytics. Unlike the dialogs, this screen name
     * has no setter.
     */
    private val screenName = "airtime_onboarding_screen"

    override fun getScreenNameForAnalytics(): String {
        return screenName
    }

    companion object {
        fun newInstance(): IntroductionFragment {
            return IntroductionFragment()
        }
    }

    override fun onAttach(context: Context) {
        // Looks up this screen's injector factory in the app graph
        val injectorFactory =
            AppGraph.getInstance()!!.androidInjectors.get()[IntroductionFragment::class.java] as AndroidInjector.Factory<IntroductionFragment>?
                ?: throw Exception(
                    String.format(
                        "%s not bound in the graph",
                        IntroductionFragment::class.simpleName
                    )
                )
        // Injection runs before super.onAttach, so injected members are ready before the base
        // class's attach step and before viewModelFactory and analyticsService are used later.
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IntroductionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupListeners()
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment and built with the factory from
        // viewModelFactory, so it lasts only as long as this screen.
        viewModel = ViewModelProvider(this, viewModelFactory.get())[IntroductionViewModel2::class.java]
    }

    private fun setupListeners() {
        binding.continueButton.setOnClickListener {
            // Navigation runs first, so the user property is sent only after the amount screen has
            // been requested.
            navigateToAmount()
            analyticsService.get().setUserProperty(AnalyticsEvents.introductionContinueClicked())
        }
    }

    private fun navigateToAmount() {
        // Completion is recorded before clearStackAndPush hands control to a new AmountFragment.
        viewModel.setIntroCompleted()
        clearStackAndPush(AmountFragment.newInstance())
    }
}
