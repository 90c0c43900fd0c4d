/*
 * Handles the top level of the radio song query result, an optional user read and written through
 * the User adapter. That adapter in turn reaches Radio, CurrentlyPlaying and Track, in that order
 * of nesting.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CurrentTwitchRadioSongQuery

object `CurrentTwitchRadioSongQuery_ResponseAdapter$Data` : Adapter<CurrentTwitchRadioSongQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "user"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentTwitchRadioSongQuery.Data {
    // Because user is nullable, a response with a null or missing user yields Data with user set
    // to null instead of failing.
    var user: CurrentTwitchRadioSongQuery.User? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> user = `CurrentTwitchRadioSongQuery_ResponseAdapter$User`.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CurrentTwitchRadioSongQuery.Data(
      user = user
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentTwitchRadioSongQuery.Data) {
    writer.name("user")
    // toJson always emits the user name and writes null when there is no user.
    `CurrentTwitchRadioSongQuery_ResponseAdapter$User`.obj().nullable().toJson(writer, customScalarAdapters, value.user)
  }
}
