/*
 * Describes the redeemRitualToken mutation. It sends the input variable and selects a nullable
 * error with a code, plus a nullable token whose fields come from the ritual token fragment. Lists
 * are declared innermost first so top-to-bottom initialization has them ready when outer lists
 * embed them.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.RedeemRitualTokenError
import tv.twitch.gql.type.RedeemRitualTokenErrorCode
import tv.twitch.gql.type.RedeemRitualTokenPayload
import tv.twitch.gql.type.RitualToken

object RedeemRitualTokenMutationSelections {
  /**
   * Here code is non-null, so any returned error object includes a code.
   */
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = RedeemRitualTokenErrorCode.type.notNull()
    ).build()
  )

  /**
   * The token selects __typename together with a fragment conditioned on RitualToken, so the
   * response's concrete type can be matched before the fragment's fields are read.
   */
  private val token: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "RitualToken",
      possibleTypes = listOf(
        "RitualToken"
      )
    ).selections(
      selections = tv.twitch.gql.fragment.selections.RitualTokenFragmentSelections.root
    ).build()
  )

  private val redeemRitualToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = RedeemRitualTokenError.type
    ).selections(
      selections = error
    ).build(),
    CompiledField.Builder(
      name = "token",
      type = RitualToken.type
    ).selections(
      selections = token
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "redeemRitualToken",
      type = RedeemRitualTokenPayload.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
      )
    ).selections(
      selections = redeemRitualToken
    ).build()
  )
}
