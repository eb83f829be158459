/*
 * Runs suspend work for a view model and reports its progress into state as MvRx Async values. The
 * arity helpers only bind their arguments into a no-argument block and pass it to executeAsync,
 * which updates state through the caller's reducer at each step.
 */
package app.mvrx.fragment

import app.ui.base.BaseViewModel
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success

abstract class AsyncStateHolder<S : MvRxState>(initialState: S) : BaseViewModel<S>(initialState) {

    // Sets Loading, then Success with the result; a failure in the call or in the success update ends in Fail.
    suspend fun <V> executeAsync(
        function: suspend () -> V,
        reducer: S.(Async<V>) -> S
    ) {
        // Loading is set before the call starts, so the reducer must handle Loading, Success and
        // Fail for the same field.
        setState { reducer(Loading()) }
        try {
            val result = function()
            setState { reducer(Success(result)) }
        } catch (e: Throwable) {
            setState { reducer(Fail(e)) }
        }
    }

    suspend fun <A, V> executeWithArg(
        function: suspend (A) -> V,
        arg: A,
        reducer: S.(Async<V>) -> S
    ) {
        executeAsync({ function(arg) }, reducer)
    }

    suspend fun <A, B, V> executeWithTwoArgs(
        function: suspend (A, B) -> V,
        arg1: A,
        arg2: B,
        reducer: S.(Async<V>) -> S
    ) {
        // For example, executeWithTwoArgs(load, id, page) runs load(id, page) inside executeAsync.
        executeAsync({ function(arg1, arg2) }, reducer)
    }

    suspend fun <A, B, C, D, V> executeWithFourArgs(
        function: suspend (A, B, C, D) -> V,
        arg1: A,
        arg2: B,
        arg3: C,
        arg4: D,
        reducer: S.(Async<V>) -> S
    ) {
        executeAsync({ function(arg1, arg2, arg3, arg4) }, reducer)
    }
}
