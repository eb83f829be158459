/*
 * Records the save-username checkbox choice as an analytics event and as a preference.
 */
package app.login

import android.widget.CompoundButton
import app.analytics.category.LoginScreen
import net.fenvinex.lastmile.riderplus.presentation.fragment.login.LoginFragment

class SaveUserNameCheckListener(
    private val fragment: LoginFragment
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            LoginScreen.createEvent("클릭")
                .apply { label = "아이디저장_체크" }
                .show()
        } else {
            LoginScreen.createEvent("클릭")
                .apply { label = "아이디저장_미체크" }
                .show()
        }

        // This key is the one LoginStateObserver reads, with a default of true, before saving the
        // username after a successful login.
        with(fragment.appConfig.preferences.edit()) {
            putBoolean("save_user_name_enabled", isChecked)
            apply()
        }
    }
}
