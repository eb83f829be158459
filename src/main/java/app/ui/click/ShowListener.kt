/*
 * Listener for a ViewFader fade-in. When the animation starts it makes the view visible and marks
 * it Showing, and at the end it marks it Visible.
 */
package app.ui.click

import android.animation.Animator
import android.view.View

class ShowListener(private val owner: ViewFader) : Animator.AnimatorListener {
    private var cancelled = false

    override fun onAnimationEnd(animation: Animator) {
        // A cancel is still followed by onAnimationEnd, so this flag keeps the state at Showing.
        if (cancelled) {
            return
        }

        owner.state = ViewFader.State.Visible
    }

    override fun onAnimationStart(animation: Animator) {
        owner.apply {
            // Visibility is set at the start so the fade is seen as it runs.
            view.visibility = View.VISIBLE
            state = ViewFader.State.Showing(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationRepeat(animation: Animator) = Unit
}
