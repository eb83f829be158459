/*
 * Text-change callback for ResetPasswordFragment whose checks accumulate with caseIndex: 0 reruns
 * the form check, 1 adds the new-password check, 2 adds the confirmation check as well, and other
 * indexes throw NullPointerException.
 */
package unnamed

import android.text.Editable
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordFragment

class ResetPasswordTextHandler(
    @JvmField val caseIndex: Int,
    @JvmField val owner: Any?
) : (Editable) -> Unit {
    override fun invoke(arg: Editable) {
        when (caseIndex) {
            0 -> {
            val fragment = owner as ResetPasswordFragment
            fragment.isPasswordFormValid()
        }
            1 -> {
            val fragment = owner as ResetPasswordFragment
            fragment.isPasswordFormValid()
            fragment.validateNewPassword()
        }
            2 -> {
            val fragment = owner as ResetPasswordFragment
            // In every case the form check runs before the field-specific checks.
            fragment.isPasswordFormValid()
            fragment.validateNewPassword()
            fragment.validateNewPasswordConfirm()
        }
            else -> throw NullPointerException()
        }
    }
}
