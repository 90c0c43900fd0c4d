/*
 * Describes the selections for a mutation that deselects a global badge and reads back the
 * affected user's id through a nullable `user` field.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.DeselectGlobalBadgePayload
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.User

public object DeselectGlobalBadgeMutationSelections {
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
        .build()
  )

  private val __deselectGlobalBadge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
        .selections(__user)
        .build()
  )

  /**
   * Unlike the channel-badge mutation, this root field takes no arguments, so the operation
   * declares no variables and the request carries no input.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deselectGlobalBadge",
      type = DeselectGlobalBadgePayload.type
    )
        .selections(__deselectGlobalBadge)
        .build()
  )
}
