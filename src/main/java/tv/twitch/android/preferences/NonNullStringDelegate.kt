package tv.twitch.android.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String property kept in the owning file under [key] that never reads as null: a missing value
 * reads as [defaultValue], an empty string unless another is given.
 */
class NonNullStringDelegate(private val key: String, private val defaultValue: String = "") :
        ReadWriteProperty<SharedPreferencesFile, String> {
    override fun getValue(
        thisRef: SharedPreferencesFile,
        property: KProperty<*>
    ): String {
        return thisRef.getStringOrDefault(key, defaultValue)
    }

    override fun setValue(
        thisRef: SharedPreferencesFile,
        property: KProperty<*>,
        value: String
    ) {
        thisRef.updateString(key, value)
    }
}
