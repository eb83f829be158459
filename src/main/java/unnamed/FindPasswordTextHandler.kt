/*
 * Text-change callback for FindPasswordFragment in which caseIndex picks the checks rerun on each
 * edit: case 0 reruns only the username check, case 1 adds the phone-number check, and any other
 * index throws NullPointerException.
 */
package unnamed

import android.text.Editable
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.find.FindPasswordFragment

class FindPasswordTextHandler(
    @JvmField val caseIndex: Int,
    @JvmField val owner: Any?
) : (Editable) -> Unit {
    override fun invoke(arg: Editable) {
        when (caseIndex) {
            0 -> {
            val fragment = owner as FindPasswordFragment
            fragment.isUsernameValid()
        }
            1 -> {
            val fragment = owner as FindPasswordFragment
            fragment.isUsernameValid()
            fragment.isPhoneNumberValid()
        }
            else -> throw NullPointerException()
        }
    }
}
