/*
 * Suspends while collecting the fragment's location progress flow and turns each emission into a
 * LocationUpdate state action. A null progress gives LocationUpdate(null).
 */
package app.ui.inprogress.map

import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment

class LocationProgressCollector(private val fragment: InprogressOrderMapFragment) {

    suspend fun collect() {
        fragment.locationProgressUpdatedSubscribeUseCase.progressFlow()
            .collect {
                fragment.viewModel.setStateAction(LocationUpdate(it.locationProgress?.location))
            }
    }
}
