/*
 * Opens a route to the given coordinates in an external map app through its URI scheme. It also
 * reports whether that app is installed and enabled, and builds an intent to the app's store page.
 */
package app.navigation.apps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.net.toUri
import net.fenvinex.lastmile.riderplus.R
import util.ViewUtils

class KakaoMapNavigator(private val context: Context) : NavigationApp {

    private val kakaoMapPackage = context.getString(R.string.package_name_kakao_map)

    override fun navigate(activity: Activity, name: String, latitude: Double, longitude: Double) {
        // The coordinates go into the URI in latitude,longitude order, and the name argument is
        // not included in it.
        val factory = "daummaps://route?ep=$latitude,$longitude&by=CAR"
        val uri = factory.toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(intent)
        ViewUtils.showToast(context, context.getString(R.string.navigation_kakao_map_initializing))
    }

    override val isInstalled: Boolean
        get() = try {
            // A null at any step of this lookup, such as a missing package manager or application
            // info, falls through to false via the elvis below. An uninstalled package also gives
            // false, through the catch.
            context.packageManager?.getPackageInfo(kakaoMapPackage, 0)?.applicationInfo?.enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        } ?: false

    override fun buildInstallIntent(): Intent =
        (Intent(Intent.ACTION_VIEW, "market://details?id=$kakaoMapPackage".toUri())
            .takeIf { it.resolveActivity(context.packageManager) != null }
            ?: Intent(Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=$kakaoMapPackage".toUri()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

}
