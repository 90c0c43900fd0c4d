/*
 * Pairs an IRC sub-command with a list of capabilities, compared, hashed and printed by value over
 * both fields.
 */
package tv.twitch.chat.library.internal

internal class IrcCapabilities(
    private val subCommand: String,
    val capabilities: List<IrcCapability>
) {
    override fun toString(): String {
        return "IrcCapabilities(subCommand=$subCommand, capabilities=$capabilities)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IrcCapabilities) return false

        if (subCommand != other.subCommand) return false
        // List equality depends on order, so the same capabilities in another order are unequal.
        if (capabilities != other.capabilities) return false

        return true
    }

    override fun hashCode(): Int {
        var result = subCommand.hashCode()
        // Combines both field hashes with the multiplier 31, keeping hashCode consistent with
        // equals.
        result = 31 * result + capabilities.hashCode()
        return result
    }
}
