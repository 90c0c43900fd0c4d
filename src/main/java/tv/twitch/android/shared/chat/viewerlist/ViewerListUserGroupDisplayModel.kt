/*
 * Builds the display model for each role group and pairs it with that group's usernames.
 * getGroupsWithChatters first reindexes badge URLs by badge set id and keeps only the broadcaster,
 * staff, moderator and vip entries. It then creates five models in a fixed order, broadcaster,
 * staff, moderators, vips, viewers, taking each expanded flag from expandedStates or defaulting to
 * true. Groups with no chatters are removed before returning.
 */
package tv.twitch.android.shared.chat.viewerlist

import androidx.annotation.StringRes
import tv.twitch.android.models.ImageSource
import tv.twitch.android.models.chat.Chatters
import tv.twitch.android.shared.api.pub.BadgeKey

data class ViewerListUserGroupDisplayModel(
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val badge: ImageSource?,
    val viewerGroup: ViewerListUserGroup,
    val expanded: Boolean
) {
    companion object {
        fun getGroupsWithChatters(
            badges: Map<BadgeKey, String>,
            chatters: Chatters,
            expandedStates: Map<ViewerListUserGroup, Boolean>
        ): Map<ViewerListUserGroupDisplayModel, List<String>> {
            val chatterBadges = mutableMapOf<String, String>()

            // Only the set id of each BadgeKey is kept, so if two keys share a set id, the one
            // iterated last overwrites the other's URL.
            badges.forEach {
                chatterBadges[it.key.setId] = it.value
            }

            val supportedChatBadges = mutableMapOf<String, String>()
            chatterBadges.forEach {
                // The viewer group is never in this list, so it always gets a null badge and falls
                // back to its local icon.
                val requiredKeys = listOf("broadcaster", "staff", "moderator", "vip")
                if (requiredKeys.contains(it.key)) {
                    supportedChatBadges[it.key] = it.value
                }
            }

            // mapOf keeps insertion order, and the keys never collide because each model has a
            // different viewerGroup. That order is the order the groups are later shown in.
            val groups = mapOf(
                broadcasterGroup(
                    supportedChatBadges["broadcaster"],
                    expandedStates[ViewerListUserGroup.BROADCASTER] ?: true
                ) to chatters.broadcasters,
                staffGroup(
                    supportedChatBadges["staff"],
                    expandedStates[ViewerListUserGroup.STAFF] ?: true
                ) to chatters.staff,
                moderatorGroup(
                    supportedChatBadges["moderator"],
                    expandedStates[ViewerListUserGroup.MODERATOR] ?: true
                ) to chatters.moderators,
                vipGroup(
                    supportedChatBadges["vip"],
                    expandedStates[ViewerListUserGroup.VIP] ?: true
                ) to chatters.vips,
                viewerGroup(
                    null,
                    expandedStates[ViewerListUserGroup.VIEWER] ?: true
                ) to chatters.viewers,
            )

            // filter keeps the original order. For example, with no staff and no vips, the result
            // holds broadcaster, moderators and viewers in that order.
            return groups
                .filter { group ->
                    group.value.isNotEmpty()
                }
        }
    }
}
