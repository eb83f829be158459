package app.mcash.adjustment

import android.view.View
import android.widget.TextView
import app.di.ResourceIds
import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.PagedMcashSchedulerData

class ErrorVisibilityUpdater(private val fragment: McashAdjustmentListFragment) :
    (PagedMcashSchedulerData?, Async<Any>) -> Unit {
    override fun invoke(pagedData: PagedMcashSchedulerData?, async: Async<Any>) {
        // requireView throws if the fragment has no view, so this must only run while the view
        // exists.
        val errorView = fragment.requireView().findViewById<TextView>(ResourceIds.errorView)!!
        // Only show the error view when nothing has been loaded yet and the request failed
        errorView.visibility = if (pagedData == null && async is com.airbnb.mvrx.Fail) View.VISIBLE else View.GONE
    }
}
