/*
 * Reads and writes the radio object, whose currentlyPlaying field is required, unlike the nullable
 * fields around it. CurrentlyPlaying is wrapped with obj() but not nullable(), so both reading and
 * writing expect an object in that place.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CurrentTwitchRadioSongQuery

object `CurrentTwitchRadioSongQuery_ResponseAdapter$Radio` : Adapter<CurrentTwitchRadioSongQuery.Radio> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "currentlyPlaying"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentTwitchRadioSongQuery.Radio {
    var currentlyPlaying: CurrentTwitchRadioSongQuery.CurrentlyPlaying? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Without nullable, a JSON null at this point is passed to the object adapter rather than
        // being mapped to null.
        0 -> currentlyPlaying = `CurrentTwitchRadioSongQuery_ResponseAdapter$CurrentlyPlaying`.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CurrentTwitchRadioSongQuery.Radio(
      currentlyPlaying = currentlyPlaying!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentTwitchRadioSongQuery.Radio) {
    writer.name("currentlyPlaying")
    // currentlyPlaying is non-null in the type, so this always writes an object and never null.
    `CurrentTwitchRadioSongQuery_ResponseAdapter$CurrentlyPlaying`.obj().toJson(writer, customScalarAdapters, value.currentlyPlaying)
  }
}
