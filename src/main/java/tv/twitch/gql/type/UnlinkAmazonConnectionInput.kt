/*
 * Input whose userID defaults to Optional.Absent, so the field is omitted unless set.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class UnlinkAmazonConnectionInput(
  val userID: Optional<String?> = Optional.Absent,
)
