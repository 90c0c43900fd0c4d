package tv.twitch.android.shared.chat

import java.util.Locale

class ChatUserAutoCompleteMapProvider : IAutoCompleteMapProvider<String> {
    private val MAX_AUTOCOMPLETE_SET_SIZE = 400
    private val displayToUserNames: LinkedHashMap<String, String> = LinkedHashMap(MAX_AUTOCOMPLETE_SET_SIZE)
    private var broadcasterDisplayName: String? = null
    private val comparator = Comparator<String> { o1, o2 ->
        o1.compareTo(
            o2,
            ignoreCase = true
        )
    }

    override fun getFilteredMap(charSequence: CharSequence): MutableList<String> {
        // Locale.ROOT keeps lowercasing independent of the device language.
        val lowercasePrefix = charSequence.toString().lowercase(Locale.ROOT)
        val filteredMap = displayToUserNames.filter {
            it.key.lowercase(Locale.ROOT).startsWith(lowercasePrefix) || it.value.lowercase(Locale.ROOT).startsWith(lowercasePrefix)
        }
        // Entries that only contain the prefix somewhere else; prefix matches are already listed above
        val filteredSecondMap = displayToUserNames.filter {
            !it.key.lowercase(Locale.ROOT).startsWith(lowercasePrefix) && !it.value.lowercase(Locale.ROOT).startsWith(lowercasePrefix)
                && (it.key.lowercase(Locale.ROOT).contains(lowercasePrefix) || it.value.lowercase(Locale.ROOT).contains(lowercasePrefix))
        }

        // Prefix matches come first, then names that only contain the text, each sorted
        // case-insensitively. For "an", "Annie" comes before "Dan".
        return filteredMap.keys.sortedWith(comparator).toMutableList().apply {
            addAll(filteredSecondMap.keys.sortedWith(comparator).toMutableList())
        }
    }

    /**
     * Add a name mapping and prevent it from being removed from the list.
     */
    fun addIrremovable(key: String, value: String) {
        // Only one name is protected; a later call moves protection to the new key.
        broadcasterDisplayName = key
        addMapping(key, value)
    }

    /** Adds or replaces a mapping. When the map is at its limit, the oldest entry other than the broadcaster is removed first. */
    @Synchronized
    fun addMapping(key: String, value: String) {
        // remove() returns null only for a new key, so eviction happens only when a new name would
        // exceed the limit. Re-adding an existing key moves it to the newest position.
        if (displayToUserNames.remove(key) == null && displayToUserNames.size >= MAX_AUTOCOMPLETE_SET_SIZE) {
            // Keys are unique, so at most one matches the broadcaster. At the limit of 400 there
            // is always another key, and first{} cannot throw.
            val keyToRemove = displayToUserNames.keys.first { it != broadcasterDisplayName }
            displayToUserNames.remove(keyToRemove)
        }
        displayToUserNames[key] = value
    }

    override fun containsKey(key: String): Boolean {
        return displayToUserNames.containsKey(key)
    }

    override fun getValue(key: String): String? {
        return displayToUserNames[key]
    }

    override fun clearMap() {
        displayToUserNames.clear()
    }
}
