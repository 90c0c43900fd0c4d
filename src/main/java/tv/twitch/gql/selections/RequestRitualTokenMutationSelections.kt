/*
 * Describes the requestRitualToken mutation's selection: the payload's optional error, reduced to
 * its non-null code, and an optional token whose fields come from the shared ritual token
 * fragment. Child lists come first because each parent list reads them during object
 * initialization, which Kotlin runs in declaration order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.RitualTokenFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.RequestRitualTokenError
import tv.twitch.gql.type.RequestRitualTokenErrorCode
import tv.twitch.gql.type.RequestRitualTokenPayload
import tv.twitch.gql.type.RitualToken

public object RequestRitualTokenMutationSelections {
  /**
   * Only the code is selected here, so no error message is available from this response.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = RequestRitualTokenErrorCode.type.notNull()
    ).build()
  )

  /**
   * __typename is requested so the token's concrete type can be matched against the RitualToken
   * fragment condition before the fragment's fields apply.
   */
  private val token: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RitualToken",
      possibleTypes = listOf("RitualToken")
    )
    .selections(RitualTokenFragmentSelections.root)
    .build()
  )

  /**
   * Error and token are both nullable, so a response may carry either, both or neither.
   */
  private val requestRitualToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = RequestRitualTokenError.type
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
      name = "requestRitualToken",
      type = RequestRitualTokenPayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(requestRitualToken)
    .build()
  )
}
