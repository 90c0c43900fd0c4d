/*
 * Reads the current user's squad stream settings with a GraphQL query that takes no arguments.
 * adapter() parses the reply into Data, whose nesting mirrors document(): currentUser, then
 * squadStreamSettings, each possibly null. The settings fields match those returned by the squad
 * settings mutation, though the classes here are separate types.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.SquadStreamSettingsQuery_ResponseAdapter
import tv.twitch.gql.selections.SquadStreamSettingsQuerySelections
import tv.twitch.gql.type.SquadStreamIncomingInvitePolicy

/**
 * A plain class without properties, since the query has no variables, so instances carry no state.
 */
class SquadStreamSettingsQuery : Query<SquadStreamSettingsQuery.Data> {
    companion object {
        const val OPERATION_ID: String =
            "842f99f5ecdca438f2104b633e3a9f9c9bd22ea7f1278705cd2cec04f576ef5b"
    }

    override fun id(): String = OPERATION_ID

    override fun document(): String =
        "query SquadStreamSettingsQuery { currentUser { squadStreamSettings { canAccessSquads incomingInvitePolicy } } }"

    override fun name(): String = "SquadStreamSettingsQuery"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This query takes no variables.
    }

    /**
     * Parses the response object into Data; a null currentUser in the reply becomes a null field
     * rather than an error.
     */
    override fun adapter(): Adapter<Data> = SquadStreamSettingsQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = tv.twitch.gql.type.Query.type,
        ).selections(SquadStreamSettingsQuerySelections.root)
            .build()

    data class Data(
        val currentUser: CurrentUser?,
    ) : Query.Data

    data class CurrentUser(
        val squadStreamSettings: SquadStreamSettings?,
    )

    data class SquadStreamSettings(
        val canAccessSquads: Boolean,
        val incomingInvitePolicy: SquadStreamIncomingInvitePolicy?,
    )
}
