package net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.mvrx.fragment.AsyncStateHolder
import app.main.rider.core.domain.usecase.payment.kis.CreateCancelCardPaymentRequestUseCase
import app.main.rider.core.domain.usecase.payment.kis.CreateCardPaymentRequestUseCase
import app.main.rider.core.domain.usecase.payment.kis.CreateIssuanceCashReceiptRequestUseCase
import app.main.rider.core.domain.usecase.payment.kis.FinishingCancelCardPaymentUseCase
import app.main.rider.core.domain.usecase.payment.kis.FinishingCardPaymentTransactionUseCase
import app.main.rider.core.domain.usecase.payment.kis.FinishingIssuanceCashReceiptUseCase
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

/**
 * Builds the bundles for KIS requests and records the app's responses for the fragment to observe.
 */
class KisModuleViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    private val createCardPaymentRequestUseCase: CreateCardPaymentRequestUseCase,
    private val createCancelCardPaymentRequestUseCase: CreateCancelCardPaymentRequestUseCase,
    private val createIssuanceCashReceiptRequestUseCase: CreateIssuanceCashReceiptRequestUseCase,
    private val finishingCardPaymentTransactionUseCase: FinishingCardPaymentTransactionUseCase,
    private val finishingCancelCardPaymentTransactionUseCase: FinishingCancelCardPaymentUseCase,
    private val finishingIssuanceCashReceiptTransactionUseCase: FinishingIssuanceCashReceiptUseCase
) : AsyncStateHolder<State>(initialState) {

    val job: CompletableJob
    val scope: CoroutineScope

    init {
        // Child of the view model's job, so it is cancelled together with the view model.
        val parentJob = viewModelScope.coroutineContext[Job]
        // A SupervisorJob lets one failed request leave its siblings and the parent running.
        job = SupervisorJob(parentJob)
        scope = CoroutineScope(viewModelScope.coroutineContext + job)
    }

    fun updateRequestInfo(requestInfo: RequestInfo) {
        setState {
            copy(requestInfo = requestInfo)
        }
    }

    fun handleKisResponses(kisResponses: List<Bundle>) {
        withState { state ->
            if (state.requestInfo == null || kisResponses.isEmpty()) return@withState
            setState { copy(kisResponse = Success(kisResponses.last())) }
        }
    }

    fun resetState() {
        setState {
            // Cancels work still running in the scope but not the job itself, so later requests
            // can still launch.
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
            // Assumes the view model is only created from a KisModuleFragment. Any other host
            // throws ClassCastException here.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<KisModuleFragment>()
            return fragment.moduleViewModelFactory.create(state)
        }
    }
}
