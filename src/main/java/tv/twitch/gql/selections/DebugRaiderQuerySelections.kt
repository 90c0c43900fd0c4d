/*
 * Describes, as Apollo compiled selections, the shape of a query that looks up one user by login
 * and reads back their display name, id, login and profile image URL. The root holds a single
 * `user` field whose `login` argument is bound to the operation variable `raiderLogin`. Its nested
 * fields come from the private list, which is declared first because Kotlin initializes object
 * properties in declaration order.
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

public object DebugRaiderQuerySelections {
  /**
   * Only `profileImageURL` is nullable, and its width is a fixed literal of 600 rather than a
   * variable, so every request asks for the same size.
   */
  private val __user: List<CompiledSelection> = listOf(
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
    CompiledField.Builder(
      name = "profileImageURL",
      type = GraphQLString.type
    )
        .arguments(listOf(
          CompiledArgument(
            name = "width",
            value = 600
          )
        ))
        .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
        .arguments(listOf(
          CompiledArgument(
            name = "login",
            value = CompiledVariable("raiderLogin")
          )
        ))
        .selections(__user)
        .build()
  )
}
