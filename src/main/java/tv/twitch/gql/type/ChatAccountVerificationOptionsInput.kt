/*
 * Groups email and phone chat verification settings into one GraphQL input, each pairing a
 * ChatVerificationMode with a ChatPartialVerificationConfigInput.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Optional.Absent, so it is left out of the input unless set.
 */
data class ChatAccountVerificationOptionsInput(
  val emailVerificationMode: Optional<ChatVerificationMode?> = Optional.Absent,
  val isModeratorExempt: Optional<Boolean?> = Optional.Absent,
  val isSubscriberExempt: Optional<Boolean?> = Optional.Absent,
  val isVIPExempt: Optional<Boolean?> = Optional.Absent,
  val partialEmailVerificationConfig: Optional<ChatPartialVerificationConfigInput?> = Optional.Absent,
  val partialPhoneVerificationConfig: Optional<ChatPartialVerificationConfigInput?> = Optional.Absent,
  val phoneVerificationMode: Optional<ChatVerificationMode?> = Optional.Absent,
)
