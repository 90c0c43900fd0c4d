/*
 * Input for updating one whisper thread, identified by threadID. Each other field is non-null and
 * defaults to Absent, so only Present values are sent.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class UpdateWhisperThreadInput(
  val isArchived: Optional<Boolean> = Optional.Absent,
  val isMuted: Optional<Boolean> = Optional.Absent,
  val isSpam: Optional<Boolean> = Optional.Absent,
  val lastReadMessageID: Optional<String> = Optional.Absent,
  val removeWhitelist: Optional<Boolean> = Optional.Absent,
  val threadID: String,
)
