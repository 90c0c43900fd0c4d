/*
 * Input object whose two fields default to Optional.Absent and are left out unless set.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class AndroidPaymentTrackingDataInput(
  val deviceID: Optional<String?> = Optional.Absent,
  val locale: Optional<String?> = Optional.Absent
)
