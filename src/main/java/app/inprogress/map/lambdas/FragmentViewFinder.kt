/*
 * Finds views of an InprogressOrderMapFragment and caches them by id. It also holds the fragment's
 * MapDialogHolder and a Callback for menu and refresh-retry clicks.
 */
package app.inprogress.map.lambdas

import android.view.View
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment

class FragmentViewFinder(
    val fragment: InprogressOrderMapFragment,
    val callback: Callback
) {
    val locationChecker: MapDialogHolder = MapDialogHolder(fragment)

    private var viewCache: HashMap<Int, View>? = null

    val requireView: View
        get() = fragment.requireView()

    fun findCachedView(id: Int): View {
        val cache = viewCache ?: HashMap<Int, View>().also { viewCache = it }
        // requireView throws when the fragment has no view, and the !! throws when the id is not
        // found, so a failed lookup is never cached.
        return cache.getOrPut(id) { requireView.findViewById<View>(id)!! }
    }

    interface Callback {
        fun onMenuClick()
        fun onRefreshRetryClick()
    }
}
