/*
 * Returns a fragment's arguments Bundle on each call and throws IllegalStateException, naming the
 * fragment, when the arguments are null.
 */
package app.ui.inprogress.map

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException(
        "Fragment $fragment has null arguments"
    )
}
