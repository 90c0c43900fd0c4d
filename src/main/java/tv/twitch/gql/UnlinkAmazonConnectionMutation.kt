/*
 * Describes the GraphQL mutation that unlinks an Amazon connection, taking an
 * UnlinkAmazonConnectionInput object as its single variable. Apollo writes the input through
 * serializeVariables and sends the document text or its id(). It parses the reply through
 * adapter() into Data and UnlinkAmazonConnection, whose one field, isSuccess, reports the result.
 * rootField binds the selections to the Mutation type so the reply can be read against the schema.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UnlinkAmazonConnectionMutation_ResponseAdapter
import tv.twitch.gql.adapter.UnlinkAmazonConnectionMutation_VariablesAdapter
import tv.twitch.gql.selections.UnlinkAmazonConnectionMutationSelections
import tv.twitch.gql.type.UnlinkAmazonConnectionInput

/**
 * Unlinks the Amazon connection.
 */
public class UnlinkAmazonConnectionMutation(
  public val input: UnlinkAmazonConnectionInput,
) : Mutation<UnlinkAmazonConnectionMutation.Data> {
  public override fun id(): String = "4df824ea235532e95f1b47929556c6f1c9d56d788eca9faf54721dba5b0493dc"

  public override fun document(): String =
      "mutation unlinkAmazonConnection(${'$'}input: UnlinkAmazonConnectionInput!) { unlinkAmazonConnection(input: ${'$'}input) { isSuccess } }"

  /**
   * This returns the lowercase operation name written in document(), not the class name, so the
   * two strings have to be changed together.
   */
  public override fun name(): String = "unlinkAmazonConnection"

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    UnlinkAmazonConnectionMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = UnlinkAmazonConnectionMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(UnlinkAmazonConnectionMutationSelections.root).build()

  /**
   * Equality and hashing use input only, so two mutations built from equal inputs are treated as
   * the same operation.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UnlinkAmazonConnectionMutation) {
      return false
    }

    if (input != other.input) {
      return false
    }

    return true
  }

  public override fun hashCode(): Int {
    var result = input.hashCode()
    return result
  }

  public override fun toString(): String = "UnlinkAmazonConnectionMutation(input=$input)"

  public companion object

  /**
   * isSuccess is nullable and sits under a nullable unlinkAmazonConnection, so a null at either
   * level leaves the outcome unknown rather than false.
   */
  public data class Data(
    public val unlinkAmazonConnection: UnlinkAmazonConnection?,
  ) : Mutation.Data

  public data class UnlinkAmazonConnection(
    public val isSuccess: Boolean?,
  )
}
