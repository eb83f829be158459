/*
 * Runs the in-progress order map screen: a map, a bottom sheet with collapsed and expanded order
 * pagers, a notification pager, a menu and an overlay, each run by its own lazily built
 * controller. onCreate starts the flow collectors that feed the MvRx view model and subscribes a
 * handler object to each slice of its State, so state changes reach the controllers. onViewCreated
 * then wires the views, and it must assign the sheet behavior before anything reads it. A fresh
 * WindowInsetsTopHolder is shared by several controllers as an inset observer. User taps log an
 * analytics event, then either push a state action to the view model or open a child dialog.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.analytics.PageViewLogDispatcher
import app.analytics.category.FoldedOrderCardCategory
import app.analytics.category.MainMapCategory
import app.analytics.category.OrderCardScreen
import app.analytics.category.UnassignedOrderListScreen
import app.analytics.log.PageViewLog2
import app.dordavel.PositionPreferences
import app.error.dialog.DialogErrorHandler
import app.inprogress.map.lambdas.*
import app.dordavel.onLayout
import app.location.stream.DeliveryChannelHolder
import app.location.stream.LocationProgressFlow
import app.location.stream.StatusFlowHolder
import app.media.PreferenceStore
import app.mvrx.fragment.BaseFragment
import app.navigation.apps.NavigationLauncher
import app.order.detail.OrderCommonDetailFragment
import app.order.pending.detail.PendingOrderDetailDialogFragment
import app.order.pending.dialog.PendingOrderListFragment
import app.order.usecase.InProgressOrdersUseCase
import app.order.usecase.InprogressOrdersFlow
import app.order.usecase.RepositoryHolder
import app.ordermap.OrderMapFragment
import app.ui.click.ViewFader
import app.ui.deliveryguide.DeliveryGuideDialogFragment
import app.ui.inprogress.helper.InprogressOrderDetailArgs
import app.ui.inprogress.helper.InprogressOrderDetailFragment
import app.ui.inprogress.map.*
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlin.math.roundToInt
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.OperationInfo
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.CollapsedViewController
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.NotificationController
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.DordaVelController
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.StatusBarController
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.PendingOrderDetailArgs
import net.fenvinex.lastmile.riderplus.widget.BottomSheetBehaviorFix
import unnamed.MenuButtonVisibilityHandler
import unnamed.SheetStateHandler
import util.ViewUtils
import kotlinx.coroutines.launch
import util.bindUntilEvent
import util.getFormatName

/**
 * Implements the callback interfaces of the map, the pending list and detail dialogs, the
 * controllers and the overlay, so all of them call back into this one fragment.
 */
class InprogressOrderMapFragment : BaseFragment(),
    OrderMapFragment.Listener,
    PendingOrderListFragment.OrderClickListener,
    PendingOrderDetailDialogFragment.Callback,
    CollapsedViewController.CollapsedCallback,
    MapDialogDelegate.MapDialogCallback,
    FragmentViewFinder.Callback,
    DordaVelController.OverlayCallback {

    /**
     * The JvmName is needed because the getter of a property named viewModel would compile to
     * getViewModel() and clash with the explicit getViewModel() function below.
     */
    @get:JvmName("viewModelDelegate")
    val viewModel: InprogressOrderMapViewModel by fragmentViewModel()

    /**
     * The address type is read once, on first access. onResume sends the current value to the
     * view model on every call, so later changes to appConfig reach the view model but not this
     * constructor argument.
     */
    val collapsedViewControllerLazy = lazy {
        CollapsedViewController(
            this,
            appConfig.mainAddressType,
            this
        )
    }

    /**
     * Built on first access in onCreate, so dialogErrorResolution must already be injected by
     * then.
     */
    val expandedViewControllerLazy = lazy {
        MapDialogDelegate(
            this,
            dialogErrorResolution,
            this
        )
    }

    val notificationControllerLazy = lazy {
        NotificationController(this)
    }

    /**
     * First read through getBottomSheetController() in onCreate; its behavior field is only
     * assigned in onViewCreated, so onCreate code must not read behavior.
     */
    val bottomSheetControllerLazy = lazy {
        BottomSheetController(
            this
        )
    }

    /**
     * Held as orderMapControllerLazy; the MapPaddingController it builds owns the map fragment and
     * its paddings.
     */
    val orderMapControllerLazy = lazy {
        MapPaddingController(this)
    }

    val statusBarControllerLazy = lazy {
        StatusBarController(
            this
        )
    }

    /**
     * The FragmentViewFinder built here serves as the menu controller for the menu, search and
     * refresh views.
     */
    val menuControllerLazy = lazy {
        FragmentViewFinder(this, this)
    }

    /**
     * Reads dordaVelConfig when built, so injection has to come before the first access in
     * onCreate.
     */
    val dordaVelControllerLazy = lazy {
        DordaVelController(
            this,
            dordaVelConfig,
            this
        )
    }

    /**
     * Holds the job started in onStart so onStop can cancel it. onStart replaces it with a new
     * job each time it runs.
     */
    var resumeJob: Job? = null
    @Inject lateinit var viewModelFactory: InprogressOrderMapViewModel.Factory
    /**
     * Its clearInProgressOrders() runs on every onStart and on each refresh retry tap.
     */
    @Inject lateinit var resetOrderPollingUseCase: InProgressOrdersUseCase
    @Inject lateinit var loggedInUserUpdatedSubscribeUseCase: StatusFlowHolder
    @Inject lateinit var ordersSubscribeUseCase: InprogressOrdersFlow
    @Inject lateinit var locationProgressUpdatedSubscribeUseCase: LocationProgressFlow
    @Inject lateinit var orderActionSubscribeUseCase: DeliveryChannelHolder
    @Inject lateinit var unreadPendingOrderCountSubscribeUseCase: RepositoryHolder
    /**
     * Not injected: onViewCreated assigns a new holder each time the view is created. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var windowInsetConsumer: WindowInsetsTopHolder
    @Inject lateinit var appConfig: PreferenceStore
    @Inject lateinit var dordaVelConfig: PositionPreferences
    @Inject lateinit var dialogErrorResolution: DialogErrorHandler
    @Inject lateinit var navigator: NavigationLauncher
    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so the callback
     * subscribed in onCreate gets the current operation info at once. An empty Optional is a value
     * too.
     */
    @Inject lateinit var operationInfoSubject: io.reactivex.subjects.BehaviorSubject<java.util.Optional<OperationInfo>>
    @Inject lateinit var drawerBadgeVisibilitySubject: io.reactivex.subjects.BehaviorSubject<Boolean>

    /** The bottom sheet's controller; the order-action collector hands it each action. */
    @get:JvmName("bottomSheetControllerProperty")
    val bottomSheetController: BottomSheetController
        get() = getBottomSheetController()

    /** The collapsed order pager, moved to the selected order once the list is submitted. */
    val viewPager: ViewPager2
        get() = findCachedViewById(R.id.collapsedPager) as ViewPager2

    /**
     * The subscriptions are made here, not in onViewCreated, so they are registered once per
     * fragment instance and not again for each new view.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Logs the page view once per fragment creation, not once per resume.
        ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("오더지도", PageViewLogDispatcher), this)

        // These four collectors stay alive until the lifecycleScope ends at destroy, unlike the
        // order-action collector, which runs only from onStart to onStop.
        lifecycleScope.launch { InprogressOrdersCollector(this@InprogressOrderMapFragment).invoke() }
        lifecycleScope.launch { LocationProgressCollector(this@InprogressOrderMapFragment).collect() }
        lifecycleScope.launch { LoggedInUserCollector(this@InprogressOrderMapFragment).collect() }
        lifecycleScope.launch { UnreadOrderCountCollector(this@InprogressOrderMapFragment).collect() }

        // Each group below fetches one controller and subscribes its handlers to the shared view
        // model.
        val bottomSheetController = getBottomSheetController()
        // Shadows the property with the same instance.
        val viewModel = getViewModel()
        val sheetFragment = bottomSheetController.fragment
        // A multi-property selectSubscribe calls its handler when any one of the listed properties
        // changes, with all of their current values.
        viewModel.selectSubscribe(State::searchingNewOrder, State::orders, State::getOrdersError, subscriber = SheetStateUpdater(sheetFragment, bottomSheetController, viewModel))
        viewModel.selectSubscribe(State::operationInfo, subscriber = OperationInfoHandler(bottomSheetController, viewModel))
        viewModel.selectSubscribe(State::selectedOrderId, State::orders, subscriber = ResultCallback(bottomSheetController, viewModel))

        // Reading .value builds the controller on first use.
        val collapsedViewController = collapsedViewControllerLazy.value
        val collapsedFragment = collapsedViewController.fragment
        // Collapsed pager handlers: the list with its selected index, the address type, the
        // location, the navigate button and tab visibility.
        viewModel.selectSubscribe(State::orders, State::selectedIndex, subscriber = InprogressOrderListLambda(collapsedFragment, collapsedViewController, viewModel))
        viewModel.selectSubscribe(State::mainAddressType, subscriber = AddressTypeChangedLambda(collapsedViewController, viewModel))
        viewModel.selectSubscribe(State::location, subscriber = DetectedLocationChangedLambda(collapsedViewController, viewModel))
        viewModel.selectSubscribe(State::selectedOrder, State::mainAddressType, subscriber = NavigateButtonBindLambda(collapsedFragment, collapsedViewController, viewModel))
        viewModel.selectSubscribe(State::orders, subscriber = CollapsedTabVisibilityUpdater(collapsedFragment))
        viewModel.selectSubscribe(State::selectedOrder, subscriber = CollapsedOrderHandler(collapsedViewController, viewModel))

        val expandedViewController = expandedViewControllerLazy.value
        val expandedFragment = expandedViewController.fragment
        // The expanded pager gets the same orders and selectedIndex pair, so both pagers follow
        // one selection.
        viewModel.selectSubscribe(State::orders, State::selectedIndex, subscriber = OrdersLoadCallback(expandedFragment, expandedViewController, viewModel))
        viewModel.selectSubscribe(State::selectedOrder, subscriber = ToolbarTitleUpdater(expandedFragment))
        viewModel.selectSubscribe(State::orders, subscriber = ExpandedTabVisibilityUpdater(expandedFragment))
        viewModel.selectSubscribe(State::selectedOrder, subscriber = ToolbarMenuUpdateLambda(expandedFragment, expandedViewController, viewModel))

        val notificationController = notificationControllerLazy.value
        // The notification pager is driven by operation info alone.
        viewModel.selectSubscribe(State::operationInfo, subscriber = NotificationPagerUpdater(notificationController.fragment, notificationController, viewModel))

        val orderMapController = orderMapControllerLazy.value
        // Map handlers: markers from mapOrderArgs, camera to the selected order, order info,
        // routes, and the full-mode flag.
        viewModel.selectSubscribe(State::mapOrderArgs, subscriber = MapOrderArgsToMarkersLambda(orderMapController, viewModel))
        viewModel.selectSubscribe(State::selectedOrder, subscriber = NavigateToOrderLambda(orderMapController, viewModel))
        // This is the only subscription here that takes four properties, and the only one given
        // RedeliverOnStart explicitly rather than through the trailing defaults.
        viewModel.selectSubscribe(State::fullModeEnabled, State::orders, State::searchingNewOrder, State::operationInfo, deliveryMode = com.airbnb.mvrx.RedeliverOnStart, subscriber = OrderInfoUpdateLambda(orderMapController, viewModel))
        viewModel.selectSubscribe(State::orders, subscriber = RouteUpdateHandler(orderMapController, viewModel))
        // fullModeEnabled is also watched by the two menu handlers and by the overlay visibility
        // handler below, so toggling full mode changes all of them.
        viewModel.selectSubscribe(State::fullModeEnabled, subscriber = FlagForwarder(orderMapController, viewModel))

        val statusBarController = statusBarControllerLazy.value
        viewModel.selectSubscribe(State::operationInfo, subscriber = StatusBarUpdater(statusBarController, viewModel))

        val menuController = menuControllerLazy.value
        val menuFragment = menuController.fragment
        // Both menu subscriptions use the same handler type. The first argument (0 or 1) picks
        // which state it reacts to.
        viewModel.selectSubscribe(State::fullModeEnabled, subscriber = MenuButtonVisibilityHandler(0, menuFragment))
        viewModel.selectSubscribe(State::drawerBadgeVisible, subscriber = MenuButtonVisibilityHandler(1, menuFragment))
        viewModel.selectSubscribe(State::fullModeEnabled, State::searchingNewOrder, subscriber = SearchFrameVisibilityUpdater(menuFragment))
        viewModel.selectSubscribe(State::getOrdersError, subscriber = RefreshIndicatorVisibilityUpdater(menuFragment))
        // AgentStatusHandler is given the controller, not just its fragment, unlike the visibility
        // handlers above.
        viewModel.selectSubscribe(State::agentStatus, subscriber = AgentStatusHandler(menuController, viewModel))
        // The pending order button shows how many pending orders are still unread.
        viewModel.selectSubscribe(State::unreadPendingOrderCount) { count ->
            view?.findViewById<MaterialButton>(R.id.pendingOrderListButton)?.text =
                if (count > 0) getString(R.string.inprogress_order_map_pending_orders_unread, count)
                else getString(R.string.inprogress_order_map_pending_orders)
        }

        val dordaVelController = dordaVelControllerLazy.value
        // The overlay needs the orders, the address type and the selected id together before it
        // can update the addresses it shows.
        viewModel.selectSubscribe(State::orders, State::mainAddressType, State::selectedOrderId, subscriber = OrdersAddressUpdater(dordaVelController, viewModel))
        viewModel.selectSubscribe(State::fullModeEnabled, subscriber = DordaVelVisibilityLambda(dordaVelController.fragment))

        // Disposed at ON_DESTROY, matching the lifecycleScope collectors, so the subject cannot
        // call into a destroyed fragment.
        operationInfoSubject.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(
                InprogressMapDataCallback<java.util.Optional<OperationInfo>>(this)
            )

        // Same binding for the drawer badge flag; VisibilityObserver gets the fragment itself, not
        // a controller.
        drawerBadgeVisibilitySubject.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(
                VisibilityObserver<Boolean>(this)
            )
    }

    /**
     * Logs the menu click, then opens the drawer from the start edge (8388611 is Gravity.START).
     */
    override fun onMenuClick() {
        val event = MainMapCategory.createEvent("클릭")
        event.label = "메뉴"
        event.show()
        // If the host (MainActivity) has no drawer, only the analytics event is sent and no drawer
        // opens. requireActivity still throws if the fragment is detached.
        requireActivity().findViewById<DrawerLayout>(R.id.drawerLayout)?.openDrawer(8388611)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on every resume, so a mainAddressType changed in appConfig while this screen was paused
     * reaches the address type, navigate button and overlay subscriptions.
     */
    override fun onResume() {
        super.onResume()
        getViewModel().setStateAction(AddressTypeUpdate(appConfig.mainAddressType))
    }

    /**
     * Order polling is reset on every onStart. The retry button does the same.
     */
    override fun onStart() {
        super.onStart()
        // Order actions are only collected between start and stop; actions sent while the fragment
        // is stopped are not handled by this collector.
        resumeJob = lifecycleScope.launch { OrderActionCollector(this@InprogressOrderMapFragment).collect() }
        // resetOrderPollingUseCase is a lateinit, so it must be injected before onStart runs.
        resetOrderPollingUseCase.clearInProgressOrders()
    }

    /**
     * The stored job is cancelled before super.onStop, pairing with the job started in onStart.
     */
    override fun onStop() {
        // Cancelling leaves the old Job in resumeJob; the next onStart overwrites it.
        resumeJob?.let { it.cancel() }
        super.onStop()
    }

    /**
     * Flips full mode in the state, which the menu, search frame, overlay and map padding handlers
     * react to.
     */
    override fun onMapEvent() {
        getViewModel().setStateAction(FullModeToggle)
    }

    /**
     * Starts the same polling reset as onStart, after logging the retry tap.
     */
    override fun onRefreshRetryClick() {
        val event = MainMapCategory.createEvent("클릭")
        event.label = "정보_갱신_재시도"
        event.show()
        resetOrderPollingUseCase.clearInProgressOrders()
    }

    /**
     * A bubble tap marks the order read but leaves the selection alone, unlike the pin taps below.
     */
    override fun onBubbleOrderClick(order: Order) {
        val event = MainMapCategory.createEvent("클릭")
        event.label = "버블_UI_오더"
        event.withParams("orderId" to order.id)
        event.show()
        getViewModel().markOrderRead(order.id)
    }

    /**
     * Selecting by id: selectedOrder subscribers then move the pagers, toolbar and map to that
     * order.
     */
    override fun onDeliveryPinClick(orderId: Long) {
        val event = MainMapCategory.createEvent("클릭")
        event.label = "도착지_핀"
        event.withParams("orderId" to orderId)
        event.show()
        getViewModel().setStateAction(SelectedOrderIdUpdate(orderId))
    }

    /**
     * Same selection as a delivery pin; only the analytics label differs.
     */
    override fun onPickupPinClick(orderId: Long) {
        val event = MainMapCategory.createEvent("클릭")
        event.label = "픽업_핀"
        event.withParams("orderId" to orderId)
        event.show()
        getViewModel().setStateAction(SelectedOrderIdUpdate(orderId))
    }

    /**
     * The dialog tag holds the order id, so each order gets at most one open detail dialog.
     * Tapping order 42 again while "SubmittedOrderDetailDialogFragment_42" is showing does
     * nothing, but a different order opens a second dialog.
     */
    override fun onOrderSelected(order: Order) {
        val event = UnassignedOrderListScreen.createEvent("클릭")
        event.label = "오더_아이템"
        event.withParams("orderId" to order.id)
        event.show()

        val manager = childFragmentManager
        val orderId = order.id
        val fragmentTag = "SubmittedOrderDetailDialogFragment_$orderId"
        val existedFragment = manager.findFragmentByTag(fragmentTag) as? PendingOrderDetailDialogFragment

        if (existedFragment == null) {
            val newFragment = PendingOrderDetailDialogFragment()
            // The id and the full order go to the dialog in one PendingOrderDetailArgs bundle.
            newFragment.arguments = ViewUtils.toBundle(PendingOrderDetailArgs(orderId, order))
            newFragment.show(manager, fragmentTag)
        }
    }

    /**
     * Finds the pager page whose MvRx arguments carry this orderId, then the detail child tagged
     * with the id as text (order 42 gives tag "42"), and calls openCamera on it. If either lookup
     * fails, the tap only logs its event.
     */
    override fun onSaveDeliveryPlaceClick(orderId: Long) {
        val event = OrderCardScreen.createEvent("클릭")
        event.label = "배송_장소_저장"
        event.withParams("orderId" to orderId)
        event.show()

        val manager = childFragmentManager
        val pagerFragment = manager.fragments
            .filterIsInstance<InprogressOrderDetailFragment>()
            .find {
                (it.arguments?.get("mvrx:arg") as? InprogressOrderDetailArgs)?.orderId == orderId
            }
        if (pagerFragment != null) {
            (pagerFragment.childFragmentManager.findFragmentByTag(orderId.toString()) as? OrderCommonDetailFragment)
                ?.openCamera()
        }
    }

    /**
     * Closes the pending order list if it is open and does nothing otherwise; the fragment-result
     * listener in onViewCreated also calls it.
     */
    override fun onDetailDismissed() {
        val manager = childFragmentManager
        val existedFragment =
            manager.findFragmentByTag("SubmittedOrderListDialogFragment") as? PendingOrderListFragment
        existedFragment?.dismiss()
    }

    /**
     * Tapping the folded card logs the tap and then sets the sheet behavior to state 3.
     */
    override fun onOrderCardClick() {
        val event = FoldedOrderCardCategory.createEvent("클릭")
        event.label = "오더_카드"
        event.show()
        getBottomSheetController().behavior.setState(3)
    }

    /**
     * The guide dialog is shown in the child fragment manager for the given order.
     */
    override fun onOverloadGuideClick(orderId: Long) {
        val event = OrderCardScreen.createEvent("클릭")
        event.label = "과적_및_배송가이드"
        event.withParams("orderId" to orderId)
        event.show()

        DeliveryGuideDialogFragment.show(
            childFragmentManager,
            orderId
        )
    }

    /**
     * withState reads a snapshot of the current state at once; OrderAtIndexSelection uses it with
     * the progress value to pick an order.
     */
    override fun onProgressChanged(progress: Int) {
        val viewModel = getViewModel()
        withState(viewModel, OrderAtIndexSelection(viewModel, progress))
    }

    override fun onFindRouteClick(order: Order, mainAddressType: AddressType) {
        // statuses at ordinals 2 and 6 route to the pickup place
        val ordinal = order.status.ordinal
        val place = if (ordinal != 2 && ordinal != 6) {
            order.deliveryPlace
        } else {
            order.pickUpPlace
        }

        // The analytics label comes from comparing the chosen place with pickUpPlace, not from the
        // status check above.
        val targetPlace = if (place == order.pickUpPlace) {
            FoldedOrderCardCategory.PlaceType.PICKUP_PLACE
        } else {
            FoldedOrderCardCategory.PlaceType.DELIVERY_PLACE
        }
        val event = FoldedOrderCardCategory.createEvent("클릭")
        event.label = "길찾기"
        event.withParams("targetPlace" to targetPlace)
        event.show()

        // A null formatted name becomes an empty string before it is passed to the navigation app
        // together with the place's coordinates.
        navigator.navigate(
            this,
            place.getFormatName(mainAddressType).orEmpty(),
            place.address.latLng.latitude,
            place.address.latLng.longitude
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_inprogress_order_map, container, false)
    }

    /**
     * The order of steps matters: the sheet behavior is assigned first, since each later
     * controller block reads getBottomSheetController().behavior.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each new view gets a new holder; every observer below is added to this instance.
        windowInsetConsumer = WindowInsetsTopHolder()

        val bottomSheetController = getBottomSheetController()
        val sheetInsetConsumer = windowInsetConsumer

        val frameLayout = bottomSheetController.findCachedViewById(R.id.bottomSheetFrame) as FrameLayout
        val layoutParams = frameLayout.layoutParams

        // The layout must place bottomSheetFrame directly in a CoordinatorLayout whose behavior is
        // a BottomSheetBehaviorFix; otherwise the view setup stops here with an exception.
        if (layoutParams !is CoordinatorLayout.LayoutParams) {
            throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        }

        val behavior = layoutParams.behavior
        if (behavior !is BottomSheetBehaviorFix<*>) {
            throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
        }

        // Every later behavior read in this method depends on this assignment.
        bottomSheetController.behavior = behavior

        val behavior1 = bottomSheetController.behavior
        // The sheet's peek height is the collapsed-height dimen.
        behavior1.setPeekHeight(
            bottomSheetController.fragment.requireContext().resources.getDimensionPixelSize(
                R.dimen.inprogress_order_map_bottom_sheet_collapsed_height
            )
        )

        // The controller's own peekHeight is a separate value taken from the notification-height
        // dimen, not the behavior's peek height set above.
        bottomSheetController.peekHeight =
            bottomSheetController.fragment.requireContext().resources.getDimensionPixelSize(R.dimen.inprogress_order_map_notification_height)
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 18dp becomes pixels: at density 2.0 that is
        // 36, and at 2.625 it is 47.25, rounded to 47.
        bottomSheetController.topInset = TypedValue.applyDimension(
            1,
            18.0f,
            bottomSheetController.fragment.requireContext().resources.displayMetrics
        ).roundToInt()

        // The sheet height follows the coordinator's height: reported on each layout that changes
        // it.
        val coordinatorLayout =
            bottomSheetController.findCachedViewById(R.id.pageCoordinatorLayout) as CoordinatorLayout
        coordinatorLayout.onLayout(OnLayoutFunction(ClickBinding(coordinatorLayout, SheetStateHandler(0, bottomSheetController))))

        val materialButton = bottomSheetController.findCachedViewById(R.id.bottomSheetHandleButton) as MaterialButton
        // The handle button toggles the sheet through its controller.
        materialButton.setOnClickListener(BottomSheetToggleClickListener(bottomSheetController))

        val behavior3 = bottomSheetController.behavior
        // One callback carries three handlers: an alpha updater, a no-op handler, and a
        // SheetStateHandler with code 1 (the layout listener above uses code 0).
        behavior3.addBottomSheetCallback(
            BottomSheetCallback(
                BottomSheetAlphaUpdater(bottomSheetController),
                NoOpSheetStateHandler,
                SheetStateHandler(1, bottomSheetController)
            )
        )

        sheetInsetConsumer.addObserver(InsetTopBinder(bottomSheetController))

        val activity = bottomSheetController.fragment.requireActivity()
        // Registered with the view lifecycle owner, so the back callback is removed when the view
        // is destroyed and added again for the next view.
        activity.onBackPressedDispatcher.addCallback(
            bottomSheetController.fragment.viewLifecycleOwner,
            bottomSheetController.backCallback
        )

        val collapsedViewController = collapsedViewControllerLazy.value
        val behavior4 = getBottomSheetController().behavior
        (collapsedViewController.findCachedViewById(R.id.collapsedPager) as ViewPager2).adapter =
            collapsedViewController.mainAddressHandler

        // TabLayoutMediator.attach() throws if the ViewPager2 has no adapter yet, so the adapter
        // is set first.
        TabLayoutMediator(
            collapsedViewController.findCachedViewById(R.id.collapsedTabLayout) as TabLayout,
            collapsedViewController.findCachedViewById(R.id.collapsedPager) as ViewPager2,
            NoOpTabConfigurator
        ).attach()

        (collapsedViewController.findCachedViewById(R.id.collapsedFrame) as ConstraintLayout).setOnClickListener(
            CollapsedSheetClickListener(
                collapsedViewController
            )
        )

        (collapsedViewController.findCachedViewById(R.id.collapsedPager) as ViewPager2).registerOnPageChangeCallback(
            CollapsedPageChangeCallback(collapsedViewController)
        )

        // The collapsed fader starts visible and the expanded one hidden. That flag is the only
        // difference between the two setups; hidden views stay INVISIBLE (4).
        val constraintLayout = collapsedViewController.findCachedViewById(R.id.collapsedFrame) as ConstraintLayout
        collapsedViewController.animController = ViewFader(constraintLayout, true, 4)

        // Only the middle handler is used; the collapsed frame's visibility follows the sheet's
        // state changes.
        behavior4.addBottomSheetCallback(BottomSheetCallback({}, CollapsedVisibilityHandler(collapsedViewController), {}))

        val expandedViewController = expandedViewControllerLazy.value
        val behavior5 = getBottomSheetController().behavior
        (expandedViewController.findCachedViewById(R.id.expandedPager) as ViewPager2).adapter =
            expandedViewController.resolutionHelper

        (expandedViewController.findCachedViewById(R.id.expandedPager) as ViewPager2).offscreenPageLimit = 10

        // Attached after the expanded adapter is set, for the same reason as the collapsed
        // mediator.
        TabLayoutMediator(
            expandedViewController.findCachedViewById(R.id.expandedTabLayout) as TabLayout,
            expandedViewController.findCachedViewById(R.id.expandedPager) as ViewPager2,
            NoOpTabLabeler
        ).attach()

        (expandedViewController.findCachedViewById(R.id.expandedToolbar) as Toolbar).inflateMenu(R.menu.menu_order_detail)

        (expandedViewController.findCachedViewById(R.id.expandedPager) as ViewPager2).registerOnPageChangeCallback(
            PageChangeCallback(expandedViewController)
        )

        val expandedFrameLayout =
            expandedViewController.findCachedViewById(R.id.expandedFrame) as ConstraintLayout
        expandedViewController.animController = ViewFader(expandedFrameLayout, false, 4)

        // The expanded frame's visibility follows the sheet state, like the collapsed frame's.
        behavior5.addBottomSheetCallback(BottomSheetCallback({}, ExpandedVisibilityHandler(expandedViewController), {}))

        val notificationController = notificationControllerLazy.value
        val consumer = windowInsetConsumer
        (notificationController.findCachedViewById(R.id.notificationPager) as ViewPager2).orientation = 1
        (notificationController.findCachedViewById(R.id.notificationPager) as ViewPager2).adapter =
            notificationController.adapter

        (notificationController.findCachedViewById(R.id.notificationPager) as ViewPager2).isUserInputEnabled =
            false

        (notificationController.findCachedViewById(R.id.notificationPager) as ViewPager2).registerOnPageChangeCallback(
            NotificationPageChangeListener(notificationController)
        )

        consumer.addObserver(SystemWindowInsetTopFunction(notificationController))

        val orderMapController = orderMapControllerLazy.value
        val mapInsetConsumer = windowInsetConsumer
        // After recreation the map fragment tagged "OrderMapFragment" is reused, so no second map
        // is added; only when none exists does the factory make one, and the cast throws if the
        // factory returns another type.
        orderMapController.mapFragment =
            (orderMapController.fragment.childFragmentManager.findFragmentByTag("OrderMapFragment") as? OrderMapFragment)
                ?: MapFragmentFactory(orderMapController).invoke() as OrderMapFragment

        // Three paddings are read from dimens: notification height on top, the collapsed sheet
        // height, and the padding used while searching.
        orderMapController.extraTop =
            orderMapController.dimensionPixelSize(R.dimen.inprogress_order_map_notification_height)
        orderMapController.bottomSheetPadding =
            orderMapController.dimensionPixelSize(R.dimen.inprogress_order_map_bottom_sheet_collapsed_height)
        orderMapController.collapsedPadding =
            orderMapController.dimensionPixelSize(R.dimen.inprogress_order_map_map_padding_bottom_searching)

        // The map's top padding also follows the system inset.
        mapInsetConsumer.addObserver(SystemInsetTopReference(orderMapController))

        val statusBarController = statusBarControllerLazy.value
        val statusBarInsetConsumer = windowInsetConsumer
        statusBarInsetConsumer.addObserver(
            StatusBarInsetTopReference(
                statusBarController
            )
        )

        // Menu wiring: three click targets and an alpha update tied to sheet movement.
        val menuController = menuControllerLazy.value
        val behavior6 = getBottomSheetController().behavior
        // The codes 0, 1 and 2 tell MenuClickListener which of the three views was tapped.
        menuController.findCachedView(R.id.invisibleAreaMenuButton)
            .setOnClickListener(MenuClickListener(0, menuController))
        (menuController.findCachedView(R.id.menuButton) as MaterialButton).setOnClickListener(
            MenuClickListener(
                1,
                menuController
            )
        )

        (menuController.findCachedView(R.id.inprogressOrdersRefreshIndicator) as MaterialCardView).setOnClickListener(
            MenuClickListener(2, menuController)
        )

        // The filter alpha follows the sheet alpha callback; the other two handlers do nothing.
        behavior6.addBottomSheetCallback(BottomSheetCallback(FilterAlphaUpdater(menuController), NoOpSheetStateHandler, {}))

        val dordaVelController = dordaVelControllerLazy.value
        // Attaches the overlay presenter.
        dordaVelController.overlayPresenter.attach()

        val viewInsetConsumer = windowInsetConsumer
        // Set after every inset observer above is added.
        requireView().setOnApplyWindowInsetsListener(viewInsetConsumer.insetsListener)

        // The !! throws if the layout has no pendingOrderListButton.
        view.findViewById<View>(R.id.pendingOrderListButton)!!.setOnClickListener { showPendingOrderList() }
        // "Move to map" in the pending order detail (its result "PendingOrderDetail"): back to the
        // map, so the pending list closes too.
        parentFragmentManager.setFragmentResultListener("PendingOrderDetail", viewLifecycleOwner) { _, result ->
            if (result.getBoolean("MoveToMap")) onDetailDismissed()
        }
    }

    /**
     * Opens the pending (unassigned) order list over the map. Its tag is the one onDetailDismissed
     * looks up, and an open list is not opened twice.
     */
    fun showPendingOrderList() {
        val event = MainMapCategory.createEvent("클릭")
        event.label = "미배정_오더"
        event.show()
        // Checking the tag keeps a second list from opening while one is showing.
        if (childFragmentManager.findFragmentByTag("SubmittedOrderListDialogFragment") == null) {
            PendingOrderListFragment().show(childFragmentManager, "SubmittedOrderListDialogFragment")
        }
    }

    fun getBottomSheetController(): BottomSheetController {
        return bottomSheetControllerLazy.value
    }

    /**
     * Named accessor for the delegated property, which the JvmName on viewModel keeps from
     * clashing on the JVM.
     */
    fun getViewModel(): InprogressOrderMapViewModel {
        return viewModel
    }

    companion object {
        /** The screen's view model, for the Java consumers of the subjects. */
        @JvmStatic
        fun viewModelOf(fragment: InprogressOrderMapFragment): InprogressOrderMapViewModel = fragment.viewModel
    }
}
