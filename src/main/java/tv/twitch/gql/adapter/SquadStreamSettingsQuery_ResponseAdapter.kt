/*
 * Converts the squad stream settings query's JSON response to and from Kotlin objects, following
 * the same pattern as the mutation adapters. Data reads currentUser, CurrentUser reads
 * squadStreamSettings, and SquadStreamSettings reads the two settings fields. Each nested object
 * goes through obj() and nullable(), so a null current user or null settings gives a null property
 * and nothing below it is read. The innermost adapter, including the required canAccessSquads, has
 * the same shape as the mutation's settings adapter but builds SquadStreamSettingsQuery types.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SquadStreamSettingsQuery
import tv.twitch.gql.type.SquadStreamIncomingInvitePolicy
import tv.twitch.gql.type.adapter.SquadStreamIncomingInvitePolicy_ResponseAdapter

object SquadStreamSettingsQuery_ResponseAdapter {
    object Data : Adapter<SquadStreamSettingsQuery.Data> {
        private val RESPONSE_NAMES = listOf("currentUser")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadStreamSettingsQuery.Data {
            // Stays null when the key is absent or is JSON null, and both cases give the same
            // Data.
            var _currentUser: SquadStreamSettingsQuery.CurrentUser? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() opens and closes the currentUser object around CurrentUser.fromJson;
                    // nullable() skips that call for a JSON null.
                    0 -> _currentUser = CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            val __currentUser = _currentUser
            return SquadStreamSettingsQuery.Data(
                currentUser = __currentUser
            )
        }

        /**
         * Assumes the caller has already begun the top-level object; this method emits only the
         * one field.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadStreamSettingsQuery.Data) {
            writer.name("currentUser")
            CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
        }
    }

    object CurrentUser : Adapter<SquadStreamSettingsQuery.CurrentUser> {
        private val RESPONSE_NAMES = listOf("squadStreamSettings")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadStreamSettingsQuery.CurrentUser {
            var _squadStreamSettings: SquadStreamSettingsQuery.SquadStreamSettings? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A null settings object ends the descent here, leaving squadStreamSettings
                    // null in CurrentUser.
                    0 -> _squadStreamSettings = SquadStreamSettings.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            val __squadStreamSettings = _squadStreamSettings
            return SquadStreamSettingsQuery.CurrentUser(
                squadStreamSettings = __squadStreamSettings
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadStreamSettingsQuery.CurrentUser) {
            writer.name("squadStreamSettings")
            SquadStreamSettings.obj().nullable().toJson(writer, customScalarAdapters, value.squadStreamSettings)
        }
    }

    object SquadStreamSettings : Adapter<SquadStreamSettingsQuery.SquadStreamSettings> {
        /**
         * Branch numbers below follow this order: 0 is canAccessSquads and 1 is
         * incomingInvitePolicy.
         */
        private val RESPONSE_NAMES = listOf("canAccessSquads", "incomingInvitePolicy")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadStreamSettingsQuery.SquadStreamSettings {
            var _canAccessSquads: Boolean? = null
            var _incomingInvitePolicy: SquadStreamIncomingInvitePolicy? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // A plain BooleanAdapter with no nullable() wrapper, so the JSON value must be
                    // true or false.
                    0 -> _canAccessSquads = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _incomingInvitePolicy = SquadStreamIncomingInvitePolicy_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing canAccessSquads key throws here. For example, {"canAccessSquads": false}
            // alone yields SquadStreamSettings(false, null), because the policy defaults to null.
            val __canAccessSquads = _canAccessSquads!!
            val __incomingInvitePolicy = _incomingInvitePolicy
            return SquadStreamSettingsQuery.SquadStreamSettings(
                canAccessSquads = __canAccessSquads,
                incomingInvitePolicy = __incomingInvitePolicy
            )
        }

        /**
         * Always writes both keys, with a null policy written as JSON null, so the written shape
         * matches what fromJson expects.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadStreamSettingsQuery.SquadStreamSettings) {
            writer.name("canAccessSquads")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.canAccessSquads)
            writer.name("incomingInvitePolicy")
            SquadStreamIncomingInvitePolicy_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.incomingInvitePolicy)
        }
    }
}
