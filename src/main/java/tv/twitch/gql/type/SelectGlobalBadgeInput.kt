/*
 * Holds the arguments for selecting a global badge, which needs no channel ID.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class SelectGlobalBadgeInput(
 val badgeSetID: String,
 val badgeSetVersion: Optional<String>,
)
