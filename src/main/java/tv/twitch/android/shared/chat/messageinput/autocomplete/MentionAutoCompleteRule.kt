package tv.twitch.android.shared.chat.messageinput.autocomplete

/**
 * Suggests user names for the word being typed when it starts with "@". The suggestion replaces
 * what follows the "@".
 */
class MentionAutoCompleteRule : AutoCompleteRule() {
    fun canAutoComplete(text: CharSequence): Boolean = lastWord(text).startsWith(MENTION_PREFIX)

    /**
     * The index just after the "@" of the last word, or 0 when the last word is no mention.
     */
    fun findTokenStart(text: CharSequence): Int {
        return if (canAutoComplete(text)) lastWordStart(text) + MENTION_PREFIX.length else 0
    }

    private companion object {
        const val MENTION_PREFIX = "@"
    }
}

/**
 * The index where the last word of [text] starts (after its last whitespace).
 */
internal fun lastWordStart(text: CharSequence): Int = text.indexOfLast { Character.isWhitespace(it) } + 1

internal fun lastWord(text: CharSequence): CharSequence = text.subSequence(lastWordStart(text), text.length)
