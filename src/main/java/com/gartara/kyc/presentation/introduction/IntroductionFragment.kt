/*
 * Shows the KYC welcome screen and turns each of its three exits into a host-activity outcome. The
 * dismiss button finishes the activity with RESULT_CANCELED, the proceed button asks the injected
 * NavigationManager to move to the verification-method selection screen, and a back press finishes
 * with RESULT_IGNORED. Injection happens in onCreate, before anything touches navigationManager,
 * and the listeners are attached once the view exists.
 */
package com.gartara.kyc.presentation.introduction

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.google.android.material.transition.MaterialSharedAxis
import com.gartara.kyc.LibManager
import com.gartara.kyc.core.presentation.BaseFragment
import ui.binding.viewBinding
import com.gartara.kyc.core.presentation.navigation.NavigationManager
import com.gartara.kyc.databinding.FragmentIntroductionBinding
import dagger.android.AndroidInjector
import javax.inject.Inject

/**
 * Welcome UI
 */
class IntroductionFragment() : BaseFragment() {

  @Inject
  lateinit var navigationManager: NavigationManager

  companion object {
    /**
     * Differs from Activity.RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell a back
     * press apart from the dismiss button.
     */
    const val RESULT_IGNORED = -3
  }

  private val _binding by viewBinding(FragmentIntroductionBinding::inflate)

  private fun attachListeners() {
    _binding.btnDismiss.setOnClickListener {
      activity?.setResult(Activity.RESULT_CANCELED)
      activity?.finish()
    }
    _binding.btnProceed.setOnClickListener {
      val action = IntroductionFragmentDirections.toSelectVerificationMethodFragment()
      navigationManager.navigate(action)
    }
    // The callback is enabled and tied to the view lifecycle, so it intercepts back only while
    // this screen's view exists and is removed with it.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        activity?.setResult(RESULT_IGNORED)
        activity?.finish()
      }
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The injector factory is looked up by this class; if none is registered the fragment fails at
    // creation instead of running with an uninitialised navigationManager.
    @Suppress("UNCHECKED_CAST")
    val injectorFactory = (LibManager.androidInjectors.get()[IntroductionFragment::class.java] as AndroidInjector.Factory<IntroductionFragment>?)
      ?: throw Exception(String.format("%s not bound in the graph", IntroductionFragment::class.qualifiedName))
    injectorFactory.create(this).inject(this)
    super.onCreate(savedInstanceState)
    // The screen slides in forward on the X axis and leaves backward when popped.
    enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return _binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    attachListeners()
  }

}
