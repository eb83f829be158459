/*
 * Click callback that shows a dialog built by SuccessDialogBuilder on the target fragment, handing
 * the builder this handler.
 */
package app.passwordchange

import util.ViewUtils

class PasswordChangeClickHandler(
    val target: RequestPasswordChangeFragment
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        ViewUtils.showDialog(target, SuccessDialogBuilder(this))
    }
}
