/*
 * Carries cheer arguments; the five Optional fields default to Optional.Absent, so callers can
 * skip them and Apollo omits them from the request.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class SendCheerInput(
 val bits: Int,
 val content: String,
 val id: String,
 val imageID: Optional<String> = Optional.Absent,
 val isAnonymous: Optional<Boolean> = Optional.Absent,
 val isAutoModEnabled: Optional<Boolean> = Optional.Absent,
 val roomID: Optional<String> = Optional.Absent,
 val shouldCheerAnyway: Optional<Boolean> = Optional.Absent,
 val targetID: String,
)
