/*
 * Parses and writes the drops available on a channel. Data holds a nullable Channel, which has an
 * id and a nullable list of viewer drop campaigns. Each campaign has an id, name and imageURL,
 * plus a nullable list of event-based drops. Each EventBasedDrop is read by checking its
 * __typename, rewinding, and passing the whole object to the event-based drop fragment adapter;
 * this works because ViewerDropCampaign wraps each drop with obj(true). Every toJson writes keys
 * in the same order as its RESPONSE_NAMES.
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
import tv.twitch.gql.ChannelAvailableDropsQuery
import tv.twitch.gql.fragment.EventBasedDropModelFragmentImpl_ResponseAdapter

object ChannelAvailableDropsQuery_ResponseAdapter {
  object Data : Adapter<ChannelAvailableDropsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelAvailableDropsQuery.Data {
      var channel: ChannelAvailableDropsQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // selectName returns 0 for "channel", and any other result ends the loop. channel stays
          // null if the key never appears or holds JSON null.
          0 -> channel = ChannelAvailableDropsQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelAvailableDropsQuery.Data(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelAvailableDropsQuery.Data,
    ) {
      writer.name("channel")
      ChannelAvailableDropsQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<ChannelAvailableDropsQuery.Channel> {
    /**
     * The when branches below depend on this order: index 0 is id and index 1 is
     * viewerDropCampaigns.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "viewerDropCampaigns")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelAvailableDropsQuery.Channel {
      var id: String? = null
      var viewerDropCampaigns: List<ChannelAvailableDropsQuery.ViewerDropCampaign>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The list as a whole may be null, but its elements are not wrapped with nullable().
          // Each element goes straight through obj() into ViewerDropCampaign.
          1 -> viewerDropCampaigns = ChannelAvailableDropsQuery_ResponseAdapter.ViewerDropCampaign.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelAvailableDropsQuery.Channel(
        id = id!!,
        viewerDropCampaigns = viewerDropCampaigns
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelAvailableDropsQuery.Channel,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("viewerDropCampaigns")
      ChannelAvailableDropsQuery_ResponseAdapter.ViewerDropCampaign.obj().list().nullable().toJson(writer, customScalarAdapters, value.viewerDropCampaigns)
    }
  }

  object ViewerDropCampaign : Adapter<ChannelAvailableDropsQuery.ViewerDropCampaign> {
    /**
     * The when below relies on this order, so index 3 is eventBasedDrops.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "imageURL", "eventBasedDrops")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelAvailableDropsQuery.ViewerDropCampaign {
      var id: String? = null
      var name: String? = null
      var imageURL: String? = null
      var eventBasedDrops: List<ChannelAvailableDropsQuery.EventBasedDrop>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imageURL = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each list element so that EventBasedDrop.fromJson can rewind it. An
          // empty array yields an empty list, not null.
          3 -> eventBasedDrops = ChannelAvailableDropsQuery_ResponseAdapter.EventBasedDrop.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelAvailableDropsQuery.ViewerDropCampaign(
        id = id!!,
        name = name!!,
        imageURL = imageURL!!,
        eventBasedDrops = eventBasedDrops
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelAvailableDropsQuery.ViewerDropCampaign,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("imageURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
      writer.name("eventBasedDrops")
      ChannelAvailableDropsQuery_ResponseAdapter.EventBasedDrop.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.eventBasedDrops)
    }
  }

  object EventBasedDrop : Adapter<ChannelAvailableDropsQuery.EventBasedDrop> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelAvailableDropsQuery.EventBasedDrop {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every drop object must include __typename among its keys, or parsing stops with
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Goes back to the start of the buffered drop so the fragment adapter reads all of its keys,
      // not just those after __typename.
      reader.rewind()
      val _eventBasedDropModelFragment = EventBasedDropModelFragmentImpl_ResponseAdapter.EventBasedDropModelFragment.fromJson(reader, customScalarAdapters)

      return ChannelAvailableDropsQuery.EventBasedDrop(
        __typename = __typename!!,
        eventBasedDropModelFragment = _eventBasedDropModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelAvailableDropsQuery.EventBasedDrop,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its own fields into this same object, after __typename.
      EventBasedDropModelFragmentImpl_ResponseAdapter.EventBasedDropModelFragment.toJson(writer, customScalarAdapters, value.eventBasedDropModelFragment)
    }
  }
}
