/*
 * Turns an Open presenter state into the map the V2 adapter binds. Chatters are grouped by badges
 * via ViewerListUserGroupDisplayModel, and each collapsed group keeps its key but loses its
 * usernames.
 */
@file:JvmName("ViewerListV2ViewDelegateKt")

package tv.twitch.android.shared.chat.viewerlist

import tv.twitch.android.shared.api.pub.BadgeKey

internal fun getViewerGroups(open: ViewerListV2Presenter.State.Open, sectionExpandedStates: Map<ViewerListUserGroup, Boolean>): Map<ViewerListUserGroupDisplayModel, List<String>>? {
    val chatters = open.chatters
    // Grouping needs both chatters and badges; returning null instead of an empty map marks either
    // one as absent.
    if (chatters == null) return null
    val badges: Map<BadgeKey, String> = open.badges ?: return null

    // group the users
    val groupedUsers = ViewerListUserGroupDisplayModel.getGroupsWithChatters(
        badges,
        chatters,
        sectionExpandedStates
    )

        // updating expanded
    val resultMap = mutableMapOf<ViewerListUserGroupDisplayModel, List<String>>()
    groupedUsers.entries.forEach {
        var value = it.value
        val key = it.key
        // only show usernames for expanded group
        if (!key.expanded) value = emptyList()
        resultMap[key] = value
    }
    return resultMap
}
