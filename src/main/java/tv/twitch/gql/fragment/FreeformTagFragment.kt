/*
 * Holds the single required name of a freeform tag.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class FreeformTagFragment(
  val name: String,
) : Fragment.Data
