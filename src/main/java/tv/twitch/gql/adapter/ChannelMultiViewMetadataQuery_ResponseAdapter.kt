/*
 * Converts ChannelMultiViewMetadataQuery's JSON response into nested Kotlin types and back: Data
 * holds an optional user, User an optional channel, Channel a list of chanlets, and each chanlet
 * an optional owner with an id. Each adapter matches keys by index into its RESPONSE_NAMES, fills
 * local slots, then builds the result, throwing on missing required fields. User and Channel
 * rewind the reader to hand the same JSON object to a fragment adapter. That is why their parents
 * wrap them with obj(true), which buffers the object so it can be read twice.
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
import tv.twitch.gql.ChannelMultiViewMetadataQuery
import tv.twitch.gql.fragment.AllAccessPassChannelRestrictionFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragmentImpl_ResponseAdapter

object ChannelMultiViewMetadataQuery_ResponseAdapter {
  object Data : Adapter<ChannelMultiViewMetadataQuery.Data> {
    /**
     * selectName returns positions in this list, so the when branches must stay in the same order
     * as these names.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMultiViewMetadataQuery.Data {
      var user: ChannelMultiViewMetadataQuery.User? = null

      // Keys may arrive in any order, and each match fills its slot. The loop ends as soon as
      // selectName yields anything but a listed index. A response without "user" leaves user null,
      // which Data accepts.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the user object because User.fromJson rewinds the reader to parse it
          // a second time. nullable() maps a JSON null to a null user.
          0 -> user = ChannelMultiViewMetadataQuery_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelMultiViewMetadataQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMultiViewMetadataQuery.Data,
    ) {
      // Writes only the name and value; opening and closing the surrounding object is left to
      // whoever calls this adapter.
      writer.name("user")
      ChannelMultiViewMetadataQuery_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ChannelMultiViewMetadataQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMultiViewMetadataQuery.User {
      var __typename: String? = null
      var id: String? = null
      var channel: ChannelMultiViewMetadataQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> channel = ChannelMultiViewMetadataQuery_ResponseAdapter.Channel.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename, the rewind and fragment parse below are never attempted; the check
      // throws IllegalStateException instead.
      check(__typename != null) {
        "__typename was not found"
      }

      // Goes back to the start of this same user object so the ad-free fragment adapter can read
      // its own fields from it. This works only because Data buffered the object through
      // obj(true).
      reader.rewind()
      val _hasAdFreeSubscriptionBenefitFragment = HasAdFreeSubscriptionBenefitFragmentImpl_ResponseAdapter.HasAdFreeSubscriptionBenefitFragment.fromJson(reader, customScalarAdapters)

      // id is forced with !!, so a response lacking id throws NullPointerException here even
      // though __typename passed the check.
      return ChannelMultiViewMetadataQuery.User(
        __typename = __typename!!,
        id = id!!,
        hasAdFreeSubscriptionBenefitFragment = _hasAdFreeSubscriptionBenefitFragment,
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMultiViewMetadataQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("channel")
      ChannelMultiViewMetadataQuery_ResponseAdapter.Channel.obj(true).nullable().toJson(writer, customScalarAdapters, value.channel)

      // The fragment's fields are written straight into the same object after channel, with no key
      // of their own, mirroring how they were read from the rewound object.
      HasAdFreeSubscriptionBenefitFragmentImpl_ResponseAdapter.HasAdFreeSubscriptionBenefitFragment.toJson(writer, customScalarAdapters, value.hasAdFreeSubscriptionBenefitFragment)
    }
  }

  object Channel : Adapter<ChannelMultiViewMetadataQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "chanlets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMultiViewMetadataQuery.Channel {
      var __typename: String? = null
      var chanlets: List<ChannelMultiViewMetadataQuery.Chanlet>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // A nullable list of non-null elements: a JSON null for the whole list gives null, but a
          // null entry inside the list reaches the object adapter directly and fails to parse.
          // Chanlet is not buffered because it never rewinds.
          1 -> chanlets = ChannelMultiViewMetadataQuery_ResponseAdapter.Chanlet.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // Same pattern as User: the restriction fragment re-reads this channel object, which User
      // buffered via obj(true) when it read the channel key.
      reader.rewind()
      val _allAccessPassChannelRestrictionFragment = AllAccessPassChannelRestrictionFragmentImpl_ResponseAdapter.AllAccessPassChannelRestrictionFragment.fromJson(reader, customScalarAdapters)

      return ChannelMultiViewMetadataQuery.Channel(
        __typename = __typename!!,
        chanlets = chanlets,
        allAccessPassChannelRestrictionFragment = _allAccessPassChannelRestrictionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMultiViewMetadataQuery.Channel,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("chanlets")
      ChannelMultiViewMetadataQuery_ResponseAdapter.Chanlet.obj().list().nullable().toJson(writer, customScalarAdapters, value.chanlets)

      AllAccessPassChannelRestrictionFragmentImpl_ResponseAdapter.AllAccessPassChannelRestrictionFragment.toJson(writer, customScalarAdapters, value.allAccessPassChannelRestrictionFragment)
    }
  }

  object Chanlet : Adapter<ChannelMultiViewMetadataQuery.Chanlet> {
    val RESPONSE_NAMES: List<String> = listOf("owner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMultiViewMetadataQuery.Chanlet {
      var owner: ChannelMultiViewMetadataQuery.Owner? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> owner = ChannelMultiViewMetadataQuery_ResponseAdapter.Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelMultiViewMetadataQuery.Chanlet(
        owner = owner
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMultiViewMetadataQuery.Chanlet,
    ) {
      writer.name("owner")
      ChannelMultiViewMetadataQuery_ResponseAdapter.Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
    }
  }

  object Owner : Adapter<ChannelMultiViewMetadataQuery.Owner> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMultiViewMetadataQuery.Owner {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required, so a missing id throws NullPointerException. An absent or null owner is
      // already handled by nullable() in Chanlet.
      return ChannelMultiViewMetadataQuery.Owner(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMultiViewMetadataQuery.Owner,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
