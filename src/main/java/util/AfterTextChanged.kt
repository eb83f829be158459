/*
 * Subscribes a lambda to every finished edit of an EditText, so the caller does not have to write
 * the three-method TextWatcher.
 */
package util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Calls [listener] with the text after each change of [editText].
 */
fun afterTextChanged(editText: EditText, listener: (Editable) -> Unit) {
    editText.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // A null Editable skips the call, so the listener never sees null.
            listener(s ?: return)
        }
    })
}
