/*
 * Shows the unsupported-country screen, with a primary button that is visible and runs a logout
 * callback only when the creating code asks for it. newInstance stores the flag in the arguments
 * Bundle under the boxed Boolean class name and keeps the callback in a field. configureUi, run
 * from onViewCreated, reads the flag back and wires the button. The fragment injects itself from
 * the LibManager injector map in onCreate, before super.onCreate.
 */
package com.gartara.auth.presentation.notsupported

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ui.binding.viewBinding

import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.auth.LibManager
import com.gartara.auth.R
import com.gartara.auth.databinding.FragmentAuthCountryNotSupportedBinding
import com.gartara.auth.presentation.FlowStep

import dagger.android.AndroidInjector

import app.ui.helpers.invisible
import app.ui.helpers.visible

import java.io.IOException

import com.google.android.material.transition.MaterialSharedAxis

class CountryNotSupportedFragment : BaseFragment(), FlowStep {

    private val _binding: FragmentAuthCountryNotSupportedBinding by viewBinding(FragmentAuthCountryNotSupportedBinding::inflate)

    override fun getScreenNameForAnalytics(): String = "coming_soon_screen"
    override var statusBarColor: Int = R.color.white

    /**
     * Defaults to a no-op, so a click does nothing when newInstance got no callback; the value is
     * held only in this instance's field, not in the arguments Bundle.
     */
    private var _onLogout: (Context) -> Unit = { }

    /**
     * Looks up the injector factory for this exact class; a missing entry makes the chain null and
     * an Exception naming the class is thrown, so injected fields are set before the base onCreate
     * runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ((LibManager.get().androidInjectors.get() as Map<*, *>)[this::class.java] as AndroidInjector.Factory<Fragment>?)
            ?.create(this)
            ?.inject(this)
            ?: throw Exception(
                String.format(
                    "%s not bound in the graph",
                    this::class.qualifiedName
                )
            )

        super.onCreate(savedInstanceState)

        // Shared-axis X transitions, forward on enter and backward on return.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        returnTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureUi()
    }

    private fun configureUi() {
        with(_binding) {
            // Used only when the flag is missing, reading "CountryNotSupportedFragment needs a
            // Boolean to populate".
            val errorMessage = "${CountryNotSupportedFragment::class.java.simpleName} needs a ${
                Boolean::class.javaObjectType.simpleName
            } to populate"

            // The flag is stored under the boxed Boolean class name by newInstance
            val showLogout = arguments?.getSerializable(Boolean::class.javaObjectType.name) as Boolean?
                ?: throw IOException(errorMessage)

            // True shows the button and binds its click to the callback; false hides it through
            // the invisible helper.
            if (showLogout) {
                btnPrimary.visible()

                btnPrimary.setOnClickListener {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached.
                    _onLogout(requireContext())
                }
            } else {
                btnPrimary.invisible()
            }
        }
    }

    companion object {

        /**
         * Both parameters are optional: newInstance() gives a screen with a hidden button and the
         * no-op callback.
         */
        fun newInstance(
            showLogout: Boolean = false,
            onLogout: ((Context) -> Unit)? = null
        ): CountryNotSupportedFragment {
            return CountryNotSupportedFragment().apply {
                // A newly constructed fragment has no arguments, so a Bundle is created before the
                // flag is stored.
                if (arguments == null) {
                    arguments = Bundle()
                }
                // The key is "java.lang.Boolean", the same key configureUi reads.
                arguments?.putSerializable(Boolean::class.javaObjectType.name, showLogout)
                // A null callback keeps the no-op default.
                onLogout?.let { _onLogout = it }
            }
        }
    }
}
