/*
 * Maps the currentlyPlaying object of the radio song query to and from JSON. It holds one optional
 * track, which is handled by the Track adapter wrapped as a nullable object. fromJson loops until
 * selectName returns an index not in the list, then builds the value from whatever it found.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CurrentTwitchRadioSongQuery

object `CurrentTwitchRadioSongQuery_ResponseAdapter$CurrentlyPlaying` : Adapter<CurrentTwitchRadioSongQuery.CurrentlyPlaying> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "track"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentTwitchRadioSongQuery.CurrentlyPlaying {
    // Stays null when the response leaves out the track key or sends null for it.
    var track: CurrentTwitchRadioSongQuery.Track? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> track = `CurrentTwitchRadioSongQuery_ResponseAdapter$Track`.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CurrentTwitchRadioSongQuery.CurrentlyPlaying(
      track = track
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentTwitchRadioSongQuery.CurrentlyPlaying) {
    writer.name("track")
    // When writing, a null track becomes JSON null, so the track name is emitted either way.
    `CurrentTwitchRadioSongQuery_ResponseAdapter$Track`.obj().nullable().toJson(writer, customScalarAdapters, value.track)
  }
}
