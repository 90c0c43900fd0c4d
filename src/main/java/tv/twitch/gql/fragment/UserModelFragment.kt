/*
 * Holds a parsed user: id, login, displayName, createdAt and hasTurbo are non-null, while
 * chatColor, description, both image URLs and roles may be null.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class UserModelFragment(
  val id: String,
  val login: String,
  val displayName: String,
  val chatColor: String?,
  val description: String?,
  val profileImageURL: String?,
  val bannerImageURL: String?,
  val roles: Roles?,
  val createdAt: String,
  val hasTurbo: Boolean,
) : Fragment.Data {
  data class Roles(
    val isStaff: Boolean?,
  )
}
