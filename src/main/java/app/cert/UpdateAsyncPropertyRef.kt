/*
 * A second singleton delegating to State::updateAsync, so it reads the same value as
 * UpdateAsyncProperty.
 */
package app.cert

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.State

object UpdateAsyncPropertyRef
    : KProperty1<State, Async<*>> by State::updateAsync
