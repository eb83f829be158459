/*
 * Property object delegating to State::getGiveUpOrderPlanAsync, so callers can select the Async of
 * GiveUpOrderPlan.
 */
package app.order.detail

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.domain.model.GiveUpOrderPlan
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

object GiveUpOrderPlanAsyncProperty2 : KProperty1<State, Async<GiveUpOrderPlan>> by State::getGiveUpOrderPlanAsync
