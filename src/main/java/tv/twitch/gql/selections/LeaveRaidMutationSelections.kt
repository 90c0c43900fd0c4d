/*
 * Declares the selection tree for the leaveRaid mutation, which reads back only the nullable raid
 * id from its payload.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.LeaveRaidPayload

public object LeaveRaidMutationSelections {
  private val leaveRaid: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "raidID",
      type = GraphQLID.type
    ).build()
  )

  /**
   * The input argument is an object literal whose raidID entry takes the operation variable named
   * input, so input = "R1" sends leaveRaid(input: {raidID: "R1"}).
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "leaveRaid",
      type = LeaveRaidPayload.type
    ).arguments(
      arguments = listOf(
        CompiledArgument(
          name = "input",
            value = mapOf<String, Any>("raidID" to CompiledVariable("input"))
          )
      )
    ).selections(
      selections = leaveRaid
    ).build()
  )
}
