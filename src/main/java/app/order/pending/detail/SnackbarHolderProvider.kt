/*
 * Dagger factory that builds a new SnackbarHolder on each get, passing a FragmentViewGetter
 * instead of the view itself, so the view is read whenever the holder invokes that getter.
 */
package app.order.pending.detail

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder

class SnackbarHolderProvider(
  val module: EmptyHolder,
  val fragmentProvider: Provider<PendingOrderDetailDialogFragment>
) : Factory<SnackbarHolder> {
  override fun get(): SnackbarHolder = Preconditions.checkNotNull(
    SnackbarHolder(FragmentViewGetter(fragmentProvider.get())),
    "Cannot return null from a non-@Nullable @Provides method"
  )
}
