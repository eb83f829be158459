/*
 * Shows the error text view only when there is no entry data and the given Async is Fail. In every
 * other case it hides the view.
 */
package app.mcash.history

import android.view.View
import android.widget.TextView
import net.fenvinex.lastmile.riderplus.R
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.PagedMcashEntryData

class ErrorViewVisibility(private val fragment: McashHistoryFragment) :
    Function2<PagedMcashEntryData?, Async<*>, Unit> {
    override fun invoke(entry: PagedMcashEntryData?, async: Async<*>) {
        val errorView = fragment.requireView().findViewById<TextView>(R.id.errorView)!!
        // Once entries exist, a failure leaves them on screen with the error hidden. GONE also
        // removes the view from layout.
        errorView.visibility = if (entry == null && async is Fail) View.VISIBLE else View.GONE
    }
}
