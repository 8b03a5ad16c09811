/*
 * Shows a bottom sheet whose only behaviour is closing itself when its action button is pressed.
 * onCreateView inflates the layout, and onViewCreated attaches the button listener. The fragment
 * is injected in onAttach, before any view work. The analytics screen name is kept in a plain
 * field that starts empty.
 */
package com.gartara.syberel.presentation.businesshours

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.android_core_ui.presentation.BaseBottomSheetDialogFragment
import dagger.android.AndroidInjector
import app.databinding.TableItemsBinding as BusinessHoursBottomSheetBinding
import app.injection3.EvdeVanComponent

internal class BusinessHoursBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView. setupListeners reads it, so it must run only after inflation,
     * which onViewCreated guarantees.
     */
    private lateinit var binding: BusinessHoursBottomSheetBinding

    private var screenName = ""

    override var screenNameForAnalytics: String
        get() = screenName
        set(screenName) {
            this.screenName = screenName
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BusinessHoursBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupListeners() {
        // Pressing the button only dismisses the sheet and sends no result back.
        binding.actionButton.setOnClickListener { dismiss() }
    }

    override fun onAttach(context: Context) {
        // Injects this fragment through the factory bound for its class in the module's injector map
        val injectorFactory = EvdeVanComponent.getInstance()!!.androidInjectors!!.get()[BusinessHoursBottomSheetFragment::class.java]
                as AndroidInjector.Factory<BusinessHoursBottomSheetFragment>?
            ?: throw Exception(String.format("%s not bound in the graph", BusinessHoursBottomSheetFragment::class.qualifiedName))
        // If the map has no entry for this class, the cast above yields null and the exception is
        // thrown, so attach never completes.
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    companion object {
        fun create() = BusinessHoursBottomSheetFragment()
    }
}
