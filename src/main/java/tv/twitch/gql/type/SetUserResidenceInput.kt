/*
 * Residence input where an Optional zipCode lets an omitted value differ from an explicit null.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class SetUserResidenceInput(
  val countryCode: String,
  val userID: String,
  val zipCode: Optional<String?>,
)
