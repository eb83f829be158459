package app.cert

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.CertFragment
import q1.a.a.p
import util.showProgress

internal class CertAsyncLoadingHandler(
    private val fragment: CertFragment
) : (Async<Any>) -> Unit {
    /**
     * Progress is shown only while the async is a p; any other value hides it.
     */
    override fun invoke(async: Async<Any>) {
        fragment.showProgress(async is p)
    }
}
