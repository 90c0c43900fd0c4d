/*
 * Backs a Boolean property with the owning preferences file, but only debug builds read the stored
 * value; other builds always read the default.
 */
package tv.twitch.android.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import tv.twitch.android.core.buildconfig.BuildConfigUtil

class DebugBooleanDelegate(private val key: String, private val defaultValue: Boolean) :
        ReadWriteProperty<SharedPreferencesFile, Boolean> {
    override fun getValue(
        thisRef: SharedPreferencesFile,
        property: KProperty<*>
    ): Boolean {
        return if (BuildConfigUtil.isDebugConfigEnabled()) {
            thisRef.getBoolean(key, defaultValue)
        } else {
            defaultValue
        }
    }

    override fun setValue(
        thisRef: SharedPreferencesFile,
        property: KProperty<*>,
        value: Boolean
    ) {
        // Writes are stored in every build, even though only a debug build ever reads them back.
        thisRef.updateBoolean(key, value)
    }
}
