/*
 * Describes a mutation that calls addDeviceToken with the operation variable input and reads back
 * only the deviceToken ID from its payload.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.AddDeviceTokenPayload
import tv.twitch.gql.type.GraphQLID

public object AddDeviceTokenMutationSelections {
  /**
   * deviceToken is non-null inside the payload, but the payload itself is nullable, so a null
   * payload returns no token.
   */
  private val addDeviceToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deviceToken",
      type = GraphQLID.type.notNull()
    ).build(),
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "addDeviceToken",
      type = AddDeviceTokenPayload.type
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      ),
    )).selections(addDeviceToken).build(),
  )
}
