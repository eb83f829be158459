package net.fenvinex.lastmile.riderplus.presentation.fragment.drawer

import androidx.lifecycle.viewModelScope
import app.announcement.usecase.UnreadAnnouncementChecker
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
    private val requireLoggedInUserUseCase: RequiredLoggedInUser,
    private val setAgentStatusUseCase: AgentStatusUseCase,
    private val getOperationInfoUseCase: GetOperationInfo,
    setAutoAssigningEnabledUseCase: SessionInitializer,
    private val checkUnreadAnnouncementUseCase: UnreadAnnouncementChecker,
    private val getInprogressOrdersUseCase: GetActiveOrdersUseCase,
    private val resetInprogressOrdersPollingUseCase: InProgressOrdersUseCase,
    private val checkExistUnreadAdjustmentUseCase: McashSchedulerCheckUseCase
) : AsyncStateHolder<State>(initialState) {

    // Refreshes the operation info once a minute while polling is running.
    private val pollingManager = PollingManager(60_000L, this::refreshOperationInfo)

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

    fun setAgentStatus(agentStatus: AgentStatus) = withState {
        if (it.agentStatusAsync !is Loading && it.agentStatus != agentStatus) {
            viewModelScope.launch { setAgentStatusUseCase.execute(agentStatus) }
        }
    }

    fun checkAnnouncement() = withState {
        viewModelScope.launch { checkUnreadAnnouncementUseCase.execute() }
    }

    fun checkUnreadMcashAdjustment() = withState {
        viewModelScope.launch { checkExistUnreadAdjustmentUseCase.execute() }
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

    fun refreshOperationInfo() = withState {
        viewModelScope.launch { getOperationInfoUseCase.execute() }
    }

    companion object : MvRxViewModelFactory<DrawerViewModel, State> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): DrawerViewModel {
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<DrawerFragment>()
            return fragment.viewModelFactory.create(state)
        }
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: State): DrawerViewModel
    }
}
