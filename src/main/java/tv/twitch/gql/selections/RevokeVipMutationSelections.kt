/*
 * Lays out the response of the revokeVIP mutation as Apollo compiled selections. A single root
 * field takes the input variable and returns an optional error with its code, plus the channel and
 * revokee users, from which only login is read. Child lists sit above their parents because the
 * object's properties initialize in declaration order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.RevokeVIPError
import tv.twitch.gql.type.RevokeVIPErrorCode
import tv.twitch.gql.type.RevokeVIPPayload
import tv.twitch.gql.type.User

public object RevokeVipMutationSelections {
  private val error: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "code",
      type = RevokeVIPErrorCode.type.notNull()
    ).build()
  )

  /**
   * channel and revokee hold identical selections in separate lists. Editing one list leaves the
   * other field's shape unchanged.
   */
  private val channel: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val revokee: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "login",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * All three payload fields are nullable types, so the schema allows a response with an error and
   * no users, or with users and no error.
   */
  private val revokeVIP: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "error",
      type = RevokeVIPError.type
    ).selections(
      selections = error
    ).build(),
    CompiledField.Builder(
      name = "channel",
      type = User.type
    ).selections(
      selections = channel
    ).build(),
    CompiledField.Builder(
      name = "revokee",
      type = User.type
    ).selections(
      selections = revokee
    ).build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "revokeVIP",
      type = RevokeVIPPayload.type
    ).arguments(
      listOf(
        CompiledArgument(
          name = "input",
          value = CompiledVariable(
            name = "input"
          )
        )
      )
    ).selections(
      selections = revokeVIP
    ).build()
  )
}
