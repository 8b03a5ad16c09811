package com.gartara.presentation.ui.splash.contents.notsupported

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.R
import helpers.handleNormalFailure
import app.helpers.observeNonNull
import helpers.setOnClick
import app.stub.PlaceholderViewModel
import com.gartara.presentation.ui.base.fragment.BaseFragment

/**
 * Coming-soon screen whose single button asks the view model to open settings.
 */
class NotSupportedFragment : BaseFragment() {

    private lateinit var viewModel: PlaceholderViewModel

    override val layoutResId = R.layout.fragment_not_supported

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
        // The injected factory is cast, so the view model is built through it rather than the
        // default factory.
        val factory = viewModelFactory.get() as ViewModelProvider.Factory

        val model = ViewModelProvider(this, factory).get(PlaceholderViewModel::class.java)

        // Observers are attached before the model is stored; null emissions are ignored.
        observeNonNull(model.failureLive, this::handleNormalFailure)
        observeNonNull(model.progressLive, this::setLoading)
        observeNonNull(model.sessionExpiredLive, this::goToLogin)
        observeNonNull(model.houstonLive, this::handleEventWithActivityAction)

        // Assigned last so the click handler only sees a fully wired model.
        viewModel = model
    }

    private fun setupListeners() {
        requireView().findViewById<Button>(R.id.btn_setting).setOnClick {
            viewModel.openSettings()
        }
    }
}
