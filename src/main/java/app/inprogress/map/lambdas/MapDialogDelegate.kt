/*
 * Links the map fragment with a MapDialogCallback listener and an OrderPagerAdapter built from the
 * fragment. It caches views found under the fragment's root by id, the same way
 * BottomSheetController does.
 */
package app.inprogress.map.lambdas

import android.view.View
import app.ui.click.ViewFader
import app.error.dialog.DialogErrorHandler
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment

class MapDialogDelegate(
    val fragment: InprogressOrderMapFragment,
    dialogErrorResolution: DialogErrorHandler,
    val callback: MapDialogCallback
) {
    /**
     * Built once, when the delegate is constructed.
     */
    val resolutionHelper = OrderPagerAdapter(fragment)

    /**
     * It must be assigned before its first read, or the read throws.
     */
    lateinit var animController: ViewFader

    private var viewCache: HashMap<Int, View?>? = null

    val requireRootView: View
        get() = fragment.requireView()

    // Looks a view up under the root view once and caches it by id
    fun findCachedViewById(id: Int): View? {
        // The map is created on the first lookup, not at construction.
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = requireRootView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Listener the delegate reports to: clicks carry the order id, and progress changes carry an
     * Int.
     */
    interface MapDialogCallback {
        fun onSaveDeliveryPlaceClick(orderId: Long)
        fun onOverloadGuideClick(orderId: Long)
        fun onProgressChanged(progress: Int)
    }
}
