/*
 * Game model from a response: id, name and displayName are required, the counts and image URLs may
 * be null, and each game tag wraps a tag fragment.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class GameModelFragment(
  val id: String,
  val name: String,
  val viewersCount: Int?,
  val followersCount: Int?,
  val displayName: String,
  val broadcastersCount: Int?,
  val boxArtURL: String?,
  val gameTags: List<GameTag>?,
  val coverURL: String?,
) : Fragment.Data {
  data class GameTag(
    val __typename: String,
    val tagModelFragment: TagModelFragment,
  )
}
