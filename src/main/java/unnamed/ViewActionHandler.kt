package unnamed

import app.splash.update.ErrorDialogBuilder
import kotlin.jvm.internal.Lambda

/**
 * receiver must be an ErrorDialogBuilder. id 0 leaves the dialog shown, and ids 1 and 2 behave
 * identically.
 */
class ViewActionHandler(
    val id: Int,
    val receiver: Any?
) : Lambda<Unit>(0), Function0<Unit> {

    // id 0 retries, ids 1 and 2 dismiss
    override fun invoke() {
        when (id) {
            0 -> (receiver as ErrorDialogBuilder).onRetry.invoke()
            1 -> (receiver as ErrorDialogBuilder).view.dismiss()
            2 -> (receiver as ErrorDialogBuilder).view.dismiss()
            else -> throw NullPointerException()
        }
    }
}
