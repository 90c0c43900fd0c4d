/*
 * Parses the UserDropCampaignQuery response down to one drop campaign and its three kinds of
 * drops, and writes it back in the same shape. Data leads to CurrentUser, whose dropCampaign is
 * parsed by DropCampaign. That adapter reads __typename and three nullable drop lists, then
 * rewinds to parse the same object again as DropCampaignModelFragment. Each drop element follows
 * the same two-pass pattern with its own fragment adapter. Every adapter that rewinds is called
 * through obj(true), which buffers the object so the second pass can re-read it.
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
import tv.twitch.gql.UserDropCampaignQuery
import tv.twitch.gql.fragment.DropCampaignModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.EventBasedDropModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.ManualTriggerDropModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.TimeBasedDropModelFragmentImpl_ResponseAdapter

object UserDropCampaignQuery_ResponseAdapter {
  object Data : Adapter<UserDropCampaignQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDropCampaignQuery.Data {
      var currentUser: UserDropCampaignQuery.CurrentUser? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null currentUser gives Data(currentUser = null) instead of an error.
          0 -> currentUser = UserDropCampaignQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserDropCampaignQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDropCampaignQuery.Data,
    ) {
      writer.name("currentUser")
      UserDropCampaignQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<UserDropCampaignQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("id", "dropCampaign")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDropCampaignQuery.CurrentUser {
      var id: String? = null
      var dropCampaign: UserDropCampaignQuery.DropCampaign? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the campaign object. This is needed because DropCampaign.fromJson
          // rewinds after its first pass.
          1 -> dropCampaign = UserDropCampaignQuery_ResponseAdapter.DropCampaign.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required, and a missing one throws NullPointerException. dropCampaign may stay null.
      return UserDropCampaignQuery.CurrentUser(
        id = id!!,
        dropCampaign = dropCampaign
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDropCampaignQuery.CurrentUser,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("dropCampaign")
      UserDropCampaignQuery_ResponseAdapter.DropCampaign.obj(true).nullable().toJson(writer, customScalarAdapters, value.dropCampaign)
    }
  }

  object DropCampaign : Adapter<UserDropCampaignQuery.DropCampaign> {
    /**
     * fromJson's indices 0 to 3 follow this order. The fragment's own fields are not listed and
     * are read only in the second pass after rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "timeBasedDrops", "eventBasedDrops", "manualTriggerBasedDrops")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDropCampaignQuery.DropCampaign {
      var __typename: String? = null
      var timeBasedDrops: List<UserDropCampaignQuery.TimeBasedDrop>? = null
      var eventBasedDrops: List<UserDropCampaignQuery.EventBasedDrop>? = null
      var manualTriggerBasedDrops: List<UserDropCampaignQuery.ManualTriggerBasedDrop>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // Each drop list may be JSON null, but its elements may not. Every element is buffered
          // with obj(true) because TimeBasedDrop, EventBasedDrop and ManualTriggerBasedDrop each
          // rewind too.
          1 -> timeBasedDrops = UserDropCampaignQuery_ResponseAdapter.TimeBasedDrop.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> eventBasedDrops = UserDropCampaignQuery_ResponseAdapter.EventBasedDrop.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          3 -> manualTriggerBasedDrops = UserDropCampaignQuery_ResponseAdapter.ManualTriggerBasedDrop.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Checked before the rewind, so a campaign without __typename fails with this message rather
      // than entering the fragment pass.
      check(__typename != null) {
        "__typename was not found"
      }

      // The second pass starts over at the beginning of the campaign object. The drop lists parsed
      // above are kept, and the fragment adapter reads the fields it needs from the same buffered
      // object.
      reader.rewind()
      val _dropCampaignModelFragment = DropCampaignModelFragmentImpl_ResponseAdapter.DropCampaignModelFragment.fromJson(reader, customScalarAdapters)

      // Combines both passes: the lists come from the first pass and the fragment from the second.
      // For example, timeBasedDrops: [] with eventBasedDrops: null gives an empty list and a null
      // list.
      return UserDropCampaignQuery.DropCampaign(
        __typename = __typename!!,
        dropCampaignModelFragment = _dropCampaignModelFragment,
        timeBasedDrops = timeBasedDrops,
        eventBasedDrops = eventBasedDrops,
        manualTriggerBasedDrops = manualTriggerBasedDrops
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDropCampaignQuery.DropCampaign,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The three drop lists are written after __typename, each element in its own braces. The
      // fragment's fields come last, in the same object.
      writer.name("timeBasedDrops")
      UserDropCampaignQuery_ResponseAdapter.TimeBasedDrop.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.timeBasedDrops)
      writer.name("eventBasedDrops")
      UserDropCampaignQuery_ResponseAdapter.EventBasedDrop.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.eventBasedDrops)
      writer.name("manualTriggerBasedDrops")
      UserDropCampaignQuery_ResponseAdapter.ManualTriggerBasedDrop.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.manualTriggerBasedDrops)

      // The fragment's fields are flattened into the campaign object, matching how fromJson read
      // them from that same object.
      DropCampaignModelFragmentImpl_ResponseAdapter.DropCampaignModelFragment.toJson(writer, customScalarAdapters, value.dropCampaignModelFragment)
    }
  }

  object TimeBasedDrop : Adapter<UserDropCampaignQuery.TimeBasedDrop> {
    /**
     * Only __typename is listed. The drop's other fields come from TimeBasedDropModelFragment
     * after rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDropCampaignQuery.TimeBasedDrop {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A time-based drop without __typename fails here with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Goes back to the start of this buffered drop element so the fragment adapter sees all of
      // its fields.
      reader.rewind()
      val _timeBasedDropModelFragment = TimeBasedDropModelFragmentImpl_ResponseAdapter.TimeBasedDropModelFragment.fromJson(reader, customScalarAdapters)

      return UserDropCampaignQuery.TimeBasedDrop(
        __typename = __typename!!,
        timeBasedDropModelFragment = _timeBasedDropModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDropCampaignQuery.TimeBasedDrop,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written into the same element object after __typename.
      TimeBasedDropModelFragmentImpl_ResponseAdapter.TimeBasedDropModelFragment.toJson(writer, customScalarAdapters, value.timeBasedDropModelFragment)
    }
  }

  object EventBasedDrop : Adapter<UserDropCampaignQuery.EventBasedDrop> {
    /**
     * As with TimeBasedDrop, only __typename is read in the first pass.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDropCampaignQuery.EventBasedDrop {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An event-based drop without __typename fails here with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinds within this buffered element so EventBasedDropModelFragment parses the whole
      // object.
      reader.rewind()
      val _eventBasedDropModelFragment = EventBasedDropModelFragmentImpl_ResponseAdapter.EventBasedDropModelFragment.fromJson(reader, customScalarAdapters)

      return UserDropCampaignQuery.EventBasedDrop(
        __typename = __typename!!,
        eventBasedDropModelFragment = _eventBasedDropModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDropCampaignQuery.EventBasedDrop,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields follow __typename in the same object.
      EventBasedDropModelFragmentImpl_ResponseAdapter.EventBasedDropModelFragment.toJson(writer, customScalarAdapters, value.eventBasedDropModelFragment)
    }
  }

  object ManualTriggerBasedDrop : Adapter<UserDropCampaignQuery.ManualTriggerBasedDrop> {
    /**
     * Only __typename is read directly. The rest comes from ManualTriggerDropModelFragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDropCampaignQuery.ManualTriggerBasedDrop {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A manual-trigger drop without __typename fails here with IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinds within this buffered element so ManualTriggerDropModelFragment parses the whole
      // object.
      reader.rewind()
      val _manualTriggerDropModelFragment = ManualTriggerDropModelFragmentImpl_ResponseAdapter.ManualTriggerDropModelFragment.fromJson(reader, customScalarAdapters)

      return UserDropCampaignQuery.ManualTriggerBasedDrop(
        __typename = __typename!!,
        manualTriggerDropModelFragment = _manualTriggerDropModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserDropCampaignQuery.ManualTriggerBasedDrop,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields follow __typename in the same object, with no nested key.
      ManualTriggerDropModelFragmentImpl_ResponseAdapter.ManualTriggerDropModelFragment.toJson(writer, customScalarAdapters, value.manualTriggerDropModelFragment)
    }
  }
}
