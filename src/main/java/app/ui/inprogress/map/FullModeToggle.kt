/*
 * Reducer that inverts fullModeEnabled and, each time it runs, builds and shows a MainMapCategory
 * event: "on" when enabling and "off" when disabling.
 */
package app.ui.inprogress.map

import app.analytics.category.MainMapCategory
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

object FullModeToggle : Function1<State, State> {
    override fun invoke(p1: State): State {
        val enable = p1.fullModeEnabled.not()
        MainMapCategory.run {
            (if (enable) createEvent("on") else createEvent("off")).apply {
                label = "전체화면모드"
            }.show()
        }
        return p1.copy(fullModeEnabled = enable)
    }
}
