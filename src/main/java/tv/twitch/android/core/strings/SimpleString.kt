package tv.twitch.android.core.strings

/**
 * A StringResource holding text that needs no lookup.
 */
internal data class SimpleString(val text: String) : StringResource()
