/*
 * Starts a 200 ms alpha fade and sets ShowListener or HideListener, built with this fader, as the
 * animation's listener.
 */
package app.inprogress.map.lambdas

import app.ui.click.HideListener
import app.ui.click.ShowListener
import app.ui.click.ViewFader

/**
 * Fades the view in or out; nothing happens when it is already shown (or showing) as asked.
 */
fun ViewFader.setVisible(visible: Boolean) {
    val current = state
    if (visible && (current is ViewFader.State.Visible || current is ViewFader.State.Showing)) return
    if (!visible && (current is ViewFader.State.Hidden || current is ViewFader.State.Hiding)) return
    // Cancelling first lets a reversal start from the current alpha: a hide stopped halfway at 0.5
    // fades back up from 0.5 to 1.
    view.animate().cancel()
    view.animate()
        .alpha(if (visible) 1f else 0f)
        .setDuration(200L)
        .setListener(if (visible) ShowListener(this) else HideListener(this))
        .start()
}
