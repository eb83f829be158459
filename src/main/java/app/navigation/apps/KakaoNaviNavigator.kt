/*
 * Starts turn-by-turn navigation in an external navigation app through its SDK, always with a
 * two-wheel vehicle and the shortest route, and shows a toast once the activity is started.
 * Whether the app is installed is checked through the same SDK, and the install intent points to
 * the store.
 */
package app.navigation.apps

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import com.kakao.sdk.navi.NaviClient
import com.kakao.sdk.navi.model.CoordType
import com.kakao.sdk.navi.model.Location
import com.kakao.sdk.navi.model.NaviOption
import com.kakao.sdk.navi.model.RpOption
import com.kakao.sdk.navi.model.VehicleType
import net.fenvinex.lastmile.riderplus.R
import util.ViewUtils

class KakaoNaviNavigator(
    private val context: Context
) : NavigationApp {

    private val packageName = context.getString(R.string.package_name_kakao_navi)

    override fun navigate(activity: Activity, name: String, latitude: Double, longitude: Double) {

        val intent = NaviClient.instance.navigateIntent(
            // 목적지 설정
            Location(
                name = name,
                x = longitude.toString(),
                y = latitude.toString()
            ),

            // 경로 옵션 설정
            NaviOption(
                coordType = CoordType.WGS84,           // 좌표계 타입 설정
                vehicleType = vehicleType,                      // 차량 타입 설정
                rpOption = routeOption                   // 경로 옵션 설정
            )
        )

        activity.startActivity(intent)

        ViewUtils.showToast(context, context.getString(R.string.navigation_kakao_navi_initializing))
    }

    override val isInstalled: Boolean
        get() = NaviClient.instance.isKakaoNaviInstalled(context)

    override fun buildInstallIntent(): Intent {
        // Prefers the market URI when some activity can handle it and otherwise falls back to the
        // web store page. FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-activity
        // context.
        return (Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri())
            .takeIf { it.resolveActivity(context.packageManager) != null }
            ?: Intent(Intent.ACTION_VIEW, "http://play.google.com/store/apps/details?id=$packageName".toUri()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }


    companion object {
        private val vehicleType = VehicleType.TWO_WHEEL
        private val routeOption = RpOption.SHORTEST
    }
}
