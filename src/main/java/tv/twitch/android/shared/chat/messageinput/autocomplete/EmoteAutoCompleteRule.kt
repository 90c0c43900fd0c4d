package tv.twitch.android.shared.chat.messageinput.autocomplete

/**
 * Suggests emotes for the word being typed when it starts with ":" and has at least one character
 * after it. The chosen emote replaces the whole word, colon included.
 */
class EmoteAutoCompleteRule : AutoCompleteRule() {
    fun canAutoComplete(text: CharSequence): Boolean {
        val word = lastWord(text)
        return word.length > EMOTE_PREFIX.length && word.startsWith(EMOTE_PREFIX)
    }

    /**
     * The index of the ":" that starts the last word, or 0 when the last word is no emote code.
     */
    fun findTokenStart(text: CharSequence): Int = if (canAutoComplete(text)) lastWordStart(text) else 0

    private companion object {
        const val EMOTE_PREFIX = ":"
    }
}
