/*
 * Describes a query with a single nullable Boolean field, isUsernameAvailable. Its argument named
 * `username` takes its value from the operation variable named `login`.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.GraphQLBoolean

public object UserExistsQuerySelections {
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isUsernameAvailable",
      type = GraphQLBoolean.type
    ).arguments(listOf(
      CompiledArgument(
        name = "username",
        value = CompiledVariable("login")
      )
    ))
    .build()
  )
}
