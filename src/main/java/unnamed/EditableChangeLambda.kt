/*
 * Revalidates the password-change form after a text edit, with arity deciding how many fields to
 * check. Arity 0 checks the current password, 1 adds the new password, and 2 adds the
 * confirmation, always in that order.
 */
package unnamed

import android.text.Editable
import app.passwordchange.RequestPasswordChangeFragment

class EditableChangeLambda(private val arity: Int, private val receiver: Any): Function1<Editable, Unit> {
    override fun invoke(editable: Editable) {
        // The cast runs before the arity check, so a wrong receiver throws ClassCastException even
        // when the arity is invalid.
        val requestPasswordChangeFragment = this.receiver as RequestPasswordChangeFragment
        when (this.arity) {
            0 -> {
                requestPasswordChangeFragment.validateCurrentPassword()
            }
            1 -> {
                requestPasswordChangeFragment.validateCurrentPassword()
                requestPasswordChangeFragment.validateNewPassword()
            }
            2 -> {
                requestPasswordChangeFragment.validateCurrentPassword()
                requestPasswordChangeFragment.validateNewPassword()
                requestPasswordChangeFragment.validateConfirmPassword()
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
