/*
 * Shows the fragment's loading indicator while the result is Loading, and hides it for every other
 * state, including Uninitialized, Success and Fail.
 */
package app.changepassword.ui

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.change.ChangePasswordFragment
import com.airbnb.mvrx.Loading
import util.ViewUtils

public class ChangePasswordLoadingObserver(private val fragment: ChangePasswordFragment) : (Async<*>) -> Unit {

    public override fun invoke(async: Async<*>) {
        ViewUtils.setLoading(this.fragment, (async is Loading));
    }
}
