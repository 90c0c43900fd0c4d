/*
 * Describes, as Apollo compiled selections, a query that looks up a user by the operation variable
 * `id` and reads only that user's nullable primaryColorHex string.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object UserCreatorColorQuerySelections {
  /**
   * Declared above root because object properties initialize top to bottom, and root embeds this
   * list by reference.
   */
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "primaryColorHex",
      type = GraphQLString.type
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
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
    .selections(__user)
    .build()
  )
}
