/*
 * Describes a GraphQL mutation that cancels a raid for one channel, for use by an Apollo client.
 * The client reads the operation id, document text and name from the companion constants. It
 * writes channelId through the variables adapter and parses the reply with the response adapter
 * into Data, CancelRaid and Error.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.CancelRaidMutation_ResponseAdapter
import tv.twitch.gql.adapter.CancelRaidMutation_VariablesAdapter
import tv.twitch.gql.selections.CancelRaidMutationSelections
import tv.twitch.gql.type.CancelRaidErrorCode

data class CancelRaidMutation(
  val channelId: String,
) : Mutation<CancelRaidMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Delegates to the variables adapter, which reads channelId from this instance; the document
   * declares it as the required $channelId: ID! variable.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit =
      CancelRaidMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = CancelRaidMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = tv.twitch.gql.type.Mutation.type)
      .selections(CancelRaidMutationSelections.root)
      .build()

  data class Data(
    val cancelRaid: CancelRaid?,
  ) : Mutation.Data

  /**
   * The error field is nullable, so a present cancelRaid may carry no error code at all.
   */
  data class CancelRaid(
    val error: Error?,
  )

  data class Error(
    val code: CancelRaidErrorCode,
  )

  companion object {
    const val OPERATION_ID: String =
        "88d9af8c221022ff328917abfe443f337e62ef19e3bb18490ead944bd874c66f"

    /**
     * ${'$'} yields a literal dollar sign, since a bare $ would start a Kotlin template; channelId
     * is passed on as the input's sourceID.
     */
    val OPERATION_DOCUMENT: String =
        "mutation CancelRaidMutation(${'$'}channelId: ID!) { cancelRaid(input: { sourceID: ${'$'}channelId } ) { error { code } } }"

    const val OPERATION_NAME: String = "CancelRaidMutation"
  }
}
