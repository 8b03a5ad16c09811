/*
 * After each edit the watcher rewrites the field in place. It detaches itself so its own setText
 * calls do not fire it again, normalizes a leading dot or zero, strips commas, regroups the
 * integer part in threes while keeping any decimals, moves the cursor to the end, and then
 * reattaches.
 */
package app.ui2

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.StringTokenizer

/**
 * This [TextWatcher] formats the value of an input [EditText] to include a thousands separator.
 *
 * @property editText - the [EditText] whose value is formatted
 */
class ThousandsSeparatorWatcher(private val editText: EditText) : TextWatcher {

    companion object {
        /**
         * Walks the integer part right to left and inserts a comma before every fourth digit, so
         * "1234567.89" becomes "1,234,567.89".
         */
        private fun addSeparators(cs: String): String {
            var string = cs
            var tempString = ""
            // Digits left to emit before the next comma is due.
            var skipCount = 3
            var decimals = ""

            val tokenizer = StringTokenizer(string, ".")
            // Splits only when there is text on both sides of a dot; "1234." gives a single token
            // and is handled by the trailing-dot check below.
            if (tokenizer.countTokens() > 1) {
                string = tokenizer.nextToken()
                decimals = tokenizer.nextToken()
            }

            var i = string.length - 1
            // Keeps a trailing dot while the user is still typing decimals: "1234." becomes
            // "1,234.".
            if (string[string.length - 1] == '.') {
                tempString += "."
                i--
            }

            while (i >= 0) {
                if (skipCount == 0) {
                    tempString = ",$tempString"
                    skipCount = 3
                }
                tempString = string[i].toString() + tempString
                i--
                skipCount--
            }
            if (decimals.isNotEmpty()) tempString = "$tempString.$decimals"

            return tempString
        }

        fun removeCommas(string: String): String {
            return if (string.contains(",")) string.replace(",", "")
            else string
        }
    }

    override fun afterTextChanged(s: Editable?) {
        try {
            // Must come before any setText here, or each setText would call back into this method.
            editText.removeTextChangedListener(this)

            val value = editText.text.toString()
            val length = value.length
            if (length > 0) {
                if (value.startsWith(".")) {
                    // A leading dot turns into "0.".
                    editText.setText("0.")
                }
                // A leading zero without a following dot clears the field, so "05" becomes empty.
                if (value.startsWith("0") && !value.startsWith("0.")) {
                    editText.setText("")
                }
                // Reread because the steps above may have replaced the text.
                val userInput = editText.text.toString()
                val originalString = userInput.replace(Regex(","), "")

                if (originalString.length > 0)
                    editText.setText(addSeparators(originalString))


                // setText resets the cursor, so it is put back at the end.
                editText.setSelection(editText.text.toString().length)
            }

            editText.addTextChangedListener(this)
        } catch (nfe: Exception) {
            nfe.printStackTrace()
            // Reattaches on failure too, so formatting continues for later edits.
            editText.addTextChangedListener(this)
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?, start: Int, count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?, start: Int, before: Int,
        count: Int
    ) {
    }
}
