/*
 * Maps the response of ViewerDropsCampaignsQuery between JSON and Data → User → Channel →
 * ViewerDropCampaign → TimeBasedDrop. The upper adapters read single keys through nullable obj()
 * wrappers. Campaign and drop elements are read through buffered obj(true) lists, because their
 * adapters read each object more than once: first for their own keys, then again after rewind()
 * for each fragment adapter. On writing, each element's own keys come first, and the fragment
 * adapters append their keys to the same JSON object.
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
import tv.twitch.gql.ViewerDropsCampaignsQuery
import tv.twitch.gql.fragment.DropCampaignModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.TimeBasedDropModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.TimeBasedDropSelfEdgeFragmentImpl_ResponseAdapter

object ViewerDropsCampaignsQuery_ResponseAdapter {
  object Data : Adapter<ViewerDropsCampaignsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerDropsCampaignsQuery.Data {
      var user: ViewerDropsCampaignsQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = ViewerDropsCampaignsQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ViewerDropsCampaignsQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewerDropsCampaignsQuery.Data,
    ) {
      writer.name("user")
      ViewerDropsCampaignsQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ViewerDropsCampaignsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("id", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerDropsCampaignsQuery.User {
      var id: String? = null
      var channel: ViewerDropsCampaignsQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is required: if the key never appears, the !! in the constructor below throws
          // NullPointerException. channel may be missing or null.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> channel = ViewerDropsCampaignsQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ViewerDropsCampaignsQuery.User(
        id = id!!,
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewerDropsCampaignsQuery.User,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("channel")
      ViewerDropsCampaignsQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<ViewerDropsCampaignsQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("viewerDropCampaigns")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerDropsCampaignsQuery.Channel {
      var viewerDropCampaigns: List<ViewerDropsCampaignsQuery.ViewerDropCampaign>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself may be null, but its elements are not wrapped in nullable(). Each
          // element is buffered with obj(true) so ViewerDropCampaign.fromJson can rewind over it.
          // An empty array gives an empty list, not null.
          0 -> viewerDropCampaigns = ViewerDropsCampaignsQuery_ResponseAdapter.ViewerDropCampaign.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ViewerDropsCampaignsQuery.Channel(
        viewerDropCampaigns = viewerDropCampaigns
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewerDropsCampaignsQuery.Channel,
    ) {
      writer.name("viewerDropCampaigns")
      // Writing uses the same wrapper chain as reading, so a null list is written as JSON null and
      // each campaign as its own object.
      ViewerDropsCampaignsQuery_ResponseAdapter.ViewerDropCampaign.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.viewerDropCampaigns)
    }
  }

  object ViewerDropCampaign : Adapter<ViewerDropsCampaignsQuery.ViewerDropCampaign> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "timeBasedDrops")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerDropsCampaignsQuery.ViewerDropCampaign {
      var __typename: String? = null
      var timeBasedDrops: List<ViewerDropsCampaignsQuery.TimeBasedDrop>? = null

      while (true) {
        // Only __typename and timeBasedDrops are taken here. Any other key is skipped now and
        // picked up by the fragment adapter after rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // timeBasedDrops also uses obj(true), because TimeBasedDrop rewinds its own object
          // twice.
          1 -> timeBasedDrops = ViewerDropsCampaignsQuery_ResponseAdapter.TimeBasedDrop.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Parsing stops with IllegalStateException if __typename is absent, before any fragment is
      // read.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind() restarts this buffered campaign object, so DropCampaignModelFragment sees all of
      // its keys, including those the loop above consumed.
      reader.rewind()
      val _dropCampaignModelFragment = DropCampaignModelFragmentImpl_ResponseAdapter.DropCampaignModelFragment.fromJson(reader, customScalarAdapters)

      return ViewerDropsCampaignsQuery.ViewerDropCampaign(
        __typename = __typename!!,
        timeBasedDrops = timeBasedDrops,
        dropCampaignModelFragment = _dropCampaignModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewerDropsCampaignsQuery.ViewerDropCampaign,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("timeBasedDrops")
      // timeBasedDrops is written even when null. The fragment's keys follow it in the same
      // object.
      ViewerDropsCampaignsQuery_ResponseAdapter.TimeBasedDrop.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.timeBasedDrops)

      DropCampaignModelFragmentImpl_ResponseAdapter.DropCampaignModelFragment.toJson(writer, customScalarAdapters, value.dropCampaignModelFragment)
    }
  }

  object TimeBasedDrop : Adapter<ViewerDropsCampaignsQuery.TimeBasedDrop> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewerDropsCampaignsQuery.TimeBasedDrop {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // Each fragment adapter reads the object from its start, so a rewind is needed before every
      // one. Without the second rewind, the self-edge fragment would begin at the end of the
      // object and find no keys.
      reader.rewind()
      val _timeBasedDropModelFragment = TimeBasedDropModelFragmentImpl_ResponseAdapter.TimeBasedDropModelFragment.fromJson(reader, customScalarAdapters)

      // Same rewind for the second fragment. Both fragments are built from the same JSON object.
      reader.rewind()
      val _timeBasedDropSelfEdgeFragment = TimeBasedDropSelfEdgeFragmentImpl_ResponseAdapter.TimeBasedDropSelfEdgeFragment.fromJson(reader, customScalarAdapters)

      return ViewerDropsCampaignsQuery.TimeBasedDrop(
        __typename = __typename!!,
        timeBasedDropModelFragment = _timeBasedDropModelFragment,
        timeBasedDropSelfEdgeFragment = _timeBasedDropSelfEdgeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ViewerDropsCampaignsQuery.TimeBasedDrop,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragments' keys are written after __typename at the same nesting level, model fragment
      // first and then self-edge fragment.
      TimeBasedDropModelFragmentImpl_ResponseAdapter.TimeBasedDropModelFragment.toJson(writer, customScalarAdapters, value.timeBasedDropModelFragment)

      TimeBasedDropSelfEdgeFragmentImpl_ResponseAdapter.TimeBasedDropSelfEdgeFragment.toJson(writer, customScalarAdapters, value.timeBasedDropSelfEdgeFragment)
    }
  }
}
