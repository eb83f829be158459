/*
 * Supplies the detail fragment's current root view and throws IllegalArgumentException when no
 * view exists.
 */
package app.ui.inprogress.helper

import android.view.View

class OrderDetailViewProvider(
    private val fragment: InprogressOrderDetailFragment
) : () -> View {
    override fun invoke(): View = requireNotNull(fragment.view)
}
