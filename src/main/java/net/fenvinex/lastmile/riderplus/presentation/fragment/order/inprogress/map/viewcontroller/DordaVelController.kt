/*
 * Hosts the bubble overlay that DordaVelPresenter draws on the in-progress order map. This
 * controller is the presenter's OverlayLayoutDelegate: bubble views are added, moved and removed
 * through it, and they live in the dordaVelFrame FrameLayout. As a lifecycle observer it starts
 * the presenter's timer on resume and disposes it on pause. onOrderClicked forwards an order to
 * the host's OverlayCallback.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment
import app.dordavel.DordaVelPresenter
import app.dordavel.OverlayLayoutDelegate
import app.dordavel.PositionPreferences
import app.inprogress.map.lambdas.OrderClickedReference

class DordaVelController(
  val fragment: InprogressOrderMapFragment,
  private val dordaVelConfig: PositionPreferences,
  private val callback: OverlayCallback
) : LifecycleObserver, OverlayLayoutDelegate {

  interface OverlayCallback {
    fun onBubbleOrderClick(order: Order)
  }

  val rootView: View
    get() = fragment.requireView()

  /**
   * A tapped bubble is handed to the host.
   */
  fun onOrderClicked(order: Order) = callback.onBubbleOrderClick(order)

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onPause() {
    overlayPresenter.timer?.dispose()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    overlayPresenter.startTimer()
  }

  private var viewCache: HashMap<Int, View>? = null

  fun findCachedView(resId: Int): View {
    val cache = viewCache
        ?: hashMapOf<Int, View>().also { viewCache = it }

    return cache[resId] ?: rootView.findViewById<View>(resId)!!.also {
      cache[resId] = it
    }
  }

  /**
   * Created on first use, which needs the fragment to be attached for requireContext. The
   * presenter receives this controller both as its layout delegate and wrapped in
   * OrderClickedReference.
   */
  internal val overlayPresenter: DordaVelPresenter by lazy {
    DordaVelPresenter(
        fragment.requireContext(), dordaVelConfig, this, OrderClickedReference(this)
    )
  }

  init {
    fragment.lifecycle.addObserver(this)
  }

  /**
   * Reads 0 until dordaVelFrame has been laid out.
   */
  override val containerHeight: Int get() = findCachedView(R.id.dordaVelFrame).run {
    // The cast requires dordaVelFrame to be a FrameLayout, as do removeView and addView.
    this as FrameLayout
  }.height

  override fun removeView(view: View) {
    findCachedView(R.id.dordaVelFrame).run {
      this as FrameLayout
    }.removeView(view)
  }

  override fun moveView(view: View, y: Float) {
    view.translationY = y
  }

  /**
   * Bubbles are sized to their content and placed by the given gravity inside the frame. moveView
   * then shifts them only through translationY and leaves these layout params as they are.
   */
  override fun addView(view: View, gravity: Int) {
    findCachedView(R.id.dordaVelFrame).run {
      this as FrameLayout
    }.addView(
        view,
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).also { it.gravity = gravity }
    )
  }
}
