/*
 * Describes, as Apollo compiled selections, the response shape of a mutation that calls
 * updateUserEmailReusable with one input variable and reads back whether the user's email is
 * reusable. The lists nest from the innermost leaf outward, and root is the only public entry
 * point, handing the whole tree to whatever parses the response.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.UpdateUserEmailReusablePayload
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserAccountHealth

public object UpdateEmailReusableMutationSelections {
  /**
   * Leaf of the tree: notNull wraps the Boolean type so isEmailReusable is treated as non-null,
   * while the enclosing accountHealth and user fields stay nullable.
   */
  private val accountHealth: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isEmailReusable",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accountHealth",
      type = UserAccountHealth.type
    )
    .selections(accountHealth)
    .build()
  )

  private val updateUserEmailReusable: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
    .selections(user)
    .build()
  )

  /**
   * Declared last because object properties are initialized in declaration order, and this list
   * reads updateUserEmailReusable, which must already exist.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "updateUserEmailReusable",
      type = UpdateUserEmailReusablePayload.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    ))
    .selections(updateUserEmailReusable)
    .build()
  )
}
