/*
 * Runs the validator on the text of the EditText given at construction whenever the watched view
 * loses focus; gaining focus does nothing.
 */
package app.dialog

import android.text.Editable
import android.view.View
import android.widget.EditText

class FocusLostListener(
    private val editText: EditText,
    private val validator: (Editable) -> Unit
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            validator(editText.text)
        }
    }
}
