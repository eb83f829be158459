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
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.rider.client.core.analytics.ScreenNames
import app.rider.client.core.analytics.category.OrderDetailEvents
import app.rider.client.core.analytics.category.OrderItemEvents
import app.rider.client.core.analytics.category.OrderMapEvents
import app.rider.client.core.analytics.category.OrderSheetEvents
import app.rider.client.core.analytics.event.screen.ScreenInfo
import app.mvrx.fragment.BaseFragment
import app.rider.client.core.config.AppConfig
import app.rider.client.core.config.navigation.Navigator
import app.rider.client.core.config.overlay.DordaVelConfig
import app.rider.client.core.domain.usecase.order.OrderDetailUseCase
import app.rider.client.core.domain.usecase.order.OrdersUseCase
import app.rider.client.core.domain.usecase.order.PropertyDelegates
import app.rider.client.core.domain.usecase.session.LoggedInUserUpdatedSubscribeUseCase
import app.rider.client.core.domain.usecase.session.LoggedInUserUseCase
import app.rider.client.core.domain.usecase.session.ResetOrderPollingUseCase
import app.rider.client.core.presentation.common.ViewVisibilityAnimator
import app.rider.client.core.presentation.common.error.dialog.DialogErrorResolution
import app.ordermap.OrderMapFragment
import app.rider.client.core.presentation.screen.order.common.place.OrderPlaceFragment
import app.rider.client.core.presentation.screen.order.guide.OverloadGuideDialogFragment
import app.rider.client.core.presentation.screen.order.inprogress.map.*
import app.rider.client.core.presentation.screen.order.inprogress.map.controller.*
import app.rider.client.core.presentation.screen.order.inprogress.pager.InprogressOrderPagerArgs
import app.rider.client.core.presentation.screen.order.inprogress.pager.InprogressOrderPagerFragment
import app.rider.client.core.presentation.screen.order.submitted.detail.SubmittedOrderDetailDialogFragment
import app.rider.client.core.presentation.screen.order.submitted.list.SubmittedOrderListDialogFragment
import callbacks.BottomSheetCallbackAction
import callbacks.MenuClickListener
import callbacks.MenuStateSubscriber
import com.airbnb.mvrx.lifecycleAwareLazy
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Job
import kotlin.math.roundToInt
import kotlin.reflect.KClass
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.OperationInfo
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.CollapsedViewController
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.NotificationController
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.DordaVelController
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.StatusBarController
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.PendingOrderDetailArgs
import net.fenvinex.lastmile.riderplus.widget.BottomSheetBehaviorFix
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelProvider
import util.ViewUtils
import kotlinx.coroutines.launch
import util.bindUntilEvent
import util.getFormatName

/**
 * Map screen for in-progress orders. Each part of the screen is handled by its own controller, and
 * this fragment is the listener for all of their callbacks. Controllers are created lazily and
 * always get this fragment as host, so every controller works on the same view and view model.
 */
class InprogressOrderMapFragment : BaseFragment(),
    OrderMapFragment.Listener,
    SubmittedOrderListDialogFragment.Listener,
    SubmittedOrderDetailDialogFragment.Listener,
    CollapsedViewController.Listener,
    ExpandedViewController.Listener,
    MenuController.Listener,
    DordaVelController.Listener {

    val viewModelLazy = lifecycleAwareLazy(
        this,
        ViewModelLoader(
            this,
            InprogressOrderMapViewModel::class,
            InprogressOrderMapViewModel::class
        )
    )

    /**
     * The address type is read once, on first access. h1 sends the current value to the view model
     * on every call, so later changes to appConfig reach the view model but not this constructor
     * argument.
     */
    val collapsedViewControllerLazy = lazy {
        CollapsedViewController(
            this,
            appConfig.addressType(),
            this
        )
    }

    val expandedViewControllerLazy = lazy {
        ExpandedViewController(
            this,
            dialogErrorResolution,
            this
        )
    }

    val notificationControllerLazy = lazy {
        NotificationController(this)
    }

    val bottomSheetControllerLazy = lazy {
        BottomSheetController(
            this
        )
    }

    val orderMapControllerLazy = lazy {
        OrderMapController(this)
    }

    val statusBarControllerLazy = lazy {
        StatusBarController(
            this
        )
    }

    val menuControllerLazy = lazy {
        MenuController(this, this)
    }

    val dordaVelControllerLazy = lazy {
        DordaVelController(
            this,
            dordaVelConfig,
            this
        )
    }

    /**
     * Holds the job started in j1 so k1 can pass it to h.W. j1 replaces it with a new job each
     * time it runs.
     */
    var resumeJob: Job? = null
    lateinit var viewModelFactory: InprogressOrderMapViewModel.Factory
    lateinit var resetOrderPollingUseCase: ResetOrderPollingUseCase
    lateinit var loggedInUserUseCase: LoggedInUserUseCase
    lateinit var loggedInUserUpdatedSubscribeUseCase: LoggedInUserUpdatedSubscribeUseCase
    lateinit var ordersUseCase: OrdersUseCase
    lateinit var propertyDelegates: PropertyDelegates
    lateinit var orderDetailUseCase: OrderDetailUseCase
    lateinit var windowInsetConsumer: WindowInsetConsumer
    lateinit var appConfig: AppConfig
    lateinit var dordaVelConfig: DordaVelConfig
    lateinit var dialogErrorResolution: DialogErrorResolution
    lateinit var navigator: Navigator
    lateinit var operationInfoSubject: io.reactivex.subjects.BehaviorSubject<com.google.common.base.Optional<OperationInfo>>
    lateinit var drawerBadgeVisibilitySubject: io.reactivex.subjects.BehaviorSubject<Boolean>

    /**
     * All view-model subscriptions are registered here, once per fragment instance, not per view
     * creation. Calling each lazy controller here creates it before l1 uses it.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ViewUtils.logPageView(ScreenInfo("오더지도", ScreenNames.ORDER_MAP), this)

        lifecycleScope.launch(block = CreateFirstCollector(this, null))
        lifecycleScope.launch(block = CreateSecondCollector(this, null))
        lifecycleScope.launch(block = CreateThirdCollector(this, null))
        lifecycleScope.launch(block = CreateFourthCollector(this, null))

        // Each group below fetches one controller and subscribes its fragment to the shared view
        // model. The same view model instance is returned each time, because getViewModel reads
        // one lifecycle-aware lazy.
        val bottomSheetController = getBottomSheetController()
        val viewModel = getViewModel()
        val sheetFragment = bottomSheetController.fragment
        with(sheetFragment) { viewModel.selectSubscribe(SheetFirstProp.INSTANCE, SheetSecondProp.INSTANCE, SheetThirdProp.INSTANCE, subscriber = SheetStateSubscriber(sheetFragment, bottomSheetController, viewModel)) }
        with(sheetFragment) { viewModel.selectSubscribe(SheetSingleProp.INSTANCE, subscriber = SheetSingleSubscriber(bottomSheetController, viewModel)) }
        with(sheetFragment) { viewModel.selectSubscribe(SheetPairFirstProp.INSTANCE, SheetPairSecondProp.INSTANCE, subscriber = SheetPairSubscriber(bottomSheetController, viewModel)) }

        val collapsedViewController = collapsedViewControllerLazy.value
        val viewModel1 = getViewModel()
        val collapsedFragment = collapsedViewController.fragment
        with(collapsedFragment) { viewModel1.selectSubscribe(CollapsedPairFirstProp.INSTANCE, CollapsedPairSecondProp.INSTANCE, subscriber = CollapsedPairSubscriber(collapsedFragment, collapsedViewController, viewModel1)) }
        with(collapsedFragment) { viewModel1.selectSubscribe(CollapsedFirstSingleProp.INSTANCE, subscriber = CollapsedFirstSingleSubscriber(collapsedViewController, viewModel1)) }
        with(collapsedFragment) { viewModel1.selectSubscribe(CollapsedSecondSingleProp.INSTANCE, subscriber = CollapsedSecondSingleSubscriber(collapsedViewController, viewModel1)) }
        with(collapsedFragment) { viewModel1.selectSubscribe(CollapsedOtherPairFirstProp.INSTANCE, CollapsedOtherPairSecondProp.INSTANCE, subscriber = CollapsedOtherPairSubscriber(collapsedFragment, collapsedViewController, viewModel1)) }
        with(collapsedFragment) { viewModel1.selectSubscribe(CollapsedThirdSingleProp.INSTANCE, subscriber = CollapsedThirdSingleSubscriber(collapsedFragment)) }
        with(collapsedFragment) { viewModel1.selectSubscribe(CollapsedFourthSingleProp.INSTANCE, subscriber = CollapsedFourthSingleSubscriber(collapsedViewController, viewModel1)) }

        val expandedViewController = expandedViewControllerLazy.value
        val viewModel2 = getViewModel()
        val expandedFragment = expandedViewController.fragment
        with(expandedFragment) { viewModel2.selectSubscribe(ExpandedPairFirstProp.INSTANCE, ExpandedPairSecondProp.INSTANCE, subscriber = ExpandedPairSubscriber(expandedFragment, expandedViewController, viewModel2)) }
        with(expandedFragment) { viewModel2.selectSubscribe(ExpandedFirstSingleProp.INSTANCE, subscriber = ExpandedFirstSingleSubscriber(expandedFragment)) }
        with(expandedFragment) { viewModel2.selectSubscribe(ExpandedSecondSingleProp.INSTANCE, subscriber = ExpandedSecondSingleSubscriber(expandedFragment)) }
        with(expandedFragment) { viewModel2.selectSubscribe(ExpandedThirdSingleProp.INSTANCE, subscriber = ExpandedThirdSingleSubscriber(expandedFragment, expandedViewController, viewModel2)) }

        val notificationController = notificationControllerLazy.value
        val viewModel3 = getViewModel()
        val notificationFragment = notificationController.fragment
        with(notificationFragment) { viewModel3.selectSubscribe(NotificationProp.INSTANCE, subscriber = NotificationSubscriber(notificationFragment, notificationController, viewModel3)) }

        val orderMapController = orderMapControllerLazy.value
        val viewModel4 = getViewModel()
        val orderMapHost = orderMapController.fragment
        with(orderMapHost) { viewModel4.selectSubscribe(OrderMapFirstSingleProp.INSTANCE, subscriber = OrderMapFirstSingleSubscriber(orderMapController, viewModel4)) }
        with(orderMapHost) { viewModel4.selectSubscribe(OrderMapSecondSingleProp.INSTANCE, subscriber = OrderMapSecondSingleSubscriber(orderMapController, viewModel4)) }
        // This is the only subscription here that takes four properties, and the only one given
        // RedeliverOnStart explicitly rather than through the trailing defaults.
        with(orderMapHost) { viewModel4.selectSubscribe(OrderMapQuadFirstProp.INSTANCE, OrderMapQuadSecondProp.INSTANCE, OrderMapQuadThirdProp.INSTANCE, OrderMapQuadFourthProp.INSTANCE, deliveryMode = com.airbnb.mvrx.RedeliverOnStart, subscriber = OrderMapQuadSubscriber(orderMapController, viewModel4)) }
        with(orderMapHost) { viewModel4.selectSubscribe(OrderMapThirdSingleProp.INSTANCE, subscriber = OrderMapThirdSingleSubscriber(orderMapController, viewModel4)) }
        with(orderMapHost) { viewModel4.selectSubscribe(OrderMapFourthSingleProp.INSTANCE, subscriber = OrderMapFourthSingleSubscriber(orderMapController, viewModel4)) }

        val statusBarController = statusBarControllerLazy.value
        val viewModel5 = getViewModel()
        with(statusBarController.fragment) { viewModel5.selectSubscribe(StatusBarProp.INSTANCE, subscriber = StatusBarSubscriber(statusBarController, viewModel5)) }

        val menuController = menuControllerLazy.value
        val viewModel6 = getViewModel()
        val menuFragment = menuController.fragment
        // Both menu subscriptions use the same subscriber type. The first argument (0 or 1) picks
        // which state it reacts to.
        with(menuFragment) { viewModel6.selectSubscribe(MenuFirstSingleProp.INSTANCE, subscriber = MenuStateSubscriber(0, menuFragment)) }
        with(menuFragment) { viewModel6.selectSubscribe(MenuSecondSingleProp.INSTANCE, subscriber = MenuStateSubscriber(1, menuFragment)) }
        with(menuFragment) { viewModel6.selectSubscribe(MenuPairFirstProp.INSTANCE, MenuPairSecondProp.INSTANCE, subscriber = MenuPairSubscriber(menuFragment)) }
        with(menuFragment) { viewModel6.selectSubscribe(MenuThirdSingleProp.INSTANCE, subscriber = MenuThirdSingleSubscriber(menuFragment)) }
        with(menuFragment) { viewModel6.selectSubscribe(MenuFourthSingleProp.INSTANCE, subscriber = MenuFourthSingleSubscriber(menuController, viewModel6)) }

        val dordaVelController = dordaVelControllerLazy.value
        val viewModel7 = getViewModel()
        val overlayFragment = dordaVelController.fragment
        with(overlayFragment) { viewModel7.selectSubscribe(OverlayTripleFirstProp.INSTANCE, OverlayTripleSecondProp.INSTANCE, OverlayTripleThirdProp.INSTANCE, subscriber = OverlayTripleSubscriber(dordaVelController, viewModel7)) }
        with(overlayFragment) { viewModel7.selectSubscribe(OverlaySingleProp.INSTANCE, subscriber = OverlaySingleSubscriber(overlayFragment)) }

        // Both subjects are observed with this fragment and ON_DESTROY as the end event, so these
        // subscriptions follow the fragment lifecycle, not the view lifecycle.
        operationInfoSubject.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(
                OperationInfoConsumer(this)
            )

        drawerBadgeVisibilitySubject.bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .subscribe(
                DrawerBadgeConsumer(this)
            )
    }

    override fun onMenuClick() {
        val event = OrderMapEvents.event("클릭")
        event.label = "메뉴"
        event.send()
        // If the host is not a MainActivity, only the analytics event is sent and no drawer opens.
        // requireActivity still throws if the fragment is detached.
        val mainActivity = requireActivity() as? MainActivity
        if (mainActivity != null) {
            (mainActivity.findCachedViewById(R.id.drawerLayout) as DrawerLayout).openDrawer(8388611)
        }
    }

    /**
     * Views cached from the current root are dropped, so a later inflation looks them up fresh
     * instead of returning old views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onResume() {
        super.onResume()
        getViewModel().setState(AddressTypeAction(appConfig.addressType()))
    }

    /**
     * Order polling is reset on every j1. The retry button does the same.
     */
    override fun onStart() {
        super.onStart()
        resumeJob = lifecycleScope.launch(block = ResumeCollector(this, null))
        // resetOrderPollingUseCase is a lateinit, so it must be assigned before j1 runs.
        resetOrderPollingUseCase.execute()
    }

    /**
     * The stored job is handed to h.W before super.k1, pairing with the job started in j1.
     */
    override fun onStop() {
        resumeJob?.let { it.cancel() }
        super.onStop()
    }

    override fun onMapEvent() {
        getViewModel().setState(MapEventAction)
    }

    override fun onRefreshRetryClick() {
        val event = OrderMapEvents.event("클릭")
        event.label = "정보_갱신_재시도"
        event.send()
        resetOrderPollingUseCase.execute()
    }

    override fun onBubbleOrderClick(order: Order) {
        val event = OrderMapEvents.event("클릭")
        event.label = "버블_UI_오더"
        event.params("orderId" to order.id)
        event.send()
        getViewModel().selectOrder(order.id)
    }

    /**
     * The delivery pin and the pickup pin send the same PinClickAction. Only the analytics label
     * tells them apart.
     */
    override fun onDeliveryPinClick(orderId: Long) {
        val event = OrderMapEvents.event("클릭")
        event.label = "도착지_핀"
        event.params("orderId" to orderId)
        event.send()
        getViewModel().setState(PinClickAction(orderId))
    }

    override fun onPickupPinClick(orderId: Long) {
        val event = OrderMapEvents.event("클릭")
        event.label = "픽업_핀"
        event.params("orderId" to orderId)
        event.send()
        getViewModel().setState(PinClickAction(orderId))
    }

    override fun onSubmittedOrderClick(order: Order) {
        val event = OrderItemEvents.event("클릭")
        event.label = "오더_아이템"
        event.params("orderId" to order.id)
        event.send()

        val manager = childFragmentManager
        val orderId = order.id
        // The order id is part of the tag, so repeated clicks on the same order do not stack
        // dialogs, while different orders each get their own. For example, order 42 uses
        // "SubmittedOrderDetailDialogFragment_42".
        val fragmentTag = "SubmittedOrderDetailDialogFragment_$orderId"
        val existedFragment = manager.findFragmentByTag(fragmentTag) as? SubmittedOrderDetailDialogFragment

        // If a dialog for this order is already shown, nothing happens beyond the analytics event.
        if (existedFragment == null) {
            val newFragment = SubmittedOrderDetailDialogFragment()
            newFragment.arguments = ViewUtils.toBundle(PendingOrderDetailArgs(orderId, order))
            newFragment.show(manager, fragmentTag)
        }
    }

    override fun onSaveDeliveryPlaceClick(orderId: Long) {
        val event = OrderDetailEvents.event("클릭")
        event.label = "배송_장소_저장"
        event.params("orderId" to orderId)
        event.send()

        val manager = childFragmentManager
        // Finds the pager whose "mvrx:arg" arguments carry this order id. Pagers with missing or
        // differently typed arguments never match.
        val pagerFragment = manager.fragments
            .filterIsInstance<InprogressOrderPagerFragment>()
            .find {
                (it.arguments?.get("mvrx:arg") as? InprogressOrderPagerArgs)?.orderId == orderId
            }
        // Inside the pager, the place fragment is tagged with the order id as a string (order 42
        // uses "42"). If either fragment is missing, the save is silently skipped.
        if (pagerFragment != null) {
            (pagerFragment.childFragmentManager.findFragmentByTag(orderId.toString()) as? OrderPlaceFragment)
                ?.saveDeliveryPlace()
        }
    }

    override fun dismissSubmittedOrderList() {
        val manager = childFragmentManager
        val existedFragment =
            manager.findFragmentByTag("SubmittedOrderListDialogFragment") as? SubmittedOrderListDialogFragment
        // Does nothing if the list dialog is not showing.
        existedFragment?.dismiss()
    }

    override fun onOrderCardClick() {
        val event = OrderSheetEvents.event("클릭")
        event.label = "오더_카드"
        event.send()
        getBottomSheetController().behavior.setState(3)
    }

    override fun onOverloadGuideClick(orderId: Long) {
        val event = OrderDetailEvents.event("클릭")
        event.label = "과적_및_배송가이드"
        event.params("orderId" to orderId)
        event.send()

        OverloadGuideDialogFragment.show(
            childFragmentManager,
            orderId
        )
    }

    override fun onProgressChanged(progress: Int) {
        val viewModel = getViewModel()
        viewModel.withState(ProgressReducer(viewModel, progress))
    }

    override fun onFindRouteClick(order: Order, mainAddressType: AddressType) {
        // statuses at ordinals 2 and 6 route to the pickup place
        val ordinal = order.status.ordinal
        val place = if (ordinal != 2 && ordinal != 6) {
            order.deliveryPlace
        } else {
            order.pickUpPlace
        }

        // This uses equals. If a delivery place is equal to the pickup place, the event reports
        // PICKUP_PLACE even though the delivery place was chosen.
        val targetPlace = if (place == order.pickUpPlace) {
            OrderSheetEvents.FindTargetPlace.PICKUP_PLACE
        } else {
            OrderSheetEvents.FindTargetPlace.DELIVERY_PLACE
        }
        val event = OrderSheetEvents.event("클릭")
        event.label = "길찾기"
        event.params("targetPlace" to targetPlace)
        event.send()

        // If h.q1 returns null, orEmpty passes an empty string. The coordinates always come from
        // the chosen place.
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
        return inflater.inflate(R.layout.fragment_inprogress_order_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The consumer must exist before the controllers below add to it. The insets listener is
        // installed last, so every consumer is registered before it fires.
        windowInsetConsumer = WindowInsetConsumer()

        val bottomSheetController = getBottomSheetController()
        val sheetInsetConsumer = windowInsetConsumer
        bottomSheetController.isViewCreated = true

        val frameLayout = bottomSheetController.findCachedViewById(R.id.bottomSheetFrame) as FrameLayout
        val layoutParams = frameLayout.layoutParams

        // Layout requirement: bottomSheetFrame must be a direct child of a CoordinatorLayout, and
        // its behavior must be a BottomSheetBehaviorFix. Otherwise view creation fails with
        // IllegalArgumentException.
        if (layoutParams !is CoordinatorLayout.LayoutParams) {
            throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
        }

        val behavior = layoutParams.behavior
        if (behavior !is BottomSheetBehaviorFix) {
            throw IllegalArgumentException("The view is not associated with BottomSheetBehavior")
        }

        bottomSheetController.behavior = behavior

        val behavior1 = bottomSheetController.behavior
        behavior1.setPeekHeight(
            bottomSheetController.fragment.requireContext().resources.getDimensionPixelSize(
                R.dimen.inprogress_order_map_bottom_sheet_collapsed_height
            )
        )

        val behavior2 = bottomSheetController.behavior
        behavior2.l = null

        bottomSheetController.notificationHeight =
            bottomSheetController.fragment.requireContext().resources.getDimensionPixelSize(R.dimen.inprogress_order_map_notification_height)
        // Unit 1 is COMPLEX_UNIT_DIP, so this is 18dp in pixels. At density 2.0 that is 36 px. At
        // 2.75 it is 49.5, which roundToInt rounds to 50.
        bottomSheetController.extraOffset = TypedValue.applyDimension(
            1,
            18.0f,
            bottomSheetController.fragment.requireContext().resources.displayMetrics
        ).roundToInt()

        val coordinatorLayout =
            bottomSheetController.findCachedViewById(R.id.pageCoordinatorLayout) as CoordinatorLayout
        val layoutTask = SheetLayoutTask(coordinatorLayout, BottomSheetCallbackAction(0, bottomSheetController))
        androidx.core.view.OneShotPreDrawListener.add(coordinatorLayout, SheetLayoutRunnable(layoutTask))

        val materialButton = bottomSheetController.findCachedViewById(R.id.bottomSheetHandleButton) as MaterialButton
        materialButton.setOnClickListener(HandleButtonClickListener(bottomSheetController))

        val behavior3 = bottomSheetController.behavior
        ViewUtils.addBottomSheetCallback(
            behavior3,
            SheetSlideCallback(bottomSheetController),
            null,
            BottomSheetCallbackAction(1, bottomSheetController)
        )

        sheetInsetConsumer.addConsumer(SheetInsetsConsumer(bottomSheetController))

        val activity = bottomSheetController.fragment.requireActivity()
        // The callback is bound to viewLifecycleOwner, so it is removed with the view and not
        // registered twice when the view is recreated.
        activity.onBackPressedDispatcher.addCallback(
            bottomSheetController.fragment.viewLifecycleOwner,
            bottomSheetController.backPressedCallback
        )

        val collapsedViewController = collapsedViewControllerLazy.value
        val behavior4 = getBottomSheetController().behavior
        (collapsedViewController.findCachedViewById(R.id.collapsedPager) as ViewPager2).adapter =
            collapsedViewController.pagerAdapter

        TabLayoutMediator(
            collapsedViewController.findCachedViewById(R.id.collapsedTabLayout) as TabLayout,
            collapsedViewController.findCachedViewById(R.id.collapsedPager) as ViewPager2,
            CollapsedTabStrategy.INSTANCE
        ).attach()

        (collapsedViewController.findCachedViewById(R.id.collapsedFrame) as ConstraintLayout).setOnClickListener(
            CollapsedFrameClickListener(
                collapsedViewController
            )
        )

        (collapsedViewController.findCachedViewById(R.id.collapsedPager) as ViewPager2).registerOnPageChangeCallback(
            CollapsedPageChangeCallback(collapsedViewController)
        )

        // The collapsed animator gets true and the expanded one gets false. That flag is the only
        // difference between the two setups.
        val constraintLayout = collapsedViewController.findCachedViewById(R.id.collapsedFrame) as ConstraintLayout
        collapsedViewController.visibilityAnimator = ViewVisibilityAnimator(constraintLayout, true, 4)

        ViewUtils.addBottomSheetCallback(behavior4, null, CollapsedSheetCallback(collapsedViewController))

        val expandedViewController = expandedViewControllerLazy.value
        val behavior5 = getBottomSheetController().behavior
        (expandedViewController.findCachedViewById(R.id.expandedPager) as ViewPager2).adapter =
            expandedViewController.pagerAdapter

        (expandedViewController.findCachedViewById(R.id.expandedPager) as ViewPager2).offscreenPageLimit = 10

        TabLayoutMediator(
            expandedViewController.findCachedViewById(R.id.expandedTabLayout) as TabLayout,
            expandedViewController.findCachedViewById(R.id.expandedPager) as ViewPager2,
            ExpandedTabStrategy.INSTANCE
        ).attach()

        (expandedViewController.findCachedViewById(R.id.expandedToolbar) as Toolbar).inflateMenu(R.menu.menu_order_detail)

        (expandedViewController.findCachedViewById(R.id.expandedPager) as ViewPager2).registerOnPageChangeCallback(
            ExpandedPageChangeCallback(expandedViewController)
        )

        val expandedFrameLayout =
            expandedViewController.findCachedViewById(R.id.expandedFrame) as ConstraintLayout
        expandedViewController.visibilityAnimator = ViewVisibilityAnimator(expandedFrameLayout, false, 4)

        ViewUtils.addBottomSheetCallback(behavior5, null, ExpandedSheetCallback(expandedViewController))

        val notificationController = notificationControllerLazy.value
        val consumer = windowInsetConsumer
        (notificationController.findCachedViewById(R.id.notificationPager) as ViewPager2).orientation = 1
        (notificationController.findCachedViewById(R.id.notificationPager) as ViewPager2).adapter =
            notificationController.pagerAdapter

        (notificationController.findCachedViewById(R.id.notificationPager) as ViewPager2).isUserInputEnabled =
            false

        (notificationController.findCachedViewById(R.id.notificationPager) as ViewPager2).registerOnPageChangeCallback(
            NotificationPageChangeCallback(notificationController)
        )

        consumer.addConsumer(NotificationInsetsConsumer(notificationController))

        val orderMapController = orderMapControllerLazy.value
        val mapInsetConsumer = windowInsetConsumer
        // An OrderMapFragment already in the child manager under "OrderMapFragment" is reused, for
        // example one restored with the fragment. A new one is created only if none is found,
        // which avoids a duplicate map.
        orderMapController.mapFragment =
            (orderMapController.fragment.childFragmentManager.findFragmentByTag("OrderMapFragment") as? OrderMapFragment)
                ?: OrderMapFragmentCreator(orderMapController).invoke() as OrderMapFragment

        // These are the same dimension resources the bottom sheet uses, so the map padding matches
        // the sheet heights.
        orderMapController.notificationHeight =
            orderMapController.dimensionPixelSize(R.dimen.inprogress_order_map_notification_height)
        orderMapController.collapsedHeight =
            orderMapController.dimensionPixelSize(R.dimen.inprogress_order_map_bottom_sheet_collapsed_height)
        orderMapController.searchingPaddingBottom =
            orderMapController.dimensionPixelSize(R.dimen.inprogress_order_map_map_padding_bottom_searching)

        mapInsetConsumer.addConsumer(OrderMapInsetsConsumer(orderMapController))

        val statusBarController = statusBarControllerLazy.value
        val statusBarInsetConsumer = windowInsetConsumer
        statusBarInsetConsumer.addConsumer(
            StatusBarInsetsConsumer(
                statusBarController
            )
        )

        val menuController = menuControllerLazy.value
        val behavior6 = getBottomSheetController().behavior
        // The !! throws if invisibleAreaMenuButton is missing from the layout. The codes 0, 1 and
        // 2 tell MenuClickListener which of the three views was tapped.
        menuController.findCachedViewById(R.id.invisibleAreaMenuButton)!!
            .setOnClickListener(MenuClickListener(0, menuController))
        (menuController.findCachedViewById(R.id.menuButton) as MaterialButton).setOnClickListener(
            MenuClickListener(
                1,
                menuController
            )
        )

        (menuController.findCachedViewById(R.id.inprogressOrdersRefreshIndicator) as MaterialCardView).setOnClickListener(
            MenuClickListener(2, menuController)
        )

        ViewUtils.addBottomSheetCallback(behavior6, MenuSheetCallback(menuController))

        val dordaVelController = dordaVelControllerLazy.value
        dordaVelController.overlay().attach()

        val viewInsetConsumer = windowInsetConsumer
        requireView().setOnApplyWindowInsetsListener(viewInsetConsumer.insetsListener)
    }

    override fun clearFindViewByIdCache() {
        viewCache?.clear()
    }

    /**
     * Maps view ids to looked-up views. It is cleared in T0 and in clearFindViewByIdCache.
     */
    var viewCache: HashMap<Int, View?>? = null

    /**
     * A null result is stored but not trusted: the next call looks the id up again. With no root
     * view it returns null and caches nothing.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view: View? = viewCache!![id]
        if (view == null) {
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Builds the view model on first access of viewModelLazy. Here both class arguments are
     * InprogressOrderMapViewModel. The state class name is passed as a string together with the
     * activity, fragment arguments and fragment.
     */
    class ViewModelLoader(
        val fragment: Fragment,
        val viewModelClass: KClass<*>,
        val stateViewModelClass: KClass<*>
    ) : Function0<Any> {
        override fun invoke(): Any {
            val provider = MvRxViewModelProvider
            val viewModelClassJava = viewModelClass.java
            val activity = fragment.requireActivity()
            val fragmentArgs = com.airbnb.mvrx._fragmentArgsProvider(fragment)
            val stateViewModelClassName = stateViewModelClass.java.name
            val instance = provider.get(
                viewModelClassJava,
                State::class.java,
                FragmentViewModelContext(activity, fragmentArgs, fragment),
                stateViewModelClassName
            )
            // Registers ViewModelInvalidator against the fragment before the instance is returned.
            instance.subscribe(fragment, subscriber = ViewModelInvalidator(this))
            return instance
        }
    }

    fun getBottomSheetController(): BottomSheetController {
        return bottomSheetControllerLazy.value
    }

    fun getViewModel(): InprogressOrderMapViewModel {
        // The cast relies on ViewModelLoader being built with InprogressOrderMapViewModel. Passing
        // another class there would make this throw ClassCastException.
        return viewModelLazy.value as InprogressOrderMapViewModel
    }
}
