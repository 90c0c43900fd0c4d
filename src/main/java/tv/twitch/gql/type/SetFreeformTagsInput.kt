/*
 * Holds a content ID, its FreeformContentType and a list of freeform tag names as input.
 */
package tv.twitch.gql.type

data class SetFreeformTagsInput(
  val contentID: String,
  val contentType: FreeformContentType,
  val freeformTagNames: List<String>,
)
