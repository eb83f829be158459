package app.navigation.apps

import android.app.Activity
import android.content.Intent

/**
 * An external navigation app (Kakao Navi, Kakao Map, T map) that can be asked for a route to a
 * place, checked for installation, and installed through the store.
 */
interface NavigationApp {
    /** Hands the route to [name] at ([latitude], [longitude]) over to the app. */
    fun navigate(activity: Activity, name: String, latitude: Double, longitude: Double)

    /** True when the app is installed and enabled. */
    val isInstalled: Boolean

    /** The store page of the app (market: link, else the web store page). */
    fun buildInstallIntent(): Intent
}
