/*
 * Dagger factory that builds a new SnackbarHolder on every get call, wrapping a ViewProvider
 * around the fragment taken from fragmentProvider.
 */
package app.ui.completed.detail

import dagger.internal.Factory
import javax.inject.Provider
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.detail.CompletedOrderDetailFragment

class SnackbarHolderFactory(private val factory: CompletedOrderDetailHelper, private val fragmentProvider: Provider<CompletedOrderDetailFragment>) : Factory<SnackbarHolder> {

    override fun `get`(): SnackbarHolder {
        val provider = ViewProvider(fragmentProvider.get())
        val holder = SnackbarHolder(provider)
        // Keeps Dagger's non-null contract for provided values. A freshly constructed holder can
        // never be null, so this check does not fail.
        dagger.internal.Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method")
        return holder
    }

}
