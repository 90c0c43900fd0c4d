package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.EmoteAssetType

data class EmoteFragment(
  val id: String,
  val setID: String?,
  val token: String,
  val assetType: EmoteAssetType?,
  val type: String,
) : Fragment.Data
