/*
 * Forwards each order action emitted on the fragment's action channel, in order, to the bottom
 * sheet controller's state change callback until the collecting coroutine ends.
 */
package app.ui.inprogress.map

import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment

class OrderActionCollector(private val fragment: InprogressOrderMapFragment) {

    suspend fun collect() {
        fragment.orderActionSubscribeUseCase.channel.flow()
            .collect {
                fragment.bottomSheetController.stateChangeCallback(it)
            }
    }
}
