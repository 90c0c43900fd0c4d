package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class HypeTrainParticipation(
  val source: String?,
  val action: String?,
  val quantity: String?,
) : Fragment.Data
