/*
 * Reacts to the main drawer opening and closing. Each of these builds a MainMapCategory event with
 * the same label and calls show(). Closing also scrolls the drawer's content back to the top, so
 * the next opening starts there. Slide and state changes are ignored.
 */
package app.main.nav

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import app.analytics.category.MainMapCategory
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.activity.main.MainActivity
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment

class MainDrawerListener(
  private val activity: MainActivity,
) : DrawerLayout.DrawerListener {

  override fun onDrawerStateChanged(newState: Int) {
    // no-op
  }

  override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    // no-op
  }

  override fun onDrawerOpened(drawerView: View) {
    val event = MainMapCategory.createEvent("열림")
    event.label = "서랍_메뉴"
    event.show()
  }

  override fun onDrawerClosed(drawerView: View) {
    val event = MainMapCategory.createEvent("닫힘")
    event.label = "서랍_메뉴"
    event.show()

    // Skipped when the fragment is missing or of another type; requireView throws if the fragment
    // has no view.
    val drawerFragment = activity.supportFragmentManager.findFragmentById(R.id.drawerFragment)
    if (drawerFragment is DrawerFragment) {
      val nestedScrollView = drawerFragment
        .requireView().findViewById<NestedScrollView>(R.id.nestedScrollView)
      nestedScrollView.scrollTo(0, 0)
    }
  }
}
