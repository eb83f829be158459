/*
 * Runs the dialog for NavigationTypePreference on top of NavigationSelectorViewHolder.
 * onPrepareDialogBuilder builds the holder and removes the positive button, so picking a radio is
 * the confirmation. onResume enables radios and shows install buttons from the target fragment's
 * NavigationTypeCallback. onDialogClosed then stores an accepted new choice.
 */
package app.ui.navigation.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceDialogFragmentCompat
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.common.navigation.NavigationType
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.application.NavigationTypePreference

class NavigationTypeDialogFragment : PreferenceDialogFragmentCompat() {
    // 설치한 네비게이션과 그 설치여부에 따라 다이얼로그에 버튼 상태 변경
    interface NavigationTypeCallback {
        fun onInstallButtonClicked(type: NavigationType)
        /**
         * Queried by onResume for each of the three types.
         */
        fun isInstalled(type: NavigationType): Boolean
    }

    // Braces end the declaration: without them the next line's lateinit is read as the companion's name.
    companion object {}

    /**
     * Set in onPrepareDialogBuilder; onResume and onDialogClosed read it, so they need that step
     * to have run.
     */
    lateinit var viewHolder: NavigationSelectorViewHolder
    override fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {
        val containerView = LayoutInflater.from(requireContext())
            .inflate(R.layout.partial_preferred_navigation_setting, null, false)

        // The stored preference value seeds which radio starts checked.
        val initial = getPreference().resolveNavigationType()
        // targetFragment must implement NavigationTypeCallback or the casts throw; a user
        // selection calls onClick with BUTTON_POSITIVE, so onDialogClosed later receives true, and
        // then dismisses.
        viewHolder = NavigationSelectorViewHolder(
            containerView = containerView,
            initialSelected = initial,
            isInstalled = (targetFragment as NavigationTypeCallback)::isInstalled,
            onInstallButtonClickedListener = (targetFragment as NavigationTypeCallback)::onInstallButtonClicked,
            onSelectionChanged = {
                val dialog = this.dialog ?: return@NavigationSelectorViewHolder
                // a selection counts as a positive result
                onClick(dialog, DialogInterface.BUTTON_POSITIVE)
                dialog.dismiss()
            }
        )

        builder.setView(viewHolder.containerView)
        // A null text leaves no positive button, so the dialog can only be confirmed by a
        // selection.
        builder.setPositiveButton(null, null)
    }

    /**
     * Install state is read again on each resume, so radio and button states follow the current
     * isInstalled results.
     */
    override fun onResume() {
        super.onResume()

        val kakaoNavi = viewHolder.isInstalled(NavigationType.KAKAO_NAVI)
        val kakaoMap = viewHolder.isInstalled(NavigationType.KAKAO_MAP)
        val tmap = viewHolder.isInstalled(NavigationType.TMAP)

        viewHolder.findView<RadioButton>(ResourceIds.kakaoNaviRadio).isEnabled = kakaoNavi
        viewHolder.findView<Button>(ResourceIds.kakaoNaviInstallButton).visibility = when (kakaoNavi) {
            true -> View.INVISIBLE
            false -> View.VISIBLE
        }

        viewHolder.findView<RadioButton>(ResourceIds.kakaoMapRadio).isEnabled = kakaoMap
        viewHolder.findView<Button>(ResourceIds.kakaoMapInstallButton).visibility = when (kakaoMap) {
            true -> View.INVISIBLE
            false -> View.VISIBLE
        }

        viewHolder.findView<RadioButton>(ResourceIds.tmapRadio).isEnabled = tmap
        viewHolder.findView<Button>(ResourceIds.tmapInstallButton).visibility = when (tmap) {
            true -> View.INVISIBLE
            false -> View.VISIBLE
        }

        // Example: selection TMAP while isInstalled(TMAP) is false gives true, and the choice is
        // reset to NONE.
        val selectedButUnusable = when (viewHolder.selection) {
            InstallSelection.KAKAO_NAVI -> !kakaoNavi
            InstallSelection.KAKAO_MAP -> !kakaoMap
            InstallSelection.TMAP -> !tmap
            else -> false
        }
        if (selectedButUnusable) {
            // Setting selection before checking noneRadio makes the handler see no change, so the
            // reset does not close the dialog.
            viewHolder.selection = InstallSelection.NONE
            viewHolder.findView<RadioButton>(ResourceIds.noneRadio).isChecked = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            // Nothing is written unless the choice differs from the stored one and the change
            // listener accepts it.
            if (viewHolder.selection != getPreference().resolveNavigationType()) {
                if (getPreference().callChangeListener(viewHolder.selection)) {
                    val preference = getPreference()
                    val value = viewHolder.selection
                    // Maps by constant name; an InstallSelection name with no NavigationType
                    // constant throws in valueOf and is stored as null.
                    preference.appConfig.preferredNavigationType = try {
                        NavigationType.valueOf(value.name)
                    } catch (e: Exception) {
                        null
                    }
                    // Lets the preference refresh how it is shown after the new value is stored.
                    preference.notifyChanged()
                }
            }
        }
    }

    /**
     * Narrows the type; a dialog attached to another preference class throws ClassCastException
     * here.
     */
    override fun getPreference(): NavigationTypePreference {
        return super.getPreference() as NavigationTypePreference
    }
}
