/*
 * Holds a view and its fade state. The constructor sets the starting alpha and visibility, and
 * ShowListener and HideListener then move the state between the sealed cases.
 */
package app.ui.click

import android.animation.Animator
import android.view.View

class ViewFader(
    val view: View,
    visible: Boolean,
    val hiddenVisibility: Int = View.GONE,
    private val duration: Long = 200L
) {
    init {
        view.alpha = if (visible) 1f else 0f
        view.visibility = if (visible) View.VISIBLE else hiddenVisibility
    }

    // Updated by ShowListener and HideListener while a fade runs.
    var state: State = if (visible) State.Visible else State.Hidden

    sealed class State {
        object Hidden : State()
        object Visible : State()
        /**
         * Showing and Hiding keep the running animator.
         */
        data class Showing(private val animator: Animator) : State()
        data class Hiding(private val animator: Animator) : State()
    }

    companion object
}
