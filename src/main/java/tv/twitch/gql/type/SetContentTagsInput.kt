/*
 * Pairs an author ID and a content ID, typed by ContentType, with a list of tag IDs.
 */
package tv.twitch.gql.type

data class SetContentTagsInput(
  val authorID: String,
  val contentID: String,
  val contentType: ContentType,
  val tagIDs: List<String>,
)
