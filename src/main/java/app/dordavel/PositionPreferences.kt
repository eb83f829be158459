/*
 * Persists the overlay's top position in a private SharedPreferences file and broadcasts changes.
 * Registering in init forces the lazy pref at construction. Each change to last_position is read
 * back through lastPosition and passed to every listener, as null once the key is removed.
 */
package app.dordavel

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class PositionPreferences(context: Context) :
    SharedPreferences.OnSharedPreferenceChangeListener{

    val pref by lazy { context.getSharedPreferences("order_overlay_pref", Context.MODE_PRIVATE) }

    /**
     * A set, so equal listeners such as TopPositionChangedFunction for the same presenter are kept
     * once.
     */
    val listeners: MutableSet<(Float?) -> Unit> = mutableSetOf()

    init {
        pref.registerOnSharedPreferenceChangeListener(this)
    }

    // A negative or missing value means no position has been stored.
    var lastPosition: Float?
        get() {
            val value = pref.getFloat("last_position", -1F)
            return if (value >= 0F) value else null
        }
        inline set(value) {
            pref.edit {
                // Removing rather than storing a negative keeps the getter's -1 default meaning
                // "none".
                if (value == null || value < 0F) {
                    remove("last_position")
                } else {
                    putFloat("last_position", value)
                }
            }
        }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "last_position") {
            val position = lastPosition
            listeners.forEach {
                it(position)
            }
        }
    }

    companion object
}
