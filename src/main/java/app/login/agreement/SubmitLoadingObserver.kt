/*
 * Passes ViewUtils.setLoading whether the submit Async is Loading, so any other state clears it.
 */
package app.login.agreement

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import util.ViewUtils

class SubmitLoadingObserver(
   private val viewModel: LoginAgreementFragment
) : (Async<*>) -> Unit {
   override fun invoke(submitAsync: Async<*>) = ViewUtils.setLoading(viewModel, submitAsync is Loading)
}
