/*
 * Describes the verifyContactMethod mutation, which passes the input variable through and reads
 * only a non-null isSuccess flag.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.VerifyContactMethodPayload

internal object VerifyContactMethodMutationSelections {
  private val verifyContactMethod: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSuccess",
      type = GraphQLBoolean.type.notNull()
    ).build()
  )

  /**
   * The payload itself is nullable, so isSuccess is present only when verifyContactMethod returns
   * an object. The whole input object comes from one variable, unlike resetUsername, which builds
   * its input from separate variables.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "verifyContactMethod",
      type = VerifyContactMethodPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )))
    .selections(verifyContactMethod)
    .build()
  )
}
