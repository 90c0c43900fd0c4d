/*
 * Carries the category, platform and setting state strings, without the channel ID that
 * SetChannelNotificationSettingInput has.
 */
package tv.twitch.gql.type

data class SetNotificationSettingInput(
  val category: String,
  val platform: String,
  val settingState: String,
)
