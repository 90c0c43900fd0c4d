/*
 * Handles the response of UnhostChannelMutation as a chain of three adapters: Data leads to a
 * nullable unhost, Unhost to a nullable channel, and Channel to a required string id. Each
 * fromJson gathers its listed fields in any order and stops at the end of the object. Each toJson
 * writes those fields back in list order. Only id is mandatory, so a response can carry null at
 * either outer level and still parse.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UnhostChannelMutation

object UnhostChannelMutation_ResponseAdapter {
  object Data : Adapter<UnhostChannelMutation.Data> {
    /**
     * The single entry's index 0 is the branch the loop below takes for the unhost field.
     */
    val RESPONSE_NAMES: List<String> = listOf("unhost")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnhostChannelMutation.Data {
      var unhost: UnhostChannelMutation.Unhost? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unhost = UnhostChannelMutation_ResponseAdapter.Unhost.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnhostChannelMutation.Data(
        unhost = unhost
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnhostChannelMutation.Data,
    ) {
      writer.name("unhost")
      UnhostChannelMutation_ResponseAdapter.Unhost.obj().nullable().toJson(writer, customScalarAdapters, value.unhost)
    }
  }

  object Unhost : Adapter<UnhostChannelMutation.Unhost> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnhostChannelMutation.Unhost {
      var channel: UnhostChannelMutation.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing channel leaves the field null, so callers get an Unhost with channel
          // = null.
          0 -> channel = UnhostChannelMutation_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnhostChannelMutation.Unhost(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnhostChannelMutation.Unhost,
    ) {
      writer.name("channel")
      UnhostChannelMutation_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<UnhostChannelMutation.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnhostChannelMutation.Channel {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is non-null in the model: {"id": "42"} gives Channel(id = "42"), while a channel object
      // without id throws NullPointerException at !!.
      return UnhostChannelMutation.Channel(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UnhostChannelMutation.Channel,
    ) {
      writer.name("id")
      // id is written as a plain string with no null allowed, matching its non-null type.
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
