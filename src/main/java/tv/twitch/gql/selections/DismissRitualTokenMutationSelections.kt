/*
 * Compiled selections for the dismiss-ritual-token mutation, which passes the whole input variable
 * as its single argument. The payload may be null; it has an optional error and an optional token
 * whose fields come from RitualTokenFragment.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.RitualTokenFragmentSelections
import tv.twitch.gql.type.DismissRitualTokenError
import tv.twitch.gql.type.DismissRitualTokenErrorCode
import tv.twitch.gql.type.DismissRitualTokenPayload
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.RitualToken

public object DismissRitualTokenMutationSelections {
  /**
   * Only the non-null code is selected here; unlike some other error types, no message is read.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = DismissRitualTokenErrorCode.type.notNull()
    )
    .build()
  )

  /**
   * __typename is selected so the returned object can be matched to the RitualToken fragment's
   * possibleTypes.
   */
  private val token: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "RitualToken",
      possibleTypes = listOf(
        "RitualToken"
      )
    )
    .selections(RitualTokenFragmentSelections.root)
    .build()
  )

  /**
   * error and token are both nullable, so either one, or both, may be absent from a payload.
   */
  private val dismissRitualToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = DismissRitualTokenError.type
    )
    .selections(error)
    .build(),
    CompiledField.Builder(
      name = "token",
      type = RitualToken.type
    )
    .selections(token)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dismissRitualToken",
      type = DismissRitualTokenPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(dismissRitualToken)
    .build()
  )
}
