/*
 * Builds the selection tree for a query that loads, for the user given by the channelId variable,
 * the channel's bits and gift-subscription leaderboards and, optionally, the leaderboard settings.
 * root wraps user, which holds a conditional settings branch and an unconditional channel branch.
 * The channel branch leads to leaderboardSet, whose bits and subGift fields are each parsed
 * through LeaderboardFragmentSelections. bits and subGift have identical content but are separate
 * lists. Lists are declared innermost first because each must exist before the list that
 * references it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.LeaderboardFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.LeaderboardSet
import tv.twitch.gql.type.LeaderboardSettings
import tv.twitch.gql.type.LeaderboardTimePeriodType
import tv.twitch.gql.type.LeaderboardType
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserLeaderboard
import tv.twitch.gql.type.UserSettings

object ChannelLeaderboardsQuerySelections {
  /**
   * All four leaderboard settings are non-null whenever the nullable leaderboard object is
   * returned.
   */
  private val leaderboard: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "defaultLeaderboard",
      type = LeaderboardType.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isCheerEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isSubGiftEnabled",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "timePeriod",
      type = LeaderboardTimePeriodType.type.notNull()
    ).build()
  )

  private val settings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "leaderboard",
      type = LeaderboardSettings.type
    ).selections(leaderboard)
        .build()
  )

  /**
   * Requests __typename with the UserLeaderboard fragment so that the bits leaderboard is parsed
   * by LeaderboardFragmentSelections. subGift below repeats the same pair in its own list.
   */
  private val bits: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UserLeaderboard",
      possibleTypes = listOf("UserLeaderboard")
    ).selections(LeaderboardFragmentSelections.root)
        .build()
  )

  private val subGift: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "UserLeaderboard",
      possibleTypes = listOf("UserLeaderboard")
    ).selections(LeaderboardFragmentSelections.root)
        .build()
  )

  /**
   * bits and subGift are both nullable UserLeaderboard fields, so either leaderboard can be absent
   * independently of the other.
   */
  private val leaderboardSet: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "bits",
      type = UserLeaderboard.type
    ).selections(bits)
        .build(),
    CompiledField.Builder(
      name = "subGift",
      type = UserLeaderboard.type
    ).selections(subGift)
        .build()
  )

  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "leaderboardSet",
      type = LeaderboardSet.type
    ).selections(leaderboardSet)
        .build()
  )

  /**
   * settings is included only when the fetchChannelSettings variable is true, because the
   * condition is not inverted. With false, only the channel branch is requested. channel carries
   * no condition and is always requested.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "settings",
      type = UserSettings.type
    ).condition(listOf(
      CompiledCondition(
        name = "fetchChannelSettings",
        inverted = false
      )
    )).selections(settings)
        .build(),
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).selections(channel)
        .build()
  )

  /**
   * The user is looked up by the channelId variable and may come back null if none matches, which
   * leaves both branches empty.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("channelId")
      )
    )).selections(user)
        .build()
  )
}
