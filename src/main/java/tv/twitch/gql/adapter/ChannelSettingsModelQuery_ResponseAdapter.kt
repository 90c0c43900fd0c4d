/*
 * Maps the channel-settings query response between JSON and Kotlin models along Data → User →
 * AdProperties. Each level reads its fields with selectName over its RESPONSE_NAMES and writes
 * them back in the same order. Every field at every level is nullable, so there is no !! anywhere.
 * A response missing any key still parses and leaves that property null.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChannelSettingsModelQuery

object ChannelSettingsModelQuery_ResponseAdapter {
  object Data : Adapter<ChannelSettingsModelQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelSettingsModelQuery.Data {
      var user: ChannelSettingsModelQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = ChannelSettingsModelQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing user key yields Data(user = null), the same result as an explicit JSON null.
      return ChannelSettingsModelQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelSettingsModelQuery.Data,
    ) {
      // Writes the field body only; the caller supplies the enclosing object braces.
      writer.name("user")
      ChannelSettingsModelQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ChannelSettingsModelQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("adProperties")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelSettingsModelQuery.User {
      var adProperties: ChannelSettingsModelQuery.AdProperties? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for adProperties is handled by nullable() and never reaches
          // AdProperties.fromJson.
          0 -> adProperties = ChannelSettingsModelQuery_ResponseAdapter.AdProperties.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelSettingsModelQuery.User(
        adProperties = adProperties
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelSettingsModelQuery.User,
    ) {
      writer.name("adProperties")
      ChannelSettingsModelQuery_ResponseAdapter.AdProperties.obj().nullable().toJson(writer, customScalarAdapters, value.adProperties)
    }
  }

  object AdProperties : Adapter<ChannelSettingsModelQuery.AdProperties> {
    val RESPONSE_NAMES: List<String> = listOf("maxAdBreakLength")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelSettingsModelQuery.AdProperties {
      var maxAdBreakLength: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableIntAdapter, unlike IntAdapter, accepts a JSON null, so both
          // {"maxAdBreakLength": null} and an object lacking the key give maxAdBreakLength = null.
          0 -> maxAdBreakLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelSettingsModelQuery.AdProperties(
        maxAdBreakLength = maxAdBreakLength
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelSettingsModelQuery.AdProperties,
    ) {
      // A null value is written as an explicit JSON null under the key rather than being left out.
      writer.name("maxAdBreakLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxAdBreakLength)
    }
  }
}
