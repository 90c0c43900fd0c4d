/*
 * Converts the JSON response of ScheduleDetailQuery into its model tree and back again: Data holds
 * an optional scheduleSegment, which holds an optional channel, whose optional owner carries a
 * profile image URL, a display name and a login. ScheduleSegment reads its object twice. The first
 * pass picks up __typename and channel; the reader is then rewound so the ScheduleSegmentFragment
 * adapter can parse the same object for the fragment's fields. Data reads the segment through
 * obj(true), which buffers the object so that this rewind works. Writing follows the same path,
 * and the fragment's fields go into the segment's own object.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ScheduleDetailQuery
import tv.twitch.gql.fragment.ScheduleSegmentFragmentImpl_ResponseAdapter.ScheduleSegmentFragment as ScheduleSegmentFragmentImplAdapter

object ScheduleDetailQuery_ResponseAdapter {
  object Channel : Adapter<ScheduleDetailQuery.Channel> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "owner"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduleDetailQuery.Channel {
      var owner: ScheduleDetailQuery.Owner? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> owner =
              
              Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ScheduleDetailQuery.Channel(
        owner = owner
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ScheduleDetailQuery.Channel
    ) {
      // nullable() writes a null owner as a JSON null.
      writer.name("owner")
      
      Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
    }
  }

  object Data : Adapter<ScheduleDetailQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "scheduleSegment"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduleDetailQuery.Data {
      var scheduleSegment: ScheduleDetailQuery.ScheduleSegment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole segment object before ScheduleSegment reads it; without
          // that buffering, the reader.rewind() in ScheduleSegment.fromJson could not return to
          // the start of the object.
          0 -> scheduleSegment =
              
              ScheduleSegment.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ScheduleDetailQuery.Data(
        scheduleSegment = scheduleSegment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ScheduleDetailQuery.Data
    ) {
      writer.name("scheduleSegment")
      
      ScheduleSegment.obj(true).nullable().toJson(writer, customScalarAdapters, value.scheduleSegment)
    }
  }

  object Owner : Adapter<ScheduleDetailQuery.Owner> {
    private val RESPONSE_NAMES: List<String> = listOf(
    "profileImageURL"
            , "displayName"
            , "login"

    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduleDetailQuery.Owner {
      // profileImageURL is the only optional field here: it is read through NullableStringAdapter
      // and passed on as read, while displayName and login must pass the !! checks below.
      var profileImageURL: String? = null
      var displayName: String? = null
      var login: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> profileImageURL =
              
              NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> displayName =
              
              StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> login =
              
              StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If displayName or login never appeared, !! throws NullPointerException, so an owner object
      // that holds only profileImageURL and login fails to parse.
      return ScheduleDetailQuery.Owner(
        profileImageURL = profileImageURL, displayName = displayName!!, login = login!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ScheduleDetailQuery.Owner
    ) {
      writer.name("profileImageURL")
      
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileImageURL)
      writer.name("displayName")
      
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("login")
      
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
    }
  }

  object ScheduleSegment : Adapter<ScheduleDetailQuery.ScheduleSegment> {
    /**
     * Only these two keys are captured in the first pass; selectName skips every other key here,
     * and the fragment adapter picks up its own keys on the second pass.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
            , "channel"

    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ScheduleDetailQuery.ScheduleSegment {
      var __typename: String? = null
      var channel: ScheduleDetailQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename =
              
              StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> channel =
              
              Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename is required; when the key was absent, check throws IllegalStateException with
      // this message before the rewind.
      check(__typename != null) { "__typename was not found" }
      // The fragment reads its fields from the start of the same object
      reader.rewind()
      // The fragment adapter gets the rewound reader and builds scheduleSegmentFragment from
      // whichever keys its own name list selects, so both passes see the full object.
      val scheduleSegmentFragment = ScheduleSegmentFragmentImplAdapter.fromJson(reader,
          customScalarAdapters)
      return ScheduleDetailQuery.ScheduleSegment(
        __typename = __typename,
      channel = channel,
      scheduleSegmentFragment = scheduleSegmentFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ScheduleDetailQuery.ScheduleSegment
    ) {
      // __typename and channel are written first. The fragment adapter is then called without
      // opening a new object, so its fields go into this same object, which matches how the read
      // side parsed both from one object.
      writer.name("__typename")
      
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("channel")
      
      Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
      ScheduleSegmentFragmentImplAdapter.toJson(writer,
          customScalarAdapters, value.scheduleSegmentFragment)
    }
  }
}
