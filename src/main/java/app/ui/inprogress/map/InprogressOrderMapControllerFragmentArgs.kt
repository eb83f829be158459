/*
 * Navigation arguments for the map controller screen, holding a selected order id that defaults to
 * -1. fromBundle reads the "selectedOrderId" key, so a bundle holding 7 yields 7, and a bundle
 * without the key yields -1.
 */
package app.ui.inprogress.map

import android.os.Bundle
import androidx.navigation.NavArgs

data class InprogressOrderMapControllerFragmentArgs(val selectedOrderId: Long = -1) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InprogressOrderMapControllerFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = InprogressOrderMapControllerFragmentArgs::class.java.classLoader
            val __selectedOrderId : Long
            if (bundle.containsKey("selectedOrderId")) {
                __selectedOrderId = bundle.getLong("selectedOrderId")
            } else {
                __selectedOrderId = -1L
            }
            return InprogressOrderMapControllerFragmentArgs(__selectedOrderId)
        }
    }
}
