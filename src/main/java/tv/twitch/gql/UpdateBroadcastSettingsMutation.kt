/*
 * Describes one GraphQL mutation that sends three updates in a single request: broadcast settings,
 * the live-up notification, and content tags. The Apollo runtime writes the three constructor
 * inputs as JSON variables through serializeVariables and sends the text from document(). It then
 * parses the reply through adapter() into Data, which has one nullable field per root field. The
 * nested classes carry each payload's __typename and, for the first two, the parsed fragment.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UpdateBroadcastSettingsMutation_ResponseAdapter
import tv.twitch.gql.adapter.UpdateBroadcastSettingsMutation_VariablesAdapter
import tv.twitch.gql.fragment.UpdateBroadcastSettingsFragment
import tv.twitch.gql.fragment.UpdateLiveUpNotificationFragment
import tv.twitch.gql.selections.UpdateBroadcastSettingsMutationSelections
import tv.twitch.gql.type.SetContentTagsInput
import tv.twitch.gql.type.UpdateBroadcastSettingsInput
import tv.twitch.gql.type.UpdateLiveUpNotificationInput

/**
 * Each property feeds one variable of the same name in the document: $broadcastInput,
 * $updateLiveUpNotificationInput and $tagsInput. All three are non-null because the document
 * declares every one with "!".
 */
data class UpdateBroadcastSettingsMutation(
        val broadcastInput: UpdateBroadcastSettingsInput,
        val updateLiveUpNotificationInput: UpdateLiveUpNotificationInput,
        val tagsInput: SetContentTagsInput
) : Mutation<UpdateBroadcastSettingsMutation.Data> {

    override fun adapter(): Adapter<Data> = UpdateBroadcastSettingsMutation_ResponseAdapter.Data.obj()

    /**
     * The root is named "data" and typed as the schema's Mutation type. Its selection set comes
     * from UpdateBroadcastSettingsMutationSelections.root and has to list the same fields as
     * document().
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Mutation.type).selections(UpdateBroadcastSettingsMutationSelections.root).build()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = UpdateBroadcastSettingsMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * Both named fragments that UpdateLiveUpNotificationFragment relies on must stay in this
     * string, since it spreads LiveUpNotificationFragment. setContentTags selects only __typename,
     * which is why SetContentTags has no other field.
     */
    override fun document(): String = "mutation UpdateBroadcastSettingsMutation(\$broadcastInput: UpdateBroadcastSettingsInput!, \$updateLiveUpNotificationInput: UpdateLiveUpNotificationInput!, \$tagsInput: SetContentTagsInput!) { updateBroadcastSettings(input: \$broadcastInput) { __typename ...UpdateBroadcastSettingsFragment } updateLiveUpNotification(input: \$updateLiveUpNotificationInput) { __typename ...UpdateLiveUpNotificationFragment } setContentTags(input: \$tagsInput) { __typename } }  fragment UpdateBroadcastSettingsFragment on UpdateBroadcastSettingsPayload { broadcastSettings { title game { name } } error }  fragment LiveUpNotificationFragment on LiveUpNotificationInfo { isDefault liveUpNotification }  fragment UpdateLiveUpNotificationFragment on UpdateLiveUpNotificationPayload { broadcastSettings { liveUpNotificationInfo { __typename ...LiveUpNotificationFragment } } error { code } }"

    override fun id(): String = "43a37e70df4089a75f70e88bf2db77fce3ab92ba35fb67c13325620b99568069"

    override fun name(): String = "UpdateBroadcastSettingsMutation"

    /**
     * The root fields are nullable independently, so a null in one leaves the other two readable.
     */
    data class Data(
            val updateBroadcastSettings: UpdateBroadcastSettings?,
            val updateLiveUpNotification: UpdateLiveUpNotification?,
            val setContentTags: SetContentTags?
    ) : Mutation.Data

    /**
     * __typename is kept next to the fragment because the document selects it before spreading
     * UpdateBroadcastSettingsFragment.
     */
    data class UpdateBroadcastSettings(
            val __typename: String,
            val updateBroadcastSettingsFragment: UpdateBroadcastSettingsFragment
    )

    data class UpdateLiveUpNotification(
            val __typename: String,
            val updateLiveUpNotificationFragment: UpdateLiveUpNotificationFragment
    )

    data class SetContentTags(
            val __typename: String
    )

    companion object
}
