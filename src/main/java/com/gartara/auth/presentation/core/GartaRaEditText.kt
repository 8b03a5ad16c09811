/*
 * Inflates a labelled text field with an error line and an information line, and configures it
 * from XML attributes. Error and information share one slot: setting non-empty text on one shows
 * it and hides the other, while empty text only clears the text and leaves visibility as it was.
 */
package com.gartara.auth.presentation.core

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.helpers.gone
import app.ui.helpers.visible
import com.gartara.auth.R
import com.gartara.auth.databinding.ViewGartaraEditTextBinding

class GartaRaEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    private lateinit var _binding: ViewGartaraEditTextBinding

    init {
        _binding = ViewGartaraEditTextBinding.inflate(LayoutInflater.from(context), this, true)
        initStyle(attrs)
    }

    /**
     * Without attributes the field keeps the layout's input type and max lines; with attributes,
     * maxLines defaults to 1 and inputType to the edit text's current value.
     */
    private fun initStyle(attributes: AttributeSet?) {
        if (attributes != null) {
            val attrArray =
                context.obtainStyledAttributes(attributes, R.styleable.GartaRaEditText)
            val label =
                attrArray.getString(R.styleable.GartaRaEditText_label) ?: ""
            val error = attrArray.getString(R.styleable.GartaRaEditText_error) ?: ""
            val information =
                attrArray.getString(R.styleable.GartaRaEditText_information) ?: ""
            val inputType =
                attrArray.getInt(R.styleable.GartaRaEditText_android_inputType, _binding.editText.inputType)

            val maxLines =
                attrArray.getInt(R.styleable.GartaRaEditText_android_maxLines, 1)

            // Error is set before information, so if XML gives both non-empty values, information
            // wins and the error line ends up gone.
            setLabel(label)
            setError(error)
            setInformation(information)

            _binding.editText.inputType = inputType
            _binding.editText.maxLines = maxLines

            attrArray.recycle()
        }
    }

    /**
     * Passing an empty string blanks the text but does not hide an error line that is already
     * visible.
     */
    fun setError(error: String) {
        _binding.tvError.text = error
        if (error.isNotEmpty()) {
            _binding.tvError.visible()
            _binding.tvInformation.gone()
        }
    }

    fun setInformation(information: String) {
        _binding.tvInformation.text = information
        if (information.isNotEmpty()) {
            _binding.tvInformation.visible()
            _binding.tvError.gone()
        }
    }

    /**
     * The label is shown once it is non-empty, but this method never hides it again.
     */
    fun setLabel(label: String) {
        _binding.tvLabel.text = label
        if (label.isNotEmpty()) {
            _binding.tvLabel.visible()
        }
    }
}
