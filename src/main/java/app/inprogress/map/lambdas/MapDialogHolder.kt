/*
 * Shares the map fragment and the dialog it currently shows between helpers such as
 * GooglePlayServicesChecker.
 */
package app.inprogress.map.lambdas

import android.app.Dialog
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment

class MapDialogHolder(val fragment: InprogressOrderMapFragment) {
    /**
     * Null until a checker shows a dialog.
     */
    var dialog: Dialog? = null

    companion object
}
