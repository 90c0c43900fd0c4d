/*
 * Builds the compiled selections for a mutation that grants VIP status and reads back an optional
 * error code and the logins of the channel and the grantee. grantVIP takes the whole input
 * variable as its input argument. Its three sub-selections are declared before grantVIP, which
 * comes before root, to match the object's top-down initialization.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GrantVIPError
import tv.twitch.gql.type.GrantVIPErrorCode
import tv.twitch.gql.type.GrantVIPPayload
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object GrantVipMutationSelections {
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = GrantVIPErrorCode.type.notNull()
    )
    .build()
  )

  /**
   * channel and grantee use identical login selections but are kept as separate lists, one for
   * each payload field.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  private val grantee: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    )
    .build()
  )

  /**
   * error, channel and grantee are all nullable, so a response may carry an error code, user
   * logins, both or neither.
   */
  private val grantVIP: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = GrantVIPError.type
    )
    .selections(error)
    .build(),
    CompiledField.Builder(
      name = "channel",
      type = User.type
    )
    .selections(channel)
    .build(),
    CompiledField.Builder(
      name = "grantee",
      type = User.type
    )
    .selections(grantee)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "grantVIP",
      type = GrantVIPPayload.type
    )
    .arguments(listOf(CompiledArgument(
      name = "input",
      value = CompiledVariable("input")
    )))
    .selections(grantVIP)
    .build()
  )
}
