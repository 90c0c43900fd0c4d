/*
 * Turns lists of badge fragments from GraphQL into a map from badge set and version to one image
 * URL. The URL size is chosen from the device's screen density.
 */
package tv.twitch.android.shared.api.two.chatbadges

import android.content.Context

import javax.inject.Inject

import tv.twitch.android.shared.api.pub.BadgeKey
import tv.twitch.gql.BroadcastBadgesQuery
import tv.twitch.gql.GlobalBadgesQuery
import tv.twitch.gql.fragment.UserBadgeFragment

class ChatBadgeParser @Inject constructor(
    private val context: Context
) {

    /**
     * A null list gives a null map. Null entries and entries without a fragment are dropped. If
     * two badges share a key, toMap keeps the later one.
     */
    fun parseGlobalBadges(badges: List<GlobalBadgesQuery.Badge?>?) =
        badges?.mapNotNull { item -> item?.userBadgeFragment?.let(::pairForBadge) }?.toMap()

    fun parseChannelBadges(badges: List<BroadcastBadgesQuery.BroadcastBadge?>?) =
        badges?.mapNotNull { item -> item?.userBadgeFragment?.let(::pairForBadge) }?.toMap()

    private fun pairForBadge(badge: UserBadgeFragment) = toBadgeKey(badge) to getBestImageUrl(badge)

    /**
     * The comparisons are strict. Density 3.0 picks the double image, 3.5 picks the quadruple, and
     * exactly 1.5 falls through to the normal image.
     */
    private fun getBestImageUrl(badge: UserBadgeFragment) = when {
        context.resources.displayMetrics.density > 3 -> badge.imageUrlQuadruple
        context.resources.displayMetrics.density > 1.5 -> badge.imageUrlDouble
        else -> badge.imageUrlNormal
    }

    private fun toBadgeKey(badge: UserBadgeFragment) = BadgeKey(setId = badge.setID, version = badge.version)
}
