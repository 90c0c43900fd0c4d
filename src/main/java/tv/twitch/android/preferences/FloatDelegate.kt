package tv.twitch.android.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Float property kept in the owning file under [key]; reads give [defaultValue] until a value
 * has been written.
 */
class FloatDelegate(private val key: String, private val defaultValue: Float) :
        ReadWriteProperty<SharedPreferencesFile, Float> {
    override fun getValue(
        thisRef: SharedPreferencesFile,
        property: KProperty<*>
    ): Float {
        return thisRef.getFloat(key, defaultValue)
    }

    override fun setValue(
        thisRef: SharedPreferencesFile,
        property: KProperty<*>,
        value: Float
    ) {
        thisRef.updateFloat(key, value)
    }
}
