/*
 * Property object delegating to State::confirmUpdatesAsync, so callers can select that Async
 * field.
 */
package app.order.detail

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

object ConfirmUpdatesAsyncProperty : KProperty1<State, Async<Unit>> by State::confirmUpdatesAsync
