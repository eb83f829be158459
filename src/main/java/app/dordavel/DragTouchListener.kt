/*
 * Turns vertical touch drags into overlay positions through three callbacks. DOWN records the
 * start position and raw Y, MOVE sets the start position plus finger travel, and UP clicks only if
 * travel stayed within 10dp, then confirms the position. DragCallbacks creates a fresh listener
 * per view, so each keeps its own gesture state.
 */
package app.dordavel

import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

internal class DragTouchListener private constructor(
    private val getTopPosition: () -> Float,
    private val setTopPosition: (Float) -> Unit,
    private val onTopPositionConfirmed: (Float) -> Unit,
) : View.OnTouchListener {

    private var startPosition: Float? = null
    private var startRawY: Float? = null

    private var isClick = true

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (view == null || event == null) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startPosition = getTopPosition()
                startRawY = event.rawY
                isClick = true
            }
            MotionEvent.ACTION_MOVE -> {
                // If DOWN was missed, the first MOVE becomes the start, so it adds no offset.
                val startPosition = startPosition ?: getTopPosition().also { this.startPosition = it }
                val startRawY = startRawY ?: event.rawY.also { this.startRawY = it }
                // For example, a start of 300 with rawY going from 500 to 560 sets 360.
                setTopPosition(event.rawY + startPosition - startRawY)

                // Moving further than 10dp turns the gesture into a drag instead of a click
                val diff = abs(event.rawY - startRawY)
                // The threshold is rounded to pixels, for example 20px at density 2, and once
                // crossed the gesture stays a drag until the next DOWN.
                if (diff > TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10F, view.context.resources.displayMetrics).roundToInt()) {
                    isClick = false
                }
            }
            MotionEvent.ACTION_UP -> {
                if (isClick) {
                    view.performClick()
                }
                // The position is confirmed on every UP, including clicks.
                onTopPositionConfirmed(getTopPosition())
            }
        }
        // Consuming DOWN is what lets the later MOVE and UP events reach this listener.
        return true
    }

    class DragCallbacks(
        val getTopPosition: () -> Float,
        val setTopPosition: (Float) -> Unit,
        val onTopPositionConfirmed: (Float) -> Unit,
    ) {
        fun create(): DragTouchListener =
            DragTouchListener(getTopPosition, setTopPosition, onTopPositionConfirmed)
    }
}
