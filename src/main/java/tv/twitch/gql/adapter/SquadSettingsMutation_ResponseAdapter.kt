/*
 * Converts the squad settings mutation's JSON response to and from nested Kotlin objects, using
 * Apollo's JsonReader and JsonWriter. Reading starts at Data and goes down through
 * updateSquadInvitePolicy, user and squadStreamSettings. Each adapter hands its child object to
 * the next adapter through obj() and nullable(), so a JSON null at any level gives a null property
 * and nothing below it is read. Writing follows the same path from the outside in. Only
 * canAccessSquads is required; every other field may be null or absent. The adapters hold no state
 * besides their constant name lists.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SquadSettingsMutation
import tv.twitch.gql.type.SquadStreamIncomingInvitePolicy
import tv.twitch.gql.type.adapter.SquadStreamIncomingInvitePolicy_ResponseAdapter

object SquadSettingsMutation_ResponseAdapter {
    object Data : Adapter<SquadSettingsMutation.Data> {
        /**
         * The position of each name in this list is the branch number that selectName returns in
         * fromJson, so reordering the list means renumbering the when branches.
         */
        private val RESPONSE_NAMES = listOf("updateSquadInvitePolicy")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadSettingsMutation.Data {
            // Starts as null, so a response without this key still builds Data, with a null
            // updateSquadInvitePolicy, instead of failing.
            var _updateSquadInvitePolicy: SquadSettingsMutation.UpdateSquadInvitePolicy? = null
            while(true) {
                // Loops until selectName returns anything other than a listed index; if a key
                // repeats, the later value overwrites the earlier one, so the last occurrence
                // wins.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj() enters and leaves the nested JSON object around
                    // UpdateSquadInvitePolicy.fromJson, and nullable() returns null for a JSON
                    // null without calling the inner adapter.
                    0 -> _updateSquadInvitePolicy = UpdateSquadInvitePolicy.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            val __updateSquadInvitePolicy = _updateSquadInvitePolicy
            return SquadSettingsMutation.Data(
                updateSquadInvitePolicy = __updateSquadInvitePolicy
            )
        }

        /**
         * Writes only the name and value pair, so the caller must already have opened the
         * enclosing object on the writer, as obj() does for the nested adapters below.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadSettingsMutation.Data) {
            writer.name("updateSquadInvitePolicy")
            UpdateSquadInvitePolicy.obj().nullable().toJson(writer, customScalarAdapters, value.updateSquadInvitePolicy)
        }
    }

    object UpdateSquadInvitePolicy : Adapter<SquadSettingsMutation.UpdateSquadInvitePolicy> {
        private val RESPONSE_NAMES = listOf("user")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadSettingsMutation.UpdateSquadInvitePolicy {
            var _user: SquadSettingsMutation.User? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Same wrappers as in Data: a JSON null user becomes null, and any other value
                    // is read as an object by User.fromJson.
                    0 -> _user = User.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            val __user = _user
            return SquadSettingsMutation.UpdateSquadInvitePolicy(
                user = __user
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadSettingsMutation.UpdateSquadInvitePolicy) {
            writer.name("user")
            User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
        }
    }

    object User : Adapter<SquadSettingsMutation.User> {
        private val RESPONSE_NAMES = listOf("squadStreamSettings")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadSettingsMutation.User {
            var _squadStreamSettings: SquadSettingsMutation.SquadStreamSettings? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _squadStreamSettings = SquadStreamSettings.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            val __squadStreamSettings = _squadStreamSettings
            return SquadSettingsMutation.User(
                squadStreamSettings = __squadStreamSettings
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadSettingsMutation.User) {
            writer.name("squadStreamSettings")
            SquadStreamSettings.obj().nullable().toJson(writer, customScalarAdapters, value.squadStreamSettings)
        }
    }

    object SquadStreamSettings : Adapter<SquadSettingsMutation.SquadStreamSettings> {
        /**
         * selectName gives 0 for canAccessSquads and 1 for incomingInvitePolicy, matching the
         * branches below, whatever order the keys have in the JSON.
         */
        private val RESPONSE_NAMES = listOf("canAccessSquads", "incomingInvitePolicy")
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadSettingsMutation.SquadStreamSettings {
            var _canAccessSquads: Boolean? = null
            var _incomingInvitePolicy: SquadStreamIncomingInvitePolicy? = null
            while(true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // BooleanAdapter is not wrapped in nullable(), so this value must be a real
                    // JSON boolean.
                    0 -> _canAccessSquads = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // The enum adapter is wrapped in nullable(), so a JSON null here gives a null
                    // policy.
                    1 -> _incomingInvitePolicy = SquadStreamIncomingInvitePolicy_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // This field is required: if its key never appeared, !! throws a NullPointerException
            // and the whole parse fails. For example, {"canAccessSquads": true,
            // "incomingInvitePolicy": null} sets branch 0 to true and branch 1 to null, then
            // leaves the loop and builds SquadStreamSettings(true, null). {"incomingInvitePolicy":
            // null} on its own throws here.
            val __canAccessSquads = _canAccessSquads!!
            val __incomingInvitePolicy = _incomingInvitePolicy
            return SquadSettingsMutation.SquadStreamSettings(
                canAccessSquads = __canAccessSquads,
                incomingInvitePolicy = __incomingInvitePolicy
            )
        }

        /**
         * Writes both fields in list order, and writes a null policy as JSON null instead of
         * leaving it out, so reading the output back gives an equal object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadSettingsMutation.SquadStreamSettings) {
            writer.name("canAccessSquads")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.canAccessSquads)
            writer.name("incomingInvitePolicy")
            SquadStreamIncomingInvitePolicy_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.incomingInvitePolicy)
        }
    }
}
