/*
 * Handles the permission request button. It logs an analytics click, requests every
 * PermissionFragment.PERMISSIONS entry as one combined request through RxPermissions, and stores
 * the subscription on the fragment. The block passed to PermissionResultObserver notifies the use
 * case channel, and when the host is a PermissionActivity it sets RESULT_OK and launches the next
 * screen.
 */
package app.permission

import android.app.Activity
import android.view.View
import androidx.lifecycle.Lifecycle
import app.analytics.category.PermissionRequestScreen
import app.channel.NotifyPermissionAcquired
import app.permission.nav.PermissionNextIntent
import com.tbruyelle.rxpermissions2.RxPermissions
import net.fenvinex.lastmile.riderplus.presentation.activity.permission.PermissionActivity
import net.fenvinex.lastmile.riderplus.presentation.fragment.permission.PermissionFragment
import util.bindUntilEvent
import shared.extensions.android.ui.util.launchIntent

class PermissionRequestClickListener(private val fragment: PermissionFragment) : View.OnClickListener {
  override fun onClick(view: View?) {
    PermissionRequestScreen.createEvent("클릭").apply { label = "동의하기" }.show()

    // Disposing any earlier subscription first leaves only one pending request after repeated
    // taps.
    fragment.permissionDisposable?.dispose()
    fragment.permissionDisposable = RxPermissions(fragment)
        .requestEachCombined(*PermissionFragment.PERMISSIONS)
        .bindUntilEvent(fragment, Lifecycle.Event.ON_DESTROY)
        .subscribe(PermissionResultObserver<Any>(fragment) {
          fragment.notifyPermissionAcquiredUseCase.channel.send(NotifyPermissionAcquired)

          (fragment.activity as? PermissionActivity)?.let { activity ->
            activity.setResult(Activity.RESULT_OK)
            launchIntent(activity, PermissionNextIntent(activity))
          }
        })
  }
}
