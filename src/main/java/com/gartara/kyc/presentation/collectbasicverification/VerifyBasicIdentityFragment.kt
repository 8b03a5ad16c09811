/*
 * Screen that collects a first name, last name and nickname for a basic identity check. onCreate
 * injects the fragment by hand from LibManager.androidInjectors. onViewCreated then obtains
 * VerifyBasicIdentityViewModel, observes its state and wires the inputs. Every text change goes to
 * the view model, render copies only the state's validity into the binding, and proceed asks the
 * view model to submit.
 */
package com.gartara.kyc.presentation.collectbasicverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.transition.MaterialSharedAxis
import com.gartara.kyc.LibManager
import com.gartara.kyc.core.presentation.BaseFragment
import ui.binding.viewBinding
import com.gartara.kyc.databinding.FragmentVerifyBasicIdentityBinding
import dagger.android.AndroidInjector

internal class VerifyBasicIdentityFragment : BaseFragment() {

    // region: member variables
    private val _binding: FragmentVerifyBasicIdentityBinding by viewBinding(FragmentVerifyBasicIdentityBinding::inflate)
    /**
     * Assigned in setupViewModel; because it is lateinit, reading it earlier throws.
     */
    private lateinit var _viewModel: VerifyBasicIdentityViewModel
    // endregion: member variables

    // region: BaseFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast is to a nullable type, so a missing entry yields null and reaches the explicit
        // error below, while a wrongly typed entry throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val fragmentInjectorFactory =
            LibManager.androidInjectors.get()[VerifyBasicIdentityFragment::class.java] as AndroidInjector.Factory<VerifyBasicIdentityFragment>?
        if (fragmentInjectorFactory != null) {
            val fragmentInjector = fragmentInjectorFactory.create(this)
            fragmentInjector.inject(this)
        } else {
            throw Exception(
                String.format(
                    "%s not bound in the graph",
                    VerifyBasicIdentityFragment::class.simpleName
                )
            )
        }
        // Injection runs before super.onCreate so that whatever it sets is ready before the base
        // class's onCreate executes.
        super.onCreate(savedInstanceState)
        // Slides forward along the X axis when entering and backward when returning.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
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
        // setupViewModel must run first, because the listeners call _viewModel, which is only
        // assigned there.
        setupViewModel()
        attachListeners()
    }
    // endregion: BaseFragment

    // region: additional methods
    private fun render(state: VerifyBasicIdentityViewModel.ViewState) {
        with(_binding) {
            this.isValid = state.isValid()
        }
    }

    private fun attachListeners() {
        with(_binding) {
            toolbar.setNavigationOnClickListener {
                activity?.finish()
            }
            btnDismiss.setOnClickListener {
                activity?.finish()
            }
            // A null Editable is passed on as null.
            viewFirstName.addAfterTextChanged {
                _viewModel.onFirstNameUpdated(it?.toString())
            }
            viewLastName.addAfterTextChanged {
                _viewModel.onLastNameUpdated(it?.toString())
            }
            viewNickName.addAfterTextChanged {
                _viewModel.onNicknameUpdated(it?.toString())
            }

            btnProceed.setOnClickListener {
                _viewModel.onSubmitVerification()
            }
        }
    }

    private fun setupViewModel() {
        val factory = viewModelFactory.get()
        val provider = ViewModelProvider(this, factory)
        // The view model is scoped to this fragment, so it outlives view recreation and is not
        // shared with other fragments. Observing with viewLifecycleOwner removes the observer when
        // the view is destroyed, which prevents duplicate observers after the view is recreated.
        val vm = provider[VerifyBasicIdentityViewModel::class.java]
        vm.state.observe(viewLifecycleOwner, this::render)
        _viewModel = vm
    }
    // endregion: additional methods
}
