/*
 * Describes the current drop session query as a compiled selection tree. It looks up a user by id
 * and reads that user's dropCurrentSession: the channel id and the game id and name. The lists
 * nest leaf first, from channel and game into dropCurrentSession, then into user, then into root.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.DropCurrentSession
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object CurrentDropSessionQuerySelections {
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  private val game: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Channel and game are each nullable, so a session may come back with either one missing. Their
   * id and name fields are declared non-null.
   */
  private val dropCurrentSession: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "channel",
      type = Channel.type
    ).selections(channel).build(),
    CompiledField.Builder(
      name = "game",
      type = Game.type
    ).selections(game).build()
  )

  /**
   * dropCurrentSession itself is nullable, so a user with no current session yields null here
   * rather than an empty object.
   */
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dropCurrentSession",
      type = DropCurrentSession.type
    ).selections(dropCurrentSession).build()
  )

  /**
   * The argument is named id, but its value is the operation variable userId, so the variables map
   * must use the key userId.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    ).arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("userId")
      )
    )).selections(user).build()
  )
}
