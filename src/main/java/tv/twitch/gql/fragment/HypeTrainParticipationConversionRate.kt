package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class HypeTrainParticipationConversionRate(
  val action: String?,
  val source: String?,
  val value: String,
) : Fragment.Data
