/*
 * Reads and writes the top-level Data of ChannelBroadcastInfoQuery, whose only field is user. The
 * user object goes to the User adapter wrapped with obj(true), which buffers it so that adapter
 * can rewind and read it again for its fragments. nullable() lets a null user pass through as null
 * in both directions.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChannelBroadcastInfoQuery

object `ChannelBroadcastInfoQuery_ResponseAdapter$Data` : Adapter<ChannelBroadcastInfoQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("user")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelBroadcastInfoQuery.Data {
    var user: ChannelBroadcastInfoQuery.User? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> user = `ChannelBroadcastInfoQuery_ResponseAdapter$User`.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // user is not checked, so a missing key leaves it null, the same result as an explicit null.
    return ChannelBroadcastInfoQuery.Data(user)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelBroadcastInfoQuery.Data) {
    writer.name("user")
    `ChannelBroadcastInfoQuery_ResponseAdapter$User`.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
  }
}
