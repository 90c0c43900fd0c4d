/*
 * Changes one channel notification setting through a GraphQL mutation and reads back only the
 * setting's resulting state. serializeVariables hands the instance to the variables adapter to
 * write $input, and adapter() parses the response into Data and SetChannelNotificationSetting.
 * rootField and document hold the selection tree and query text. name() returns
 * SetChannelNotificationSettingsMutation, while the mutation field in the document is
 * setChannelNotificationSetting.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SetChannelNotificationSettingsMutation_ResponseAdapter
import tv.twitch.gql.adapter.SetChannelNotificationSettingsMutation_VariablesAdapter
import tv.twitch.gql.selections.SetChannelNotificationSettingsMutationSelections
import tv.twitch.gql.type.SetChannelNotificationSettingInput

data class SetChannelNotificationSettingsMutation(
    val input: SetChannelNotificationSettingInput,
) : Mutation<SetChannelNotificationSettingsMutation.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SetChannelNotificationSettingsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<SetChannelNotificationSettingsMutation.Data> =
        SetChannelNotificationSettingsMutation_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        tv.twitch.gql.type.Mutation.type,
    )
        .selections(SetChannelNotificationSettingsMutationSelections.root)
        .build()

    /**
     * The query declares $input as non-null (SetChannelNotificationSettingInput!), which matches
     * the non-nullable input property.
     */
    override fun document(): String =
        "mutation SetChannelNotificationSettingsMutation(\$input: SetChannelNotificationSettingInput!) { setChannelNotificationSetting(input: \$input) { settingState } }"

    override fun id(): String = "9bd1991aa34578b6085b09aea9759d55def5d3369b12e8de84d3ea8ba3b3181a"

    override fun name(): String = "SetChannelNotificationSettingsMutation"

    /**
     * setChannelNotificationSetting is nullable, so settingState is only reachable when the field
     * came back present.
     */
    data class Data(
        val setChannelNotificationSetting: SetChannelNotificationSetting?,
    ) : Mutation.Data

    /**
     * settingState is a plain String, so callers compare raw values rather than enum constants.
     */
    data class SetChannelNotificationSetting(
        val settingState: String,
    )

    companion object
}
