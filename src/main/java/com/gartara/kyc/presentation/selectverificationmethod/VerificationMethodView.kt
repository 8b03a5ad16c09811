/*
 * A ConstraintLayout row that inflates its own layout, binds one VerificationMethod to it and
 * reports clicks with that method to an ItemClickListener.
 */
package com.gartara.kyc.presentation.selectverificationmethod

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartara.kyc.core.presentation.listeners.ItemClickListener
import com.gartara.kyc.databinding.ViewVerificationMethodBinding
import com.gartara.kyc_api.domain.VerificationMethod

class VerificationMethodView @JvmOverloads constructor(
    context: Context,
) : ConstraintLayout(context) {

    private val _binding = ViewVerificationMethodBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    /**
     * Stored in the binding, so setting it updates the layout and the click handler reads the same
     * value.
     */
    var verificationMethod: VerificationMethod?
        get() = _binding.verificationMethod
        set(value) {
            _binding.verificationMethod = value
        }

    fun setOnItemClickListener(onItemClickListener: ItemClickListener<VerificationMethod>?) {
        // Replaces any earlier click listener. A click does nothing when no method is set or the
        // listener is null.
        _binding.root.setOnClickListener {
            _binding.verificationMethod?.let {
                onItemClickListener?.onClick(item = it)
            }
        }
    }
}
