package com.gartara.auth.presentation.core.maskededittext

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field that lays what is typed over a mask: each [charRepresentation] in [mask] is a slot
 * for one typed character, the other characters of the mask are shown as they are. [rawText] is
 * what was typed into the slots. With [keepHint] the hint stays visible while the field is empty.
 */
class MaskedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var formatting = false

    var charRepresentation: Char = '#'
        set(value) {
            field = value
            reformat()
        }

    var mask: String = ""
        set(value) {
            field = value
            reformat()
        }

    var keepHint: Boolean = false

    /** The characters typed into the mask's slots, without the mask's own characters. */
    val rawText: String
        get() = raw(text?.toString().orEmpty())

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                reformat()
            }
        })
    }

    private fun slots() = mask.count { it == charRepresentation }

    /** Typed characters of [shown]: all but the mask's literal characters at their places, at most one per slot. */
    private fun raw(shown: String): String {
        if (mask.isEmpty()) return shown
        val out = StringBuilder()
        var m = 0
        for (c in shown) {
            if (m < mask.length && mask[m] != charRepresentation && mask[m] == c) {
                m++
                continue
            }
            while (m < mask.length && mask[m] != charRepresentation) m++
            out.append(c)
            m++
        }
        return out.toString().take(slots())
    }

    /** Shows the typed characters in the mask's slots, up to the last filled slot. */
    private fun format(raw: String): String {
        if (mask.isEmpty()) return raw
        val out = StringBuilder()
        var next = 0
        for (c in mask) {
            if (next >= raw.length) break
            if (c == charRepresentation) out.append(raw[next++]) else out.append(c)
        }
        return out.toString()
    }

    private fun reformat() {
        if (formatting) return
        val current = text?.toString().orEmpty()
        val formatted = format(raw(current))
        if (formatted != current) {
            formatting = true
            setText(formatted)
            setSelection(formatted.length)
            formatting = false
        }
    }
}
