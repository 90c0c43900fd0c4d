/*
 * Declares one GraphQL mutation, for Apollo Kotlin, that unlocks a chosen modified subscriber
 * emote. The mutation object holds the input and passes it to the variables adapter for
 * serialization. It pairs the operation text and id with a response adapter, which reads the reply
 * into the nested Data classes. The caller gets an optional result that holds an optional balance
 * and an optional error code.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.UnlockModifiedSubscriberEmoteMutation_ResponseAdapter
import tv.twitch.gql.adapter.UnlockModifiedSubscriberEmoteMutation_VariablesAdapter
import tv.twitch.gql.type.CommunityPointsUnlockEmoteErrorCode
import tv.twitch.gql.type.UnlockChosenModifiedSubscriberEmoteInput

data class UnlockModifiedSubscriberEmoteMutation(
  val input: UnlockChosenModifiedSubscriberEmoteInput,
) : Mutation<UnlockModifiedSubscriberEmoteMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String =
    OPERATION_DOCUMENT

  /**
   * Writes the input as the $input variable declared in OPERATION_DOCUMENT, so the variable name
   * used there and in the adapter must stay the same.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    UnlockModifiedSubscriberEmoteMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      UnlockModifiedSubscriberEmoteMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type)
      .selections(tv.twitch.gql.selections.UnlockModifiedSubscriberEmoteMutationSelections.root)
      .build()

  data class Data(
    val unlockChosenModifiedSubscriberEmote: UnlockChosenModifiedSubscriberEmote?,
  ) : Mutation.Data

  /**
   * Both fields are nullable, so a reply can carry a balance, an error, both or neither, and
   * callers need to check each one.
   */
  data class UnlockChosenModifiedSubscriberEmote(
    val balance: Int?,
    val error: Error?,
  )

  data class Error(
    val code: CommunityPointsUnlockEmoteErrorCode,
  )

  companion object {
    const val OPERATION_ID: String =
        "0a1b06cd0139b293af923ff38fd8657f17e4244f0404650eff802e4e5ea0ac82"

    const val OPERATION_NAME: String = "UnlockModifiedSubscriberEmoteMutation"

    /**
     * ${'$'} puts a literal dollar sign into the Kotlin string, so GraphQL receives the variable
     * name $input.
     */
    val OPERATION_DOCUMENT: String =
        "mutation UnlockModifiedSubscriberEmoteMutation(${'$'}input: UnlockChosenModifiedSubscriberEmoteInput!) { unlockChosenModifiedSubscriberEmote(input: ${'$'}input) { balance error { code } } }"
  }
}
