/*
 * Holds three required strings: id, displayName and login.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class HypeTrainConductorUser(
  val id: String,
  val displayName: String,
  val login: String,
) : Fragment.Data
