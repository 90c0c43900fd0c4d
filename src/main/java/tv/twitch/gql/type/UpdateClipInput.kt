/*
 * Clip update input; title has no default, so callers always pass an Optional.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

data class UpdateClipInput(
  val slug: String,
  val title: Optional<String?>,
)
