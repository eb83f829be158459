/*
 * Presents the navigation-app choice as a dialog preference whose summary is computed from
 * PreferenceStore and NavigatorRegistry, not from a saved value. The owning fragment must assign
 * both fields before the summary is read.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.settings.application

import android.content.Context
import android.util.AttributeSet

import androidx.preference.DialogPreference

import app.media.PreferenceStore
import app.navigation.apps.NavigatorRegistry
import app.ui.navigation.dialog.InstallSelection

import net.fenvinex.lastmile.riderplus.R

class NavigationTypePreference : DialogPreference {

    lateinit var appConfig: PreferenceStore

    lateinit var provider: NavigatorRegistry

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Runs after the super constructor, so the key and title here replace any given in XML. With
     * isPersistent false, the preference never writes its own value to SharedPreferences.
     */
    init {
        key = context.getString(R.string.application_key_navigation_type)
        title = context.getString(R.string.settings_application_navi_title)
        dialogTitle = title
        isPersistent = false
    }

    fun resolveNavigationType(): InstallSelection {
        // Yields a type only if one is set and its navigator reports it installed, then maps it by
        // enum name. A null preference, an app that is not installed, or a name with no
        // InstallSelection match (valueOf throws) all give NONE.
        return appConfig.preferredNavigationType
            ?.takeIf {
                provider.getNavigator(it).isInstalled
            }
            ?.let {
                try {
                    InstallSelection.valueOf(it.name)
                } catch (_: Exception) {
                    null
                }
            }
            ?: InstallSelection.NONE
    }

    override fun getSummary(): CharSequence {
        // Recomputed on every call, so the text follows the store and the installed apps at that
        // moment.
        val resolvedNavi = resolveNavigationType()
        return context.getString(
            when (resolvedNavi) {
                InstallSelection.NONE -> R.string.settings_application_navi_no_preference
                InstallSelection.KAKAO_NAVI ->
                    R.string.settings_application_navi_kakao_navi_name
                InstallSelection.KAKAO_MAP ->
                    R.string.settings_application_navi_kakao_map_name
                InstallSelection.TMAP -> R.string.settings_application_navi_tmap_name
            }
        )
    }

    /** Made public so NavigationTypeDialogFragment can refresh the summary after a choice. */
    public override fun notifyChanged() = super.notifyChanged()

    companion object
}
