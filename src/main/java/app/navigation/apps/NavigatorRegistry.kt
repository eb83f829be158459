/*
 * Builds one navigation app for each supported type using the given context, and looks them up by
 * type.
 */
package app.navigation.apps

import android.content.Context
import net.fenvinex.lastmile.riderplus.common.navigation.NavigationType

class NavigatorRegistry(context: Context) {

    val navigators: Map<NavigationType, NavigationApp> = mapOf(
        NavigationType.KAKAO_MAP to KakaoMapNavigator(context),
        NavigationType.KAKAO_NAVI to KakaoNaviNavigator(context),
        NavigationType.TMAP to TmapNavigator(context)
    )

    fun getNavigator(type: NavigationType): NavigationApp {
        // Throws IllegalArgumentException for any type that is missing from the three entries
        // above.
        return requireNotNull(navigators[type])
    }
}
