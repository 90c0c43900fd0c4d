/*
 * Maps ChannelMultiViewQuery's JSON response to nested Kotlin types and back, from Data through
 * User and Channel down to two chanlet lists. The viewer-count list carries each chanlet's owner
 * with its stream, plus content attributes. The stable list carries only owner ids, hence separate
 * Owner and Owner1 types. Each adapter matches keys by index into its RESPONSE_NAMES. User,
 * ViewerCountSortedChanlet and Stream rewind the reader to parse a fragment from the same object,
 * so their parents wrap them in obj(true), which buffers that object; the other nested adapters
 * use plain obj().
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChannelMultiViewQuery
import tv.twitch.gql.fragment.AllAccessPassChannelRestrictionFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.HasAdFreeSubscriptionBenefitFragmentImpl_ResponseAdapter
import tv.twitch.gql.fragment.StreamModelFragmentImpl_ResponseAdapter

object ChannelMultiViewQuery_ResponseAdapter {
  object Data : Adapter<ChannelMultiViewQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMultiViewQuery.Data {
      var user: ChannelMultiViewQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // User rewinds during parsing, so obj(true) buffers its object. A null or absent user
          // yields a Data with user = null.
          0 -> user = ChannelMultiViewQuery_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelMultiViewQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMultiViewQuery.Data,
    ) {
      writer.name("user")
      // Uses the same obj(true).nullable() chain as fromJson, so a null user is written as JSON
      // null.
      ChannelMultiViewQuery_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ChannelMultiViewQuery.User> {
    /**
     * selectName returns positions in this list, and branches 0 to 3 below rely on that order.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "profileImageURL", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMultiViewQuery.User {
      var __typename: String? = null
      var id: String? = null
      var profileImageURL: String? = null
      var channel: ChannelMultiViewQuery.Channel? = null

      // Each key is matched regardless of its position in the JSON. For example,
      // {"id":"7","__typename":"User"} hits branch 1, then branch 0. The loop stops as soon as
      // selectName gives anything but a listed index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableStringAdapter accepts a JSON null here, unlike the StringAdapter used for id
          // and __typename.
          2 -> profileImageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Plain obj() suffices because Channel.fromJson never rewinds, so no buffering is
          // needed.
          3 -> channel = ChannelMultiViewQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding re-reads the whole user object for the ad-free fragment; this depends on Data
      // having buffered it with obj(true).
      reader.rewind()
      val _hasAdFreeSubscriptionBenefitFragment = HasAdFreeSubscriptionBenefitFragmentImpl_ResponseAdapter.HasAdFreeSubscriptionBenefitFragment.fromJson(reader, customScalarAdapters)

      // A missing id throws NullPointerException via !!, while profileImageURL and channel may
      // stay null.
      return ChannelMultiViewQuery.User(
        __typename = __typename!!,
        id = id!!,
        profileImageURL = profileImageURL,
        channel = channel,
        hasAdFreeSubscriptionBenefitFragment = _hasAdFreeSubscriptionBenefitFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMultiViewQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("profileImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profileImageURL)
      writer.name("channel")
      ChannelMultiViewQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)

      // Fragment fields are appended to the same JSON object with no key of their own, so the
      // output stays flat like the input.
      HasAdFreeSubscriptionBenefitFragmentImpl_ResponseAdapter.HasAdFreeSubscriptionBenefitFragment.toJson(writer, customScalarAdapters, value.hasAdFreeSubscriptionBenefitFragment)
    }
  }

  object Channel : Adapter<ChannelMultiViewQuery.Channel> {
    /**
     * Channel selects no __typename and no fragment, which is why it skips the check-and-rewind
     * step that the other adapters use.
     */
    val RESPONSE_NAMES: List<String> = listOf("viewerCountSortedChanlets", "stableSortedChanlets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMultiViewQuery.Channel {
      var viewerCountSortedChanlets: List<ChannelMultiViewQuery.ViewerCountSortedChanlet?>? = null
      var stableSortedChanlets: List<ChannelMultiViewQuery.StableSortedChanlet?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Read inside out: obj(true) parses one buffered chanlet, nullable() allows a null
          // entry, list() reads the array, and the outer nullable() allows the whole field to be
          // null. So [null, {...}] gives a list of size 2 whose first entry is null.
          0 -> viewerCountSortedChanlets = ChannelMultiViewQuery_ResponseAdapter.ViewerCountSortedChanlet.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Same shape as the list above but unbuffered, because StableSortedChanlet does not
          // rewind.
          1 -> stableSortedChanlets = ChannelMultiViewQuery_ResponseAdapter.StableSortedChanlet.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelMultiViewQuery.Channel(
        viewerCountSortedChanlets = viewerCountSortedChanlets,
        stableSortedChanlets = stableSortedChanlets
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMultiViewQuery.Channel,
    ) {
      writer.name("viewerCountSortedChanlets")
      // toJson must use the same adapter chain as fromJson, so the written shape, including null
      // entries, matches what was read.
      ChannelMultiViewQuery_ResponseAdapter.ViewerCountSortedChanlet.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.viewerCountSortedChanlets)
      writer.name("stableSortedChanlets")
      ChannelMultiViewQuery_ResponseAdapter.StableSortedChanlet.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.stableSortedChanlets)
    }
  }

  object ViewerCountSortedChanlet : Adapter<ChannelMultiViewQuery.ViewerCountSortedChanlet> {
    val RESPONSE_NAMES: List<String> = listOf("__typename", "owner", "contentAttributes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMultiViewQuery.ViewerCountSortedChanlet {
      var __typename: String? = null
      var owner: ChannelMultiViewQuery.Owner? = null
      var contentAttributes: List<ChannelMultiViewQuery.ContentAttribute?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> owner = ChannelMultiViewQuery_ResponseAdapter.Owner.obj().nullable().fromJson(reader, customScalarAdapters)
          // A nullable list of nullable attributes. ContentAttribute is not buffered, since it
          // reads its three keys in one pass.
          2 -> contentAttributes = ChannelMultiViewQuery_ResponseAdapter.ContentAttribute.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only __typename is required for this chanlet; owner and contentAttributes may be absent.
      check(__typename != null) {
        "__typename was not found"
      }

      // The restriction fragment parses this chanlet object again from its start, which Channel
      // made possible with obj(true).
      reader.rewind()
      val _allAccessPassChannelRestrictionFragment = AllAccessPassChannelRestrictionFragmentImpl_ResponseAdapter.AllAccessPassChannelRestrictionFragment.fromJson(reader, customScalarAdapters)

      return ChannelMultiViewQuery.ViewerCountSortedChanlet(
        __typename = __typename!!,
        owner = owner,
        contentAttributes = contentAttributes,
        allAccessPassChannelRestrictionFragment = _allAccessPassChannelRestrictionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMultiViewQuery.ViewerCountSortedChanlet,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("owner")
      ChannelMultiViewQuery_ResponseAdapter.Owner.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
      writer.name("contentAttributes")
      ChannelMultiViewQuery_ResponseAdapter.ContentAttribute.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.contentAttributes)

      // Written after contentAttributes into this chanlet object, without a key of its own.
      AllAccessPassChannelRestrictionFragmentImpl_ResponseAdapter.AllAccessPassChannelRestrictionFragment.toJson(writer, customScalarAdapters, value.allAccessPassChannelRestrictionFragment)
    }
  }

  object Owner : Adapter<ChannelMultiViewQuery.Owner> {
    val RESPONSE_NAMES: List<String> = listOf("stream")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMultiViewQuery.Owner {
      var stream: ChannelMultiViewQuery.Stream? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Stream rewinds for its fragment, so it needs the buffered obj(true) even though Owner
          // itself does not.
          0 -> stream = ChannelMultiViewQuery_ResponseAdapter.Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelMultiViewQuery.Owner(
        stream = stream
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMultiViewQuery.Owner,
    ) {
      writer.name("stream")
      ChannelMultiViewQuery_ResponseAdapter.Stream.obj(true).nullable().toJson(writer, customScalarAdapters, value.stream)
    }
  }

  object Stream : Adapter<ChannelMultiViewQuery.Stream> {
    /**
     * Only __typename is selected directly; the rest of the stream data is held in
     * streamModelFragment.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMultiViewQuery.Stream {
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

      // After the pass that found __typename, the reader goes back to the start of the stream
      // object so the fragment can read its own selection.
      reader.rewind()
      val _streamModelFragment = StreamModelFragmentImpl_ResponseAdapter.StreamModelFragment.fromJson(reader, customScalarAdapters)

      return ChannelMultiViewQuery.Stream(
        __typename = __typename!!,
        streamModelFragment = _streamModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMultiViewQuery.Stream,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields into the same stream object, right after __typename.
      StreamModelFragmentImpl_ResponseAdapter.StreamModelFragment.toJson(writer, customScalarAdapters, value.streamModelFragment)
    }
  }

  object ContentAttribute : Adapter<ChannelMultiViewQuery.ContentAttribute> {
    val RESPONSE_NAMES: List<String> = listOf("key", "value", "imageURL")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMultiViewQuery.ContentAttribute {
      var key: String? = null
      var value: String? = null
      var imageURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // key and value use StringAdapter and are forced with !! below, so both must be present
          // and non-null; only imageURL may be null.
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelMultiViewQuery.ContentAttribute(
        key = key!!,
        value = value!!,
        imageURL = imageURL
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMultiViewQuery.ContentAttribute,
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("value")
      // value.value is the attribute's own value field on the parameter named value.
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("imageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
    }
  }

  object StableSortedChanlet : Adapter<ChannelMultiViewQuery.StableSortedChanlet> {
    val RESPONSE_NAMES: List<String> = listOf("owner")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMultiViewQuery.StableSortedChanlet {
      // Owner1 is a separate type from Owner because this list selects only the owner id, not the
      // stream.
      var owner: ChannelMultiViewQuery.Owner1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> owner = ChannelMultiViewQuery_ResponseAdapter.Owner1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChannelMultiViewQuery.StableSortedChanlet(
        owner = owner
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMultiViewQuery.StableSortedChanlet,
    ) {
      writer.name("owner")
      ChannelMultiViewQuery_ResponseAdapter.Owner1.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
    }
  }

  object Owner1 : Adapter<ChannelMultiViewQuery.Owner1> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelMultiViewQuery.Owner1 {
      var id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required, so an owner object without it throws NullPointerException.
      return ChannelMultiViewQuery.Owner1(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChannelMultiViewQuery.Owner1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
