package unnamed

import app.splash.update.ErrorDialogBuilder
import kotlin.jvm.internal.Lambda

/**
 * owner must be an ErrorDialogBuilder. what 0 retries; 1 and 2 (terminate) close the app.
 */
class ViewActionHandler(
    val what: Int,
    val owner: Any?
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        when (what) {
            0 -> (owner as ErrorDialogBuilder).onRetry?.invoke()
            1 -> (owner as ErrorDialogBuilder).view.closeApp()
            2 -> (owner as ErrorDialogBuilder).view.closeApp()
            else -> throw NullPointerException()
        }
    }
}
