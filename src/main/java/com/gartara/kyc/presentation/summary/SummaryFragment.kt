/*
 * Summary screen that closes the whole host activity with RESULT_OK when the user taps proceed or
 * presses back. In onCreate it injects itself from the library's injector map and sets slide
 * transitions. In onViewCreated it gets its SummaryViewModel and then wires both exits to the same
 * finish path.
 */
package com.gartara.kyc.presentation.summary

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.transition.MaterialSharedAxis
import com.gartara.kyc.LibManager
import com.gartara.kyc.R
import com.gartara.kyc.core.presentation.BaseFragment
import ui.binding.viewBinding
import com.gartara.kyc.databinding.FragmentSummaryBinding
import dagger.android.AndroidInjector

internal class SummaryFragment : BaseFragment() {

    private val _binding by viewBinding(FragmentSummaryBinding::inflate)

    private var _viewModel: SummaryViewModel? = null

    override var statusBarColor: Int = R.color.white

    override fun onCreate(savedInstanceState: Bundle?) {
        // Look up this fragment's injector in the library's injector map
        val injectorFactory = LibManager.androidInjectors.get()[SummaryFragment::class.java]
            as AndroidInjector.Factory<SummaryFragment>?
            ?: throw Exception(
                String.format("%s not bound in the graph", SummaryFragment::class.simpleName)
            )
        // Injection runs before super.onCreate, so injected members such as viewModelFactory are
        // set before the base class's onCreate runs.
        injectorFactory.create(this).inject(this)
        super.onCreate(savedInstanceState)
        // Shared-axis X transitions: forward=true when entering and false when returning, so the
        // slide direction reverses on exit.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflater and container are unused; the view comes from the delegated binding.
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel is scoped to this fragment, so a later view recreation gets the same
        // instance and its init block runs once.
        _viewModel = ViewModelProvider(this, viewModelFactory.get()).get(SummaryViewModel::class.java)
        attachListeners()
    }

    private fun attachListeners() {
        _binding.btnProceed.setOnClickListener {
            finish()
        }

        // Enabled from the start, so this callback takes the back press from the activity's
        // default handling.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed when this fragment's view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )
    }

    /**
     * Both calls are skipped when the fragment is not attached, because activity is then null.
     */
    private fun finish() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }
}
