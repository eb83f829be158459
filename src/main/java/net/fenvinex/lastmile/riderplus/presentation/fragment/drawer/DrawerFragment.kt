/*
 * Builds the navigation drawer screen. onCreate ties DrawerViewModel state slices to subscribers
 * that update the views and launches collectors that run for a long time. onViewCreated attaches
 * click handlers to the inflated buttons, and onResume and onPause start and stop the view model's
 * checks and polling. Each handler gets the fragment plus an index, so one class serves several
 * buttons, badges or errors. The view model is built through the injected viewModelFactory, so
 * injection has to finish before viewModel is first read in onCreate. All navigation goes through
 * navigateTo, which also asks the hosting activity to close the drawer.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.drawer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2
import app.auth.session.RequiredLoggedInUser
import app.base.DeviceId
import app.error.dialog.DialogErrorHandler
import app.location.stream.AgentChannelHolder
import app.location.stream.DeliveryFlowHolder
import app.location.stream.DriverLicenseChannelHolder
import app.location.stream.PickUpDelayChannelHolder
import app.location.stream.StatusFlowHolder
import app.mvrx.fragment.BaseFragment
import app.drawer.*
import com.airbnb.mvrx.fragmentViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_drawer.*
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.OperationInfo
import unnamed.AgentStatusClickHandler
import unnamed.DrawerBadgeVisibility
import unnamed.DrawerErrorHandler
import unnamed.DrawerLoadingObserver
import unnamed.DrawerMenuClickListener
import unnamed.DrawerOperationInfoBinder
import util.ViewUtils

class DrawerFragment : BaseFragment() {

    /**
     * Read by DrawerViewModel's companion create when the lazy viewModel delegate first resolves,
     * so it must be set before that happens.
     */
    @Inject
    lateinit var viewModelFactory: DrawerViewModel.Factory

    @Inject
    lateinit var loggedInUserUpdatedSubscribeUseCase: StatusFlowHolder

    @Inject
    lateinit var mcashBalanceChangedSubscribeUseCase: AgentChannelHolder

    @Inject
    lateinit var mcashAdjustmentAddedSubscribeUseCase: DriverLicenseChannelHolder

    @Inject
    lateinit var orderUpdatedSubscribeUseCase: DeliveryFlowHolder

    @Inject
    lateinit var requireLoggedInUserUseCase: RequiredLoggedInUser

    @Inject
    lateinit var pickUpDelayTimeUpdatedSubscribeUseCase: PickUpDelayChannelHolder

    @Inject
    lateinit var deviceIdProvider: DeviceId

    @Inject
    lateinit var dialogErrorResolution: DialogErrorHandler

    @Inject
    lateinit var drawerBadgeVisibilitySubject: io.reactivex.subjects.BehaviorSubject<Boolean>

    @Inject
    lateinit var operationInfoSubject: io.reactivex.subjects.BehaviorSubject<java.util.Optional<OperationInfo>>

    /**
     * Resolved lazily through fragmentViewModel, which hands the factory a
     * FragmentViewModelContext; the companion create depends on that context type.
     */
    val viewModel: DrawerViewModel by fragmentViewModel()

    interface Callback {
        fun closeDrawer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logs the page view once each time the fragment is created, not on every resume.
        ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("메뉴", PageViewLogDispatcher), this)

        viewModel.selectSubscribe(AgentNameRef.instance, subscriber = AgentNameTextUpdater(this))

        viewModel.selectSubscribe(AgentStatusRef.instance, subscriber = AgentStatusButtonUpdater(this))

        viewModel.selectSubscribe(AgentStatusAsyncRef.instance, subscriber = DrawerLoadingObserver(0, this))

        viewModel.selectSubscribe(AutoAssigningEnabledRef.instance, subscriber = DrawerLoadingObserver(1, this))

        viewModel.selectSubscribe(UnreadAnnouncementRef.instance, subscriber = DrawerBadgeVisibility(0, this))

        viewModel.selectSubscribe(UnreadMcashAdjustmentRef.instance, subscriber = DrawerBadgeVisibility(1, this))

        // uniqueOnly, with a separate key for each property, keeps a given failure from being
        // delivered again when the subscription is set up anew, so the same error is not handled
        // twice.
        viewModel.asyncSubscribe(AgentStatusAsyncRef.instance, uniqueOnly("agentStatusAsync"), onFail = DrawerErrorHandler(0, this))

        viewModel.asyncSubscribe(AutoAssigningEnabledAsyncAccessor.instance, uniqueOnly("autoAssigningEnabledAsync"), onFail = DrawerErrorHandler(1, this))

        // Takes two properties, so the subscriber runs whenever either the async load or its error
        // value changes.
        viewModel.selectSubscribe(OperationInfoAsyncRef.instance, OperationInfoErrorRef.instance, subscriber = OperationInfoRefreshViewUpdater(this))

        viewModel.selectSubscribe(UnreadAnnouncementRef.instance, UnreadMcashAdjustmentRef.instance, subscriber = DrawerBadgeVisibilityUpdater(this))

        // Two binders watch the same property, each with its own index, and both run on every
        // change.
        viewModel.selectSubscribe(OperationInfoRef.instance, subscriber = DrawerOperationInfoBinder(0, this))

        viewModel.selectSubscribe(OperationInfoRef.instance, subscriber = DrawerOperationInfoBinder(1, this))

        // lifecycleScope is cancelled when the fragment is destroyed, which ends these collectors;
        // they are started once per fragment, not once per view.
        lifecycleScope.launch { AgentStatusSubscriber(this@DrawerFragment).collect() }

        lifecycleScope.launch { AutoAssignSubscriber(this@DrawerFragment).collect() }

        lifecycleScope.launch { McashAdjustmentAddedCollector(this@DrawerFragment).collect() }

        lifecycleScope.launch { BalanceChangedCollector(this@DrawerFragment).collect() }

        lifecycleScope.launch { OrderUpdatedCollector(this@DrawerFragment).collect() }

        lifecycleScope.launch { PickUpDelayTimeCollector(this@DrawerFragment).collect() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so unread state is checked again each time the drawer comes back
        // to the foreground, and polling runs only between onResume and onPause.
        viewModel.checkAnnouncement()
        viewModel.checkUnreadMcashAdjustment()
        viewModel.startPolling()
    }

    override fun onPause() {
        // Stopped before super.onPause so no refresh is scheduled while the fragment is paused;
        // each startPolling in onResume has this matching stop.
        viewModel.stopPolling()
        super.onPause()
    }

    fun openMall() {
        // Opens the address in whichever app handles a VIEW intent.
        val parse = "https://m.mall.example/".toUri()
        startActivity(Intent("android.intent.action.VIEW", parse))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_drawer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The synthetic view references are only valid once onCreateView has returned, which is
        // why listeners are set here; the three status buttons use an intercepted click instead of
        // a plain listener, indexed 0 to 2.
        onDutyButton.onInterceptPerformClick = AgentStatusClickHandler(0, this)

        onRestingButton.onInterceptPerformClick = AgentStatusClickHandler(1, this)

        offDutyButton.onInterceptPerformClick = AgentStatusClickHandler(2, this)

        // One listener class serves every menu button, and the index passed with the fragment,
        // from 0 to 10, tells it which button was tapped.
        settingsButton.setOnClickListener(DrawerMenuClickListener(0, this))

        vroongMallButton.setOnClickListener(DrawerMenuClickListener(1, this))

        inquiryCallButton.setOnClickListener(DrawerMenuClickListener(2, this))

        inquiryChatButton.setOnClickListener(DrawerMenuClickListener(3, this))

        operationInfoRefreshButton.setOnClickListener(DrawerMenuClickListener(4, this))

        announceButton.setOnClickListener(DrawerMenuClickListener(5, this))

        mcashHistoryButton.setOnClickListener(DrawerMenuClickListener(6, this))

        mcashAdjustmentButton.setOnClickListener(DrawerMenuClickListener(7, this))

        activitiesButton.setOnClickListener(DrawerMenuClickListener(8, this))

        dailyCompletedOrdersButton.setOnClickListener(DrawerMenuClickListener(9, this))

        myInfoButton.setOnClickListener(DrawerMenuClickListener(10, this))
    }

    // Navigates to the given destination and lets the hosting activity know (e.g. to close the drawer).
    fun navigateTo(resId: Int, bundle: Bundle? = null) {
        // Because of the safe cast, a host without Callback still navigates but leaves the drawer
        // open; requireActivity throws if the fragment is detached.
        ViewUtils.navigateTo(this, resId, bundle)
        (requireActivity() as? Callback)?.closeDrawer()
    }
}
