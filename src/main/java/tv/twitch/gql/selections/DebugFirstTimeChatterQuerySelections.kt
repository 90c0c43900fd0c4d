/*
 * Looks up two users by login in one request, one from the `channelName` variable and one from
 * `firstTimeChatterLogin`. Both use the same `user` field, so each is given an alias, and the
 * response holds them under channelUser and firstTimeChatterUser instead of clashing on one key.
 * For the channel only the id is read; for the other user the display name, id and login are read.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object DebugFirstTimeChatterQuerySelections {
  /**
   * The channel user needs only its id.
   */
  private val channelUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
    )
    .build(),
  )

  /**
   * All three fields are non-null, so when this aliased user object is present it carries a
   * display name, an id and a login, while the object itself is nullable.
   */
  private val firstTimeChatterUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "displayName", 
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "login", 
      type = GraphQLString.type.notNull()
    )
    .build(),
  )

  // The same "user" field is queried twice under different aliases.
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user", 
      type = User.type
    )
    .alias("channelUser")
    .arguments(listOf(
      CompiledArgument(
        name = "login",
        value = CompiledVariable("channelName")
      )
    ))
    .selections(channelUser)
    .build(),
    CompiledField.Builder(
      name = "user", 
      type = User.type
    )
    .alias("firstTimeChatterUser")
    .arguments(listOf(
      CompiledArgument(
        name = "login",
        value = CompiledVariable("firstTimeChatterLogin")
      )
    ))
    .selections(firstTimeChatterUser)
    .build(),
  )
}
