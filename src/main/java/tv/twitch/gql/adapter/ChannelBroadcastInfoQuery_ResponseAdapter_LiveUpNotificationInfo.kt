/*
 * Converts the liveUpNotificationInfo object of broadcastSettings between JSON and a model made of
 * its __typename plus a LiveUpNotificationFragment. fromJson reads __typename in a first pass,
 * then rewinds and lets the fragment adapter read the whole object from the start.
 * BroadcastSettings wraps this adapter with obj(true), which buffers the object so the rewind is
 * possible. On output, __typename is written first, and the fragment adds its own fields to the
 * same object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import tv.twitch.gql.ChannelBroadcastInfoQuery
import tv.twitch.gql.fragment.LiveUpNotificationFragmentImpl_ResponseAdapter

object `ChannelBroadcastInfoQuery_ResponseAdapter$LiveUpNotificationInfo` : Adapter<ChannelBroadcastInfoQuery.LiveUpNotificationInfo> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelBroadcastInfoQuery.LiveUpNotificationInfo {
    var __typename: kotlin.String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the key never appears, check throws an IllegalStateException with the message below, and
    // no model is built.
    check(__typename != null) {
      "__typename was not found"
    }

    // The fragment fields live in the same JSON object, so read it again from the start.
    reader.rewind()
    val liveUpNotificationFragment = LiveUpNotificationFragmentImpl_ResponseAdapter.LiveUpNotificationFragment.fromJson(reader, customScalarAdapters)

    return ChannelBroadcastInfoQuery.LiveUpNotificationInfo(
      __typename = __typename,
      liveUpNotificationFragment = liveUpNotificationFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelBroadcastInfoQuery.LiveUpNotificationInfo) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    LiveUpNotificationFragmentImpl_ResponseAdapter.LiveUpNotificationFragment.toJson(writer, customScalarAdapters, value.liveUpNotificationFragment)
  }
}
