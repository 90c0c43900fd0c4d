/*
 * Converts the poll community-points query's response between JSON and models, descending data →
 * user → channel, where channel splits into communityPointsSettings and self. Settings carry an
 * enabled flag, an optional name and an image; self leads to communityPoints holding a balance.
 * Each adapter matches field names against RESPONSE_NAMES, passes nested objects to the next
 * adapter wrapped in obj() and nullable(), and writes them back in the same fixed order. The image
 * reads its object twice: it first finds __typename, then rewinds so a shared fragment adapter can
 * parse the same fields.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.PollsCommunityPointsVoteQuery
import tv.twitch.gql.fragment.CommunityPointsImageFragmentImpl_ResponseAdapter

object PollsCommunityPointsVoteQuery_ResponseAdapter {
  object Data : Adapter<PollsCommunityPointsVoteQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollsCommunityPointsVoteQuery.Data {
      var user: PollsCommunityPointsVoteQuery.User? = null

      // Loops until selectName gives an index with no branch, which ends the object; a user field
      // that never appears leaves user null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> user = PollsCommunityPointsVoteQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PollsCommunityPointsVoteQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PollsCommunityPointsVoteQuery.Data,
    ) {
      writer.name("user")
      PollsCommunityPointsVoteQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<PollsCommunityPointsVoteQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollsCommunityPointsVoteQuery.User {
      var channel: PollsCommunityPointsVoteQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channel = PollsCommunityPointsVoteQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PollsCommunityPointsVoteQuery.User(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PollsCommunityPointsVoteQuery.User,
    ) {
      writer.name("channel")
      PollsCommunityPointsVoteQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<PollsCommunityPointsVoteQuery.Channel> {
    /**
     * Two fields: index 0 selects communityPointsSettings and index 1 selects self, matching the
     * when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("communityPointsSettings", "self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollsCommunityPointsVoteQuery.Channel {
      var communityPointsSettings: PollsCommunityPointsVoteQuery.CommunityPointsSettings? = null
      var self: PollsCommunityPointsVoteQuery.Self? = null

      // Either field may come first in the JSON; each branch only fills its own variable, and a
      // missing one stays null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> communityPointsSettings = PollsCommunityPointsVoteQuery_ResponseAdapter.CommunityPointsSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> self = PollsCommunityPointsVoteQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PollsCommunityPointsVoteQuery.Channel(
        communityPointsSettings = communityPointsSettings,
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PollsCommunityPointsVoteQuery.Channel,
    ) {
      // Fields are written in the same order as RESPONSE_NAMES, each present even when null.
      writer.name("communityPointsSettings")
      PollsCommunityPointsVoteQuery_ResponseAdapter.CommunityPointsSettings.obj().nullable().toJson(writer, customScalarAdapters, value.communityPointsSettings)
      writer.name("self")
      PollsCommunityPointsVoteQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object CommunityPointsSettings : Adapter<PollsCommunityPointsVoteQuery.CommunityPointsSettings> {
    /**
     * Indices 0, 1 and 2 map to isEnabled, name and image; only isEnabled is required.
     */
    val RESPONSE_NAMES: List<String> = listOf("isEnabled", "name", "image")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollsCommunityPointsVoteQuery.CommunityPointsSettings {
      var isEnabled: Boolean? = null
      var name: String? = null
      var image: PollsCommunityPointsVoteQuery.Image? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // isEnabled uses the non-null BooleanAdapter, matching its required Boolean in the
          // model.
          0 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the image object so Image.fromJson can rewind the reader and parse
          // it a second time for the fragment.
          2 -> image = PollsCommunityPointsVoteQuery_ResponseAdapter.Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If isEnabled was never read, !! throws a NullPointerException and no settings object is
      // built; name and image may stay null.
      return PollsCommunityPointsVoteQuery.CommunityPointsSettings(
        isEnabled = isEnabled!!,
        name = name,
        image = image
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PollsCommunityPointsVoteQuery.CommunityPointsSettings,
    ) {
      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("image")
      PollsCommunityPointsVoteQuery_ResponseAdapter.Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
    }
  }

  object Image : Adapter<PollsCommunityPointsVoteQuery.Image> {
    /**
     * Only __typename is read directly; every other image field is left for the fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollsCommunityPointsVoteQuery.Image {
      var __typename: String? = null

      // Scans the buffered object for __typename, stopping at the first index with no branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is required for the model; without it parsing stops here with an
      // IllegalStateException carrying this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns the reader to the start of the image object so the fragment adapter sees all of
      // its fields, including those passed over above; this relies on obj(true) in
      // CommunityPointsSettings having buffered the object.
      reader.rewind()
      // The fragment adapter parses the same object into a CommunityPointsImageFragment, which
      // Image stores alongside __typename.
      val _communityPointsImageFragment = CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.fromJson(reader, customScalarAdapters)

      return PollsCommunityPointsVoteQuery.Image(
        __typename = __typename!!,
        communityPointsImageFragment = _communityPointsImageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PollsCommunityPointsVoteQuery.Image,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the same JSON object right after __typename, not as a
      // nested object, mirroring how fromJson read both from one object.
      CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.toJson(writer, customScalarAdapters, value.communityPointsImageFragment)
    }
  }

  object Self : Adapter<PollsCommunityPointsVoteQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("communityPoints")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollsCommunityPointsVoteQuery.Self {
      var communityPoints: PollsCommunityPointsVoteQuery.CommunityPoints? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> communityPoints = PollsCommunityPointsVoteQuery_ResponseAdapter.CommunityPoints.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PollsCommunityPointsVoteQuery.Self(
        communityPoints = communityPoints
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PollsCommunityPointsVoteQuery.Self,
    ) {
      writer.name("communityPoints")
      PollsCommunityPointsVoteQuery_ResponseAdapter.CommunityPoints.obj().nullable().toJson(writer, customScalarAdapters, value.communityPoints)
    }
  }

  object CommunityPoints : Adapter<PollsCommunityPointsVoteQuery.CommunityPoints> {
    val RESPONSE_NAMES: List<String> = listOf("balance")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PollsCommunityPointsVoteQuery.CommunityPoints {
      var balance: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> balance = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the balance field never appeared, !! throws a NullPointerException instead of returning
      // a CommunityPoints.
      return PollsCommunityPointsVoteQuery.CommunityPoints(
        balance = balance!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PollsCommunityPointsVoteQuery.CommunityPoints,
    ) {
      writer.name("balance")
      // balance is always written as a JSON number because the model property is a non-null Int.
      IntAdapter.toJson(writer, customScalarAdapters, value.balance)
    }
  }
}
