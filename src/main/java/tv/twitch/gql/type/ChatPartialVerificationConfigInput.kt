/*
 * Describes partial verification rules as GraphQL input: minimum account and follower ages in
 * minutes, each with a flag turning it on.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

/**
 * Fields left as Optional.Absent are omitted from the input entirely.
 */
data class ChatPartialVerificationConfigInput(
  val minimumAccountAgeInMinutes: Optional<Int?> = Optional.Absent,
  val minimumFollowerAgeInMinutes: Optional<Int?> = Optional.Absent,
  val shouldRestrictBasedOnAccountAge: Optional<Boolean?> = Optional.Absent,
  val shouldRestrictBasedOnFollowerAge: Optional<Boolean?> = Optional.Absent,
  val shouldRestrictFirstTimeChatters: Optional<Boolean?> = Optional.Absent,
)
