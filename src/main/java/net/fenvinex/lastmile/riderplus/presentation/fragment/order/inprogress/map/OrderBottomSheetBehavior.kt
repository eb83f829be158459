/*
 * Customizes bottom sheet dragging for the in-progress order map. The scrolling-child lookup
 * descends into the ViewPager2's current page, so nested scrolling follows the visible page.
 * Release handling is swapped for a callback that picks where the sheet settles. SettleCallback
 * receives each release and forwards it to settleSheet. settleSheet reads the behavior's offsets
 * and flags, chooses a target top and state from velocity and position, and ends by starting the
 * settling animation.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import net.fenvinex.lastmile.riderplus.widget.BottomSheetBehaviorFix

internal class OrderBottomSheetBehavior<V: View> : BottomSheetBehaviorFix<V> {

    /* region Constructors */

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /* endregion */

    /* region Functions */

    override fun findScrollingChild(view: View): View? = when (view) {
        /**
         * Provides scrolling view in the current page of the ViewPager2
         */
        is ViewPager2 -> view.getChildAt(0).let { it as RecyclerView }.run {
            // Yields null when the current page has no view holder, for example before it is laid
            // out, so the sheet then has no scrolling child.
            findViewHolderForAdapterPosition(view.currentItem)?.run {
                // Recursion lets a nested ViewPager2 inside the page be resolved the same way.
                findScrollingChild(itemView)
            }
        }
        /**
         * Other views use the default lookup
         */
        else -> super.findScrollingChild(view)
    }

    override fun getSheetCallback(): BottomSheetBehaviorFix.ReleaseCallback {
        return sheetCallback
    }

    /**
     * One callback instance per behavior, holding this behavior so settleSheet can read its
     * offsets.
     */
    private val sheetCallback = SettleCallback(this)

    /* endregion */

    /* region Inner Classes */

    class SettleCallback(private val behavior: OrderBottomSheetBehavior<*>): BottomSheetBehaviorFix.ReleaseCallback {
        override fun onViewReleased(child: View, xvel: Float, yvel: Float) {
            // All release logic lives in the companion so it can read the behavior's offsets
            // directly.
            settleSheet(behavior, child, xvel, yvel)
        }
    }

    /* endregion */

    companion object {

        // Sheet states passed to startSettlingAnimation
        private const val STATE_EXPANDED = 3
        private const val STATE_COLLAPSED = 4
        private const val STATE_HIDDEN = 5
        private const val STATE_HALF_EXPANDED = 6

        /**
         * Picks the offset and state the released sheet settles to
         */
        fun settleSheet(behavior: OrderBottomSheetBehavior<*>, view: View, xvel: Float, yvel: Float) {
            // `top` is reassigned while choosing, but `targetState` is assigned exactly once in
            // every branch.
            var top: Int
            val targetState: Int

            when {
                // An upward fling whose vertical speed is at least its horizontal speed opens the
                // sheet. Without fit-to-contents, with halfExpandedOffset 600 and a top of 800, it
                // stops at half (600). A top of 500 goes fully expanded.
                yvel < 0 && (Math.abs(xvel) <= Math.abs(yvel)) -> {
                    if (behavior.fitToContents) {
                        top = behavior.fitToContentsOffset
                        targetState = STATE_EXPANDED
                    } else {
                        top = view.top
                        if (top > behavior.halfExpandedOffset) {
                            top = behavior.halfExpandedOffset
                            targetState = STATE_HALF_EXPANDED
                        } else {
                            top = behavior.expandedOffset
                            targetState = STATE_EXPANDED
                        }
                    }
                }
                // Hiding needs a hideable sheet and shouldHide's approval. The sheet must also be
                // below the collapsed offset or released with mostly vertical motion.
                behavior.hideable && behavior.shouldHide(view, yvel) && (view.top > behavior.collapsedOffset || Math.abs(xvel) < Math.abs(yvel)) -> {
                    // Settling at the parent's height moves the sheet's top to the bottom edge,
                    // off screen.
                    top = behavior.parentHeight
                    targetState = STATE_HIDDEN
                }
                // No downward speed, or mostly sideways motion: the sheet snaps to the nearest
                // resting offset by position alone.
                yvel <= 0.0f || Math.abs(xvel) > Math.abs(yvel) -> {
                    top = view.top

                    if (behavior.fitToContents) {
                        // With fitToContentsOffset 200, collapsedOffset 1000 and a top of 500, the
                        // distances are 300 and 500, so it expands.
                        if (Math.abs(top - behavior.fitToContentsOffset) < Math.abs(top - behavior.collapsedOffset)) {
                            top = behavior.fitToContentsOffset
                            targetState = STATE_EXPANDED
                        } else {
                            top = behavior.collapsedOffset
                            targetState = STATE_COLLAPSED
                        }
                    } else {
                        when {
                            top >= behavior.halfExpandedOffset -> {
                                // With halfExpandedOffset 600, collapsedOffset 1000 and a top of
                                // 750, the distances are 150 and 250, so it settles at half.
                                if (Math.abs(top - behavior.halfExpandedOffset) < Math.abs(top - behavior.collapsedOffset)) {
                                    top = behavior.halfExpandedOffset
                                    targetState = STATE_HALF_EXPANDED
                                } else {
                                    top = behavior.collapsedOffset
                                    targetState = STATE_COLLAPSED
                                }
                            }

                            top < Math.abs(top - behavior.collapsedOffset) -> {
                                top = behavior.expandedOffset
                                targetState = STATE_EXPANDED
                            }

                            else -> {
                                top = behavior.halfExpandedOffset
                                targetState = STATE_HALF_EXPANDED
                            }
                        }
                    }
                }

                else -> {
                    // A mostly vertical downward fling not taken by the hide case closes the
                    // sheet. It collapses, or without fit-to-contents goes to whichever of half or
                    // collapsed is nearer.
                    if (behavior.fitToContents) {
                        top = behavior.collapsedOffset
                        targetState = STATE_COLLAPSED
                    } else {
                        val currentTop = view.top
                        if (Math.abs(currentTop - behavior.halfExpandedOffset) < Math.abs(currentTop - behavior.collapsedOffset)) {
                            top = behavior.halfExpandedOffset
                            targetState = STATE_HALF_EXPANDED
                        } else {
                            top = behavior.collapsedOffset
                            targetState = STATE_COLLAPSED
                        }
                    }
                }
            }

            // The final true argument is passed along with the chosen state and top for the
            // settle.
            behavior.startSettlingAnimation(view, targetState, top, true)
        }
    }
}
