/*
 * Carries a social-media link update. channelID and id are required, while index, title and url
 * are Optionals that may be left Absent. There are no defaults, so a caller passes Optional.Absent
 * explicitly for each field it skips.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

class UpdateSocialMediaInput(
  val channelID: String,
  val id: String,
  val index: Optional<Int>,
  val title: Optional<String>,
  val url: Optional<String>
) {
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is UpdateSocialMediaInput) return false
    if (channelID != o.channelID) return false
    if (id != o.id) return false
    if (index != o.index) return false
    if (title != o.title) return false
    if (url != o.url) return false
    return true
  }

  /**
   * Combines the hashes in field order with multiplier 31, which keeps hashing consistent with the
   * five-field equals above.
   */
  override fun hashCode(): Int {
    var result = channelID.hashCode()
    result = 31 * result + id.hashCode()
    result = 31 * result + index.hashCode()
    result = 31 * result + title.hashCode()
    result = 31 * result + url.hashCode()
    return result
  }

  override fun toString(): String =
      "UpdateSocialMediaInput(channelID=$channelID, id=$id, index=$index, title=$title, url=$url)"
}
