/*
 * Binds four radio buttons and three install buttons, found through a caching findView, to
 * callbacks. Install buttons forward their NavigationType to onInstallButtonClickedListener. One
 * shared handler maps the checked radio to an InstallSelection, unchecks the rest and reports real
 * changes through onSelectionChanged.
 */
package app.ui.navigation.dialog

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.annotation.IdRes
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.common.navigation.NavigationType

class NavigationSelectorViewHolder(
    val containerView: View,
    initialSelected: InstallSelection,
    val isInstalled: (NavigationType) -> Boolean,
    val onInstallButtonClickedListener: (NavigationType) -> Unit,
    val onSelectionChanged: (InstallSelection) -> Unit
) {
    /**
     * Tracks the checked radio; callers may set it before checking a radio so the handler sees no
     * change.
     */
    var selection = initialSelected

    // simple view cache
    private var viewCache: HashMap<Int, View?>? = null

    init {
        findView<Button>(ResourceIds.kakaoNaviInstallButton)
            .setOnClickListener { onInstallButtonClickedListener(NavigationType.KAKAO_NAVI) }

        findView<Button>(ResourceIds.kakaoMapInstallButton)
            .setOnClickListener { onInstallButtonClickedListener(NavigationType.KAKAO_MAP) }

        findView<Button>(ResourceIds.tmapInstallButton)
            .setOnClickListener { onInstallButtonClickedListener(NavigationType.TMAP) }

        // Only a radio turning on counts, so the uncheck events raised below return here and do
        // not loop.
        val radioClickHandler = CompoundButton.OnCheckedChangeListener { view, isChecked ->
            if (!isChecked) return@OnCheckedChangeListener

            val newValue = when (view) {
                findView<RadioButton>(ResourceIds.noneRadio) -> InstallSelection.NONE
                findView<RadioButton>(ResourceIds.kakaoNaviRadio) -> InstallSelection.KAKAO_NAVI
                findView<RadioButton>(ResourceIds.kakaoMapRadio) -> InstallSelection.KAKAO_MAP
                findView<RadioButton>(ResourceIds.tmapRadio) -> InstallSelection.TMAP
                else -> return@OnCheckedChangeListener
            }

            // Keeps exactly one radio checked; re-checking the one already on raises no event.
            findView<RadioButton>(ResourceIds.noneRadio).isChecked = newValue == InstallSelection.NONE
            findView<RadioButton>(ResourceIds.kakaoNaviRadio).isChecked = newValue == InstallSelection.KAKAO_NAVI
            findView<RadioButton>(ResourceIds.kakaoMapRadio).isChecked = newValue == InstallSelection.KAKAO_MAP
            findView<RadioButton>(ResourceIds.tmapRadio).isChecked = newValue == InstallSelection.TMAP

            // Only real changes are reported: tapping kakaoMapRadio while selection is TMAP sets
            // KAKAO_MAP and calls onSelectionChanged once.
            if (selection != newValue) {
                selection = newValue
                onSelectionChanged(newValue)
            }
        }

        findView<RadioButton>(ResourceIds.noneRadio).setOnCheckedChangeListener(radioClickHandler)
        findView<RadioButton>(ResourceIds.kakaoNaviRadio).setOnCheckedChangeListener(radioClickHandler)
        findView<RadioButton>(ResourceIds.kakaoMapRadio).setOnCheckedChangeListener(radioClickHandler)
        findView<RadioButton>(ResourceIds.tmapRadio).setOnCheckedChangeListener(radioClickHandler)

        // The listeners are already attached, so the handler fires here, but selection equals
        // initialSelected and onSelectionChanged stays silent.
        findView<RadioButton>(ResourceIds.noneRadio).isChecked = initialSelected == InstallSelection.NONE
        findView<RadioButton>(ResourceIds.kakaoNaviRadio).isChecked = initialSelected == InstallSelection.KAKAO_NAVI
        findView<RadioButton>(ResourceIds.kakaoMapRadio).isChecked = initialSelected == InstallSelection.KAKAO_MAP
        findView<RadioButton>(ResourceIds.tmapRadio).isChecked = initialSelected == InstallSelection.TMAP
    }

    /**
     * Creates the map on first use and looks each id up once; the unchecked cast means callers
     * must name the view's real type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(@IdRes id: Int): T {
        val cache = viewCache ?: run {
            val map = HashMap<Int, View?>()
            viewCache = map
            map
        }

        return (cache[id] ?: run {
            val view = containerView.findViewById<View>(id)
            cache[id] = view

            view
        }) as T
    }
}
