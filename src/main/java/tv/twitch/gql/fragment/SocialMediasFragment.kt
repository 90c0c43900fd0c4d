/*
 * Holds an optional list of social media entries with id, optional name, title and url.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class SocialMediasFragment(
  val socialMedias: List<SocialMedia>?,
) : Fragment.Data {
  data class SocialMedia(
    val id: String,
    val name: String?,
    val title: String,
    val url: String,
  )
}
