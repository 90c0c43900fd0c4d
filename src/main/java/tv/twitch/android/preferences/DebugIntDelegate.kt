/*
 * Int property delegate over a SharedPreferencesFile: reads fall back to the default unless debug
 * config is enabled, while writes always go to storage.
 */
package tv.twitch.android.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import tv.twitch.android.core.buildconfig.BuildConfigUtil

class DebugIntDelegate(private val key: String, private val defaultValue: Int) :
        ReadWriteProperty<SharedPreferencesFile, Int> {
    override fun getValue(
        thisRef: SharedPreferencesFile,
        property: KProperty<*>
    ): Int {
        return if (BuildConfigUtil.isDebugConfigEnabled()) {
            thisRef.getInt(key, defaultValue)
        } else {
            defaultValue
        }
    }

    override fun setValue(
        thisRef: SharedPreferencesFile,
        property: KProperty<*>,
        value: Int
    ) {
        // Stored even when reads ignore it, so the value takes effect once debug config turns on.
        thisRef.updateInt(key, value)
    }
}
