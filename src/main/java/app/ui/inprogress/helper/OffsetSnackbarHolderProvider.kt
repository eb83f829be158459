/*
 * A Dagger factory that builds a new OffsetSnackbarHolder on each get call. The holder's view
 * supplier is bound to the detail fragment taken from the provider at that moment.
 */
package app.ui.inprogress.helper

import dagger.internal.Factory
import javax.inject.Provider
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.detail.OffsetSnackbarHolder

class OffsetSnackbarHolderProvider(
    private val module: InProgressHelper,
    private val fragmentProvider: Provider<InprogressOrderDetailFragment>
) : Factory<OffsetSnackbarHolder> {
    override fun get(): OffsetSnackbarHolder {
        // The fragment is resolved now, but its view is read only later, when the holder invokes
        // the supplier.
        val holder = OffsetSnackbarHolder(OrderDetailViewProvider(fragmentProvider.get()))
        dagger.internal.Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method")
        return holder
    }
}
