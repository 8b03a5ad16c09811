/*
 * Renders the rider top-up screen from a StateTitleViewModel. Once the view exists, the fragment
 * subscribes to the state, title and subtitle streams and fills the image, step list, toolbar
 * title and subtitle as values arrive. Step texts come from a string array resource, and only one
 * of them also receives the notification resource of the current state. Toolbar navigation goes to
 * onBackPressed, while progress, session-expired and houston events go to launcher helpers bound
 * to this fragment.
 */
package com.gartara.presentation.ui.topup.rider

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.databinding.br.AttrSingle
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.helpers.StartActivityLauncher
import app.helpers.StartActivityOnEvent
import app.helpers.StartWithToastLauncher
import app.helpers.observeNonNull
import app.stateui.StateTitleViewModel
import com.gartara.presentation.ui.base.fragment.BaseFragment
import com.gartara.presentation.ui.customview.BodaStepView
import ui.model.NotificationStyle

/**
 * TopUp:
 * - Shows the steps for topping up through a GartaRa rider
 */
class GartaRaRiderFragment : BaseFragment() {

  private val layoutRes = ResourceIds.fragmentGartaRaRider
  /**
   * This is the name that screenNameForAnalytics reports for this screen.
   */
  private val screenName = "top_up__rider_screen"

  private lateinit var viewModel: StateTitleViewModel

  override fun getLayoutId(): Int = layoutRes

  override val screenNameForAnalytics: String get() = screenName

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Setup runs here rather than in onCreate because every observer calls requireView(), which
    // needs the view to already exist.
    setupViewModel()

    view.findViewById<Toolbar>(IdRes.toolbar).setNavigationOnClickListener {
      this.handleNavigationClick(it)
    }
  }

  private fun handleNavigationClick(view: View) {
    onBackPressed()
  }

  private fun setupViewModel() {
    val vmProviderFactory = viewModelFactory.get()
    // The fragment is the provider owner, so this view model is scoped to the fragment and not
    // shared with the host activity.
    val stateTitleViewModel = ViewModelProvider(this, vmProviderFactory).get(StateTitleViewModel::class.java)

    // Each state result updates the image and the steps together, so both always show the same
    // state.
    observeNonNull(stateTitleViewModel.stateResultLiveData) { stateResult ->
      requireView().findViewById<ImageView>(IdRes.riderContentImage).setImageResource(stateResult.contentImageRes)

      setSteps(stateResult)
    }

    observeNonNull(stateTitleViewModel.titleLiveData) {
      requireView().findViewById<Toolbar>(IdRes.toolbar).title = getString(it)
    }

    observeNonNull(stateTitleViewModel.subtitleLiveData) {
      requireView().findViewById<TextView>(IdRes.subtitleText).setText(getString(it))
    }

    // Progress, session-expired and houston events are each passed to a launcher helper bound to
    // this fragment.
    observeNonNull(stateTitleViewModel.progressLive, StartWithToastLauncher(this@GartaRaRiderFragment))



    observeNonNull(stateTitleViewModel.sessionExpiredLive, StartActivityLauncher(this@GartaRaRiderFragment))



    observeNonNull(stateTitleViewModel.houstonLive, StartActivityOnEvent(this@GartaRaRiderFragment))

    this.viewModel = stateTitleViewModel
  }

  // The third step carries the notification resource of the current state.
  private fun setSteps(stateResult: NotificationStyle) {
    // With a four-entry array, the steps at indexes 0, 1 and 3 get false and 0, while index 2 gets
    // true and stateResult.notificationResId. An array with fewer than three entries leaves no
    // step carrying the notification.
    val steps = resources.getStringArray(AttrSingle.attrId).mapIndexed { index, step ->
      BodaStepView.BodaStep(step, index == 2, if (index == 2) stateResult.notificationResId else 0)
    }
    requireView().findViewById<BodaStepView>(IdRes.stepView).setSteps(steps)
  }

  companion object Factory {
    /**
     * Creates a new instance of this fragment
     */
    fun createFragment(): GartaRaRiderFragment {
      return GartaRaRiderFragment()
    }
  }
}
