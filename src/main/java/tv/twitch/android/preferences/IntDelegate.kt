package tv.twitch.android.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An Int property kept in the owning file under [key]; reads give [defaultValue] until a value
 * has been written.
 */
class IntDelegate(private val key: String, private val defaultValue: Int) :
        ReadWriteProperty<SharedPreferencesFile, Int> {

    /**
     * The same delegate for callers that name the arguments `name` and `default`. The unused last
     * parameter only keeps the two constructors apart; positional calls use the primary one.
     */
    constructor(name: String, default: Int, @Suppress("UNUSED_PARAMETER") unused: Unit = Unit) :
        this(key = name, defaultValue = default)

    override fun getValue(
        thisRef: SharedPreferencesFile,
        property: KProperty<*>
    ): Int {
        return thisRef.getInt(key, defaultValue)
    }

    override fun setValue(
        thisRef: SharedPreferencesFile,
        property: KProperty<*>,
        value: Int
    ) {
        thisRef.updateInt(key, value)
    }
}
