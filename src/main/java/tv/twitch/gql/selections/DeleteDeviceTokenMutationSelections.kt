/*
 * Describes the selections for a mutation that deletes a device token. The whole `input` object
 * comes from one operation variable, and the nullable payload is read only for the non-null
 * `deviceToken` id it returns.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.DeleteDeviceTokenPayload
import tv.twitch.gql.type.GraphQLID

public object DeleteDeviceTokenMutationSelections {
  private val __deleteDeviceToken: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deviceToken",
      type = GraphQLID.type.notNull()
    )
        .build()
  )

  /**
   * Declared after the private list so that the list is already initialized when it is passed to
   * `selections`.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "deleteDeviceToken",
      type = DeleteDeviceTokenPayload.type
    )
        .arguments(listOf(
          CompiledArgument(
            name = "input",
            value = CompiledVariable("input")
          )
        ))
        .selections(__deleteDeviceToken)
        .build()
  )
}
