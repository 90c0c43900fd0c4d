/*
 * Parsed emote prefix: name and state are required, while isEditable may be null or absent.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.EmoticonPrefixState
import tv.twitch.gql.type.PurchaseOrderState

data class EmotePrefixFragment(
  val isEditable: Boolean?,
  val name: String,
  val state: EmoticonPrefixState,
) : Fragment.Data
