/*
 * Holds a single-choice list's items, its preselected position and its click listener.
 */
package app.dialog

import android.content.DialogInterface
import android.widget.ArrayAdapter

data class SingleChoice(val singleChoiceAdapter: ArrayAdapter<CharSequence>, val checkedItem: Int, val listener: DialogInterface.OnClickListener)
