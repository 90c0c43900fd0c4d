/*
 * Reads, in one user-by-id query, the channel's follower totalCount and the stream's createdAt and
 * viewersCount. followers and stream are sibling fields under user, each with its own child list.
 * Only plain fields are used here, with no fragments, so no __typename is requested.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.FollowerConnection
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.User

object StreamStatisticsQuerySelections {
  /**
   * Every leaf in this file is nullable, totalCount and viewersCount included, so a reader of the
   * response must allow null at each level.
   */
  private val followers: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "totalCount",
      type = GraphQLInt.type
    )
    .build()
  )

  private val stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createdAt",
      type = Time.type
    )
    .build(),
    CompiledField.Builder(
      name = "viewersCount",
      type = GraphQLInt.type
    )
    .build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "followers",
      type = FollowerConnection.type
    )
    .selections(followers)
    .build(),
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    )
    .selections(stream)
    .build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("channelId")
      )
    ))
    .selections(user)
    .build()
  )
}
