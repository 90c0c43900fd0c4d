package tv.twitch.gql.type

// Input Object Start
data class MobileAdIdentityInput(
  val deviceInfo: MobileDeviceInfo,
  val lmt: Boolean,
  val mAID: String,
  val platform: AdPlatform,
  val userAgent: String,
)
// Input Object End
