/*
 * Hosts the KYC navigation graph and chooses its start screen from two inputs: the
 * skip-introduction intent extra and the first-timer flag published by CollectDocumentViewModel.
 * onCreate injects dependencies, reads the extra and subscribes to view-model state. render builds
 * the graph when the flag first arrives or changes. The flag is saved across recreation so the
 * graph can be rebuilt at once, without waiting for the view model. Navigation requests from
 * NavigationManager are forwarded to the nav host's current child fragment.
 */
package com.gartara.kyc.presentation.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.gartara.kyc.LibManager
import com.gartara.kyc.R
import com.gartara.kyc.core.extensions.navigateSafe
import com.gartara.kyc.core.extensions.popOrFinish
import com.gartara.kyc.core.presentation.BaseActivity
import com.gartara.android_core_ui.presentation.binding.ViewBindingPropertyDelegate
import com.gartara.kyc.core.presentation.navigation.NavigationManager
import com.gartara.kyc.databinding.ActivityCollectDocumentBinding
import dagger.android.AndroidInjector
import javax.inject.Inject

class CollectDocumentActivity : BaseActivity() {

  private lateinit var _navigationController: NavController

  private var _viewModel: CollectDocumentViewModel? = null

  private var _skipIntroduction: Boolean = false

  /**
   * Null until a flag has been applied by initializeNavigation; only a non-null value is written
   * to the saved state.
   */
  private var _isFirstTimer: Boolean? = null

  companion object {
    private const val EXTRA_SKIP_INTRODUCTION = "kyc_activity.SKIP_INTRODUCTION"
    private const val STATE_IS_FIRST_TIMER = "kyc_activity.IS_FIRST_TIMER"

    /**
     * The extra is always written, so activities launched through this intent start with the
     * introduction unless told otherwise.
     */
    fun newIntent(context: Context, skipIntroduction: Boolean = false): Intent {
      val intent = Intent(context, CollectDocumentActivity::class.java)
      intent.putExtra(EXTRA_SKIP_INTRODUCTION, skipIntroduction)
      return intent
    }
  }

  @Inject
  lateinit var navigationManager: NavigationManager

  private val _binding by ViewBindingPropertyDelegate(this, ActivityCollectDocumentBinding::inflate)

  override fun onCreate(savedInstanceState: Bundle?) {
    @Suppress("UNCHECKED_CAST")
    val injectorFactory = (LibManager.androidInjectors.get()[CollectDocumentActivity::class.java] as AndroidInjector.Factory<CollectDocumentActivity>?)
      ?: throw Exception(String.format("%s not bound in the graph", CollectDocumentActivity::class.qualifiedName))
    injectorFactory.create(this).inject(this)
    super.onCreate(savedInstanceState)
    // Initialise the view binding eagerly
    _binding
    // Runs before any path that can reach initializeNavigation, because the start destination
    // depends on _skipIntroduction.
    extractData()
    observeState()
    // After recreation the graph is rebuilt from the saved flag; a later render with the same flag
    // then skips the rebuild, because the controller is set and the flag matches.
    savedInstanceState?.let {
      if (it.containsKey(STATE_IS_FIRST_TIMER)) initializeNavigation(it.getBoolean(STATE_IS_FIRST_TIMER))
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    _isFirstTimer?.let { outState.putBoolean(STATE_IS_FIRST_TIMER, it) }
  }

  private fun extractData() {
    // Defaults to true, so an intent without the extra skips the introduction and starts at
    // selectVerificationMethodFragment.
    _skipIntroduction = intent.getBooleanExtra(EXTRA_SKIP_INTRODUCTION, true)
  }

  private fun observeState() {
    val vm: CollectDocumentViewModel = ViewModelProvider(this, viewModelFactory.get()).get(CollectDocumentViewModel::class.java)
    vm.state.observe(this, ::render)
    this._viewModel = vm
  }

  private fun render(state: CollectDocumentViewModel.ViewState) {
    // Stays a no-op until the view model has emitted a first-timer value.
    state.isKYCFirstTimer?.let {
      // The graph is rebuilt only when there is no controller yet or the flag differs, because
      // rebuilding resets the back stack to the start destination.
      it.onlyIfChanged { isFirstTimer ->
        if (!::_navigationController.isInitialized || isFirstTimer != _isFirstTimer) {
          initializeNavigation(isFirstTimer)
        }
      }
    }
  }

  override fun onBackPressed() {
    // With no enabled callback (for example, once the introduction screen's view is gone), back
    // falls through to up-navigation. Otherwise super dispatches to the registered callbacks.
    if (!onBackPressedDispatcher.hasEnabledCallbacks()) {
      onSupportNavigateUp()
    } else {
      super.onBackPressed()
    }
  }

  @SuppressLint("RestrictedApi")
  override fun onSupportNavigateUp(): Boolean {
    return _navigationController.popOrFinish(this)
      || super.onSupportNavigateUp()
  }

  private fun initializeNavigation(isFirstTimer: Boolean = true) {
    val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHost)
        as NavHostFragment

    _isFirstTimer = isFirstTimer
    _navigationController = navHostFragment.navController
    val navGraph = _navigationController.navInflater
        .inflate(R.navigation.kyc_navigation_graph)

    // Example: first timer without skip starts at introductionFragment; first timer with skip, or
    // a returning user, starts at selectVerificationMethodFragment.
    navGraph.setStartDestination(
        if (isFirstTimer) {
          if (!_skipIntroduction) R.id.introductionFragment
          else R.id.selectVerificationMethodFragment
        } else R.id.selectVerificationMethodFragment
    )
    _navigationController.graph = navGraph
    // Each rebuild replaces the handler so that it targets the current nav host's first child
    // fragment.
    navigationManager.setOnNavEvent { navDirections, navigatorExtras ->
      val currentFragment = navHostFragment.childFragmentManager.fragments[0]
      if (currentFragment != null) {
        currentFragment.navigateSafe(navDirections, navigatorExtras)
      }
    }
  }

  /**
   * Moves navigation to the verification method selection screen.
   */
  fun regainNavigationControl(): Boolean {
    // Always reports success; navigation goes by destination id from the current position in the
    // graph.
    _navigationController.navigate(R.id.selectVerificationMethodFragment)
    return true
  }

}
