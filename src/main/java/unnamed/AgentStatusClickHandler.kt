/*
 * Turns a rider-status menu click in the drawer into a status change. The id picks one of three
 * branches. Each branch first sends a click event from MenuScreen with its own label, then calls
 * updateStatus on the DrawerFragment view model. The receiver must be a DrawerFragment, and any id
 * outside 0 to 2 throws NullPointerException.
 */
package unnamed

import app.analytics.category.MenuScreen
import kotlin.jvm.internal.Lambda
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment

class AgentStatusClickHandler(
    val id: Int,
    val receiver: Any?
) : Lambda<Boolean>(0), Function0<Boolean> {

    // id selects which status menu item was clicked
    override fun invoke(): Boolean {
        // The mapping is fixed: 0 goes to ON_DUTY, 1 to ON_RESTING and 2 to OFF_DUTY, so adding a
        // status means adding a branch here.
        when (id) {
            0 -> {
                val clickEvent = MenuScreen.createEvent("클릭")
                clickEvent.label = "기사상태_시작"
                // The event is sent before the status change is asked for, so it is logged even if
                // updateStatus throws.
                clickEvent.show()
                (receiver as DrawerFragment).viewModel.updateStatus(AgentStatus.ON_DUTY)
                // Every handled branch returns true, so there is no false path.
                return true
            }
            1 -> {
                val clickEvent2 = MenuScreen.createEvent("클릭")
                clickEvent2.label = "기사상태_휴식"
                clickEvent2.show()
                (receiver as DrawerFragment).viewModel.updateStatus(AgentStatus.ON_RESTING)
                return true
            }
            2 -> {
                val clickEvent3 = MenuScreen.createEvent("클릭")
                clickEvent3.label = "기사상태_종료"
                clickEvent3.show()
                (receiver as DrawerFragment).viewModel.updateStatus(AgentStatus.OFF_DUTY)
                return true
            }
            else -> throw NullPointerException()
        }
    }
}
