/*
 * Stands in for a class of the chat library (tv.twitch.chat.library) that the project's copy of
 * the library lacks; written from its callers, with only the members they use.
 */
package tv.twitch.chat.library.model

data class ChatUserMode(
    val moderator: Boolean = false,
    val broadcaster: Boolean = false,
    val administrator: Boolean = false,
    val staff: Boolean = false,
    val system: Boolean = false,
    val globalModerator: Boolean = false,
    val banned: Boolean = false,
    val subscriber: Boolean = false,
    val vip: Boolean = false
) {
    /**
     * Moderators, the broadcaster, admins, staff, global moderators and VIPs.
     */
    fun isPrivileged(): Boolean =
        moderator || broadcaster || administrator || staff || globalModerator || vip
}
