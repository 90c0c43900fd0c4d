/*
 * Reads and writes InventoryUserDropReward data as JSON through three Apollo adapter objects, one
 * per model class. The top-level adapter parses most scalars with built-in adapters and
 * lastAwardedAt with whatever adapter is registered for the Time scalar. It hands the benefit
 * object to the Benefit adapter, which in turn hands an optional game to the Game adapter. Each
 * fromJson collects fields into nullable locals while selectName matches listed names, then
 * requires every non-null field. Each toJson writes the same names in list order into an object
 * its caller has already opened.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object InventoryUserDropRewardImpl_ResponseAdapter {
    object Benefit : com.apollographql.apollo3.api.Adapter<tv.twitch.gql.fragment.InventoryUserDropReward.Benefit> {
        /**
         * These indices drive the when branches in fromJson; keep both in step when adding or
         * reordering fields.
         */
        private val RESPONSE_NAMES : List<String> = listOf("id", "name", "game", "imageAssetURL", "accountLinkURL")
        
        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): tv.twitch.gql.fragment.InventoryUserDropReward.Benefit {
            var id: String? = null
            var name: String? = null
            var game: tv.twitch.gql.fragment.InventoryUserDropReward.Game? = null
            var imageAssetURL: String? = null
            var accountLinkURL: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    // nullable() turns a JSON null for game into a Kotlin null, and obj() handles
                    // the surrounding object before Game.fromJson reads its fields.
                    2 -> game = Game.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> imageAssetURL = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> accountLinkURL = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            
            // game is passed without !!, so a response lacking the game key and one with game set
            // to null both yield a Benefit with no game; the other four keys must appear.
            return tv.twitch.gql.fragment.InventoryUserDropReward.Benefit(id = id!!, name = name!!, game = game, imageAssetURL = imageAssetURL!!, accountLinkURL = accountLinkURL!!)
        }
        
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: tv.twitch.gql.fragment.InventoryUserDropReward.Benefit) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("game")
            // A null game is written as a JSON null rather than left out, so the game key is
            // present in every output.
            Game.obj().nullable().toJson(writer, customScalarAdapters, value.game)
            writer.name("imageAssetURL")
            StringAdapter.toJson(writer, customScalarAdapters, value.imageAssetURL)
            writer.name("accountLinkURL")
            StringAdapter.toJson(writer, customScalarAdapters, value.accountLinkURL)
        }
    }
    
    object Game : com.apollographql.apollo3.api.Adapter<tv.twitch.gql.fragment.InventoryUserDropReward.Game> {
        private val RESPONSE_NAMES : List<String> = listOf("id", "name")
        
        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): tv.twitch.gql.fragment.InventoryUserDropReward.Game {
            var id: String? = null
            var name: String? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            
            // Both fields are required even though Benefit may have no Game: a game object that is
            // present but lacks id or name throws NullPointerException.
            return tv.twitch.gql.fragment.InventoryUserDropReward.Game(id = id!!, name = name!!)
        }
        
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: tv.twitch.gql.fragment.InventoryUserDropReward.Game) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }
    
    object InventoryUserDropReward : com.apollographql.apollo3.api.Adapter<tv.twitch.gql.fragment.InventoryUserDropReward> {
        private val RESPONSE_NAMES : List<String> = listOf("isConnected", "lastAwardedAt", "totalCount", "benefit")
        
        override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): tv.twitch.gql.fragment.InventoryUserDropReward {
            var isConnected: Boolean? = null
            var lastAwardedAt: String? = null
            var totalCount: kotlin.Int? = null
            var benefit: tv.twitch.gql.fragment.InventoryUserDropReward.Benefit? = null
            loop@while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> isConnected = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Time is not read with a built-in adapter: the adapter registered in
                    // customScalarAdapters decides how the JSON value is parsed. Its result is
                    // then cast to String, so a registration that yields another type fails here
                    // with ClassCastException.
                    1 -> lastAwardedAt = customScalarAdapters.responseAdapterFor<String>(tv.twitch.gql.type.Time.type).fromJson(reader, customScalarAdapters) as String
                    2 -> totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Unlike game, benefit has no nullable() wrapper, and the !! below requires it
                    // to have been read.
                    3 -> benefit = Benefit.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            
            return tv.twitch.gql.fragment.InventoryUserDropReward(isConnected = isConnected!!, lastAwardedAt = lastAwardedAt!!, totalCount = totalCount!!, benefit = benefit!!)
        }
        
        override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters, value: tv.twitch.gql.fragment.InventoryUserDropReward) {
            writer.name("isConnected")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isConnected)
            writer.name("lastAwardedAt")
            // Writing goes through the same registered Time adapter as reading, so lastAwardedAt
            // round-trips in whatever form that adapter defines.
            customScalarAdapters.responseAdapterFor<String>(tv.twitch.gql.type.Time.type).toJson(writer, customScalarAdapters, value.lastAwardedAt)
            writer.name("totalCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
            writer.name("benefit")
            Benefit.obj().toJson(writer, customScalarAdapters, value.benefit)
        }
    }
}
