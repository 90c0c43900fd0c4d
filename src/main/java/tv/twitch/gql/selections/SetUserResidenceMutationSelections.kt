/*
 * Selection tree for the setUserResidence mutation, three levels below the root: payload, user,
 * residence, postalCode. Every level is nullable, so any of them can end the chain with null, and
 * the only leaf read back is the optional postalCode string. Lists are declared innermost first so
 * each is initialised before the list that nests it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.SetUserResidencePayload
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserResidence

internal object SetUserResidenceMutationSelections {
  /**
   * postalCode is the only residence field fetched, and it can be null even when residence is
   * present.
   */
  private val residence: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "postalCode",
      type = GraphQLString.type
    ).build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "residence",
      type = UserResidence.type
    )
      .selections(residence)
      .build()
  )

  /**
   * The payload exposes the residence only through its user field.
   */
  private val setUserResidence: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
      .selections(user)
      .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setUserResidence",
      type = SetUserResidencePayload.type
    )
      .arguments(listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable("input")
        )
      ))
      .selections(setUserResidence)
      .build()
  )
}
