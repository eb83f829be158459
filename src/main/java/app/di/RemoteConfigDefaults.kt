/*
 * Configures the shared Firebase Remote Config instance when constructed, caching fetched values
 * for one hour and using bundled XML defaults until values are fetched.
 */
package app.di

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.squareup.moshi.Moshi
import net.fenvinex.lastmile.riderplus.R

class RemoteConfigDefaults(
    private val context: Context
) {

    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    private val lazyHelper = lazy {
        Moshi.Builder().build()
    }

    init {
        val configSettings = FirebaseRemoteConfigSettings.Builder().run {
            minimumFetchIntervalInSeconds = 3600
            build()
        }

        // Neither task is awaited, so both may still be pending when the constructor returns.
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }
}
