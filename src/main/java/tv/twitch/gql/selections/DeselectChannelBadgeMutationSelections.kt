/*
 * Describes the selections for a mutation that deselects a channel badge, sending one `input`
 * variable and reading back the affected user's id through the payload's nullable `user` field.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.DeselectChannelBadgePayload
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.User

public object DeselectChannelBadgeMutationSelections {
  private val __user: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
        .build()
  )

  /**
   * Both the payload and its `user` are nullable, so a caller must handle the id being missing at
   * either level.
   */
  private val __deselectChannelBadge: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "user",
      type = User.type
    )
        .selections(__user)
        .build()
  )

  /**
   * Declared last so the private lists it nests are already initialized when it is built.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deselectChannelBadge",
      type = DeselectChannelBadgePayload.type
    )
        .arguments(listOf(
          CompiledArgument(
            name = "input",
            value = CompiledVariable("input")
          )
        ))
        .selections(__deselectChannelBadge)
        .build()
  )
}
