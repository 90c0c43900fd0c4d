/*
 * Builds the compiled selections for a query that fetches an ad context for the context variable.
 * It reads the radToken and a decline state that says whether to decline and why. The tree is
 * adContext → declineState plus radToken, and the nested list is declared first so it exists when
 * adContext is built.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.AdContext
import tv.twitch.gql.type.AdContextDeclineState
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString

public object GrandDadsQuerySelections {
  /**
   * shouldDecline is required but reason is nullable, so a decline state can arrive with no
   * reason.
   */
  private val declineState: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "shouldDecline",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "reason",
      type = GraphQLString.type
    )
    .build()
  )

  private val adContext: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "declineState",
      type = AdContextDeclineState.type.notNull()
    )
    .selections(declineState)
    .build(),
    CompiledField.Builder(
      name = "radToken",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * adContext itself is nullable, so its non-null children only apply when the whole object is
   * returned.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "adContext",
      type = AdContext.type
    )
    .arguments(listOf(CompiledArgument(
      name = "context",
      value = CompiledVariable("context")
    )))
    .selections(adContext)
    .build()
  )
}
