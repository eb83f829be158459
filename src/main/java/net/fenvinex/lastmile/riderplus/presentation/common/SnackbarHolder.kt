/*
 * Queues snackbars so that one is shown at a time, and shows another when the visible one is
 * dismissed. The anchor view comes from a supplied function that runs each time a snackbar is
 * created. attachTo ties the holder to a fragment's lifecycle so that queued snackbars are dropped
 * on destroy. createSnackbar restyles the message text and replaces the behaviour, and subclasses
 * may override it.
 */
package net.fenvinex.lastmile.riderplus.presentation.common

import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.paris.extensions.layoutMarginEnd
import com.airbnb.paris.extensions.layoutMarginStart
import com.airbnb.paris.extensions.paddingBottom
import com.airbnb.paris.extensions.paddingEnd
import com.airbnb.paris.extensions.paddingStart
import com.airbnb.paris.extensions.paddingTop
import com.airbnb.paris.extensions.style
import com.airbnb.paris.extensions.textAppearanceRes
import com.airbnb.paris.extensions.textColor
import com.google.android.material.snackbar.Snackbar
import app.ui.click.ConfirmSnackbar
import util.ViewUtils
import app.dialog.NonSwipeDismissBehavior
import net.fenvinex.lastmile.riderplus.R

open class SnackbarHolder(
    private val getAnchorView: () -> View
) : LifecycleObserver {

    companion object {
        fun attachTo(fragment: Fragment, @IdRes anchorId: Int): SnackbarHolder {
            return SnackbarHolder {
                // Tries the fragment's own view first, then the activity's; the !! throws if
                // neither contains anchorId.
                fragment.view?.findViewById<View>(anchorId)
                    ?: fragment.requireActivity().findViewById<View>(anchorId)!!
            }.also {
                fragment.lifecycle.addObserver(it)
            }
        }
    }

    private val snackbars = ArrayList<Snackbar>()
    private val dismissCallback = object : Snackbar.Callback() {
        override fun onDismissed(
            snackbar: Snackbar,
            event: Int
        ) {
            snackbars.remove(snackbar)
            // Shows the most recently queued snackbar, not the oldest: with A shown and B and C
            // waiting, dismissing A leaves B and C in the list and shows C.
            snackbars.lastOrNull()?.show()
        }
    }

    fun confirm(message: String, onConfirmed: () -> Unit = {}) {
        show(message, block = ConfirmSnackbar(onConfirmed))
    }

    open fun createSnackbar(message: String, length: Int): Snackbar {
        val anchorView = getAnchorView()
        return Snackbar.make(anchorView, message, length)
            .apply {
                (view.findViewById<View>(R.id.snackbar_text) as TextView)
                    .style {
                        textAppearanceRes(R.style.TextAppearance_VroongApp_Body2_Regular)
                        textColor(ViewUtils.getColorFromAttr(view.context, R.attr.colorOnSurface))

                        paddingStart(0)
                        paddingEnd(0)
                        paddingTop(15)
                        paddingBottom(15)

                        layoutMarginStart(16)
                        layoutMarginEnd(8)
                    }
            }.apply {
                behavior = NonSwipeDismissBehavior()
            }
    }

    fun show(
        message: String,
        length: Int = Snackbar.LENGTH_INDEFINITE,
        block: Snackbar.() -> Unit = {}
    ) {
        // The block runs before the dismiss callback is added and before queueing, so it can set
        // actions or callbacks on the new snackbar.
        val snackbar = createSnackbar(message, length)
        snackbar.block()
        snackbar.addCallback(dismissCallback)

        // Only shown right away when nothing else is queued; otherwise it waits for the dismiss callback
        val wasEmpty = snackbars.isEmpty()
        snackbars += snackbar
        if (wasEmpty) {
            snackbar.show()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Dismisses only the last entry, then empties the list so that the dismiss callback finds
        // nothing left to show.
        snackbars.lastOrNull()?.dismiss()
        snackbars.clear()
    }
}
