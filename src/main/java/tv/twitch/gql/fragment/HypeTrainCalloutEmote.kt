/*
 * Holds two required strings, id and token.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class HypeTrainCalloutEmote(
  val id: String,
  val token: String,
) : Fragment.Data
