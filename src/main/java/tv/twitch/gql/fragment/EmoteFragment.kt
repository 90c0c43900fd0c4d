/*
 * Immutable value holding one emote's parsed fields; id and token are required, the other three
 * may be null.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.EmoteAssetType
import tv.twitch.gql.type.EmoteType

data class EmoteFragment(
  val id: String,
  val setID: String?,
  val token: String,
  val assetType: EmoteAssetType?,
  val type: EmoteType?,
) : Fragment.Data
