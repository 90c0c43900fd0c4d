/*
 * Describes the selectChannelBadge mutation result: a nullable success flag and the affected
 * user's id. The single input variable is passed through as the mutation argument.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.SelectChannelBadgePayload
import tv.twitch.gql.type.User

public object SelectChannelBadgeMutationSelections {
  private val user: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build()
  )

  /**
   * isSuccessful is nullable, so absence is distinct from false for callers reading the result.
   */
  private val selectChannelBadge: List<CompiledSelection> = listOf(
    CompiledField.Builder("isSuccessful", GraphQLBoolean.type).build(),
    CompiledField.Builder("user", User.type)
      .selections(user)
      .build()
  )

  /**
   * The whole input object comes from one variable, so all of its fields are supplied by the
   * caller at execution time.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder("selectChannelBadge", SelectChannelBadgePayload.type)
      .arguments(listOf(
        CompiledArgument("input", CompiledVariable("input"))
      ))
      .selections(selectChannelBadge)
      .build()
  )
}
