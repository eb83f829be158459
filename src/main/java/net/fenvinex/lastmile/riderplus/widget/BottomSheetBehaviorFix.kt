/*
 * Extends Material's bottom sheet with measured offsets. Each layout runs Material's own layout
 * and then records the parent height and the sheet's top for fit-to-contents, half-expanded and
 * collapsed. shouldHide reads these values, and subclasses read them through the public getters.
 */
package net.fenvinex.lastmile.riderplus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.abs
import kotlin.math.max

/**
 * The app's bottom sheet behaviour: Material's BottomSheetBehavior with the hooks its subclasses
 * (OrderBottomSheetBehavior) use: the nested scrolling child lookup, the release callback that picks
 * where a released sheet settles, and the offsets that choice reads.
 *
 * The offsets are measured again on every layout of the sheet. Material keeps its own drag
 * handling: [getSheetCallback] and [findScrollingChild] are offered to subclasses, and
 * [startSettlingAnimation] moves the sheet through [setState].
 */
open class BottomSheetBehaviorFix<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    /**
     * CoordinatorLayout uses the (Context, AttributeSet) constructor when the behaviour is named
     * in a layout's layout_behavior.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Callbacks for the sheet's slide offset and state, as Material's BottomSheetCallback.
     */
    abstract class Callback : BottomSheetBehavior.BottomSheetCallback()

    /**
     * Decides where a sheet released after a drag settles.
     */
    interface ReleaseCallback {
        fun onViewReleased(child: View, xvel: Float, yvel: Float)
    }

    /**
     * The release callback of this behaviour; null keeps Material's own settling.
     */
    open fun getSheetCallback(): ReleaseCallback? = null

    /** Height of the parent at the last layout. */
    var parentHeight: Int = 0
        private set

    /** Top of the sheet when expanded to fit its content. */
    var fitToContentsOffset: Int = 0
        private set

    /** Top of the sheet when half expanded. */
    var halfExpandedOffset: Int = 0
        private set

    /** Top of the sheet when collapsed to the peek height. */
    var collapsedOffset: Int = 0
        private set

    val fitToContents: Boolean
        get() = isFitToContents

    val hideable: Boolean
        get() = isHideable

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // super lays out the child first, so child.height is current when the offsets are taken.
        val laidOut = super.onLayoutChild(parent, child, layoutDirection)
        parentHeight = parent.height
        fitToContentsOffset = max(0, parentHeight - child.height)
        // With a halfExpandedRatio of 0.5 and a parent 2000 high, this is 1000. toInt truncates
        // any fraction.
        halfExpandedOffset = (parentHeight * (1 - halfExpandedRatio)).toInt()
        // Example: parentHeight 2000, a child 1500 high and peekHeight 300 give
        // fitToContentsOffset 500 and collapsedOffset 1700 in both branches. A child 200 high
        // gives fitToContentsOffset 1800. The sheet then collapses to 1800 when fitting contents,
        // so it never sits above its expanded top, and to 1700 otherwise.
        collapsedOffset = if (isFitToContents) {
            max(parentHeight - peekHeight, fitToContentsOffset)
        } else {
            parentHeight - peekHeight
        }
        return laidOut
    }

    /**
     * The first view under [view] (itself included) with nested scrolling enabled.
     */
    open fun findScrollingChild(view: View): View? {
        // The search is depth-first, parent before children and first child first. The first match
        // wins, and null means no view in the tree has nested scrolling enabled.
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val scrollingChild = findScrollingChild(view.getChildAt(i))
                if (scrollingChild != null) {
                    return scrollingChild
                }
            }
        }
        return null
    }

    /**
     * Whether a sheet released at its current top with the vertical velocity [yvel] should hide:
     * when it would end up more than half the peek height below the collapsed offset.
     */
    fun shouldHide(child: View, yvel: Float): Boolean {
        // With skipCollapsed set, any release that reaches this point hides the sheet, because
        // there is no collapsed state to settle in.
        if (skipCollapsed) {
            return true
        }
        // A sheet released above the collapsed offset never hides, whatever its velocity.
        if (child.top < collapsedOffset) {
            return false
        }
        // Example: collapsedOffset 1700, peekHeight 300, top 1750 and yvel 2000 give newTop 1950.
        // 250/300 ≈ 0.83 is more than 0.5, so the sheet hides. A top of 1720 with yvel 0 gives
        // 20/300, so it stays.
        val newTop = child.top + yvel * HIDE_FRICTION
        return abs(newTop - collapsedOffset) / peekHeight.toFloat() > HIDE_THRESHOLD
    }

    /**
     * Moves the sheet to [state]; [top] is the offset the state stands for.
     */
    fun startSettlingAnimation(child: View, state: Int, top: Int, settleFromViewDragHelper: Boolean) {
        setState(state)
    }

    companion object {
        private const val HIDE_THRESHOLD = 0.5f
        private const val HIDE_FRICTION = 0.1f
    }
}
