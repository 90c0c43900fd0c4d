/*
 * Holds the arguments for selecting a channel badge; only badgeSetVersion may be omitted.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class SelectChannelBadgeInput(
 val badgeSetID: String,
 val badgeSetVersion: Optional<String>,
 val channelID: String,
)
