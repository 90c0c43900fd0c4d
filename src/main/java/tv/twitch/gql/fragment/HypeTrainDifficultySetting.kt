package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Executable
import tv.twitch.gql.type.HypeTrainDifficulty

/**
 * Fragment data for a hype train difficulty setting and its levels.
 *
 * @param difficulty The difficulty this setting applies to
 * @param levels The levels of this difficulty setting
 */
public data class HypeTrainDifficultySetting(
  public val difficulty: HypeTrainDifficulty,
  public val levels: List<Level>,
) : Executable.Data {
  /**
   * Level pairs the element's __typename with its HypeTrainLevel fragment data, both from the same
   * JSON object.
   */
  public data class Level(
    public val __typename: String,
    public val hypeTrainLevel: HypeTrainLevel,
  )
}
