package tv.twitch.android.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Boolean property kept in the owning file under [key]; reads give [defaultValue] until a value
 * has been written.
 */
class BooleanDelegate(private val key: String, private val defaultValue: Boolean) :
        ReadWriteProperty<SharedPreferencesFile, Boolean> {
    override fun getValue(
        thisRef: SharedPreferencesFile,
        property: KProperty<*>
    ): Boolean {
        return thisRef.getBoolean(key, defaultValue)
    }

    override fun setValue(
        thisRef: SharedPreferencesFile,
        property: KProperty<*>,
        value: Boolean
    ) {
        thisRef.updateBoolean(key, value)
    }
}
