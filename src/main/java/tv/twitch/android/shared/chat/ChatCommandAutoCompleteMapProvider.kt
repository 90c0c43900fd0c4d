/*
 * Suggests slash commands for chat autocomplete from a fixed list of six moderation commands,
 * matched by case-insensitive prefix.
 */
package tv.twitch.android.shared.chat

class ChatCommandAutoCompleteMapProvider : IAutoCompleteMapProvider<String> {

    private var commands: List<String> = listOf(
        "/ban",
        "/unban",
        "/mod",
        "/unmod",
        "/timeout",
        "/untimeout"
    )

    private val comparator = Comparator { a: String, b: String -> a.compareTo(b, ignoreCase = true)}

    /**
     * An empty input matches every command. For example, "/UN" yields "/unban", "/unmod" and
     * "/untimeout", sorted alphabetically ignoring case.
     */
    override fun getFilteredMap(charSequence: CharSequence): MutableList<String> {
        return commands
            .filter { command -> command.startsWith(charSequence, ignoreCase = true) }
            .sortedWith(comparator)
            .toMutableList()
    }

    override fun containsKey(key: String): Boolean {
        return commands.contains(key)
    }

    override fun getValue(key: String): String? {
        return key
    }

    override fun clearMap() {}
}
