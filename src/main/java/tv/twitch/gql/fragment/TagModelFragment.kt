/*
 * Immutable value for one tag read from a GraphQL response, where all seven fields are required
 * and scope is a TagScope.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.TagScope

data class TagModelFragment(
  val id: String,
  val localizedName: String,
  val tagName: String,
  val isAutomated: Boolean,
  val isLanguageTag: Boolean,
  val localizedDescription: String,
  val scope: TagScope,
) : Fragment.Data
