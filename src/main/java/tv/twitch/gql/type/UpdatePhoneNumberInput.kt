package tv.twitch.gql.type

/**
 * Both fields are non-null strings and must always be supplied.
 */
data class UpdatePhoneNumberInput(
  val phoneNumber: String,
  val userID: String,
)
