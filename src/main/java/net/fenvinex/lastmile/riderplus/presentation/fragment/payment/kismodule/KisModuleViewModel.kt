/*
 * Keeps the KIS request state. The fragment first stores a RequestInfo, then calls a create method
 * whose trigger reads the current state and starts the matching request. Replies gathered by the
 * fragment are matched against that stored request, and resetState returns to defaults. Work runs
 * in a scope of its own under the view model's job. The companion builds instances through the
 * hosting fragment's injected assisted factory.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule

import androidx.lifecycle.viewModelScope
import app.mvrx.fragment.AsyncStateHolder
import app.kis.payment.CancelCardPaymentTrigger
import app.kis.payment.CreateCardPaymentTrigger
import app.kis.payment.CreateIssuanceCashReceiptTrigger
import app.kis.payment.ResponseMatcher
import app.kis.request.CancelCardPaymentRequestFactory
import app.kis.request.CardPaymentRequestFactory
import app.kis.request.IssuanceCashReceiptRequestFactory
import app.kis.request.CardPaymentCanceller
import app.kis.request.CardPaymentSubmitter
import app.kis.request.CashReceiptSubmitter
import com.airbnb.mvrx.withState
import net.fenvinex.lastmile.riderplus.domain.model.kis.KisResponse
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class KisModuleViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    val createCardPaymentRequestUseCase: CardPaymentRequestFactory,
    val createCancelCardPaymentRequestUseCase: CancelCardPaymentRequestFactory,
    val createIssuanceCashReceiptRequestUseCase: IssuanceCashReceiptRequestFactory,
    val finishingCardPaymentTransactionUseCase: CardPaymentSubmitter,
    val finishingCancelCardPaymentTransactionUseCase: CardPaymentCanceller,
    val finishingIssuanceCashReceiptTransactionUseCase: CashReceiptSubmitter
) : AsyncStateHolder<State>(initialState) {

    val job: CompletableJob
    val scope: CoroutineScope

    init {
        // Child of the view model's job, so it is cancelled together with the view model.
        val parentJob = viewModelScope.coroutineContext[Job]
        // A supervisor job lets one failed child fail alone, without cancelling its siblings or
        // the scope.
        job = SupervisorJob(parentJob)
        // Adding the job to viewModelScope's context replaces its Job element, so coroutines
        // started in scope become children of this supervisor.
        scope = CoroutineScope(viewModelScope.coroutineContext + job)
    }

    /**
     * Must run before a create call and before replies come back, because handleKisResponses drops
     * replies while requestInfo is null.
     */
    fun updateRequestInfo(requestInfo: RequestInfo) {
        setState {
            copy(requestInfo = requestInfo)
        }
    }

    // Matches the queued replies against the pending request (ResponseMatcher); an empty list or
    // no pending request is ignored.
    fun handleKisResponses(kisResponses: List<KisResponse>) {
        withState { state ->
            if (state.requestInfo == null || kisResponses.isEmpty()) return@withState
            ResponseMatcher(this, kisResponses).invoke(state)
        }
    }

    // Each starts the KIS request for the request info already stored (see updateRequestInfo).
    fun createCardPayment() = withState(CreateCardPaymentTrigger(this))

    fun createCancelCardPayment() = withState(CancelCardPaymentTrigger(this))

    fun createIssueCashReceiptPayment() = withState(CreateIssuanceCashReceiptTrigger(this))

    /**
     * cancelChildren stops running requests but leaves job itself active, so scope can still start
     * new work afterwards. The fresh State() has a null requestInfo, so later replies are ignored.
     */
    fun resetState() {
        setState {
            scope.coroutineContext.cancelChildren()
            State()
        }
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: State): KisModuleViewModel
    }

    companion object : MvRxViewModelFactory<KisModuleViewModel, State> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): KisModuleViewModel {
            // The cast throws ClassCastException unless the view model is requested from a
            // fragment, which fragmentViewModel in KisModuleFragment does.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<KisModuleFragment>()
            return fragment.moduleViewModelFactory.create(state)
        }
    }
}
