/*
 * Maps an async request state to the fragment's loading indicator, which is on only for Loading
 * and off for Uninitialized, Success or Fail.
 */
package app.cert

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.CertFragment
import com.airbnb.mvrx.Loading
import util.ViewUtils

internal class CertAsyncLoadingHandler(
    private val fragment: CertFragment
) : (Async<Any>) -> Unit {
    override fun invoke(async: Async<Any>) {
        ViewUtils.setLoading(fragment, async is Loading)
    }
}
