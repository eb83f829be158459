/*
 * Turns an MvRx Async value into the DrawerFragment's loading state: setLoading gets true only
 * while the value is Loading, and false for Uninitialized, Success and Fail. Kinds 0 and 1 do the
 * same thing.
 */
package unnamed

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import kotlin.jvm.internal.Lambda
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment
import util.ViewUtils

class DrawerLoadingObserver(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Lambda<Unit>(1), Function1<Async<*>, Unit> {
    override fun invoke(async: Async<*>) {
        when (kind) {
            0 -> {
                ViewUtils.setLoading((target as DrawerFragment), async is Loading<*>)
            }
            1 -> {
                ViewUtils.setLoading((target as DrawerFragment), async is Loading<*>)
            }
            else -> throw NullPointerException()
        }
    }
}
