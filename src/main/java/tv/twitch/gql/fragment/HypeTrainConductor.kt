/*
 * Holds a participation source plus a list of Participation and one User. Each of these pairs its
 * __typename with the fields of another fragment read from the same JSON object.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment
import tv.twitch.gql.type.HypeTrainParticipationSource

data class HypeTrainConductor(
  val source: HypeTrainParticipationSource,
  val participation: List<Participation>,
  val user: User,
) : Fragment.Data {
  data class Participation(
    val __typename: String,
    val hypeTrainParticipation: HypeTrainParticipation,
  )

  data class User(
    val __typename: String,
    val hypeTrainConductorUser: HypeTrainConductorUser,
  )
}
