/*
 * Groups four strings, category, channel ID, platform and setting state, as one input object.
 */
package tv.twitch.gql.type

data class SetChannelNotificationSettingInput(
  val category: String,
  val channelID: String,
  val platform: String,
  val settingState: String,
)
