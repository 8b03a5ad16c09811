/*
 * Bottom sheet for editing a note, with a counter measured against 250 characters and live
 * restyling of the counter, card border and buttons as the text changes. newInstance sets the
 * starting text and a callback directly on the instance. onViewCreated puts that text into the
 * input, hooks every text change to updateCharacterCount and runs it once for the initial state.
 * The close and save buttons both hand the current text to the callback and dismiss the sheet,
 * while the clear button only empties the input.
 */
package com.gartara.presentation.ui.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.gartara.presentation.ui.base.fragment.BaseBottomSheetDialogFragment
import app.R.color as ColorRes
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.ui.helpers.setTextChangeListener
import app.ui.helpers.setVisible

class BusinessTripNoteFragment : BaseBottomSheetDialogFragment() {


    override val layoutResId = ResourceIds.fragment_business_trip_note
    /**
     * Defaults to a no-op, so a fragment built without newInstance can still be closed. Both
     * values live only in fields, not in the arguments bundle.
     */
    private var confirmCallback: (String) -> Unit = { _ -> }
    private var initialText: String? = null
    companion object {
        fun newInstance(
            initialText: String?,
            confirmCallback: (String) -> Unit
        ): BusinessTripNoteFragment {
            return BusinessTripNoteFragment().apply {
                this.initialText = initialText
                this.confirmCallback = confirmCallback
            }
        }
    }

    override val screenNameForAnalytics: String get() {
        return "BUSINESS_TRIP_NOTE"

    }

    /**
     * Recomputes all styling from the text on every call, so it works for any state. Two flags
     * drive it. A length of 250 or more switches the label, counter and card border to the limit
     * colour and shows limitReachedLayout. Blank text, including text made only of spaces, uses
     * the normal typeface and the empty border colour and disables clear and save. Example: 251
     * characters give "251 / 250" in the limit colour; three spaces give "3 / 250" with both
     * buttons disabled.
     */
    private fun updateCharacterCount(text: String) {
        val charCount = text.length
        val isMaxLimit = (charCount >= 250)
        val isTextEmpty = text.isBlank()

        requireView().findViewById<TextInputEditText>(IdRes.noteInput).typeface = if (isTextEmpty) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        val (textColorRes, strokeColorRes) = when (isMaxLimit) {
            true -> ColorRes.limitReached to ColorRes.limitReached
            false -> ColorRes.counterDefault to ColorRes.accent
        }
        val (textSwappedColor, strokeSwappedColor) = ContextCompat.getColor(requireContext(), textColorRes) to ContextCompat.getColor(
            requireContext(), strokeColorRes)

        requireView().findViewById<MaterialTextView>(IdRes.characterCount).text = "${text.length.toString()} / 250"

        requireView().findViewById<MaterialTextView>(IdRes.noteLabel).setTextColor(textSwappedColor)
        requireView().findViewById<MaterialTextView>(IdRes.characterCount).setTextColor(textSwappedColor)
        requireView().findViewById<CircularRevealLinearLayout>(IdRes.limitReachedLayout).setVisible(isMaxLimit)
        requireView().findViewById<CircularRevealCardView>(IdRes.noteCard).apply {
            strokeColor = if (isTextEmpty) ContextCompat.getColor(requireContext(), ColorRes.strokeEmpty) else strokeSwappedColor
        }
        // The pair is (clear background, save background): present text uses clearButtonBackground
        // and accent, and blank text uses buttonDisabled for both.
        val (clearSwappedColor, clearSwappedColor2) = ContextCompat.getColorStateList(
            requireContext(),
            if (!isTextEmpty) ColorRes.clearButtonBackground else ColorRes.buttonDisabled
        ) to ContextCompat.getColorStateList(
            requireContext(),
            if (!isTextEmpty) ColorRes.accent else ColorRes.buttonDisabled
        )

        // The pair is (clear icon tint, save text colour); only the clear icon changes, becoming
        // accent when text is present.
        val (checkSwappedColor, checkSwappedColor2) = ContextCompat.getColorStateList(
            requireContext(),
            if (!isTextEmpty) ColorRes.accent else ColorRes.buttonContent
        ) to ContextCompat.getColorStateList(
            requireContext(),
            ColorRes.buttonContent
        )

        requireView().findViewById<MaterialButton>(IdRes.clearButton).apply {
            isEnabled = !isTextEmpty
            backgroundTintList = clearSwappedColor
            iconTint = checkSwappedColor
        }

        requireView().findViewById<MaterialButton>(IdRes.saveButton).apply {
            isEnabled = !isTextEmpty
            backgroundTintList = clearSwappedColor2
            setTextColor(checkSwappedColor2)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextInputEditText>(IdRes.noteInput).setText(initialText)
        setTextChangeListener(requireView().findViewById<TextInputEditText>(IdRes.noteInput)) {
            updateCharacterCount(it)
        }
        // Applies the styling for initialText straight away rather than waiting for the first
        // edit.
        updateCharacterCount(requireView().findViewById<TextInputEditText>(IdRes.noteInput).text.toString())
        requireView().findViewById<MaterialButton>(IdRes.closeButton).setOnClickListener {
            val cachedNote = requireView().findViewById<TextInputEditText>(IdRes.noteInput).text.toString()
            confirmCallback(cachedNote)
            dismiss()
        }
        requireView().findViewById<MaterialButton>(IdRes.clearButton).setOnClickListener {
            // Leaves the restyling to the text-change listener registered above.
            requireView().findViewById<TextInputEditText>(IdRes.noteInput).text?.clear()
        }
        requireView().findViewById<MaterialButton>(IdRes.saveButton).setOnClickListener {
            val cachedNote = requireView().findViewById<TextInputEditText>(IdRes.noteInput).text.toString()
            confirmCallback(cachedNote)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
