/*
 * Coming-soon screen whose only control opens the device's system settings. On view creation it
 * gets a PlaceholderViewModel scoped to this fragment and connects its failure, progress,
 * session-expired and houston streams to handlers before the listeners are set up.
 */
package com.gartara.presentation.ui.splash.contents.notsupported

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.R
import app.helpers.showFragmentFailure
import app.helpers.observeNonNull
import app.helpers.setThrottledClickListener
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.stub.PlaceholderViewModel
import com.gartara.presentation.ui.base.fragment.BaseFragment

class NotSupportedFragment : BaseFragment() {

    private lateinit var viewModel: PlaceholderViewModel

    override fun getLayoutId() = R.layout.fragment_not_supported

    override val screenNameForAnalytics = "coming_soon_screen"

    companion object {
        fun newInstance() = NotSupportedFragment()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupListeners()
    }

    private fun setupViewModel() {
        // The injected factory is cast to ViewModelProvider.Factory, and the cast throws if it
        // holds any other type.
        val factory = viewModelFactory.get() as ViewModelProvider.Factory

        val model = ViewModelProvider(this, factory).get(PlaceholderViewModel::class.java)

        // Each stream gets its own handler: failures go to showFragmentFailure, and the other
        // three go to launchers built around this fragment.
        observeNonNull(model.failureLive, this::showFragmentFailure)
        observeNonNull(model.progressLive, StartWithToastLauncher(this))
        observeNonNull(model.sessionExpiredLive, StartActivityLauncher(this))
        observeNonNull(model.houstonLive, StartActivityOnEvent(this))

        viewModel = model
    }

    private fun setupListeners() {
        requireView().findViewById<Button>(R.id.btn_setting).setThrottledClickListener {
            startActivity(android.content.Intent(android.provider.Settings.ACTION_SETTINGS))
        }
    }
}
