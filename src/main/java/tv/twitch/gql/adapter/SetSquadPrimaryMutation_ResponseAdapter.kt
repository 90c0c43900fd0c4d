/*
 * Maps the SetSquadPrimaryMutation response through three nested adapters. Data reads
 * setSquadStreamPrimaryPlayer, which contains primaryPlayer, which contains a required id string.
 * Each level except the innermost may be null. Each adapter's toJson writes its single field back
 * under the same name it reads.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.SetSquadPrimaryMutation

object SetSquadPrimaryMutation_ResponseAdapter {
  object Data : Adapter<SetSquadPrimaryMutation.Data> {
    /**
     * selectName's index 0 corresponds to setSquadStreamPrimaryPlayer, the only name listed.
     */
    val RESPONSE_NAMES: List<String> = listOf("setSquadStreamPrimaryPlayer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetSquadPrimaryMutation.Data {
      var setSquadStreamPrimaryPlayer: SetSquadPrimaryMutation.SetSquadStreamPrimaryPlayer? = null

      // Reading stops when selectName no longer matches a listed name. An absent field leaves the
      // variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() accepts JSON null, and obj() reads the nested object's braces.
          0 -> setSquadStreamPrimaryPlayer = SetSquadPrimaryMutation_ResponseAdapter.SetSquadStreamPrimaryPlayer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SetSquadPrimaryMutation.Data(
        setSquadStreamPrimaryPlayer = setSquadStreamPrimaryPlayer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetSquadPrimaryMutation.Data,
    ) {
      writer.name("setSquadStreamPrimaryPlayer")
      SetSquadPrimaryMutation_ResponseAdapter.SetSquadStreamPrimaryPlayer.obj().nullable().toJson(writer, customScalarAdapters, value.setSquadStreamPrimaryPlayer)
    }
  }

  object SetSquadStreamPrimaryPlayer : Adapter<SetSquadPrimaryMutation.SetSquadStreamPrimaryPlayer> {
    val RESPONSE_NAMES: List<String> = listOf("primaryPlayer")

    /**
     * Reads the intermediate object, whose only field is primaryPlayer.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetSquadPrimaryMutation.SetSquadStreamPrimaryPlayer {
      var primaryPlayer: SetSquadPrimaryMutation.PrimaryPlayer? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // primaryPlayer may be JSON null, and then the result has no primary player.
          0 -> primaryPlayer = SetSquadPrimaryMutation_ResponseAdapter.PrimaryPlayer.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return SetSquadPrimaryMutation.SetSquadStreamPrimaryPlayer(
        primaryPlayer = primaryPlayer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetSquadPrimaryMutation.SetSquadStreamPrimaryPlayer,
    ) {
      writer.name("primaryPlayer")
      SetSquadPrimaryMutation_ResponseAdapter.PrimaryPlayer.obj().nullable().toJson(writer, customScalarAdapters, value.primaryPlayer)
    }
  }

  object PrimaryPlayer : Adapter<SetSquadPrimaryMutation.PrimaryPlayer> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    /**
     * The innermost level reads only the player's id.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetSquadPrimaryMutation.PrimaryPlayer {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter reads a non-null string, so a JSON null id cannot be stored here.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! turns a missing id into an exception, since the model needs a non-null id.
      return SetSquadPrimaryMutation.PrimaryPlayer(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SetSquadPrimaryMutation.PrimaryPlayer,
    ) {
      writer.name("id")
      // The id is written under the same name fromJson matches, so the output can be read back.
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
