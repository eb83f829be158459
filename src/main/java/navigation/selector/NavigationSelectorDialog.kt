/*
 * Shows a dialog where the user picks one of three navigation apps and starts navigation to the
 * destination in NavigationSelectorArgs. onCreateDialog builds the view holder and an AlertDialog,
 * then replaces the button click handlers once the dialog is shown, so ButtonClickListener decides
 * when to dismiss. onResume re-checks which apps are installed through NavigatorRegistry, updates
 * the radio and install-button states and drops a selection that is no longer usable. The positive
 * button can save the choice to PreferenceStore, logs an analytics event and hands the coordinates
 * to the chosen navigator.
 */
package navigation.selector

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import app.analytics.category.NavigationCategory
import app.analytics.PageViewLogDispatcher
import app.analytics.category.NavigationCategory.NavigationApp
import app.analytics.log.PageViewLog2
import app.dialog.AlertButton
import app.di.ResourceIds
import app.media.PreferenceStore
import app.mvrx.fragment.WindowDialogFragment
import app.navigation.apps.NavigatorRegistry
import com.airbnb.mvrx.args
import javax.inject.Inject
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.common.navigation.NavigationType
import util.ViewUtils

class NavigationSelectorDialog : WindowDialogFragment() {
    @Inject
    lateinit var config: PreferenceStore

    /**
     * Looked up by NavigationType for install checks, install intents and the final navigate call.
     */
    @Inject
    lateinit var provider: NavigatorRegistry

    /**
     * Read from the fragment's argument bundle, which is why NavigationSelectorArgs is Parcelable.
     */
    private val args: NavigationSelectorArgs by args()

    /**
     * Assigned in onCreateDialog, and both onResume and ButtonClickListener dereference it, so
     * they rely on the dialog having been created first.
     */
    lateinit var viewHolder: NavigationSelectorViewHolder

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val coreView = LayoutInflater.from(requireContext())
            .inflate(R.layout.partial_navigation_selector, null, false)

        // The holder checks installation through this fragment. When an install button is tapped,
        // it launches that navigator's install intent, and coming back to this screen runs
        // onResume, which refreshes the install states.
        viewHolder = NavigationSelectorViewHolder(
            containerView = coreView,
            isInstalled = ::isInstalled,
            onInstallButtonClickedListener = { type ->
                val navigator = provider.getNavigator(type)
                val installIntent = navigator.buildInstallIntent()
                startActivity(installIntent)
            }
        )

        val dialog = ViewUtils.createDialog(this) {
            titleResId = R.string.navi_selector_title
            customView = viewHolder.containerView
            positiveButton = AlertButton(resId = R.string.navi_selector_positive)
            negativeButton = AlertButton(resId = R.string.navi_selector_negative)
        } as AlertDialog
        dialog.setCanceledOnTouchOutside(true)

        // The listeners are set after show because that is when the buttons are available. Setting
        // them directly replaces AlertDialog's handler, which would dismiss on every click, so a
        // positive tap with nothing selected leaves the dialog open.
        dialog.setOnShowListener { di ->
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(ButtonClickListener(0, this@NavigationSelectorDialog))

            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setOnClickListener(ButtonClickListener(1, this@NavigationSelectorDialog))
        }

        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewUtils.logPageView(PageViewLog2.PageViewLogBuilder("내비게이션_선택팝업", PageViewLogDispatcher), this)
    }

    override fun onResume() {
        super.onResume()

        // Each check calls this fragment's isInstalled, which asks NavigatorRegistry again for
        // every type.
        val isKakaoNaviInstalled = viewHolder.isInstalled(NavigationType.KAKAO_NAVI)
        val isKakaoMapInstalled = viewHolder.isInstalled(NavigationType.KAKAO_MAP)

        val isTmapInstalled = viewHolder.isInstalled(NavigationType.TMAP)

        // An app that is not installed gets a disabled radio and a visible install button.
        // INVISIBLE rather than GONE keeps the row layout the same in both states.
        viewHolder.findChildView<RadioButton>(ResourceIds.kakaoNaviRadio)!!.apply { isEnabled = isKakaoNaviInstalled }
        viewHolder.findChildView<Button>(ResourceIds.kakaoNaviInstallButton)!!.apply { visibility = if (isKakaoNaviInstalled) View.INVISIBLE else View.VISIBLE }

        viewHolder.findChildView<RadioButton>(ResourceIds.kakaoMapRadio)!!.apply { isEnabled = isKakaoMapInstalled }
        viewHolder.findChildView<Button>(ResourceIds.kakaoMapInstallButton)!!.apply { visibility = if (isKakaoMapInstalled) View.INVISIBLE else View.VISIBLE }

        viewHolder.findChildView<RadioButton>(ResourceIds.tmapRadio)!!.apply { isEnabled = isTmapInstalled }
        viewHolder.findChildView<Button>(ResourceIds.tmapInstallButton)!!.apply { visibility = if (isTmapInstalled) View.INVISIBLE else View.VISIBLE }

        // Drop a selection whose app is no longer installed
        val selectedType = viewHolder.selectedType
        if (selectedType != null) {
            // If the selected app is still installed, onResume returns early and keeps the
            // selection. For example, if TMAP was selected and then uninstalled while away,
            // isTmapInstalled is false, so selectedType becomes null and the TMAP radio is
            // unchecked.
            when (selectedType) {
                NavigationType.KAKAO_NAVI -> {
                    if (isKakaoNaviInstalled) return
                    viewHolder.selectedType = null
                    viewHolder.findChildView<RadioButton>(ResourceIds.kakaoNaviRadio)!!.apply { isChecked = false }
                }

                NavigationType.KAKAO_MAP -> {
                    if (isKakaoMapInstalled) return
                    viewHolder.selectedType = null
                    viewHolder.findChildView<RadioButton>(ResourceIds.kakaoMapRadio)!!.apply { isChecked = false }
                }

                NavigationType.TMAP -> {
                    if (isTmapInstalled) return
                    viewHolder.selectedType = null
                    viewHolder.findChildView<RadioButton>(ResourceIds.tmapRadio)!!.apply { isChecked = false }
                }
            }
            return
        }
    }

    override fun onDialogReady() {
    }

    /**
     * Backs the holder's isInstalled callback and looks up the navigator on every call, so each
     * resume sees the current state.
     */
    private fun isInstalled(type: NavigationType): Boolean {
        val navi = provider.getNavigator(type)
        return navi.isInstalled
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object

    // buttonIndex 0: positive button (start navigation), 1: negative button (close)
    class ButtonClickListener(private val buttonIndex: Int, private val dialog: NavigationSelectorDialog) : View.OnClickListener {
        override fun onClick(v: View) {
            when (buttonIndex) {
                0 -> {
                    val selectedType = dialog.viewHolder.selectedType
                    // With no app selected, the click does nothing and the dialog stays open.
                    if (selectedType != null) {
                        val rememberSelectionCheckbox = dialog.viewHolder.findChildView<CheckBox>(ResourceIds.rememberSelectionCheckbox)!!.isChecked
                        // The preference is written only when the box is ticked. An unticked box
                        // leaves any earlier saved type in place.
                        if (rememberSelectionCheckbox) {
                            dialog.config.preferredNavigationType = selectedType
                        }

                        val event = NavigationCategory.createEvent("클릭")
                        event.label = "연결"
                        // Records the chosen app, mapped from NavigationType to the analytics
                        // NavigationApp, along with whether the choice was remembered.
                        event.withParams(
                            "Navigation" to when (selectedType) {
                                NavigationType.KAKAO_NAVI -> NavigationApp.KAKAO_NAVI
                                NavigationType.KAKAO_MAP -> NavigationApp.KAKAO_MAP
                                NavigationType.TMAP -> NavigationApp.T_MAP
                            }.toString(),
                            "rememberSelection" to rememberSelectionCheckbox
                        )
                        event.show()

                        val navigator = dialog.provider.getNavigator(selectedType)

                        // Passes the destination from the fragment arguments and the host activity
                        // to the chosen navigator, then closes the dialog.
                        navigator.navigate(
                            activity = dialog.requireActivity(),
                            name = dialog.args.name,
                            latitude = dialog.args.lat,
                            longitude = dialog.args.lng
                        )

                        dialog.dismiss()
                        return
                    }
                }

                1 -> {
                    val event = NavigationCategory.createEvent("클릭")
                    event.label = "닫기"
                    event.show()

                    dialog.dismiss()
                    return
                }

                else -> throw IllegalStateException()
            }
        }
    }
}
