/*
 * Groups the channel ID, title and URL needed to create a social media entry; none of them is
 * optional.
 */
package tv.twitch.gql.type

data class CreateSocialMediaInput(
  val channelID: String,
  val title: String,
  val url: String,
)
