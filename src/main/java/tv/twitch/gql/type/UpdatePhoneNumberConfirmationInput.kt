package tv.twitch.gql.type

/**
 * All three fields are required; nothing here can be left out.
 */
data class UpdatePhoneNumberConfirmationInput(
  val oneTimePassword: String,
  val phoneNumber: String,
  val userID: String,
)
