/*
 * Describes, as compiled selections, a query for the signed-in user's current stream id. It can
 * also read the id of that stream's archive video, gated on a boolean variable. No arguments are
 * passed, and the tree nests stream into currentUser, then into root.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.User
import tv.twitch.gql.type.Video

public object CurrentStreamInfoQuerySelections {
  private val archiveVideo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val stream: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "archiveVideo",
      type = Video.type
    ).condition(listOf(
      CompiledCondition("includesArchiveVideoId", false)
    )).selections(archiveVideo).build()
  )

  /**
   * stream is nullable, so a user who is not live yields a null stream and no archive data.
   */
  private val currentUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "stream",
      type = Stream.type
    ).selections(stream).build()
  )

  /**
   * currentUser takes no arguments. It relies on the caller's authenticated context rather than an
   * id variable.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentUser",
      type = User.type
    ).selections(currentUser).build()
  )
}
