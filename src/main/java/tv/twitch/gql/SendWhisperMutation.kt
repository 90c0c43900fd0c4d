/*
 * Describes one GraphQL mutation for the Apollo runtime that sends a whisper and reads back either
 * an error code or the sent message's id. The constructor holds the single input variable,
 * serializeVariables writes it out through the variables adapter, and adapter() parses the
 * response JSON into the nested Data, SendWhisper, Error and Message classes. rootField and
 * document carry the selection tree and query text, while id and name label the operation.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SendWhisperMutation_ResponseAdapter
import tv.twitch.gql.adapter.SendWhisperMutation_VariablesAdapter
import tv.twitch.gql.selections.SendWhisperMutationSelections
import tv.twitch.gql.type.SendWhisperErrorCode
import tv.twitch.gql.type.SendWhisperInput

data class SendWhisperMutation(
    val input: SendWhisperInput,
) : Mutation<SendWhisperMutation.Data> {
    /**
     * Passes this whole instance to the variables adapter, so that adapter decides how input is
     * written as the $input variable.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SendWhisperMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the Data adapter so it reads the response as a JSON object.
     */
    override fun adapter(): Adapter<SendWhisperMutation.Data> = SendWhisperMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        tv.twitch.gql.type.Mutation.type,
    )
        .selections(SendWhisperMutationSelections.root)
        .build()

    override fun document(): String =
        "mutation SendWhisperMutation(\$input: SendWhisperInput!) { sendWhisper(input: \$input) { error { code } message { id } } }"

    /**
     * id and document are separate literals, so editing one does not change the other.
     */
    override fun id(): String = "cf18b746add78449ee8fe6e6629701c8f805ee8fdfdc12f7c30e3c0be346b666"

    override fun name(): String = "SendWhisperMutation"

    data class Data(
        val sendWhisper: SendWhisper?,
    ) : Mutation.Data

    /**
     * Both error and message are nullable, so a caller checks each one.
     */
    data class SendWhisper(
        val error: Error?,
        val message: Message?,
    )

    data class Error(
        val code: SendWhisperErrorCode,
    )

    data class Message(
        val id: String,
    )

    companion object
}
