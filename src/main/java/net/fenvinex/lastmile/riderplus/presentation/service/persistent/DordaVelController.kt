/*
 * Runs order bubbles as a system overlay window drawn over other apps. start subscribes a
 * DordaVelConsumer to the state store on the main thread, registers listeners on the preference
 * store and observes the process lifecycle. Each of these then calls refresh. refresh checks the
 * overlay permission and the enabled setting, and either launches the order collector, attaches
 * the presenter and starts its timer, or tears all of that down through hide. The presenter adds,
 * moves and removes its view through this class's layout-delegate methods, which call the
 * WindowManager. refresh and hide share the job and isRunning fields.
 */
package net.fenvinex.lastmile.riderplus.presentation.service.persistent

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.location.trace.DordaVelConsumer
import app.location.trace.InProgressOrdersCollector
import app.location.trace.MainAddressTypeChangedListener
import app.location.trace.OverlayEnabledChangedListener
import app.media.PreferenceStore
import app.order.usecase.InprogressOrdersFlow
import app.dordavel.DordaVelPresenter
import app.dordavel.OverlayLayoutDelegate
import app.dordavel.PositionPreferences
import app.dordavel.TopPositionChangedFunction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.AgentApplication
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.Order
import com.airbnb.mvrx.RealMvRxStateStore
import app.util.createDeepLinkIntent
import util.ViewUtils
import kotlin.math.roundToInt

class DordaVelController(
    private val application: AgentApplication,
    private val appConfig: PreferenceStore,
    dordaVelConfig: PositionPreferences,
    private val applicationScope: CoroutineScope,
    val inprogressOrdersSubscribeUseCase: InprogressOrdersFlow,
) : LifecycleObserver,
    OverlayLayoutDelegate {

    /**
     * Each snapshot goes to the consumer on every change; hidden is true while the app's own
     * process is in the foreground, set in onStart and cleared in onStop.
     */
    data class State(
        val orders: List<Order>,
        val mainAddressType: AddressType,
        val hidden: Boolean = false
    )

    private val windowManager: WindowManager =
        application.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    private var job: Job? = null
    private var isRunning = false

    /**
     * Gets a themed context, this controller as its layout delegate and onOrderClicked as its
     * click callback.
     */
    @JvmField
    internal val presenter: DordaVelPresenter =
        DordaVelPresenter(
            ContextThemeWrapper(application, R.style.Theme_VroongApp),
            dordaVelConfig,
            this,
            ::onOrderClicked
        )

    /**
     * mainAddressType is read from appConfig once, here, for the initial state.
     */
    val state = RealMvRxStateStore(State(orders = listOf(), mainAddressType = appConfig.mainAddressType))

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Refreshes first so the overlay runs if it is allowed, then marks it hidden while the app
        // itself is visible.
        refresh()
        state.set { copy(hidden = true) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        state.set { copy(hidden = false) }
    }

    /**
     * Opens the in-progress map for the clicked order by deep link, using the order id; the
     * topmost tracked activity launches it when there is one, and NO_HISTORY keeps the opened
     * screen off the back stack.
     */
    private fun onOrderClicked(order: Order) {
        val itemUrl = "https://www.rider-orders.example/main/order/inprogress/map?selectedOrderId=${order.id}"
        val activity = application.activityStackHolder.activities.lastOrNull()
        if (activity != null) {
            activity.startActivity(activity.createDeepLinkIntent(itemUrl).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY))
        } else {
            // Without a foreground activity the intent has to start its own task
            application.startActivity(
                application.createDeepLinkIntent(itemUrl).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            )
        }
    }

    override fun addView(view: View, gravity: Int) {
        // Window type depends on the API level: TYPE_APPLICATION_OVERLAY from Android O on,
        // TYPE_PHONE before; FLAG_NOT_FOCUSABLE sends key input to the window behind.
        val layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                WindowManager.LayoutParams.TYPE_PHONE
            },
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        layoutParams.gravity = gravity
        windowManager.addView(view, layoutParams)
    }


    fun hide() {
        presenter.timer?.dispose()
        // Detach the overlay view only while it is shown
        with(presenter) {
            // The attached check lets hide run when nothing is shown, as when refresh calls it
            // with the overlay disabled, without WindowManager.removeView throwing for a detached
            // view.
            if (overlayView.container.isAttachedToWindow) {
                config.listeners.remove(TopPositionChangedFunction(presenter))
                layoutDelegate.removeView(overlayView.container)
            }
        }
        job?.let { it.cancel() }
        // Resetting isRunning lets the next refresh relaunch the collector and reattach the
        // presenter.
        isRunning = false
    }

    fun refresh() {
        // Needs both the system overlay permission and the user setting; if either is missing,
        // control goes to hide.
        if (ViewUtils.canDrawOverlays(application) && appConfig.isDordaVelEnabled) {
            // While running, repeated refresh calls do nothing, such as start's own call after
            // onStart has already run.
            if (!isRunning) {
                // Cancels any leftover collector before launching a new one, so at most one is
                // collecting.
                job?.let { it.cancel() }
                job = applicationScope.launch { InProgressOrdersCollector(this@DordaVelController).collect() }
                presenter.attach()
                presenter.startTimer()
                isRunning = true
            }
        } else {
            hide()
        }
    }

    override val containerHeight: Int get() {
        val displayMetrics = DisplayMetrics()
        // Reports the full display height in pixels as the container height.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    override fun moveView(view: View, y: Float) {
        // The cast holds only for views added through addView; y is rounded to whole pixels, so
        // 120.6 becomes 121.
        val layoutParams: WindowManager.LayoutParams = view.layoutParams as WindowManager.LayoutParams
        layoutParams.y = y.roundToInt()
        windowManager.updateViewLayout(view, layoutParams)
    }

    override fun removeView(view: View) {
        windowManager.removeView(view)
    }

    private var wasShown = false
    private var disposable: Disposable? = null

    private val overlayEnabledChangedListener = OverlayEnabledChangedListener(this)
    private val mainAddressTypeChangedListener = MainAddressTypeChangedListener(this)

    /**
     * Starts the bubbles for PersistentService (the rider is on duty): binds every state change to
     * the presenter, follows the overlay setting and the main address type, and follows the app's
     * process lifecycle (bubbles are hidden while the app itself is in the foreground). The
     * bubbles show when the overlay is enabled and permitted.
     */
    fun start() {
        // The null check stops a repeated start from subscribing a second consumer; stop sets it
        // back to null.
        if (disposable == null) {
            disposable = state.observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DordaVelConsumer<State>(this))
        }
        // The listener lists are changed under the appConfig lock, and the membership checks
        // prevent duplicate registration.
        synchronized(appConfig) {
            if (overlayEnabledChangedListener !in appConfig.listeners) {
                appConfig.listeners.add(overlayEnabledChangedListener)
            }
            if (mainAddressTypeChangedListener !in appConfig.addressTypeListeners) {
                appConfig.addressTypeListeners.add(mainAddressTypeChangedListener)
            }
        }
        // If the process is already started, adding the observer delivers ON_START at once, so
        // onStart can run before the refresh below; isRunning turns that second refresh into a
        // no-op.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        refresh()
    }

    /**
     * Undoes start: the bubbles are removed and nothing is followed any more.
     */
    fun stop() {
        // Once the observer is removed, no later ON_START reaches onStart to refresh the overlay
        // during teardown.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        synchronized(appConfig) {
            appConfig.listeners.remove(overlayEnabledChangedListener)
            appConfig.addressTypeListeners.remove(mainAddressTypeChangedListener)
        }
        disposable?.dispose()
        disposable = null
        hide()
    }

    /**
     * The overlay setting changed: shows or removes the bubbles accordingly.
     */
    fun onOverlayEnabledChanged() {
        // If the overlay is still enabled and already running, refresh changes nothing; once it is
        // disabled, refresh goes to hide.
        refresh()
    }
}
