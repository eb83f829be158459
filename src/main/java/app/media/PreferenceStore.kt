/*
 * Wraps the app's SharedPreferences file with typed accessors for a few settings. The file is
 * opened lazily, and the store registers itself as the file's change listener at that moment. It
 * then forwards changes of the overlay key and the main address type key to the two callback
 * lists, reading each new value through the matching getter.
 */
package app.media

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import net.fenvinex.lastmile.riderplus.common.navigation.NavigationType
import net.fenvinex.lastmile.riderplus.domain.model.AddressType

class PreferenceStore(private val context: Context) : SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Registration happens only when preferences is first touched, so callbacks added before that
     * get nothing; SharedPreferences keeps listeners weakly, so this object must stay referenced.
     */
    private val preferencesLazy: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE).apply {
            registerOnSharedPreferenceChangeListener(this@PreferenceStore)
        }
    }

    /**
     * Notification loops over these lists while holding this object's monitor, so changes made
     * under synchronized(this) cannot interleave with it.
     */
    val listeners = mutableListOf<(Boolean) -> Unit>()
    val addressTypeListeners = mutableListOf<(AddressType) -> Unit>()

    var preferredNavigationType: NavigationType? get() {
        return preferences.getString(PREF_PREFERRED_NAVIGATION_TYPE, null)?.let {
            try {
                NavigationType.valueOf(it)
            } catch (_: Exception) {
                null
            }
        }
    }

    set(type) {
        preferences.edit().apply {
            if (type == null) {
                remove(PREF_PREFERRED_NAVIGATION_TYPE)
            } else {
                putString(PREF_PREFERRED_NAVIGATION_TYPE, type.name)
            }
        }.apply()
    }

    val isDordaVelEnabled: Boolean get() {
        // An unset key counts as enabled.
        return preferences.getBoolean(PREF_ORDER_OVERLAY_ENABLED, true)
    }

    @Synchronized
    fun isAlarmMusicEnabled(): Boolean {
        // From Android O only alarm_music counts; below O, alarm_sound must also be true. So sound
        // false with music true gives true on O and later but false before.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            preferences.getBoolean(PREF_ALARM_MUSIC, false)
        } else {
            preferences.getBoolean(PREF_ALARM_SOUND, false) && preferences.getBoolean(PREF_ALARM_MUSIC, false)
        }
    }

    val mainAddressType: AddressType get() {
        return try {
            preferences.getString(PREF_ADDR_TYPE, AddressType.ROAD.name).let {
                AddressType.valueOf(it!!)
            }
        } catch (_: Exception) {
            AddressType.ROAD
        }
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        when (key) {
            PREF_ORDER_OVERLAY_ENABLED -> {
                val isEnabled = isDordaVelEnabled
                synchronized(this) {
                    listeners.forEach {
                        it.invoke(isEnabled)
                    }
                }
            }
            PREF_ADDR_TYPE -> {
                val type = mainAddressType
                synchronized(this) {
                    addressTypeListeners.forEach {
                        it.invoke(type)
                    }
                }
            }
        }
    }

    val preferences by preferencesLazy

    companion object {
        private const val PREF_ALARM_MUSIC = "alarm_music"
        private const val PREF_ALARM_SOUND = "alarm_sound"
        private const val PREF_ORDER_OVERLAY_ENABLED = "order_overlay_enabled"
        private const val PREF_ADDR_TYPE = "main_address_type"
        private const val PREF_PREFERRED_NAVIGATION_TYPE = "preferred_navigation_type"
    }
}
