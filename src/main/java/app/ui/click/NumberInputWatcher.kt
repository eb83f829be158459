/*
 * Reformats an EditText's content after each edit into comma-grouped digits and keeps the cursor
 * at the end. afterTextChanged detaches the watcher, rewrites the text and attaches it again,
 * including when an exception is thrown, so the watcher stays installed. The companion formatter
 * does the grouping and can also be called on its own.
 */
package app.ui.click

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import java.util.StringTokenizer

class NumberInputWatcher : TextWatcher {
    var editText: EditText

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val input = editText
        try {
            // Detached while the text is rewritten so the change does not re-enter this watcher
            input.removeTextChangedListener(this)

            val text = input.text?.toString()
            if (text != null && text.isNotEmpty()) {

                // Text starting with 0 is cleared, so the field cannot keep a leading zero; typing
                // "05" leaves it empty.
                if (text.startsWith("0")) {
                    input.setText("")
                }

                var v = input.text.toString()
                // Strips every non-digit, including commas from the previous pass and any '.', so
                // the formatter receives only digits.
                v = v.replace("[^0-9]".toRegex(), "")

                input.setText(addThousandsSeparators(v))

                // The rewritten text is usually a different length than before, so the cursor is
                // moved to its end.
                input.setSelection(input.text.toString().length)
            }

            input.addTextChangedListener(this)
        } catch (e: Exception) {
            input.addTextChangedListener(this)
        }
    }

    constructor(e: EditText) {
        editText = e
    }

    companion object ThousandsFormatter {

        // Inserts a comma every three digits of the integer part, keeping any fraction after the first '.'
        fun addThousandsSeparators(input: String): String {
            var pointPart = input
            var fractionPart = ""
            val st = StringTokenizer(input, ".")

            if (st.countTokens() > 1) {
                pointPart = st.nextToken()
                fractionPart = st.nextToken()
            }

            var counter = 0
            var result = ""

            val addPoint = pointPart[pointPart.length - 1] == '.'
            val end = if (addPoint) pointPart.length - 1 else pointPart.length

            if (addPoint) {
                result = "."
            }
            // Walks from the last digit backwards and prepends a comma after every third, so
            // "1234567" becomes "1,234,567".
            for (i in end - 1 downTo 0) {
                if (counter == 3) {
                    result = ",$result"
                    counter = 0
                }
                result = "${pointPart[i]}$result"
                counter++
            }
            if (fractionPart.isNotEmpty()) {
                result += ".$fractionPart"
            }

            return result
        }
    }
}
