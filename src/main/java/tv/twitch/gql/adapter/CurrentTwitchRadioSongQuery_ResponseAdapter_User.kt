/*
 * Reads and writes the user object of the radio song query, whose only field is an optional radio.
 * fromJson reads radio through the Radio adapter wrapped as a nullable object, and stops at the
 * first selectName result outside the list. toJson writes the radio name followed by either the
 * object or null.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CurrentTwitchRadioSongQuery

object `CurrentTwitchRadioSongQuery_ResponseAdapter$User` : Adapter<CurrentTwitchRadioSongQuery.User> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "radio"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentTwitchRadioSongQuery.User {
    // Null when the response has no radio for the user; a radio that is present must still carry
    // currentlyPlaying, which the Radio adapter enforces.
    var radio: CurrentTwitchRadioSongQuery.Radio? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> radio = `CurrentTwitchRadioSongQuery_ResponseAdapter$Radio`.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CurrentTwitchRadioSongQuery.User(
      radio = radio
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentTwitchRadioSongQuery.User) {
    writer.name("radio")
    // Uses the same nullable object wrapping as reading, so a null radio is written back as JSON
    // null.
    `CurrentTwitchRadioSongQuery_ResponseAdapter$Radio`.obj().nullable().toJson(writer, customScalarAdapters, value.radio)
  }
}
