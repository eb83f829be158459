/*
 * Property object delegating to the map State's location, whose value may be null.
 */
package app.ordermap

import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

object LocationProperty : KProperty1<State, DetectedLocation?> by State::location
