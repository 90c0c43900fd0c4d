package tv.twitch.gql.type

// @generated
data class ReadNotificationsInput(
  val ids: List<String>
)
