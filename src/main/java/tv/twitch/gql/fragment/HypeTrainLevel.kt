/*
 * Immutable model of a hype train level: its id, value, goal and rewards, each reward pairing a
 * __typename with HypeTrainReward data.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Executable

public data class HypeTrainLevel(
  public val id: String,
  public val `value`: Int,
  public val goal: Int,
  public val rewards: List<Reward>,
) : Executable.Data {
  public data class Reward(
    public val __typename: String,
    public val hypeTrainReward: HypeTrainReward,
  )
}
