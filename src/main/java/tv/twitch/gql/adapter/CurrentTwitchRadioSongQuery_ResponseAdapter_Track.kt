/*
 * Maps a track with two required strings, title and id, to and from JSON. fromJson accepts the
 * fields in either order, because each selectName hit fills its own variable. toJson writes title
 * first and then id.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.CurrentTwitchRadioSongQuery

object `CurrentTwitchRadioSongQuery_ResponseAdapter$Track` : Adapter<CurrentTwitchRadioSongQuery.Track> {
  /**
   * Index 0 is title and index 1 is id, and the when branches below rely on that order.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "title",
    "id"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentTwitchRadioSongQuery.Track {
    var title: String? = null
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields must have been seen: if either is missing, its !! throws a NullPointerException
    // instead of building a partial Track.
    return CurrentTwitchRadioSongQuery.Track(
      title = title!!,
      id = id!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentTwitchRadioSongQuery.Track) {
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
