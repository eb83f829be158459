/*
 * Listener for a ViewFader fade-out. When the animation starts it marks the fader Hiding, and at
 * the end it marks it Hidden and applies the hidden visibility.
 */
package app.ui.click

import android.animation.Animator

class HideListener(private val owner: ViewFader) : Animator.AnimatorListener {
    private var cancelled = false

    override fun onAnimationEnd(animation: Animator) {
        // Android still calls onAnimationEnd after a cancel, so this flag stops a cancelled fade
        // from hiding the view.
        if (cancelled) {
            return
        }

        owner.apply {
            state = ViewFader.State.Hidden
            view.visibility = hiddenVisibility
        }
    }

    override fun onAnimationStart(animation: Animator) {
        owner.state = ViewFader.State.Hiding(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationRepeat(animation: Animator) = Unit
}
