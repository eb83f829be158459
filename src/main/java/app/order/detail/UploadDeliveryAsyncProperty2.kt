/*
 * Property object delegating to State::uploadDeliveryAsync, so callers can select that Async
 * field.
 */
package app.order.detail

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

object UploadDeliveryAsyncProperty2 : KProperty1<State, Async<Unit>> by State::uploadDeliveryAsync
