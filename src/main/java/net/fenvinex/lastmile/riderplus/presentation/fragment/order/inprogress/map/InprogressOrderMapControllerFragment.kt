/*
 * A fragment with no view that passes its navigation argument to the in-progress map fragment held
 * by MainActivity. On first creation it reads the selected order id and turns -1 into null. It
 * then asks the map's view model to mark that order read. When an order was given, it also
 * dismisses dialogs shown over the map.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ui.inprogress.map.InprogressOrderMapControllerFragmentArgs
import net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity

class InprogressOrderMapControllerFragment : Fragment() {

    private var argsApplied = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // No content
        return null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val fragment = (requireActivity() as MainActivity).inprogressOrderMapFragment

        // Both guards stop the argument from being applied again, whether the fragment is
        // re-created from saved state or onActivityCreated runs again on this instance.
        if (!argsApplied && savedInstanceState == null) {
            val args by navArgs<InprogressOrderMapControllerFragmentArgs>()
            // -1 (the argument's default) means no order was given.
            val selectedOrderId = args.selectedOrderId.takeIf { it != -1L }
            val mapArgs = InprogressOrderMapArgs(selectedOrderId)
            // This is called even when the id is null, and the view model then only updates the
            // selection.
            fragment.viewModel.markOrderRead(mapArgs.selectedOrderId)
            if (mapArgs.selectedOrderId != null) {
                // Close any dialogs open over the map when an order is selected
                fragment.childFragmentManager.fragments
                    .filterIsInstance<DialogFragment>()
                    .forEach { it.dismiss() }
            }
        }
        // The flag is set even when the arguments were skipped, so later calls on this instance
        // skip them too.
        argsApplied = true
    }
    override fun onStart() {
        super.onStart()
    }
}
