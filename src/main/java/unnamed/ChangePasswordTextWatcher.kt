/*
 * Runs the password checks of a ChangePasswordFragment when an input's text changes, and kind
 * picks how many run: kind 0 checks only the current password, kind 1 adds the new password, kind
 * 2 adds the confirmation as well.
 */
package unnamed

import android.text.Editable
import kotlin.jvm.internal.Lambda
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.change.ChangePasswordFragment

class ChangePasswordTextWatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Lambda<Unit>(1), Function1<Editable, Unit> {
    /**
     * The Editable is not read, and each check is called on the fragment in target. Any kind other
     * than 0 to 2 throws NullPointerException.
     */
    override fun invoke(it: Editable) {
        when (kind) {
            0 -> {
                ChangePasswordFragment.isCurrentPasswordValid((target as ChangePasswordFragment))
            }
            1 -> {
                ChangePasswordFragment.isCurrentPasswordValid((target as ChangePasswordFragment))
                (target as ChangePasswordFragment).validateNewPassword()
            }
            2 -> {
                ChangePasswordFragment.isCurrentPasswordValid((target as ChangePasswordFragment))
                (target as ChangePasswordFragment).validateNewPassword()
                (target as ChangePasswordFragment).validateConfirmPassword()
            }
            else -> throw NullPointerException()
        }
    }
}
