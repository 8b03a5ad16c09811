package com.gartara.kyc.presentation.collectbasicverification

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import com.gartara.kyc.R
import com.gartara.kyc.databinding.ViewKeyValueItemBinding

/**
 * One editable row of the personal-info form: a title (attribute `key`) over a text field
 * (attribute `value`); the fragment listens to edits through addAfterTextChanged.
 */
class KeyValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = ViewKeyValueItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.KeyValueView).apply {
            binding.tvTitle.text = getString(R.styleable.KeyValueView_key)
            binding.etValue.setText(getString(R.styleable.KeyValueView_value))
            recycle()
        }
    }

    var value: String
        get() = binding.etValue.text.toString()
        set(value) = binding.etValue.setText(value)

    fun addAfterTextChanged(afterTextChanged: (Editable?) -> Unit) {
        binding.etValue.doAfterTextChanged(afterTextChanged)
    }
}
