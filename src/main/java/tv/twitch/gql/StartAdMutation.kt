/*
 * Sends a startAd mutation built from a single StartAdInput and reads back only an optional error
 * code. The variables adapter writes the input, the response adapter builds Data, and rootField
 * anchors the selections at the Mutation root type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.StartAdMutation_ResponseAdapter
import tv.twitch.gql.adapter.StartAdMutation_VariablesAdapter
import tv.twitch.gql.selections.StartAdMutationSelections
import tv.twitch.gql.type.StartAdErrorCode
import tv.twitch.gql.type.StartAdInput

data class StartAdMutation(
  val input: StartAdInput,
) : Mutation<StartAdMutation.Data> {
  override fun id(): String = "c111cdc50dd8aba948800f5a5f529dda791ff171fd3d22a8232789c7b735d85b"

  override fun document(): String =
      "mutation StartAdMutation(\$input: StartAdInput!) { startAd(input: \$input) { error { code } } }"

  override fun name(): String = "StartAdMutation"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    StartAdMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = StartAdMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  )
    .selections(StartAdMutationSelections.root)
    .build()

  /**
   * The outcome is read from the payload, not from an exception: startAd can be null, and error
   * stays null unless the server returns one.
   */
  data class Data(
    val startAd: StartAd?,
  ) : Mutation.Data

  data class StartAd(
    val error: Error?,
  )

  /**
   * code is non-null, so an error object always names a StartAdErrorCode.
   */
  data class Error(
    val code: StartAdErrorCode,
  )

  companion object
}
