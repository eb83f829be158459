/*
 * Holds the drawer's state and runs its work. The initial state is filled from the logged-in user.
 * After that, handler classes read the current state through withState and write back through
 * updateState. A one-minute PollingManager drives refresh, and the fragment starts and stops it.
 * MvRx builds instances through the companion create, which passes the state to the
 * assisted-inject Factory taken from the fragment.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.drawer

import androidx.lifecycle.viewModelScope
import app.announcement.usecase.UnreadAnnouncementChecker
import app.drawer.AgentStatusChangeJob
import app.drawer.AnnouncementsStateHandler
import app.drawer.CheckMcashAdjustmentStateHandler
import app.drawer.OperationInfoRefresher
import app.auth.session.AgentStatusUseCase
import app.auth.session.GetOperationInfo
import app.auth.session.RequiredLoggedInUser
import app.auth.session.SessionInitializer
import app.mcash.McashSchedulerCheckUseCase
import app.mvrx.fragment.AsyncStateHolder
import app.order.usecase.GetActiveOrdersUseCase
import app.order.usecase.InProgressOrdersUseCase
import app.polling.PollingManager
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus

class DrawerViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    val agentStatusUseCase: AgentStatusUseCase,
    val getOperationInfo: GetOperationInfo,
    private val requireLoggedInUserUseCase: RequiredLoggedInUser,
    setAutoAssigningEnabledUseCase: SessionInitializer,
    val unreadAnnouncementChecker: UnreadAnnouncementChecker,
    val getActiveOrdersUseCase: GetActiveOrdersUseCase,
    private val resetInprogressOrdersPollingUseCase: InProgressOrdersUseCase,
    val mcashSchedulerCheckUseCase: McashSchedulerCheckUseCase
) : AsyncStateHolder<State>(initialState) {

    // Refreshes the operation info once a minute while polling is running.
    private val pollingManager = PollingManager(60_000L, this::refresh)

    /**
     * Replaces the name, status and auto-assign flag of the supplied initial state with the
     * current user's values, so the drawer starts from session data.
     */
    init {
        setState {
            val user = requireLoggedInUserUseCase.requireLoggedInUser()
            copy(
                agentName = user.displayName,
                agentStatus = user.agentStatus,
                autoAssigningEnabled = user.autoAssigningEnabled
            )
        }
    }

    // Called before a refused off-duty change throws; the refusal itself reaches the screen as agentStatusAsync's Fail.
    val operationInfoErrorRef = OperationInfoErrorSignal()

    // Runs each added handler once against the current state.
    val stateHandlers = StateHandlers()

    /**
     * The decision runs inside withState, so it sees the state after all queued setState calls.
     */
    fun updateStatus(agentStatus: AgentStatus) = withState(AgentStatusUpdater(this, agentStatus))

    fun checkAnnouncement() = withState(AnnouncementsStateHandler(this))

    fun checkUnreadMcashAdjustment() = withState(CheckMcashAdjustmentStateHandler(this))

    /**
     * Public bridge to setState, which MvRx keeps protected, so handler classes outside this view
     * model can apply reducers.
     */
    fun updateState(reducer: (State) -> State) = setState { reducer(this) }

    class AgentStatusUpdater(val viewModel: DrawerViewModel, val status: AgentStatus) : (State) -> Unit {
        override fun invoke(state: State) {
            // A second change is not started while one is running, nor for the current status.
            if (state.agentStatusAsync !is Loading && state.agentStatus != status) {
                viewModel.viewModelScope.launch { AgentStatusChangeJob(this@AgentStatusUpdater).run() }
            }
        }
    }

    inner class StateHandlers {
        fun add(handler: (State) -> Unit) = withState(handler)
    }

    inner class OperationInfoErrorSignal {
        fun trigger() = Unit
    }

    fun startPolling() {
        pollingManager.start()
    }

    fun resetPolling() {
        pollingManager.reset(true)
    }

    fun stopPolling() {
        pollingManager.stop()
    }

    /**
     * Invoked by the polling manager every minute; passes the current state to
     * OperationInfoRefresher.
     */
    fun refresh() = withState(OperationInfoRefresher(this))

    companion object : MvRxViewModelFactory<DrawerViewModel, State> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): DrawerViewModel {
            // The cast holds only because the fragment declares the view model with
            // fragmentViewModel; an activity-scoped lookup would pass a different context type and
            // fail here.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<DrawerFragment>()
            return fragment.viewModelFactory.create(state)
        }
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: State): DrawerViewModel
    }
}
