/*
 * Describes the fields of one leaderboard item: rank and score as required integers, and an
 * optional user with its id and display name. LeaderboardFragmentSelections embeds this root both
 * for each item node and for myPosition.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

object LeaderboardItemFragmentSelections {
  /**
   * Read only when user is non-null; in that case both id and displayName are required.
   */
  private val user: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "displayName",
          type = GraphQLString.type.notNull()
      ).build()
  )

  /**
   * rank and score are non-null, but user may be null, so an item can carry a rank and score with
   * no user.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "rank",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "score",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "user",
          type = User.type
      ).selections(user).build()
  )
}
