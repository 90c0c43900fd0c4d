package tv.twitch.android.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A nullable String property kept in the owning file under [key]. Writing null removes the
 * stored value, so the next read gives [defaultValue] again.
 */
class StringDelegate(private val key: String, private val defaultValue: String?) :
        ReadWriteProperty<SharedPreferencesFile, String?> {
    override fun getValue(
        thisRef: SharedPreferencesFile,
        property: KProperty<*>
    ): String? {
        return thisRef.getString(key, defaultValue)
    }

    override fun setValue(
        thisRef: SharedPreferencesFile,
        property: KProperty<*>,
        value: String?
    ) {
        thisRef.updateString(key, value)
    }
}
