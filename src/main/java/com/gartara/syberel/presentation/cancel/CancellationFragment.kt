/*
 * Asks the user, in a bottom sheet, whether to abandon the current flow. The close and ok buttons
 * only dismiss the sheet. The confirm button finishes the hosting activity, which ends every
 * screen it holds. The binding is created in onCreateView and the listeners are attached in
 * onViewCreated, so that order must hold. Injection runs first, in onAttach.
 */
package com.gartara.syberel.presentation.cancel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import dagger.android.AndroidInjector
import app.databinding.ActionBarBinding
import app.injection3.EvdeVanComponent

class CancellationFragment : BaseBottomSheetDialogFragment() {


    /**
     * Reading this before onCreateView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActionBarBinding
    private var screenName = ""

    override var screenNameForAnalytics: String
        get() = screenName
        set(screenName) {
            this.screenName = screenName
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActionBarBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener { dismiss() }
        binding.okButton.setOnClickListener { dismiss() }
        // If the fragment is no longer attached, activity is null, so the tap does nothing and the
        // sheet stays open.
        binding.confirmButton.setOnClickListener { this.activity?.finish() }
    }

    override fun onAttach(context: Context) {
        // Injects this fragment through the factory bound for its class in the module's injector map
        val injectorFactory = EvdeVanComponent.getInstance()!!.androidInjectors!!.get()[CancellationFragment::class.java]
                as AndroidInjector.Factory<CancellationFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", CancellationFragment::class.qualifiedName))
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    companion object {
        fun create() = CancellationFragment()
    }
}
