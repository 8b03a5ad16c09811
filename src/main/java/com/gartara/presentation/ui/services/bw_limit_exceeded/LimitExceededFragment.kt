/*
 * Shows a bottom sheet built from a LimitExceededUI passed in the fragment arguments under that
 * class's name. newInstance stores it, and onCreateView inflates the binding. onViewCreated then
 * copies the image and string resources into the binding and makes the positive button close the
 * sheet.
 */
package com.gartara.presentation.ui.services.bw_limit_exceeded

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import databinding.LimitExceededBinding
import app.limit.LimitExceededUI
import app.R
import java.io.IOException

class LimitExceededFragment : BaseBottomSheetDialogFragment() {
    companion object {
        /**
         * Reuses an existing arguments bundle if one is already set and otherwise creates one, so
         * the LimitExceededUI is always stored under the same key that setupUI reads.
         */
        fun newInstance(uiDataHolder: LimitExceededUI) =
                LimitExceededFragment().apply {
                    arguments?.apply {
                        putParcelable(LimitExceededUI::class.java.name, uiDataHolder)
                    } ?: run {
                        arguments = Bundle().apply {
                            putParcelable(LimitExceededUI::class.java.name, uiDataHolder)
                        }
                    }
                }
    }

    private lateinit var binding: LimitExceededBinding

    override val screenNameForAnalytics: String = LimitExceededFragment::class.java.simpleName

    override val layoutResId = R.layout.limit_exceeded

    private fun setupListeners() {
        binding.positiveButton.setOnClickListener {
            dismiss()
        }
    }

    private fun setupUI() {
        val errorMessage = "${javaClass.simpleName} needs a ${LimitExceededUI::class.java.simpleName} to populate"
        // Fails fast when the fragment was created without arguments; title, content and
        // positiveBtnLabel are resource ids, resolved with getString below.
        if (arguments == null) throw IOException(errorMessage)
        (arguments?.getParcelable<Parcelable>(LimitExceededUI::class.java.name) as LimitExceededUI).apply {
            binding.imgRes = imgRes
            binding.title = getString(title)
            binding.content = getString(content)
            binding.positiveBtnLabel = getString(positiveBtnLabel)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LimitExceededBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * setupUI must run after onCreateView has assigned binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupUI()
        setupListeners()
    }
}
