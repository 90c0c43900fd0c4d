package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class HypeTrainConductor(
  val source: String?,
  val participation: Participation?,
  val user: User?,
) : Fragment.Data {
  data class Participation(
    val __typename: String,
    val hypeTrainParticipation: HypeTrainParticipation?,
  )

  data class User(
    val __typename: String,
    val hypeTrainConductorUser: HypeTrainConductorUser,
  )
}
