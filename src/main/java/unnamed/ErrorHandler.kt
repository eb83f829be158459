/*
 * Shows a Throwable to the user through DialogErrorHandler for an OrderCommonDetailFragment,
 * passing the fragment's own dialog error resolution and the fragment itself along with the error.
 * Kinds 0 and 1 behave identically, and any other kind throws NullPointerException.
 */
package unnamed

import app.error.dialog.DialogErrorHandler
import app.order.detail.OrderCommonDetailFragment
import kotlin.jvm.internal.Lambda

class ErrorHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        when (kind) {
            0 -> {
                DialogErrorHandler.showError(
                    (target as OrderCommonDetailFragment).getDialogErrorResolution(),
                    (target as OrderCommonDetailFragment),
                    it
                )
            }
            1 -> {
                DialogErrorHandler.showError(
                    (target as OrderCommonDetailFragment).getDialogErrorResolution(),
                    (target as OrderCommonDetailFragment),
                    it
                )
            }
            else -> throw NullPointerException()
        }
    }
}
