/*
 * Forwards each state of an Async<Long?> request to listeners on a KisModuleFragment. Arity 0
 * reports a card payment cancellation to cancelCardPaymentListener, and arity 1 reports a cash
 * receipt issue to cashReceiptListener. Loading maps to started, Success with a value to
 * succeeded, and Success with null to canceled. Fail goes to kisModuleResolution.handleError with
 * a ref built on the fragment's viewModel. Uninitialized is ignored, and if the listener is
 * missing, the non-failure states do nothing.
 */
package unnamed

import app.kis.payment.FinishingCancelCardPaymentRef
import app.kis.payment.FinishingIssueCashReceiptPaymentRef
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment

class KisModuleAsyncLambda(private val arity: Int, private val receiver: Any): Function1<Async<Long?>, Unit> {
    override fun invoke(async: Async<Long?>) {
        when (this.arity) {
            0 -> {
                // Skipping Uninitialized means no listener is called before the request starts.
                if (async !is Uninitialized) {
                    if (async is Loading) {
                        (this.receiver as KisModuleFragment).cancelCardPaymentListener?.onCancelCardPaymentStarted()
                    } else if (async is Success) {
                        val invoke = async.invoke()
                        // A null result counts as a cancel. Success(null) calls
                        // onCancelCardPaymentCanceled, while Success(42) passes 42 to
                        // onCancelCardPaymentSucceeded.
                        if (invoke != null) {
                            (this.receiver as KisModuleFragment).cancelCardPaymentListener?.onCancelCardPaymentSucceeded(invoke)
                        } else {
                            (this.receiver as KisModuleFragment).cancelCardPaymentListener?.onCancelCardPaymentCanceled()
                        }
                    } else if (async is Fail) {
                        // Failures never reach the listener. The error is routed through
                        // kisModuleResolution together with a FinishingCancelCardPaymentRef that
                        // wraps the viewModel.
                        val throwable = async.error
                        val kisModuleFragment = this.receiver as KisModuleFragment

                        kisModuleFragment.kisModuleResolution.handleError(
                            throwable,
                            FinishingCancelCardPaymentRef(
                                kisModuleFragment.viewModel
                            )
                        )
                    }
                }
            }
            1 -> {
                val async2 = async
                if (async2 !is Uninitialized) {
                    if (async2 is Loading) {
                        (this.receiver as KisModuleFragment).cashReceiptListener?.onIssueCashReceiptStarted()
                    } else if (async2 is Success) {
                        val invoke = async2.invoke()
                        // A null result here calls onIssueCashReceiptCanceled instead of
                        // onIssueCashReceiptSucceeded.
                        if (invoke != null) {
                            (this.receiver as KisModuleFragment).cashReceiptListener?.onIssueCashReceiptSucceeded(invoke)
                        } else {
                            (this.receiver as KisModuleFragment).cashReceiptListener?.onIssueCashReceiptCanceled()
                        }
                    } else if (async2 is Fail) {
                        val throwable = async2.error
                        val kisModuleFragment = this.receiver as KisModuleFragment

                        // Uses the same error routing as arity 0, but with
                        // FinishingIssueCashReceiptPaymentRef.
                        kisModuleFragment.kisModuleResolution.handleError(
                            throwable,
                            FinishingIssueCashReceiptPaymentRef(
                                kisModuleFragment.viewModel
                            )
                        )
                    }
                }
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
