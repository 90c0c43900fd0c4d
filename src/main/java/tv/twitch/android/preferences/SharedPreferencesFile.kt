/*
 * Wraps one SharedPreferences instance with typed getters and setters keyed by string. Each getter
 * returns the stored value, or the caller's default when the key is absent or holds another type;
 * in the second case the ClassCastException is first handed to ThrowableUtil.throwInDebug. Every
 * write opens its own editor and calls apply(), so memory updates at once and disk writes happen
 * later. String sets are stored as JSON array text under one string key, so getStringSet and
 * updateStringSet must be used as a pair.
 */
package tv.twitch.android.preferences

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray
import tv.twitch.android.util.NullableUtils
import tv.twitch.android.util.ThrowableUtil

open class SharedPreferencesFile(val context: Context, val preferences: SharedPreferences) {

    /**
     * Opens the named preferences file, private unless another mode is passed.
     */
    constructor(context: Context, fileName: String, mode: Int = Context.MODE_PRIVATE) :
        this(context, context.getSharedPreferences(fileName, mode))

    @JvmOverloads
    fun getString(key: String, defValue: String? = ""): String? {
        // Seeded with the default so the catch path, taken when the key holds a non-String value,
        // still returns it.
        var stringValue: String? = defValue
        try {
            stringValue = preferences.getString(key, defValue)
        } catch (e: ClassCastException) {
            ThrowableUtil.throwInDebug(e, "Failed to cast value for key: $key to ${String::class.java.canonicalName}, using default value: $stringValue")
        }
        return stringValue
    }

    fun getStringOrDefault(key: String, defValue: String): String {
        var stringValue = defValue
        try {
            // The elvis keeps the non-null return type should the platform call yield null.
            stringValue = preferences.getString(key, defValue) ?: stringValue
        } catch (e: ClassCastException) {
            ThrowableUtil.throwInDebug(e, "Failed to cast value for key: $key to ${String::class.java.canonicalName}, using default value: $stringValue")
        }
        return stringValue
    }

    fun updateString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        var booleanValue = defValue
        try {
            booleanValue = preferences.getBoolean(key, defValue)
        } catch (e: ClassCastException) {
            ThrowableUtil.throwInDebug(e, "Failed to cast value for key: $key to ${Boolean::class.java.canonicalName}, using default value: $booleanValue")
        }
        return booleanValue
    }

    fun updateBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getInt(key: String, defValue: Int): Int {
        var intValue = defValue
        try {
            intValue = preferences.getInt(key, defValue)
        } catch (e: ClassCastException) {
            ThrowableUtil.throwInDebug(e, "Failed to cast value for key: $key to ${Int::class.java.canonicalName}, using default value: $intValue")
        }
        return intValue
    }

    fun updateInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getLong(key: String, defValue: Long): Long {
        var longValue = defValue
        try {
            longValue = preferences.getLong(key, defValue)
        } catch (e: ClassCastException) {
            ThrowableUtil.throwInDebug(e, "Failed to cast value for key: $key to ${Long::class.java.canonicalName}, using default value: $longValue")
        }
        return longValue
    }

    fun updateLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    fun getFloat(key: String, defValue: Float): Float {
        var floatValue = defValue
        try {
            floatValue = preferences.getFloat(key, defValue)
        } catch (e: ClassCastException) {
            ThrowableUtil.throwInDebug(e, "Failed to cast value for key: $key to ${Float::class.java.canonicalName}, using default value: $floatValue")
        }
        return floatValue
    }

    fun updateFloat(key: String, value: Float) {
        preferences.edit().putFloat(key, value).apply()
    }

    fun getStringSet(key: String): Set<String> {
        val stringSet = hashSetOf<String>()

        // Passing null as the default means a missing key skips parsing and returns an empty set.
        val jsonString = getString(key, null)
        if (jsonString != null) {
            try {
                // Malformed text makes this constructor throw before any item is added, so the
                // catch below leaves the set empty.
                val jsonArray = JSONArray(jsonString)
                // Entries are read by index; for stored text ["a","a","b"] the hash set ends up as
                // {a, b}, with duplicates merged and no order kept.
                val count = jsonArray.length()
                (0 until count).forEach { index ->
                    NullableUtils.ifStringNotEmpty(jsonArray.optString(index, null)) { item ->
                        stringSet.add(item)
                    }
                }
            } catch (e: Exception) {
                // ignore expecting malformed or empty json string if a string set hasn't been saved
            }
        }

        return stringSet
    }

    fun updateStringSet(key: String, valueSet: Set<String>) {
        // Set iteration order decides array order; an empty set is stored as "[]", which reads
        // back as an empty set.
        val jsonArray = JSONArray()
        valueSet.forEach { value ->
            jsonArray.put(value)
        }
        updateString(key,jsonArray.toString())
    }

    fun remove(key: String) {
        preferences.edit().apply {
            remove(key)
            apply()
        }
    }

    /**
     * All keys are removed through one editor and a single apply(), so they are committed
     * together.
     */
    fun remove(keys: List<String>) {
        preferences.edit().apply {
            keys.forEach { remove(it) }
            apply()
        }
    }

    fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    /**
     * Removes every key in this file, not only the ones written through this class.
     */
    fun clear() {
        preferences.edit().clear().apply()
    }
}
