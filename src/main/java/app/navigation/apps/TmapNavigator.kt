/*
 * Routes to a destination through the Tmap app and helps the user install that app when it is
 * missing. navigate() obtains an authenticated Tmap API object through TmapApiProvider, which
 * reads and replaces apiSubject on this object, so a successful authentication is reused by later
 * calls. The result is delivered on the main thread, where the destination name is trimmed and the
 * route is invoked, or an error toast is shown. buildInstallIntent() and isInstalled work only
 * with the package manager and store links.
 */
package app.navigation.apps

import util.ViewUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import app.base.AppLog
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.AsyncSubject
import net.fenvinex.lastmile.riderplus.R

class TmapNavigator(val context: Context) : NavigationApp {

    // Braces end the declaration: without them the next line's `private` is read as the companion's name.
    companion object {}

    private val tmapPackageName: String = context.getString(R.string.package_name_tmap_kt)
    private val sktPackageName: String = context.getString(R.string.package_name_tmap_skt)

    private var disposable: Disposable? = null
    /**
     * TmapApiProvider starts a new authentication only while this is null or holds an error, so a
     * completed subject is shared by every later navigate() call.
     */
    var apiSubject: AsyncSubject<com.skt.Tmap.TMapTapi>? = null

    override fun navigate(activity: Activity, name: String, y: Double, x: Double) {
        // Disposing the earlier request first means only the most recent navigate() call can show
        // a toast or start a route.
        disposable?.dispose()
        // Single.defer runs the provider at subscription time, so the authentication state is read
        // on each call and not when the navigator is built.
        disposable = Single.defer(TmapApiProvider(this))
            .subscribeBy(
                {
                    // Timeouts after 3 seconds and authentication failures both end here, with the
                    // error's message filled into the shared error text.
                    val message = context.getString(R.string.navigation_tmap_navi_error, it.message)
                    ViewUtils.showToast(context, message)
                },
                {

                    var goalName = name
                    // The coordinates are passed to the SDK as Float, goal X from x and goal Y
                    // from y.
                    val dblGoalX = x.toFloat()
                    val dblGoalY = y.toFloat()

                    // 목적지명이 128바이트보다 크면 128바이트로 자른다.
                    // Whole characters are dropped, so a multi-byte character is never cut in half.
                    while (goalName.toByteArray().size > 128) {
                        goalName = goalName.dropLast(1)
                    }

                    // The SDK call returns a Boolean telling whether the route was started,
                    // despite the variable's name.
                    val pkgName = it.invokeRoute(goalName, dblGoalX, dblGoalY)

                    if (!pkgName) {
                        val errorMessage = context.getString(
                            R.string.navigation_tmap_navi_error,
                            context.getString(R.string.navigation_tmap_navi_error_failed_to_invoke)
                        )
                        ViewUtils.showToast(context, errorMessage)
                        // The logged exception carries the original untrimmed name and the Double
                        // coordinates.
                        AppLog.exception(IllegalArgumentException("Failed to invoke route: $name, $y, $x"))
                    }
                }
            )
    }

    override fun buildInstallIntent(): Intent {
        val uri = Uri.parse("market://details?id=$tmapPackageName")
        val intent = Intent(Intent.ACTION_VIEW, uri)

        if (intent.resolveActivity(context.packageManager) == null) {
            val webUri = Uri.parse("http://play.google.com/store/apps/details?id=$tmapPackageName")
            intent.action = Intent.ACTION_VIEW
            intent.data = webUri
        }

        // The new-task flag lets the intent be started from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    override val isInstalled: Boolean
        get() {
            var packageInfo: PackageInfo? = null

            try {
                packageInfo = context.packageManager?.getPackageInfo(tmapPackageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                packageInfo = null
            }

            // A package that is installed but disabled counts as not installed.
            var enabled = packageInfo?.applicationInfo?.enabled ?: false

            // The second package name is only tried when the first is missing or disabled; either
            // one being enabled yields true.
            if (!enabled) {
                try {
                    packageInfo = context.packageManager?.getPackageInfo(sktPackageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    packageInfo = null
                }

                enabled = packageInfo?.applicationInfo?.enabled ?: false
            }

            return enabled
        }
}
