/*
 * Converts the JSON response of CommunityGoalQuery to and from models, following the path user →
 * channel → communityPointsSettings → goals. Each level is a nullable object handled by its own
 * nested adapter. Goal carries most of the data: fifteen fields that mix strings, an enum status,
 * ints, a boolean, two Time scalars and two image objects. Image and DefaultImage each read
 * __typename first, then rewind and hand the whole object to the community points image fragment
 * adapter, which relies on the buffered readers that Goal opens with obj(true). Every fromJson
 * accepts keys in any order via selectName, while toJson writes them in RESPONSE_NAMES order.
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
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CommunityGoalQuery
import tv.twitch.gql.fragment.CommunityPointsImageFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.CommunityPointsCommunityGoalStatus
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.adapter.CommunityPointsCommunityGoalStatus_ResponseAdapter

object CommunityGoalQuery_ResponseAdapter {
  object Data : Adapter<CommunityGoalQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGoalQuery.Data {
      var user: CommunityGoalQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // user, channel and communityPointsSettings are each nullable, so a null at any level
          // stops the chain, and the levels below are absent from the model.
          0 -> user = CommunityGoalQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityGoalQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGoalQuery.Data,
    ) {
      writer.name("user")
      // nullable() writes "user": null when there is no user, so the key is always present in the
      // output.
      CommunityGoalQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<CommunityGoalQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGoalQuery.User {
      var channel: CommunityGoalQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> channel = CommunityGoalQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityGoalQuery.User(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGoalQuery.User,
    ) {
      writer.name("channel")
      CommunityGoalQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<CommunityGoalQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("communityPointsSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGoalQuery.Channel {
      var communityPointsSettings: CommunityGoalQuery.CommunityPointsSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> communityPointsSettings = CommunityGoalQuery_ResponseAdapter.CommunityPointsSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityGoalQuery.Channel(
        communityPointsSettings = communityPointsSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGoalQuery.Channel,
    ) {
      writer.name("communityPointsSettings")
      CommunityGoalQuery_ResponseAdapter.CommunityPointsSettings.obj().nullable().toJson(writer, customScalarAdapters, value.communityPointsSettings)
    }
  }

  object CommunityPointsSettings : Adapter<CommunityGoalQuery.CommunityPointsSettings> {
    val RESPONSE_NAMES: List<String> = listOf("goals")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGoalQuery.CommunityPointsSettings {
      var goals: List<CommunityGoalQuery.Goal>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // goals may be null as a whole, but each element is read with obj() alone, so every
          // array entry must be an object.
          0 -> goals = CommunityGoalQuery_ResponseAdapter.Goal.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityGoalQuery.CommunityPointsSettings(
        goals = goals
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGoalQuery.CommunityPointsSettings,
    ) {
      writer.name("goals")
      CommunityGoalQuery_ResponseAdapter.Goal.obj().list().nullable().toJson(writer, customScalarAdapters, value.goals)
    }
  }

  object Goal : Adapter<CommunityGoalQuery.Goal> {
    /**
     * There are fifteen keys, and the index of each in this list is the number used in the when
     * branches below; for example, "isInStock" is 12.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "backgroundColor", "durationDays", "title", "description", "image", "defaultImage", "amountNeeded", "pointsContributed", "smallContribution", "perStreamUserMaximumContribution", "isInStock", "startedAt", "endedAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGoalQuery.Goal {
      var id: String? = null
      var status: CommunityPointsCommunityGoalStatus? = null
      var backgroundColor: String? = null
      var durationDays: Int? = null
      var title: String? = null
      var description: String? = null
      var image: CommunityGoalQuery.Image? = null
      var defaultImage: CommunityGoalQuery.DefaultImage? = null
      var amountNeeded: Int? = null
      var pointsContributed: Int? = null
      var smallContribution: Int? = null
      var perStreamUserMaximumContribution: Int? = null
      var isInStock: Boolean? = null
      var startedAt: String? = null
      var endedAt: String? = null

      // Keys may arrive in any order: for {"title": "x", "id": "g1"}, selectName returns 4 then 0,
      // filling title and id before the loop ends.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // status goes through the generated enum adapter for CommunityPointsCommunityGoalStatus
          // rather than a plain string adapter.
          1 -> status = CommunityPointsCommunityGoalStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          2 -> backgroundColor = StringAdapter.fromJson(reader, customScalarAdapters)
          // Every Int field here is non-null in the model and is checked with !! after the loop.
          3 -> durationDays = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // description is the only nullable plain string on a goal, so a null description is kept
          // as null instead of failing at construction.
          5 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // image is nullable and buffered with obj(true) so that Image.fromJson can rewind.
          // defaultImage below uses the same buffering but no nullable(), so it must be an object.
          6 -> image = CommunityGoalQuery_ResponseAdapter.Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          7 -> defaultImage = CommunityGoalQuery_ResponseAdapter.DefaultImage.obj(true).fromJson(reader, customScalarAdapters)
          8 -> amountNeeded = IntAdapter.fromJson(reader, customScalarAdapters)
          9 -> pointsContributed = IntAdapter.fromJson(reader, customScalarAdapters)
          10 -> smallContribution = IntAdapter.fromJson(reader, customScalarAdapters)
          11 -> perStreamUserMaximumContribution = IntAdapter.fromJson(reader, customScalarAdapters)
          12 -> isInStock = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // startedAt and endedAt use whatever adapter customScalarAdapters returns for the Time
          // scalar, typed as String and wrapped in nullable() so that a JSON null stays null.
          13 -> startedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          14 -> endedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Eleven of the fifteen fields are forced with !!; only description, image, startedAt and
      // endedAt may be missing. A goal without, say, "amountNeeded" therefore throws a
      // NullPointerException here.
      return CommunityGoalQuery.Goal(
        id = id!!,
        status = status!!,
        backgroundColor = backgroundColor!!,
        durationDays = durationDays!!,
        title = title!!,
        description = description,
        image = image,
        defaultImage = defaultImage!!,
        amountNeeded = amountNeeded!!,
        pointsContributed = pointsContributed!!,
        smallContribution = smallContribution!!,
        perStreamUserMaximumContribution = perStreamUserMaximumContribution!!,
        isInStock = isInStock!!,
        startedAt = startedAt,
        endedAt = endedAt
      )
    }

    /**
     * Every field is written, with null ones written as JSON null, in the same order as
     * RESPONSE_NAMES, so the goal object always has all fifteen keys.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGoalQuery.Goal,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      CommunityPointsCommunityGoalStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("backgroundColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
      writer.name("durationDays")
      IntAdapter.toJson(writer, customScalarAdapters, value.durationDays)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("image")
      CommunityGoalQuery_ResponseAdapter.Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("defaultImage")
      CommunityGoalQuery_ResponseAdapter.DefaultImage.obj(true).toJson(writer, customScalarAdapters, value.defaultImage)
      writer.name("amountNeeded")
      IntAdapter.toJson(writer, customScalarAdapters, value.amountNeeded)
      writer.name("pointsContributed")
      IntAdapter.toJson(writer, customScalarAdapters, value.pointsContributed)
      writer.name("smallContribution")
      IntAdapter.toJson(writer, customScalarAdapters, value.smallContribution)
      writer.name("perStreamUserMaximumContribution")
      IntAdapter.toJson(writer, customScalarAdapters, value.perStreamUserMaximumContribution)
      writer.name("isInStock")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInStock)
      writer.name("startedAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.startedAt)
      writer.name("endedAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.endedAt)
    }
  }

  object Image : Adapter<CommunityGoalQuery.Image> {
    /**
     * Only __typename is matched here; the image's other fields are left to the fragment adapter
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGoalQuery.Image {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename the image cannot be built, and check throws IllegalStateException with
      // this message.
      check(__typename != null) {
        "__typename was not found"
      }

      // rewind moves the buffered reader back to the start of the image object, so the fragment
      // adapter reads it from its first key.
      reader.rewind()
      val _communityPointsImageFragment = CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.fromJson(reader, customScalarAdapters)

      return CommunityGoalQuery.Image(
        __typename = __typename!!,
        communityPointsImageFragment = _communityPointsImageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGoalQuery.Image,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No name precedes this call, so the fragment's fields are written into the same object as
      // __typename rather than under a key of their own.
      CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.toJson(writer, customScalarAdapters, value.communityPointsImageFragment)
    }
  }

  object DefaultImage : Adapter<CommunityGoalQuery.DefaultImage> {
    /**
     * This uses the same two-pass scheme as Image and differs only in the model class it builds;
     * Goal requires this object to be present.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityGoalQuery.DefaultImage {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The check runs before the rewind, so a missing __typename fails before the fragment
      // adapter reads anything.
      check(__typename != null) {
        "__typename was not found"
      }

      // This works because Goal reads defaultImage through obj(true), which buffers the object and
      // allows this second pass.
      reader.rewind()
      val _communityPointsImageFragment = CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.fromJson(reader, customScalarAdapters)

      return CommunityGoalQuery.DefaultImage(
        __typename = __typename!!,
        communityPointsImageFragment = _communityPointsImageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityGoalQuery.DefaultImage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields are written alongside __typename in one object, mirroring how
      // fromJson reads them from that same object.
      CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.toJson(writer, customScalarAdapters, value.communityPointsImageFragment)
    }
  }
}
