// Stand-in for the Kakao SDK v2 navi module (not served by any registry here): builds the Intent that
// asks the Kakao Navi app (not rebuilt here) for a route to a destination, and tells whether that
// app is installed. The URI is this stand-in's own: <scheme>://navigate?appkey=…&package=…&name=…&x=…&y=…
// plus coord_type, vehicle_type and rp_option when set. Kotlin, like the models it takes (callers
// build those with named arguments), with an optional `option` argument.
package com.kakao.sdk.navi

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.kakao.sdk.common.KakaoSdk
import com.kakao.sdk.navi.model.Location
import com.kakao.sdk.navi.model.NaviOption

class NaviClient private constructor() {

    /** An ACTION_VIEW intent addressed to the Kakao Navi app; needs KakaoSdk.init first. */
    fun navigateIntent(destination: Location, option: NaviOption? = null): Intent {
        val info = KakaoSdk.getApplicationContextInfo()
        val uri = Uri.Builder()
            .scheme(KakaoSdk.getHosts().naviScheme)
            .authority("navigate")
            .appendQueryParameter("appkey", info.appKey)
            .appendQueryParameter("package", info.packageName)
            .appendQueryParameter("name", destination.name)
            .appendQueryParameter("x", destination.x)
            .appendQueryParameter("y", destination.y)
            .apply {
                option?.coordType?.let { appendQueryParameter("coord_type", it.name) }
                option?.vehicleType?.let { appendQueryParameter("vehicle_type", it.name) }
                option?.rpOption?.let { appendQueryParameter("rp_option", it.name) }
            }
            .build()
        return Intent(Intent.ACTION_VIEW, uri).setPackage(KAKAO_NAVI_PACKAGE)
    }

    /** True when the Kakao Navi package is installed and enabled. */
    fun isKakaoNaviInstalled(context: Context): Boolean =
        try {
            context.packageManager.getApplicationInfo(KAKAO_NAVI_PACKAGE, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    companion object {
        const val KAKAO_NAVI_PACKAGE = "com.locnall.KimGiSa"

        @JvmStatic
        val instance: NaviClient by lazy { NaviClient() }
    }
}
