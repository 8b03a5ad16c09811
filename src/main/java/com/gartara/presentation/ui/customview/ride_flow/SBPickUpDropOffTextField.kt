/*
 * A compound input field for a pick-up or drop-off location that inflates its own layout and
 * repaints itself from a single PickUpDropOffState value. Public setters derive a new state from
 * the current one and pass it to updateState. updateState stores the state and runs the apply
 * steps in a fixed order: views, IME options, progress, icon clickability, then input focus. The
 * icon button, text listener and focus listener read that stored state and publish clicks and
 * focus changes through LiveData. Only setUI assigns the first state, while init runs with a
 * non-null attribute set, and every later setter dereferences it with !!.
 */
package com.gartara.presentation.ui.customview.ride_flow

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.gartara.presentation.ui.customview.component.SBCustomButton
import logging.Logger2
import app.rx.ValueObservable
import app.R.drawable as DrawableIds
import app.R.id as IdRes
import app.R.layout as ResourceIds
import app.R.styleable as StyleableIds
import app.ride.FocusState
import app.ui.helpers.setTextChangeListener
import viewbindings.textChanges
import app.helpers.dpToPx
import app.helpers.setInvisible
import app.helpers.show

class SBPickUpDropOffTextField(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    /**
     * Each child view is looked up lazily on first access, which happens in init after
     * View.inflate has added the layout, so findViewById can find the ids.
     */
    private val pickUpDropOffPoint: CircularRevealCardView by lazy {
        findViewById<CircularRevealCardView>(IdRes.sbrt_pick_drop_point)
    }
    private val pickUpDropOffExternalCard: CircularRevealCardView by lazy {
        findViewById<CircularRevealCardView>(IdRes.sbrt_pick_drop_external_card)
    }
    private val pickUpDropOffInternalCard: CircularRevealCardView by lazy {
        findViewById<CircularRevealCardView>(IdRes.sbrt_pick_drop_internal_card)
    }
    private val pickUpDropOffLabel: MaterialTextView by lazy {
        findViewById<MaterialTextView>(IdRes.sbrt_pick_drop_hint)
    }
    private val pickUpDropOffSeparator: View by lazy {
        findViewById<View>(IdRes.sbrt_pick_drop_separator)
    }
    private val pickUpDropOffInputText: TextInputEditText by lazy {
        findViewById<TextInputEditText>(IdRes.sbrt_pick_drop_input_text)
    }
    private val pickUpDropOffIconButton: SBCustomButton by lazy {
        findViewById<SBCustomButton>(IdRes.sbrt_drop_off_icon_btn)
    }
    private val pickUpDropOffProgress: LinearProgressIndicator by lazy {
        findViewById<LinearProgressIndicator>(IdRes.sbrt_drop_off_progress)
    }

    /**
     * Emits Unit on an icon click that is not a clear action; resetOnClickIcon writes null so a
     * consumed click can be told apart from a new one.
     */
    private val onClickIconSource = MutableLiveData<Unit?>()

    val onClickIcon: LiveData<Unit?>
        get() = onClickIconSource

    /**
     * Starts at false and follows the input's focus listener; setValue means updates must come
     * from the main thread.
     */
    private val focusSource = MutableLiveData<Boolean>(false)
    val textFiledFocus: LiveData<Boolean> = focusSource

    val textValue: String
        get() = pickUpDropOffInputText.text.toString()

    private var state: PickUpDropOffState? = null

    /**
     * Order matters: the layout must exist before any lazy view is touched, and setUI assigns
     * state before the text listener is added, so the address set inside setUI does not trigger
     * the listener.
     */
    init {
        View.inflate(context, ResourceIds.sbrt_pick_drop_off_layout, this)
        setupIconClick()
        attributeSet?.let { setUI(it) }
        setupTextListeners()
    }

    // created after inflation so that the input view exists
    val textChanges: ValueObservable<CharSequence> = pickUpDropOffInputText.textChanges()


    fun resetOnClickIcon() {
        onClickIconSource.setValue(null)
    }

    /**
     * Each state setter passes a transform to focusTransform on the current state and applies the
     * result without force, so a result equal to the current state repaints nothing.
     */
    fun setPrimaryState() {
        updateState(state!!.focusTransform { it.withoutError() }, false)
    }

    fun setSecondaryState() {
        updateState(state!!.focusTransform { it.downgrade() }, false)
    }

    fun setErrorState() {
        updateState(state!!.focusTransform { it.withError() }, false)
    }

    fun setFocusState() {
        updateState(state!!.focusTransform { it.toEditFocus() }, false)
    }

    fun setDisabledState() {
        updateState(state!!.focusTransform { it.toLayoutFocus() }, false)
    }

    /**
     * Changes only the loading flag; applyProgress then shows or hides the progress bar.
     */
    fun setLoading(loading: Boolean) {
        updateState(state!!.withLoading(loading), false)
    }

    fun setLocationAddress(text: String) {
        pickUpDropOffInputText.setText(text)
    }

    /**
     * States are compared with equals; force bypasses that check, which setUI needs because it
     * assigns state before calling here, making old and new equal.
     */
    private fun updateState(newState: PickUpDropOffState, force: Boolean) {
        if (state != newState || force) {
            Logger2.log("TEST_PICKUP_DROPOFF SET_LOCATION OLD=${state} ==> NEW=${newState} $force")
            // state is stored before the apply steps because setIconButton and needsClearIcon read
            // it during applyStateViews.
            state = newState
            applyStateViews(newState)
            applyImeOptions(newState)
            applyProgress(newState)
            applyIconClickable(newState)
            applyInputFocus(newState)
        }
    }

    /**
     * Both edit-focus variants request focus and move the cursor to the end of the text, e.g. for
     * text "abc" the selection is 3; the other four values clear focus.
     */
    private fun applyInputFocus(s:PickUpDropOffState) {
        return when(s.focusType) {
            FocusState.LAYOUT_FOCUS -> {
                pickUpDropOffInputText.clearFocus()
            }

            FocusState.LAYOUT_FOCUS_ERROR -> {
                pickUpDropOffInputText.clearFocus()
            }

            FocusState.WITHOUT_FOCUS -> {
                pickUpDropOffInputText.clearFocus()
            }

            FocusState.WITHOUT_FOCUS_ERROR -> {
                pickUpDropOffInputText.clearFocus()
            }

            FocusState.EDIT_FOCUS -> {
                pickUpDropOffInputText.requestFocus()
                pickUpDropOffInputText.setSelection(textValue.length)
            }

            FocusState.EDIT_FOCUS_ERROR -> {
                pickUpDropOffInputText.requestFocus()
                pickUpDropOffInputText.setSelection(textValue.length)
            }
        }
    }

    /**
     * Of the six focus values, only LAYOUT_FOCUS makes the icon button non-clickable.
     */
    private fun applyIconClickable(s:PickUpDropOffState) {
        return when(s.focusType) {
            FocusState.LAYOUT_FOCUS -> {
                pickUpDropOffIconButton.setButtonClickable(false)
            }
            FocusState.LAYOUT_FOCUS_ERROR -> {
                pickUpDropOffIconButton.setButtonClickable(true)
            }
            FocusState.WITHOUT_FOCUS -> {
                pickUpDropOffIconButton.setButtonClickable(true)
            }
            FocusState.WITHOUT_FOCUS_ERROR -> {
                pickUpDropOffIconButton.setButtonClickable(true)
            }
            FocusState.EDIT_FOCUS-> {
                pickUpDropOffIconButton.setButtonClickable(true)
            }
            FocusState.EDIT_FOCUS_ERROR -> {
                pickUpDropOffIconButton.setButtonClickable(true)
            }
        }
    }

    private fun setupIconClick() {
        // The click handler reads state when the click happens, not at setup, so registering it
        // before setUI assigns state is fine.
        pickUpDropOffIconButton.setClickAction {

            // clears the text while the clear icon is shown, otherwise reports the icon click
            when (needsClearIcon(state!!)) {
                true -> {
                    pickUpDropOffInputText.editableText.clear()
                }
                false -> {
                    onClickIconSource.setValue(Unit)
                }
            }

        }
    }

    /**
     * True only while one of the two edit-focus values is active and the text has a non-whitespace
     * character, e.g. "   " gives false.
     */
    private fun needsClearIcon(s: PickUpDropOffState): Boolean {
        return ((s.focusType == FocusState.EDIT_FOCUS || s.focusType == FocusState.EDIT_FOCUS_ERROR)
                && textValue.isNotBlank() )
    }

    private fun getColor(id: Int): Int {
        return ContextCompat.getColor(context, id)
    }

    private fun getColorStateList(id: Int): ColorStateList? {
        return ContextCompat.getColorStateList(context, id)
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        focusSource.setValue(hasFocus)
    }

    /**
     * Each text change re-evaluates the icon, so it switches between the clear icon and the
     * state's icon as the field becomes empty or non-empty while editing.
     */
    private fun setupTextListeners() {
        pickUpDropOffInputText.setOnFocusChangeListener { view, hasFocus ->
            onFocusChanged(view, hasFocus)
        }
        setTextChangeListener(pickUpDropOffInputText) {
            setIconButton(state!!)
        }
    }

    private fun applyProgress(s: PickUpDropOffState) {
        when(s.isLoading) {
            true -> {
                pickUpDropOffProgress.show()
            }
            else -> {
                pickUpDropOffProgress.setInvisible()
            }
        }
    }

    /**
     * The check uses s, but the fallback icon comes from the stored state; during updateState both
     * are the same object.
     */
    private fun setIconButton(s:PickUpDropOffState) {
        return when(needsClearIcon(s)) {
            true -> {
                pickUpDropOffIconButton.setIcon(DrawableIds.ic_clear)
            }
            false -> {
                pickUpDropOffIconButton.setIcon(state!!.icon)
            }
        }
    }

    private fun setUI(set: AttributeSet) {
        // Attribute defaults are 0 for both the focus index and the state kind and false for
        // loading; a missing location name becomes an empty string.
        val attrs = context.obtainStyledAttributes(set, StyleableIds.SBPickUpDropOffTextField)

        val address = attrs.getString(StyleableIds.SBPickUpDropOffTextField_sbrt_plpdof_location_name)
                ?: ""

        val isLoading =
            attrs.getBoolean(StyleableIds.SBPickUpDropOffTextField_sbrt_plpdof_is_loading, false)
        val focusState =
            FocusState.fromIndex(attrs.getInt(StyleableIds.SBPickUpDropOffTextField_sbrt_plpdof_focus_state, 0))
        // A state attribute of 0 yields PickUp, and any other value, e.g. 1, yields DropOff.
        val pickUpDropOffState =
            if (attrs.getInt(
                    StyleableIds.SBPickUpDropOffTextField_sbrt_plpdof_state,
                    0
                ) == 0
            ) {
                PickUpDropOffState.PickUp(isLoading, focusState)
            } else {
                PickUpDropOffState.DropOff(isLoading, focusState)
            }
        state = pickUpDropOffState

        updateState(pickUpDropOffState, true)


        // The address is written after the first repaint, so the clear-icon check in setIconButton
        // ran against the text present before this call.
        setLocationAddress(address)

        // The typed array is recycled only after every attribute has been read.
        attrs.recycle()
    }

    /**
     * PickUp and DropOff are given different IME option values, chosen only by the state's
     * subtype.
     */
    private fun applyImeOptions(s: PickUpDropOffState) {
        when (s) {
            is PickUpDropOffState.PickUp -> {
                pickUpDropOffInputText.imeOptions = 5
            }
            is PickUpDropOffState.DropOff -> {
                pickUpDropOffInputText.imeOptions = 6
            }
        }
    }


    /**
     * Copies every visual property from the state onto the child views: texts, card colours,
     * stroke and typefaces.
     */
    private fun applyStateViews(s: PickUpDropOffState) {

        setIconButton(s)

        pickUpDropOffLabel.text = context.getText(s.textRes)
        pickUpDropOffInputText.hint = context.getText(s.hintRes)

        pickUpDropOffExternalCard.setCardBackgroundColor(getColorStateList(s.stroke()))
        pickUpDropOffInternalCard.setCardBackgroundColor(getColorStateList(s.background()))

        pickUpDropOffInternalCard.setStrokeColor(getColorStateList(s.borderColorRes()))
        // The state's width in dp is converted to pixels with the current display metrics.
        pickUpDropOffInternalCard.strokeWidth = s.strokeWidthDp.dpToPx(resources.displayMetrics)

        // The separator uses the same border colour resource as the internal card's stroke,
        // resolved as a single colour rather than a state list.
        pickUpDropOffSeparator.setBackgroundColor(getColor(s.borderColorRes()))

        pickUpDropOffPoint.setCardBackgroundColor(getColorStateList(s.iconTint()))

        pickUpDropOffInputText.setHintTextColor(getColor(s.hintColor()))
        pickUpDropOffInputText.setTextColor(getColor(s.textColor()))
        pickUpDropOffInputText.typeface = s.typeface


        pickUpDropOffLabel.setTextColor(getColor(s.labelTextColor()))
        pickUpDropOffLabel.typeface = s.boldTypeface
    }
}
