/*
 * Describes, as Apollo compiled selections, what a query reads for a user looked up by the `id`
 * variable. It follows channel, self and communityPoints down to the goal contributions, reading
 * each goal's id and the points contributed this stream. Each private list is the selection set of
 * the field it is named after. A parent field passes its child list to selections(), so lists are
 * declared innermost first, and only root is public.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.ChannelSelfEdge
import tv.twitch.gql.type.CommunityPointsCommunityGoal
import tv.twitch.gql.type.CommunityPointsCommunityGoalContribution
import tv.twitch.gql.type.CommunityPointsProperties
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.User

object CommunityGoalUserContributionsQuerySelections {
  private val goal: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * Both fields are non-null, so every returned contribution has a goal id and a points count;
   * goal is read for its id alone.
   */
  private val goalContributions: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "goal",
      type = CommunityPointsCommunityGoal.type.notNull()
    )
    .selections(goal)
    .build(),
    CompiledField.Builder(
      name = "userPointsContributedThisStream",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * notNull().list() leaves the list itself nullable but its elements non-null, so communityPoints
   * may hold no list, but a list has no null entries.
   */
  private val communityPoints: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "goalContributions",
      type = CommunityPointsCommunityGoalContribution.type.notNull().list()
    )
    .selections(goalContributions)
    .build()
  )

  private val self: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "communityPoints",
      type = CommunityPointsProperties.type
    )
    .selections(communityPoints)
    .build()
  )

  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "self",
      type = ChannelSelfEdge.type
    )
    .selections(self)
    .build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    )
    .selections(channel)
    .build()
  )

  /**
   * The `id` argument is a CompiledVariable, so its value is read from the operation's variables
   * when the query runs.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "id", 
        value = CompiledVariable("id")
      )
    ))
    .selections(user)
    .build()
  )
}
