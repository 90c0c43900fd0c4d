package tv.twitch.chat.library

object ColorParser {
    /**
     * Parse the given color string into a color.
     *
     * If [color] is not of a valid format, a default color based on [userName] will be returned.
     *
     * @param color The color string to parse.
     * @param userName The user name to be used to generate a default color if [color] is not valid.
     * @return A color generated from [color] or a default color based on [userName] if [color]
     * is not of a valid format.
     */
    fun parseColor(color: String?, userName: String): UInt {
        // "#" means hex, a leading digit means decimal. Alpha is forced opaque, so "#FF0000"
        // becomes 0xFFFF0000. Anything unparsable falls back to the name-based color.
        return color
            ?.takeIf { it.uppercase().isNotEmpty() }
            ?.let {
                if (it[0] == '#') {
                    Pair(it.trim('#'), 16)
                } else if (it[0].digitToIntOrNull() in 0..9) {
                    Pair(it, 10)
                } else {
                    null
                }
            }
            ?.let { it.first.toUIntOrNull(it.second) }
            ?.or(0xff000000u)
            ?: defaultColorARGB(userName)
    }

    private fun defaultColorARGB(userName: String): UInt {
        // Lowercasing makes the fallback color the same for any casing of the name.
        return defaultChatUserColors[Math.abs(userName.lowercase().hashCode() % defaultChatUserColors.count())]
    }

    /**
     * Opaque ARGB values.
     */
    private val defaultChatUserColors = listOf(
        0xFFFF0000,
        0xFF0000FF,
        0xFF008000,
        0xFFB22222,
        0xFFFF7F50,
        0xFF9ACD32,
        0xFFFF4500,
        0xFF2E8B57,
        0xFFDAA520,
        0xFFD2691E,
        0xFF5F9EA0,
        0xFF1E90FF,
        0xFFFF69B4,
        0xFF8A2BE2,
        0xFF00FF7F,
    ).map { it.toUInt() }
}
