/*
 * Lists environment configurations and saves the one the user taps. The view model is created and
 * asked for its environments once the view exists. Its loading, item and failure streams drive the
 * ItemAdapter. A tap maps the tapped config through ConfigMapper and passes it to saveEnvironment.
 * When a save result arrives, the fragment starts StartActivity and exits the process. Progress,
 * session-expiry and other events go to the launcher helpers.
 */
package com.gartara.presentation.ui.splash.contents.secretenvironments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.base.Failure
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.splash.StartActivity
import app.config.ConfigMapper
import app.decoration2.DividerItemDecoration
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.itemlist.SecretEnvironmentsViewModel
import app.itemlist.ItemAdapter
import kotlinx.android.synthetic.main.fragment_environments.*
import app.R

class SecretEnvironmentsFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_environments

    override val screenNameForAnalytics: String = ""

    /**
     * Lazy, so the click handler refers to viewModel only when clicked; viewModel is assigned in
     * setupViewModel, after setupUI has attached this adapter.
     */
    private val adapter: ItemAdapter by lazy {
        ItemAdapter { config ->
            this.viewModel.saveEnvironment(
                ConfigMapper().toRemoteConfig(config)
            )
        }
    }
    private lateinit var viewModel: SecretEnvironmentsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        // Must run after setupUI, because its observers write into the adapter that setupUI puts
        // on the list.
        setupViewModel()
    }

    private fun setupUI() {
        toolbar.setNavigationOnClickListener { onBackClicked(it) }
        recyclerView.apply {
            adapter = this@SecretEnvironmentsFragment.adapter
            // The divider is added only while the fragment has a context.
            this@SecretEnvironmentsFragment.context?.let { ctxt -> addItemDecoration(DividerItemDecoration(ctxt)) }
        }
    }

    private fun setupViewModel() {
        val environmentsViewModelFactory = viewModelFactory.get()
        val viewModel = ViewModelProvider(this, environmentsViewModelFactory)
            .get(SecretEnvironmentsViewModel::class.java)
            .also { it.getEnvironments() }
            .apply {
                // A true value adds 5 placeholder rows; false does nothing here, and the rows go
                // when setItems replaces the contents.
                observeNonNull(loadingLive) { if (it) adapter.addLoadingPlaceholder(5) }
                // A null list is shown as empty.
                observeNonNull(environmentItems) { adapter.setItems(it.orEmpty()) }
                observeNonNull(saveResult) {
                    // The result is cleared before acting on it.
                    clearSaveResult()
                    context?.let { ctxt ->
                        startActivity(StartActivity.createIntent(ctxt, true))
                        // Ends the process with status 0 right after starting StartActivity. Both
                        // steps run only while the fragment has a context.
                        Runtime.getRuntime().exit(0)
                    }
                }
                observeNonNull(failureLive) { failure ->
                    adapter.showError(
                        if (failure is Failure.FailureWithMessage) failure.msg else getString(R.string.msg_error_generic)
                    ) {
                        // The retry in the error row reruns whatever action the failure carries.
                        failure.retryAction()
                    }
                }
                observeNonNull(progressLive, StartWithToastLauncher(this@SecretEnvironmentsFragment))
                observeNonNull(sessionExpiredLive, StartActivityLauncher(this@SecretEnvironmentsFragment))
                observeNonNull(houstonLive, StartActivityOnEvent(this@SecretEnvironmentsFragment))
            }
        // Stored only after all observers are attached; the adapter's click handler reads this
        // property.
        this.viewModel = viewModel
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    companion object {
        fun newInstance(): SecretEnvironmentsFragment = SecretEnvironmentsFragment()
    }
}
