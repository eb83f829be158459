/*
 * Holds the bottom sheet's geometry, behavior and back handling for the in-progress order map
 * fragment, and caches views found under the fragment's root. Inset fields are written by binders
 * such as InsetTopBinder, which then call updateBottomSheetHeight to resize the sheet frame.
 */
package app.inprogress.map.lambdas

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import app.channel.OrderActionEvent
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment
import net.fenvinex.lastmile.riderplus.widget.BottomSheetBehaviorFix

class BottomSheetController(
    val fragment: InprogressOrderMapFragment
) {
    /**
     * Starts as a callback that ignores every event until one is assigned.
     */
    var stateChangeCallback: (OrderActionEvent) -> Unit = NoOpStateCallback

    lateinit var behavior: BottomSheetBehaviorFix<*>

    var screenHeight: Int = 0

    var systemWindowInsetTop: Int = 0
    var bottomInset: Int = 0
    var topInset: Int = 0
    var peekHeight: Int = 0

    var expanded = false

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Created disabled, so it takes back presses only once enabled; it needs behavior to be
     * assigned first.
     */
    val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            behavior.setState(4)
        }
    }

    val requireRootView: View
        get() = fragment.requireView()

    // Looks a view up under the root view once and caches it by id
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null lookup is stored, but a null entry reads like a missing one, so the search runs
        // again next time.
        var view = viewCache!![id]
        if (view == null) {
            view = requireRootView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    // The sheet fills the screen height left after the insets
    fun updateBottomSheetHeight() {
        val layoutParams: ViewGroup.LayoutParams =
            (findCachedViewById(ResourceIds.bottomSheetFrame) as FrameLayout).layoutParams
        // For example, 2000 − 100 − 50 − 80 gives a sheet 1770 pixels tall.
        layoutParams.height = screenHeight - topInset - bottomInset - systemWindowInsetTop
        (findCachedViewById(ResourceIds.bottomSheetFrame) as FrameLayout).layoutParams = layoutParams
    }

    companion object
}
