/*
 * Fetches badge maps keyed by BadgeKey, either per channel or global.
 */
package tv.twitch.android.shared.api.pub

import io.reactivex.Single

interface IChatBadgesApi {
    fun getChannelBadges(channelID: String): Single<Map<BadgeKey, String>>
    fun getGlobalBadges(): Single<Map<BadgeKey, String>>
}
