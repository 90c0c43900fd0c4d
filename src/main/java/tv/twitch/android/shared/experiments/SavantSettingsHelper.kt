/*
 * Wraps a JSONObject and passes the value stored under a key to a callback. Every method except
 * optBoolean skips the callback when the key is missing. The string, long and int readers also
 * skip it when the value has the wrong type.
 */
package tv.twitch.android.shared.experiments

import org.json.JSONObject

class SavantSettingsHelper(private val jsonObject: JSONObject) {

    fun optNonNullString(key: String, block: (String) -> Unit) {
        jsonObject.opt(key)?.let { it as? String }?.let(block)
    }

    fun optNonNullLong(key: String, block: (Long) -> Unit) {
        jsonObject.opt(key)?.let { it as? Number }?.let { block(it.toLong()) }
    }

    fun optNonNullInt(key: String, block: (Int) -> Unit) {
        // Missing or non-numeric values are skipped.
        jsonObject.opt(key)?.let { it as? Number }?.let { block(it.toInt()) }
    }

    /**
     * Only presence is checked, so a present value that can't be read as a number still reaches
     * block, as NaN.
     */
    fun optNonNullDouble(key: String, block: (Double) -> Unit) {
        if (!jsonObject.has(key)) return
        block(jsonObject.optDouble(key))
    }

    fun optNonNullStringArrayToList(key: String, block: (List<String>) -> Unit) {
        jsonObject.optJSONArray(key)?.let { jsonArray ->
            val stringList = mutableListOf<String>()
            repeat(jsonArray.length()) {
                stringList.add(jsonArray.getString(it))
            }
            block(stringList)
        }
    }

    /**
     * Always calls block; a missing value or one that can't be read as a boolean arrives as false.
     */
    fun optBoolean(key: String, block: (Boolean) -> Unit) {
        block(jsonObject.optBoolean(key))
    }
}
