package tv.twitch.android.shared.chat

/**
 * A source of chat input suggestions (user names, commands, emotes) for the typed text.
 */
interface IAutoCompleteMapProvider<T> {
    /**
     * The suggestions for [charSequence], best first.
     */
    fun getFilteredMap(charSequence: CharSequence): List<T>

    fun containsKey(key: String): Boolean

    /**
     * What a suggestion named [key] puts into the input, or null if [key] is unknown.
     */
    fun getValue(key: String): T?

    fun clearMap()
}
