/*
 * Models the reply to the mutation that unlinks an Amazon connection. It sends the whole input as
 * one variable and reads back only a nullable isSuccess flag.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.UnlinkAmazonConnectionPayload

public object UnlinkAmazonConnectionMutationSelections {
  private val unlinkAmazonConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isSuccess",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * The payload and isSuccess can each be null, so a missing value is distinct from false.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "unlinkAmazonConnection",
      type = UnlinkAmazonConnectionPayload.type
    ).arguments(listOf(
          CompiledArgument(
            name = "input",
            value = CompiledVariable("input")
          )))
    .selections(unlinkAmazonConnection)
    .build()
  )
}
