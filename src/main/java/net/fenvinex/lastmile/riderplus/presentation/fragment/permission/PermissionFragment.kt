/*
 * Shows the permission request screen. onViewCreated adds one header for each entry of HEADERS and
 * wires the two buttons to listener objects, which call back into openSettings and the companion
 * helpers. hasPermissions checks exactly the entries of PERMISSIONS. HEADERS holds what the screen
 * explains and is kept in step with PERMISSIONS separately. permissionDisposable holds the running
 * request between those listener calls.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.analytics.PageViewLogDispatcher
import app.analytics.log.PageViewLog2
import app.location.stream.LogoutEventChannelHolder
import app.mvrx.fragment.BaseFragment
import app.permission.PermissionErrorDialogBuilder
import app.permission.PermissionHeaderViewHolder
import app.permission.PermissionInfoClickListener
import app.permission.PermissionRequestClickListener
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_permission.detailButton
import kotlinx.android.synthetic.main.fragment_permission.permissionFrame
import kotlinx.android.synthetic.main.fragment_permission.submitButton
import net.fenvinex.lastmile.riderplus.R
import util.ViewUtils

/**
 * The permission screen: lists the runtime permissions the app needs, asks for all of them at once
 * ("동의하기"), and on a permanent denial offers the app's settings page. The start destination of
 * nav_permission in PermissionActivity.
 */
class PermissionFragment : BaseFragment() {

    /**
     * Told once the permissions are granted, so the application can start its location work.
     */
    @Inject
    lateinit var notifyPermissionAcquiredUseCase: LogoutEventChannelHolder

    /**
     * The running request; PermissionRequestClickListener disposes it before starting another.
     */
    var permissionDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("권한요청", PageViewLogDispatcher), this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_permission, container, false)

    /**
     * This runs on every view creation. permissionFrame belongs to the new view, so the headers
     * are never added twice to the same frame.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One header (title and why the app needs it) per permission group, in HEADERS' order.
        HEADERS.forEach { (titleResId, detailResId) ->
            val header = layoutInflater.inflate(R.layout.item_permission_header, permissionFrame, false)
            // The header is inflated with attachToRoot false so permissionFrame's layout params
            // apply. It is then added here, so the headers appear in list order.
            permissionFrame.addView(header)
            // The holder is not kept; only its construction runs, with the header and its two
            // strings.
            PermissionHeaderViewHolder(header, titleResId, detailResId)
        }
        // detailButton leads to the permission notice and submitButton to the request, each
        // through a listener that holds this fragment.
        detailButton.setOnClickListener(PermissionInfoClickListener(this))
        submitButton.setOnClickListener(PermissionRequestClickListener(this))
    }

    /**
     * Opens this app's page in the system settings, where a permanently denied permission can
     * still be granted.
     */
    fun openSettings() {
        // The package URI names this app's own entry, which is the form
        // ACTION_APPLICATION_DETAILS_SETTINGS expects.
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
    }

    companion object {
        /**
         * The runtime permissions the app needs: location for the duty service and the order map,
         * phone calls to the pickup and delivery contacts, and the camera for the delivery photo.
         */
        @JvmField
        val PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA
        )

        /**
         * The headers the screen lists (title, detail), one per permission group of PERMISSIONS.
         */
        private val HEADERS = listOf(
            R.string.permission_location_title to R.string.permission_location_detail,
            R.string.permission_phone_title to R.string.permission_phone_detail,
            R.string.permission_camera_title to R.string.permission_camera_detail
        )

        /**
         * Whether every permission of PERMISSIONS is granted; the screens that need them send the
         * rider here first when not.
         */
        @JvmStatic
        fun hasPermissions(context: Context): Boolean = PERMISSIONS.all {
            // all stops at the first permission that is not granted. Both location permissions
            // must be granted, coarse as well as fine.
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * RequirementActivity's name for hasPermissions.
         */
        @JvmStatic
        fun hasRequired(context: Context): Boolean = hasPermissions(context)

        /**
         * MainActivity's name for hasPermissions.
         */
        @JvmStatic
        fun isGranted(context: Context): Boolean = hasPermissions(context)

        /**
         * Opens the permission notice (PermissionDetailFragment).
         */
        @JvmStatic
        fun openPermissionInfo(fragment: PermissionFragment) {
            // The action is defined from permissionFragment, so that must be the current
            // destination when this is called.
            ViewUtils.navigateTo(fragment, R.id.action_permissionFragment_to_permissionDetailFragment)
        }

        /**
         * A denial the system will no longer ask about: the dialog offers the app's settings page.
         */
        @JvmStatic
        fun onPermissionPermanentlyDenied(fragment: PermissionFragment) {
            fragment.showDialog(PermissionErrorDialogBuilder(fragment))
        }
    }
}
