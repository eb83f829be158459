/*
 * Takes an agent info failure and has the fragment's snackbarErrorResolution show it in
 * snackbarHolder. McashRefreshObserverAction is bound to this handler as the retry and reaches the
 * fragment through it.
 */
package app.mcash.history

import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryFragment

class McashRefreshErrorHandler(
    val fragment: McashHistoryFragment
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        fragment.snackbarErrorResolution.showError(
            fragment,
            fragment.snackbarHolder,
            throwable,
            McashRefreshObserverAction(this)
        )
    }
}
