/*
 * Singleton property reference delegating to State::updateAsync, usable wherever a KProperty1
 * selector is expected.
 */
package app.cert

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.State

object UpdateAsyncProperty : KProperty1<State, Async<*>> by State::updateAsync
