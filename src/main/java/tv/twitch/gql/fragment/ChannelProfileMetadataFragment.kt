/*
 * Holds a type name, the embedded social-media fragment, and an optional home whose optional
 * preferences carry a required hero preset.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.HeroPreset

data class ChannelProfileMetadataFragment(
  val __typename: String,
  val socialMediasFragment: SocialMediasFragment,
  val home: Home?,
) : Fragment.Data {
  data class Home(
    val preferences: Preferences?,
  )

  data class Preferences(
    val heroPreset: HeroPreset,
  )
}
