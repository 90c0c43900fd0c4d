/*
 * Input made of two required non-null strings, address and key, with no optional fields.
 */
package tv.twitch.gql.type

data class RegenerateVerificationCodeInput(
  val address: String,
  val key: String
)
