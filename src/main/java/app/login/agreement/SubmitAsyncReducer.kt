package app.login.agreement

import app.error.RemoteException2
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.agreement.State

object SubmitAsyncReducer : (State, Async<Unit>) -> State {
   override fun invoke(state: State, submitAsync: Async<Unit>): State {
      val newState = state.copy(submitAsync = submitAsync)
      // Null unless the submit failed with a RemoteException2; other failures keep the stored
      // certResult.
      val error = (submitAsync as? Fail<*>)?.error as? RemoteException2
      // The server has no certification for this name, so the stored result is dropped
      return if (error?.type == RemoteException2.RemoteErrorType.NAME_CERTIFICATION_NOT_FOUND)
         newState.copy(certResult = null)
      else
         newState
   }

}
