/*
 * Carries the arguments for a user update: userID is required, and each other field defaults to
 * Optional.Absent, so it is left out unless set.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class UpdateUserInput(
  val deletePhoneNumber: Optional<Boolean?> = Optional.Absent,
  val description: Optional<String?> = Optional.Absent,
  val displayName: Optional<String?> = Optional.Absent,
  val email: Optional<String?> = Optional.Absent,
  val includeVerificationCode: Optional<Boolean?> = Optional.Absent,
  val userID: String,
)
