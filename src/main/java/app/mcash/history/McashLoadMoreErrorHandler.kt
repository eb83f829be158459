/*
 * Takes a load-more failure and has the fragment's snackbarErrorResolution show it in
 * snackbarHolder. McashLoadMoreAction is bound to this handler as the retry, and it reaches the
 * fragment through the handler.
 */
package app.mcash.history

import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryFragment

class McashLoadMoreErrorHandler(
    val fragment: McashHistoryFragment
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        fragment.snackbarErrorResolution.showError(
            fragment,
            fragment.snackbarHolder,
            throwable,
            McashLoadMoreAction(this)
        )
    }
}
