/*
 * Answers a pending JavaScript prompt held by a PromptDialogLambda: kind 0 confirms it, and kinds
 * 1 and 2 cancel it. When promptResult is null, the call does nothing.
 */
package unnamed

import app.ui.click.PromptDialogLambda
import kotlin.jvm.internal.Lambda

class JsPromptAction(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                (target as PromptDialogLambda).promptResult?.confirm()
            }
            1 -> {
                (target as PromptDialogLambda).promptResult?.cancel()
            }
            2 -> {
                (target as PromptDialogLambda).promptResult?.cancel()
            }
            else -> throw NullPointerException()
        }
    }
}
