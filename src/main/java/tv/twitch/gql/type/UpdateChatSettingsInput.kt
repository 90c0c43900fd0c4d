/*
 * Chat-settings mutation input where only channelID is required; each other setting defaults to
 * Absent and is left out of the request.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

/**
 * Wrapping a value in Optional.Present sends it; Present(null) sends an explicit null, unlike
 * Absent, which sends nothing.
 */
data class UpdateChatSettingsInput(
  val accountVerificationOptions: Optional<ChatAccountVerificationOptionsInput?> = Optional.Absent,
  val autoModLevel: Optional<Int?> = Optional.Absent,
  val channelID: String,
  val chatDelayInMs: Optional<Int?> = Optional.Absent,
  val followersOnlyDurationMinutes: Optional<Int?> = Optional.Absent,
  val hideLinks: Optional<Boolean?> = Optional.Absent,
  val isBroadcasterLanguageModeEnabled: Optional<Boolean?> = Optional.Absent,
  val isEmoteOnlyModeEnabled: Optional<Boolean?> = Optional.Absent,
  val isOptedOutOfGlobalBannedWordsList: Optional<Boolean?> = Optional.Absent,
  val isUniqueChatModeEnabled: Optional<Boolean?> = Optional.Absent,
  val requireVerifiedAccount: Optional<Boolean?> = Optional.Absent,
  val rules: Optional<List<String>?> = Optional.Absent,
  val slowModeDurationSeconds: Optional<Int?> = Optional.Absent,
)
