package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.PurchaseOrderState

data class EmotePrefixFragment(
  val isEditable: String?,
  val name: String,
  val state: PurchaseOrderState,
) : Fragment.Data
