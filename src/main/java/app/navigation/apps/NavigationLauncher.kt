/*
 * Sends the user to a destination with the preferred navigation app. It shows a picker dialog
 * instead when no preference is set or when that app is not installed.
 */
package app.navigation.apps

import androidx.fragment.app.Fragment
import app.media.PreferenceStore
import navigation.selector.NavigationSelectorArgs
import navigation.selector.NavigationSelectorDialog
import util.ViewUtils

class NavigationLauncher(
    private val navigatorRegistry: NavigatorRegistry,
    private val config: PreferenceStore,
) {
    fun navigate(fragment: Fragment, name: String, latitude: Double, longitude: Double) {
        val type = config.preferredNavigationType
        val navigator = type?.let { navigatorRegistry.getNavigator(it) }

        if (navigator != null && navigator.isInstalled) {
            // requireActivity throws if the fragment is not attached to an activity.
            navigator.navigate(fragment.requireActivity(), name, latitude, longitude)
            return
        }

        // 설정된 내비게이션을 쓸 수 없으면 선택 다이얼로그를 띄운다.
        val fm = fragment.childFragmentManager
        // Looking up the tag first keeps repeated calls from stacking a second picker while one is
        // already showing.
        if (fm.findFragmentByTag("NavigationSelectorDialog") == null) {
            NavigationSelectorDialog().apply {
                arguments = ViewUtils.toBundle(NavigationSelectorArgs(name, latitude, longitude))
            }.show(fm, "NavigationSelectorDialog")
        }
    }
}
