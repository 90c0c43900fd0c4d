/*
 * Declares the fields the createRaid mutation reads back, as a tree of compiled GraphQL selections
 * in the form Apollo uses for its normalized cache. Kotlin runs object initializers top to bottom,
 * so each leaf list sits above the list that nests it through selections(), and root is the only
 * public entry.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.CreateRaidError
import tv.twitch.gql.type.CreateRaidErrorCode
import tv.twitch.gql.type.CreateRaidNotices
import tv.twitch.gql.type.CreateRaidPayload
import tv.twitch.gql.type.GraphQLBoolean

public object CreateRaidMutationSelections {
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = CreateRaidErrorCode.type.notNull()
    ).build()
  )

  private val notices: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isMature",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "hasRestrictedChat",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * Both error and notices are nullable, so a payload may hold either one, both or neither. Only
   * the fields inside them are declared non-null.
   */
  private val createRaid: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = CreateRaidError.type
    ).selections(error).build(),
    CompiledField.Builder(
      name = "notices",
      type = CreateRaidNotices.type
    ).selections(notices).build()
  )

  /**
   * The input argument points at the operation variable named input, so its value comes from the
   * variables given when the operation runs, not from this tree.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createRaid",
      type = CreateRaidPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    )).selections(createRaid).build()
  )
}
