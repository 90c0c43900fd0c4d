package tv.twitch.gql.type

// Input Object Start
data class MobileDeviceInfo(
  val make: String,
  val model: String,
  val os: String,
  val osVersion: String,
)
// Input Object End
