/*
 * Switches the status bar's light appearance while the map fragment is resumed and sets it back on
 * pause. On resume it passes !lightStatusBarDisabled to setLightStatusBar. On pause it passes the
 * value that the activity theme declares.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller

import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.Window
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment
import util.setLightStatusBar

class StatusBarController(
  val fragment: InprogressOrderMapFragment
) : LifecycleObserver {

  val rootView: View
    get() = fragment.requireView()

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  fun onPause() {
    window.decorView.setLightStatusBar(lightStatusBarSupported)
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    window.decorView.setLightStatusBar(!lightStatusBarDisabled)
  }

  fun findCachedView(resId: Int): View {
    val cache = viewCache
        ?: hashMapOf<Int, View>().also { viewCache = it }

    return cache[resId] ?: rootView.findViewById<View>(resId)!!.also {
      cache[resId] = it
    }
  }

  private var viewCache: HashMap<Int, View>? = null

  val window: Window get() = fragment.requireActivity().window
  /**
   * True only on API 23 or later when the theme's windowLightStatusBar resolves and is nonzero. It
   * is read once, on the first pause.
   */
  private val lightStatusBarSupported: Boolean by lazy {
    Build.VERSION.SDK_INT >= 23 &&
        TypedValue().run {
          window.context.theme.resolveAttribute(
              android.R.attr.windowLightStatusBar, this, true
          ) && data != 0
        }
  }

  /**
   * Read on each resume, so a change takes effect at the next ON_RESUME.
   */
  var lightStatusBarDisabled: Boolean = false

  init {
    fragment.lifecycle.addObserver(this)
  }
}
