/*
 * Holds one string key and one string value as an immutable data class.
 */
package tv.twitch.gql.type

data class OfferTagBindingInput(
  val key: String,
  val value: String,
)
