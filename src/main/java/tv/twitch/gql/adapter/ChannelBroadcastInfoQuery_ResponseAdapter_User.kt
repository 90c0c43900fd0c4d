/*
 * Converts the user object, the root of the ChannelBroadcastInfoQuery data, between JSON and the
 * User model. fromJson first reads __typename and the four nested fields by index, handing each to
 * its own adapter. It then rewinds twice so the ChannelModelFragment and UserAdPropertiesFragment
 * adapters can each read the full object. Data wraps this adapter with obj(true), so the object is
 * buffered for those rewinds. toJson writes the named fields in list order and then lets both
 * fragment adapters append their fields to the same object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChannelBroadcastInfoQuery
import tv.twitch.gql.fragment.ChannelModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.UserAdPropertiesFragmentImpl_ResponseAdapter

object `ChannelBroadcastInfoQuery_ResponseAdapter$User` : Adapter<ChannelBroadcastInfoQuery.User> {
  /**
   * The when branches below are keyed by position in this list; for example, index 2 is
   * broadcastSettings and index 4 is freeformTags.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "lastBroadcast", "broadcastSettings", "tags", "freeformTags")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelBroadcastInfoQuery.User {
    var __typename: kotlin.String? = null
    var lastBroadcast: ChannelBroadcastInfoQuery.LastBroadcast? = null
    var broadcastSettings: ChannelBroadcastInfoQuery.BroadcastSettings? = null
    var tags: List<ChannelBroadcastInfoQuery.Tag?>? = null
    var freeformTags: List<ChannelBroadcastInfoQuery.FreeformTag?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj() here is unbuffered. Neither the LastBroadcast nor the BroadcastSettings adapter
        // calls rewind, whereas the Tag and FreeformTag elements get obj(true).
        1 -> lastBroadcast = `ChannelBroadcastInfoQuery_ResponseAdapter$LastBroadcast`.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> broadcastSettings = `ChannelBroadcastInfoQuery_ResponseAdapter$BroadcastSettings`.obj().nullable().fromJson(reader, customScalarAdapters)
        // The list and each of its elements may be null, as the model and toJson type them.
        3 -> tags = `ChannelBroadcastInfoQuery_ResponseAdapter$Tag`.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        // This has the same shape as tags: a null freeformTags gives null, and [null, {...}] gives
        // a two-element list whose first element is null.
        4 -> freeformTags = `ChannelBroadcastInfoQuery_ResponseAdapter$FreeformTag`.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename throws an IllegalStateException, so the fields read above are never
    // used.
    check(__typename != null) {
      "__typename was not found"
    }

    // Each fragment reads its fields from the same JSON object, so rewind before each one.
    reader.rewind()
    val channelModelFragment = ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.fromJson(reader, customScalarAdapters)

    // The first fragment read has consumed the object, so the reader must be rewound again before
    // the second fragment reads it.
    reader.rewind()
    val userAdPropertiesFragment = UserAdPropertiesFragmentImpl_ResponseAdapter.UserAdPropertiesFragment.fromJson(reader, customScalarAdapters)

    return ChannelBroadcastInfoQuery.User(
      __typename = __typename,
      lastBroadcast = lastBroadcast,
      broadcastSettings = broadcastSettings,
      tags = tags,
      freeformTags = freeformTags,
      channelModelFragment = channelModelFragment,
      userAdPropertiesFragment = userAdPropertiesFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ChannelBroadcastInfoQuery.User) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("lastBroadcast")
    `ChannelBroadcastInfoQuery_ResponseAdapter$LastBroadcast`.obj().nullable().toJson(writer, customScalarAdapters, value.lastBroadcast)
    writer.name("broadcastSettings")
    `ChannelBroadcastInfoQuery_ResponseAdapter$BroadcastSettings`.obj().nullable().toJson(writer, customScalarAdapters, value.broadcastSettings)
    writer.name("tags")
    `ChannelBroadcastInfoQuery_ResponseAdapter$Tag`.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.tags)
    writer.name("freeformTags")
    `ChannelBroadcastInfoQuery_ResponseAdapter$FreeformTag`.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.freeformTags)
    // The fragment adapters are called without a preceding writer.name, so their fields extend
    // this same object instead of nesting a new one.
    ChannelModelFragmentImpl_ResponseAdapter.ChannelModelFragment.toJson(writer, customScalarAdapters, value.channelModelFragment)
    UserAdPropertiesFragmentImpl_ResponseAdapter.UserAdPropertiesFragment.toJson(writer, customScalarAdapters, value.userAdPropertiesFragment)
  }
}
