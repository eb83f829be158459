package net.fenvinex.lastmile.riderplus.presentation.fragment.drawer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.analytics.logPageView
import app.auth.session.RequiredLoggedInUser
import app.base.DeviceId
import app.error.dialog.DialogErrorHandler
import app.location.stream.AgentChannelHolder
import app.location.stream.DeliveryFlowHolder
import app.location.stream.DriverLicenseChannelHolder
import app.location.stream.PickUpDelayChannelHolder
import app.location.stream.StatusFlowHolder
import app.mvrx.fragment.BaseFragment
import app.navigation.navigate
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.fragmentViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_drawer.*
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.domain.model.OperationInfo

class DrawerFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: DrawerViewModel.Factory

    @Inject
    lateinit var statusFlowHolder: StatusFlowHolder

    @Inject
    lateinit var agentChannelHolder: AgentChannelHolder

    @Inject
    lateinit var driverLicenseChannelHolder: DriverLicenseChannelHolder

    @Inject
    lateinit var deliveryFlowHolder: DeliveryFlowHolder

    @Inject
    lateinit var requiredLoggedInUser: RequiredLoggedInUser

    @Inject
    lateinit var pickUpDelayChannelHolder: PickUpDelayChannelHolder

    @Inject
    lateinit var deviceId: DeviceId

    @Inject
    lateinit var dialogErrorHandler: DialogErrorHandler

    @Inject
    lateinit var booleanRelay: io.reactivex.subjects.BehaviorSubject<Boolean>

    @Inject
    lateinit var operationInfoRelay: io.reactivex.subjects.BehaviorSubject<com.google.common.base.Optional<OperationInfo>>

    private val viewModel: DrawerViewModel by fragmentViewModel()

    interface Callback {
        fun onNavigated()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logPageView("메뉴")

        viewModel.selectSubscribe(State::agentName) {
            myInfoButton.text = it
        }

        viewModel.selectSubscribe(State::agentStatus) { agentStatus ->
            onDutyButton.isSelected = agentStatus == AgentStatus.ON_DUTY
            onRestingButton.isSelected = agentStatus == AgentStatus.ON_RESTING
            offDutyButton.isSelected = agentStatus == AgentStatus.OFF_DUTY
        }

        viewModel.selectSubscribe(State::autoAssigningEnabled) {
            onDutyButton.isActivated = it
        }

        viewModel.selectSubscribe(State::agentStatusAsync) {
            val enabled = it !is Loading
            onDutyButton.isEnabled = enabled
            onRestingButton.isEnabled = enabled
            offDutyButton.isEnabled = enabled
        }

        viewModel.selectSubscribe(State::autoAssigningEnabledAsync) {
            onDutyButton.isClickable = it !is Loading
        }

        viewModel.selectSubscribe(State::unreadAnnouncement) {
            announceButton.isActivated = it
        }

        viewModel.selectSubscribe(State::unreadMcashAdjustment) {
            mcashAdjustmentButton.isActivated = it
        }

        viewModel.asyncSubscribe(State::agentStatusAsync, uniqueOnly("agentStatusAsync"), onFail = {
            dialogErrorHandler.handle(it)
        })

        viewModel.asyncSubscribe(State::autoAssigningEnabledAsync, uniqueOnly("autoAssigningEnabledAsync"), onFail = {
            dialogErrorHandler.handle(it)
        })

        viewModel.selectSubscribe(State::operationInfo, State::operationInfoAsync) { _, operationInfoAsync ->
            operationInfoRefreshButton.isEnabled = operationInfoAsync !is Loading
        }

        viewModel.selectSubscribe(State::unreadAnnouncement, State::unreadMcashAdjustment) { unreadAnnouncement, unreadMcashAdjustment ->
            myInfoButton.isActivated = unreadAnnouncement || unreadMcashAdjustment
        }

        viewModel.selectSubscribe(State::operationInfo) {
            operationInfoRefreshButton.isActivated = it == null
        }

        lifecycleScope.launch {
            statusFlowHolder.mcashAdjustmentAdded.collect { viewModel.checkUnreadMcashAdjustment() }
        }

        lifecycleScope.launch {
            statusFlowHolder.balanceChanged.collect { viewModel.refreshOperationInfo() }
        }

        lifecycleScope.launch {
            agentChannelHolder.announcementAdded.collect { viewModel.checkAnnouncement() }
        }

        lifecycleScope.launch {
            driverLicenseChannelHolder.driverLicenseChanged.collect { viewModel.refreshOperationInfo() }
        }

        lifecycleScope.launch {
            deliveryFlowHolder.onOrderUpdated.collect { viewModel.resetPolling() }
        }

        lifecycleScope.launch {
            pickUpDelayChannelHolder.pickUpDelayTime.collect { viewModel.refreshOperationInfo() }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkAnnouncement()
        viewModel.checkUnreadMcashAdjustment()
        viewModel.startPolling()
    }

    override fun onPause() {
        viewModel.stopPolling()
        super.onPause()
    }

    private fun openMall() {
        val parse = "https://m.mall.example/".toUri()
        startActivity(Intent("android.intent.action.VIEW", parse))
    }

    companion object

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_drawer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onDutyButton.setOnInterceptPerformClick {
            viewModel.setAgentStatus(AgentStatus.ON_DUTY)
        }

        onRestingButton.setOnInterceptPerformClick {
            viewModel.setAgentStatus(AgentStatus.ON_RESTING)
        }

        offDutyButton.setOnInterceptPerformClick {
            viewModel.setAgentStatus(AgentStatus.OFF_DUTY)
        }

        announceButton.setOnClickListener {
            navigateTo(R.id.announcement_nav_graph)
        }

        mcashHistoryButton.setOnClickListener {
            navigateTo(R.id.mcash_history_nav_graph)
        }

        mcashAdjustmentButton.setOnClickListener {
            navigateTo(R.id.mcash_adjustment_nav_graph)
        }

        activitiesButton.setOnClickListener {
            navigateTo(R.id.activity_nav_graph)
        }

        dailyCompletedOrdersButton.setOnClickListener {
            navigateTo(R.id.daily_completed_orders_nav_graph)
        }

        myInfoButton.setOnClickListener {
            navigateTo(R.id.my_info_graph)
        }

        settingsButton.setOnClickListener {
            navigateTo(R.id.settings_nav_graph)
        }

        vroongMallButton.setOnClickListener { openMall() }

        inquiryCallButton.setOnClickListener {
            navigateTo(R.id.inquiry_call_nav_graph)
        }

        inquiryChatButton.setOnClickListener {
            navigateTo(R.id.inquiry_chat_nav_graph)
        }

        operationInfoRefreshButton.setOnClickListener { viewModel.refreshOperationInfo() }
    }

    // Navigates to the given destination and lets the hosting activity know (e.g. to close the drawer).
    private fun navigateTo(resId: Int, bundle: Bundle? = null) {
        navigate(resId, bundle)
        (requireActivity() as? Callback)?.onNavigated()
    }
}
