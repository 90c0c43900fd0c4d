/*
 * Holds an id, login, display name and optional profile image URL, plus a nullable hosting.stream
 * that pairs its __typename with a StreamModelFragment.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class HostedStreamModelFragment(
  val id: String,
  val login: String,
  val profileImageURL: String?,
  val displayName: String,
  val hosting: Hosting?,
) : Fragment.Data {
  data class Hosting(
    val stream: Stream?,
  )

  data class Stream(
    val __typename: String,
    val streamModelFragment: StreamModelFragment,
  )
}
