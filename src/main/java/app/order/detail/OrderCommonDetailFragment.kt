/*
 * Drives the shared order detail screen through MvRx. onCreate registers state subscriptions that
 * redraw the OrderDetailViewHolder, and async subscriptions that show errors or follow up on
 * successful actions. It also starts coroutines that feed order, location and confirmation updates
 * into the view model, then asks for fresh data. onViewCreated wires each view callback to a
 * handler. The delivery photo moves from openCamera through pendingPhoto, which survives
 * recreation through saved state, to onActivityResult, which either uploads it or deletes the
 * unused file.
 */
package app.order.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.analytics.category.EventCategory
import app.di.RemoteConfigDefaults
import app.error.dialog.DialogErrorHandler
import app.error.snackbar.SnackbarErrorHandler
import app.location.stream.DeliveryFlowHolder
import app.location.stream.LocationProgressFlow
import app.location.stream.OrderChannelHolder
import app.media.PreferenceStore
import app.mvrx.fragment.BaseFragment
import app.navigation.apps.NavigationLauncher
import app.ui.pickupadjustment.PickUpAdjustmentDialogFragment
import camera.data.CameraData
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.squareup.moshi.Moshi
import giveup.order.dialog.GiveUpOrderDialog
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlin.reflect.KProperty1
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.LocationProgress
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailArgs
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.detail.OffsetSnackbarHolder
import unnamed.OrderActionHandler
import unnamed.OrderAddressNavigation
import unnamed.OrderDetailActionHandler
import unnamed.OrderDetailHandler

/**
 * The order detail shared by the pending, in-progress and completed screens: it binds the order,
 * its changed fields, distances and delivered-photo state to an [OrderDetailViewHolder], keeps them
 * fresh from the order, location and confirmation channels, and runs the rider's actions (claim,
 * pick up, adjust the pickup time, deliver with the photo rule, give up, confirm updates, call,
 * text, navigate, pay).
 */
class OrderCommonDetailFragment : BaseFragment(),
    GiveUpOrderDialog.FeeSelectionListener,
    PickUpAdjustmentDialogFragment.PickUpResultListener {

    /**
     * BaseFragment injects these on attach, so they can be read from onCreate on but not before.
     */
    @Inject lateinit var viewModelFactory: OrderCommonDetailViewModel.ViewModelFactory
    @Inject lateinit var appConfig: PreferenceStore
    @Inject lateinit var remoteConfig: RemoteConfigDefaults
    @Inject lateinit var moshi: Moshi
    @Inject lateinit var snackbarErrorResolution: SnackbarErrorHandler
    @Inject lateinit var dialogErrorResolution: DialogErrorHandler
    @Inject lateinit var locationProgressUpdatedSubscribeUseCase: LocationProgressFlow
    @Inject lateinit var orderUpdatedSubscribeUseCase: DeliveryFlowHolder
    @Inject lateinit var orderUpdatesConfirmedSubscribeUseCase: OrderChannelHolder
    @Inject lateinit var navigator: NavigationLauncher

    val args: OrderCommonDetailArgs by args()

    val viewModel: OrderCommonDetailViewModel by fragmentViewModel()

    val orderId: Long get() = args.orderId

    /** The view the detail is drawn on; set in onViewCreated. */
    lateinit var controller: OrderDetailViewHolder

    /**
     * Created on first use, which needs the fragment attached, since requireContext throws
     * otherwise.
     */
    val actionDelegate: FragmentDependencies by lazy {
        FragmentDependencies(this, FragmentDependencies.ConfigDefaults(remoteConfig.remoteConfig, moshi, requireContext()))
    }

    /**
     * Inside the in-progress order pager the snackbar is lifted above the pager's bottom controls.
     */
    val snackbarHolder: SnackbarHolder by lazy {
        // Falls back to the activity's decor view while this fragment has no view, so a snackbar
        // can still be shown then. The holder is added as a lifecycle observer when it is first
        // built.
        val anchor: () -> View = { view ?: requireActivity().window.decorView }
        (if (args.callBy == OrderStepStatus.IN_PROGRESS) OffsetSnackbarHolder(anchor) else SnackbarHolder(anchor))
            .also { lifecycle.addObserver(it) }
    }

    /** The 20-second clock that refreshes the deadline texts of the bound order. */
    var timerDisposable: Disposable? = null

    /** The photo being taken, kept until the camera answers. */
    private var pendingPhoto: CameraData? = null

    /** The analytics category of the screen that opened this detail. */
    fun mapOrderTypeStyle(): EventCategory = viewModel.stageStrategy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores a photo still awaiting the camera after recreation. The order id is read only
        // when a path was saved, so a missing path means no photo is pending.
        pendingPhoto = savedInstanceState?.let { state ->
            state.getString(KEY_PHOTO_PATH)?.let { CameraData(state.getLong(KEY_PHOTO_ORDER_ID), it) }
        }

        // Registered in onCreate, so these are set up once per fragment instance rather than once
        // per view.
        viewModel.selectSubscribe(State::order) { order -> OrderDetailHandler(3, this).invoke(order) }
        // The address subscribers run again when the order or the main address type changes. The
        // second one also runs on each new location, which keeps the distances current.
        viewModel.selectSubscribe(State::order, State::mainAddressType, subscriber = AddressSelectedLambda(this))
        viewModel.selectSubscribe(State::order, State::mainAddressType, State::location, subscriber = AddressUpdateHandler(this))
        viewModel.selectSubscribe(State::order, State::deliveredPhoto, subscriber = DeliveredPhotoCallback(this))
        viewModel.selectSubscribe(State::orderUpdates, subscriber = OrderListCallback(this))

        // Requests the rider waits for show the loading dialog.
        listOf<KProperty1<State, Async<*>>>(
            State::claimAsync, State::adjustAsync, State::getGiveUpOrderPlanAsync, State::giveUpAsync,
            State::confirmUpdatesAsync, State::pickUpAsync, State::deliverAsync, State::uploadDeliveryAsync
        ).forEach { viewModel.selectSubscribe(it, subscriber = AsyncSuccessCallback(this)) }

        // Each uniqueOnly id makes MvRx deliver a given Async result only once, not again after
        // the fragment is recreated.
        viewModel.asyncSubscribe(State::getOrderAsync, uniqueOnly("getOrderAsync"), onFail = ErrorHandlerLambda(this))
        viewModel.asyncSubscribe(State::getUpdatesAsync, uniqueOnly("getUpdatesAsync"), onFail = ErrorHandlerLambda2(this))
        viewModel.asyncSubscribe(State::checkDeliveredPhotoAsync, uniqueOnly("checkDeliveredPhotoAsync"), onFail = ThrowableHandler(this))
        // A failed action shows an error dialog. A successful claim, pick-up or delivery goes to
        // OrderDetailHandler, with 0, 1 or 2 as its first argument.
        viewModel.asyncSubscribe(State::claimAsync, uniqueOnly("claimAsync"), onFail = ::showErrorDialog) {
            OrderDetailHandler(0, this).invoke(it)
        }
        viewModel.asyncSubscribe(State::pickUpAsync, uniqueOnly("pickUpAsync"), onFail = ::showErrorDialog) {
            OrderDetailHandler(1, this).invoke(it)
        }
        viewModel.asyncSubscribe(State::deliverAsync, uniqueOnly("deliverAsync"), onFail = ::showErrorDialog) {
            OrderDetailHandler(2, this).invoke(it)
        }
        viewModel.asyncSubscribe(
            State::getGiveUpOrderPlanAsync, uniqueOnly("getGiveUpOrderPlanAsync"),
            onFail = ::showErrorDialog, onSuccess = ShowGiveUpDialogLambda(this)
        )
        viewModel.asyncSubscribe(State::giveUpAsync, uniqueOnly("giveUpAsync"), onFail = ::showErrorDialog)
        viewModel.asyncSubscribe(State::adjustAsync, uniqueOnly("adjustAsync"), onFail = ::showErrorDialog)
        viewModel.asyncSubscribe(State::confirmUpdatesAsync, uniqueOnly("confirmUpdatesAsync"), onFail = ::showErrorDialog)
        viewModel.asyncSubscribe(
            State::uploadDeliveryAsync, uniqueOnly("uploadDeliveryAsync"),
            onFail = ::showErrorDialog, onSuccess = DeliveryPhotoUploadSuccessHandler(this)
        )

        // The three collectors run in lifecycleScope, so they are cancelled when the fragment is
        // destroyed, not when its view is.
        lifecycleScope.launch { OrderUpdateCollector(this@OrderCommonDetailFragment) }
        lifecycleScope.launch { LocationProgressSubscriber(this@OrderCommonDetailFragment).invoke() }
        lifecycleScope.launch { OrderConfirmedSubscriber(this@OrderCommonDetailFragment).invoke() }

        // The order handed over by the opener is shown at once; a fresh copy and the changed
        // fields are fetched in any case.
        viewModel.loadOrderIfNeeded()
        viewModel.loadUpdatesIfNeeded()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_order_common_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new holder is bound to each created view. The number given to each handler tells apart
        // instances of the same class that are wired to different callbacks.
        controller = OrderDetailViewHolder(view).apply {
            setOnRefresh(ClaimOrderRef(viewModel))
            setOnRetry(GiveUpOrderPlanRef(viewModel))
            setOnBackClick(OrderDetailActionHandler(2, this@OrderCommonDetailFragment))
            setOnCallClick(OrderDetailActionHandler(0, this@OrderCommonDetailFragment))
            setOnSubmit(OrderDetailActionHandler(1, this@OrderCommonDetailFragment))
            setOnCloseClick(ConfirmUpdatesRef(viewModel))
            setOnAcceptClick(OrderActionHandler(0, this@OrderCommonDetailFragment))
            setOnMapClick(OrderActionHandler(1, this@OrderCommonDetailFragment))
            setOnDetailClick(OrderActionHandler(2, this@OrderCommonDetailFragment))
            setOnPhotoClick(OrderActionHandler(3, this@OrderCommonDetailFragment))
            setOnOrderClick(OrderActionHandler(4, this@OrderCommonDetailFragment))
            setOnItemClick(OrderActionHandler(5, this@OrderCommonDetailFragment))
            setOnAddressLongClick(OrderAddressNavigation(1, this@OrderCommonDetailFragment))
            setOnNavigateClick(OrderAddressNavigation(0, this@OrderCommonDetailFragment))
            setOnTimerTick(PhotoCheckResultHandler(this@OrderCommonDetailFragment))
        }
    }

    override fun onStart() {
        super.onStart()
        // The delivered-photo rule may change while the screen is away.
        viewModel.checkAssignedAgent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a photo still awaiting the camera is saved. onCreate reads both keys back, keyed on
        // the path.
        pendingPhoto?.let {
            outState.putLong(KEY_PHOTO_ORDER_ID, it.orderId)
            outState.putString(KEY_PHOTO_PATH, it.filePath)
        }
    }

    override fun onDestroyView() {
        // Stops the deadline clock along with the view it draws on; null marks that no clock is
        // running.
        timerDisposable?.dispose()
        timerDisposable = null
        super.onDestroyView()
    }

    /** A new reading of the rider's location: the distances follow it. */
    fun updateLocation(locationProgress: LocationProgress?) {
        // A null progress, or a progress without a location, is ignored, so the last known
        // location stays in state.
        val location = locationProgress?.location ?: return
        // After this copy, the address subscriber keyed on location runs again with the new value.
        viewModel.setStateAction { copy(location = location) }
    }

    /** Redraws the deadline and status labels of [order] against [date] (the clock tick). */
    fun updateOrderDate(order: Order, date: Date) {
        // Skipped while there is no view. After onDestroyView, controller still holds the old
        // view's holder, and drawing on it would be wasted.
        if (view != null) controller.setDeadline(order, date)
    }

    /**
     * Opens the camera for the delivery photo. The photo goes to a file of the app's own; when the
     * camera answers, it is saved to the gallery and uploaded as this order's delivered photo.
     */
    fun openCamera() {
        val context = requireContext()
        // The photo goes into a subfolder of the app cache, created if missing. createTempFile
        // gives each shot a fresh, unique, empty file.
        val dir = File(context.cacheDir, PHOTO_DIR).apply { mkdirs() }
        val file = File.createTempFile("delivery_", ".jpg", dir)
        // The camera app cannot write to a private file path. So the path is handed over as a
        // content URI from the app's FileProvider, whose authority is the package name plus the
        // suffix, together with write permission.
        val uri = FileProvider.getUriForFile(context, context.packageName + FILE_PROVIDER_SUFFIX, file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Recorded before the camera starts, so the result can find the file and its order, even
        // if it reaches a recreated fragment.
        pendingPhoto = CameraData(orderId, file.absolutePath)
        try {
            startActivityForResult(intent, REQUEST_CAMERA)
        } catch (e: android.content.ActivityNotFoundException) {
            Log.w(TAG, "no camera app", e)
            pendingPhoto = null
            file.delete()
            util.ViewUtils.showToast(this, R.string.start_activity_failure)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CAMERA) return super.onActivityResult(requestCode, resultCode, data)
        // A result with nothing pending is ignored. Clearing pendingPhoto first means each photo
        // is handled only once.
        val photo = pendingPhoto ?: return
        pendingPhoto = null
        val file = File(photo.filePath)
        // Both conditions matter: the file starts empty, so a length of 0 (or a missing file)
        // means the camera wrote nothing. Only an OK result with a written file is uploaded with
        // the current state; otherwise the file is deleted.
        if (resultCode == Activity.RESULT_OK && file.length() > 0) {
            withState(viewModel, OnStateUploadLambda(viewModel, photo.filePath, photo.orderId))
        } else {
            file.delete()
        }
    }

    /** The fee of the give-up plan the rider accepted. */
    override fun onFeeSelected(money: Double) {
        // withState reads the current state once and passes it, with the chosen fee, to
        // GiveUpFailureHandler.
        withState(viewModel, GiveUpFailureHandler(viewModel, money))
    }

    /** The pickup time the rider picked, in minutes from now. */
    override fun onMinutesSelected(minutes: Int) {
        // Runs in the view model's scope, so the request continues if this fragment is destroyed
        // and is cancelled only when the view model is cleared.
        viewModel.viewModelScope.launch { ProcessRequestCoroutine(viewModel, minutes).run() }
    }

    private fun showErrorDialog(throwable: Throwable) {
        dialogErrorResolution.showError(this, throwable)
    }

    companion object {
        private const val TAG = "OrderCommonDetail"
        /**
         * onActivityResult matches this code to tell the camera's answer apart from other results.
         */
        private const val REQUEST_CAMERA = 7100
        private const val PHOTO_DIR = "delivery_photos"
        /**
         * Appended to the package name to form the FileProvider authority. getUriForFile throws
         * IllegalArgumentException if no provider with that authority covers the file.
         */
        const val FILE_PROVIDER_SUFFIX = ".fileprovider"
        /**
         * Saved-state keys for the pending photo; the prefix keeps them apart from other keys in
         * the same bundle.
         */
        private const val KEY_PHOTO_ORDER_ID = "order_common_detail:photo_order_id"
        private const val KEY_PHOTO_PATH = "order_common_detail:photo_path"
    }
}
