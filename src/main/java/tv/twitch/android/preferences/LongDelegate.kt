package tv.twitch.android.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Long property kept in the owning file under [key]; reads give [defaultValue] until a value
 * has been written.
 */
class LongDelegate(private val key: String, private val defaultValue: Long) :
        ReadWriteProperty<SharedPreferencesFile, Long> {

    /**
     * The same delegate for callers that name the arguments `name` and `default`. The unused last
     * parameter only keeps the two constructors apart; positional calls use the primary one.
     */
    constructor(name: String, default: Long, @Suppress("UNUSED_PARAMETER") unused: Unit = Unit) :
        this(key = name, defaultValue = default)

    override fun getValue(
        thisRef: SharedPreferencesFile,
        property: KProperty<*>
    ): Long {
        return thisRef.getLong(key, defaultValue)
    }

    override fun setValue(
        thisRef: SharedPreferencesFile,
        property: KProperty<*>,
        value: Long
    ) {
        thisRef.updateLong(key, value)
    }
}
