/*
 * Maps an Async value to the fragment's loading indicator. ViewUtils.setLoading gets true only
 * while the value is Loading, and false for Uninitialized, Success or Fail.
 */
package app.mcash.history

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryFragment
import util.ViewUtils

class McashLoadingStateHandler(
    val fragment: McashHistoryFragment
) : Function1<Async<*>, Unit> {

    override fun invoke(async: Async<*>) {
        ViewUtils.setLoading(fragment, async is Loading)
    }
}
