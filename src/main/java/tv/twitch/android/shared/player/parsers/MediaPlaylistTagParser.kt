package tv.twitch.android.shared.player.parsers

import javax.inject.Inject

/**
 * Reads the attribute list of an HLS media playlist tag (`#EXT-X-DATERANGE:ID="a",CLASS="b"`) into
 * a map of attribute name to value; quoted values lose their quotes and may hold commas.
 */
class MediaPlaylistTagParser @Inject constructor() {

    fun parseTag(tag: String): Map<String, String> {
        val attributes = LinkedHashMap<String, String>()
        val list = tag.substringAfter(':', "")
        var index = 0
        while (index < list.length) {
            val equals = list.indexOf('=', index)
            if (equals < 0) break
            val name = list.substring(index, equals).trim()
            var valueEnd: Int
            val value: String
            if (equals + 1 < list.length && list[equals + 1] == '"') {
                val closingQuote = list.indexOf('"', equals + 2).let { if (it < 0) list.length else it }
                value = list.substring(equals + 2, closingQuote)
                valueEnd = closingQuote + 1
            } else {
                valueEnd = list.indexOf(',', equals + 1).let { if (it < 0) list.length else it }
                value = list.substring(equals + 1, valueEnd)
            }
            attributes[name] = value
            valueEnd = list.indexOf(',', valueEnd).let { if (it < 0) list.length else it }
            index = valueEnd + 1
        }
        return attributes
    }
}
