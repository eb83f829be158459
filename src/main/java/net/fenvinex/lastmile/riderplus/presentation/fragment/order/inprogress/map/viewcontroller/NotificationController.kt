/*
 * Drives the notification pager on the in-progress map. While the fragment is resumed and the
 * adapter has items, a timer advances the ViewPager2 one page every ten seconds. startAutoScroll
 * keeps at most one timer by disposing the previous one first, and onPause disposes it.
 * applyTopPadding lets the host push the pager frame below the system window inset.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager2.widget.ViewPager2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import net.fenvinex.lastmile.riderplus.R
import app.inprogress.map.lambdas.OperationNotificationAdapter
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment
import java.util.concurrent.TimeUnit

/**
 * 안내알림 정보 및 자동 scroll 을 담당
 */
class NotificationController(
  val fragment: InprogressOrderMapFragment
) : LifecycleObserver {

  val containerView: View
    get() = fragment.requireView()

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    if (adapter.items.isNotEmpty()) {
      startAutoScroll()
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onPause() {
    disposable?.dispose()
  }

  fun findCachedView(resId: Int): View {
    val cache = viewCache
        ?: hashMapOf<Int, View>().also { viewCache = it }

    return cache[resId] ?: containerView.findViewById<View>(resId)!!.also {
      cache[resId] = it
    }
  }

  var disposable: Disposable? = null
  private var viewCache: HashMap<Int, View>? = null

  val adapter = OperationNotificationAdapter()

  init {
    fragment.lifecycle.addObserver(this)
  }

  fun findCachedViewById(resId: Int): View = findCachedView(resId)

  fun setSystemWindowInsetTop(top: Int) = applyTopPadding(this, top)

  /**
   * The first tick fires at once, with zero delay. Ticks are handled on the main thread, so the
   * pager can be touched. With zero or one item a tick does nothing; otherwise, for example, a
   * pager on index 1 of 5 items is asked for index 2.
   */
  fun startAutoScroll() {
    disposable?.dispose()
    disposable =
        Observable.interval(0, 10_000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
              if (adapter.items.size <= 1) return@subscribe
              findCachedView(R.id.notificationPager).run {
                this as ViewPager2
              }.setCurrentItem(
                  findCachedView(R.id.notificationPager).run {
                    this as ViewPager2
                  }.currentItem + 1
              )
            }
  }

  companion object {
    @JvmStatic
    fun applyTopPadding(notification: NotificationController, padding: Int) {
      notification.findCachedView(R.id.notificationPagerFrame).run {
        this as FrameLayout
      }.setPadding(0, padding, 0, 0)
    }
  }
}
