package app.order.detail

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi

/**
 * What the detail's actions need from their fragment: its fragment managers, and for the SMS
 * templates the remote config, a Moshi to parse it and a context for the bundled fallback.
 */
class FragmentDependencies(
    val fragment: Fragment,
    val configDefaults: ConfigDefaults
) {
    /**
     * Read on each use: they throw while the fragment is not attached.
     */
    val childFragmentManager: FragmentManager get() = fragment.childFragmentManager

    val fragmentManager: FragmentManager get() = fragment.parentFragmentManager

    class ConfigDefaults(
        val remoteConfig: FirebaseRemoteConfig,
        val moshi: Moshi,
        val context: Context
    )
}
