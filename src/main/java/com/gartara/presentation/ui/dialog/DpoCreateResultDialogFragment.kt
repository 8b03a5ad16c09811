/*
 * Bottom sheet that shows the outcome of a DPO card creation, read from a DpoCardCreationStatus in
 * its arguments, and forwards its three button taps to the listener returned by getListener.
 * onCreateView inflates the binding and keeps it in a lateinit field. onViewCreated then relies on
 * that field to bind the status and attach the click handlers.
 */
package com.gartara.presentation.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.DpoCardBindingBase
import com.gartara.domain.entity.dpo_card.DpoCardCreationStatus
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import java.io.IOException
import app.R.layout as ResourceIds

class DpoCreateResultDialogFragment : BaseBottomSheetDialogFragment() {


    override val layoutResId = ResourceIds.fragmentDpoCreateResult
    private lateinit var binding: DpoCardBindingBase
    override val screenNameForAnalytics: String get() {
            return this@DpoCreateResultDialogFragment::class.java.simpleName
    }

    private fun setupListeners() {
        binding.cancelButton.setOnClickListener {
            // Each tap is dropped without effect when getListener returns null.
            getListener()?.onCancel()
        }

        binding.retryButton.setOnClickListener {
            getListener()?.onSecondaryAction()
        }

        binding.closeButton.setOnClickListener {
            getListener()?.onPrimaryAction()
        }
    }

    private fun setupUI() {
        // The status is looked up under its class name. A missing entry throws IOException, and a
        // value of another type fails at the cast.
        val cached = arguments?.getSerializable(DpoCardCreationStatus::class.java.name)
            ?: throw IOException("${this::class.java.simpleName} needs a ${DpoCardCreationStatus::class.java.simpleName} to populate")
        binding.bind(cached as DpoCardCreationStatus)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupListeners()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DpoCardBindingBase.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
