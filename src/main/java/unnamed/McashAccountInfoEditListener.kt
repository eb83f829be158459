/*
 * Runs validation on a McashAccountInfoFragment after text edits; the edited text itself is not
 * used. Id 0 checks only the account holder. Id 1 checks the holder and then the account number.
 * Other ids throw NullPointerException.
 */
package unnamed

import android.text.Editable
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment

class McashAccountInfoEditListener(
  val id: Int,
  
  val target: Any
) : Function1<Editable, Unit> {
  override fun invoke(it: Editable) {
    val fragment = target as McashAccountInfoFragment
    when (id) {
      0 -> fragment.validateAccountHolder()
      1 -> {
        fragment.validateAccountHolder()
        fragment.validateAccountNumber()
      }
      else -> throw NullPointerException()
    }
  }
}
