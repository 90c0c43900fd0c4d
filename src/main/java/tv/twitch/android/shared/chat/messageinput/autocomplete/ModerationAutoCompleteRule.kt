package tv.twitch.android.shared.chat.messageinput.autocomplete

/**
 * Suggests moderation commands ("/ban", "/timeout" ...) to users who can moderate the channel,
 * while the input holds only the command being typed. Once a command that names a user is
 * followed by a space, the user name after it is what gets completed.
 */
class ModerationAutoCompleteRule(private var canMod: Boolean) : AutoCompleteRule() {

    fun setCanMod(canMod: Boolean) {
        this.canMod = canMod
    }

    fun canAutoComplete(text: CharSequence): Boolean {
        return canMod && text.startsWith(COMMAND_PREFIX) && text.none { Character.isWhitespace(it) }
    }

    /**
     * True for a user command followed by one space and the start of a user name, e.g. "/ban an".
     */
    fun isCommandAgainstUser(text: CharSequence): Boolean {
        if (!canMod) {
            return false
        }
        val parts = text.split(' ')
        return parts.size == 2 && parts[0].lowercase() in USER_COMMANDS &&
            parts[1].none { Character.isWhitespace(it) }
    }

    /**
     * 0 for a command being typed, the start of the user name after a user command, else 0.
     */
    fun findTokenStart(text: CharSequence): Int = if (isCommandAgainstUser(text)) lastWordStart(text) else 0

    private companion object {
        const val COMMAND_PREFIX = "/"
        val USER_COMMANDS = setOf("/ban", "/unban", "/mod", "/unmod", "/timeout", "/untimeout")
    }
}
