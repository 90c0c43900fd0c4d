/*
 * Roles that the viewer list sorts chatters into, one per group.
 */
package tv.twitch.android.shared.chat.viewerlist

enum class ViewerListUserGroup {
    BROADCASTER,
    STAFF,
    MODERATOR,
    VIP,
    VIEWER
}
