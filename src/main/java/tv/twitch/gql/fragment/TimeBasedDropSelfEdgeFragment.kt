/*
 * Model holding a required self object with watched minutes, two required flags and an optional
 * dropInstanceID.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class TimeBasedDropSelfEdgeFragment(
  val self: Self,
) : Fragment.Data {
  data class Self(
    val currentMinutesWatched: Int,
    val hasPreconditionsMet: Boolean,
    val isClaimed: Boolean,
    val dropInstanceID: String?,
  )
}
