/*
 * Builds the compiled selections for a mutation that starts a raid from a channel and reads back
 * only the new raid's id, through goRaid → raid → id.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.GoRaidPayload
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.Raid

public object GoRaidMutationSelections {
  private val raid: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build()
  )

  private val goRaid: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "raid",
      type = Raid.type
    )
    .selections(raid)
    .build()
  )

  /**
   * The input argument is an object literal built in place. Its single field, sourceID, takes the
   * channelId variable, so the caller supplies a channel id rather than a whole input object.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "goRaid",
      type = GoRaidPayload.type
    )
    .arguments(listOf(CompiledArgument(
      name = "input",
      value = mapOf<String, Any?>("sourceID" to CompiledVariable("channelId"))
    )))
    .selections(goRaid)
    .build()
  )
}
