/*
 * Converts the JSON response of CommunityPointsAutomaticRewardsQuery into model objects and back.
 * fromJson descends through Data, User, Channel and CommunityPointsSettings to a nullable list of
 * automatic rewards, and each of these levels accepts a missing or null child. Each reward
 * collects ten fields, forces its required ones with !!, and reads its two images through buffered
 * object adapters. Image and DefaultImage read __typename, rewind to the start of the same object
 * and pass it to the shared image fragment adapter, so both images are decoded from the same
 * fragment definition. toJson mirrors the reads in the same key order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.CommunityPointsAutomaticRewardsQuery
import tv.twitch.gql.fragment.CommunityPointsImageFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.CommunityPointsAutomaticRewardType
import tv.twitch.gql.type.adapter.CommunityPointsAutomaticRewardType_ResponseAdapter

object CommunityPointsAutomaticRewardsQuery_ResponseAdapter {
  object Data : Adapter<CommunityPointsAutomaticRewardsQuery.Data> {
    /**
     * Index 0 of this list is the only branch fromJson handles; each name's position is the number
     * its branch tests for.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsAutomaticRewardsQuery.Data {
      // Remains null when the key is missing, and Data accepts that because user is nullable.
      var user: CommunityPointsAutomaticRewardsQuery.User? = null

      // Runs through the keys of the object and leaves only through else, once selectName returns
      // an index no branch handles.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested user object around User.fromJson, and nullable()
          // turns a JSON null into a null user.
          0 -> user = CommunityPointsAutomaticRewardsQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsAutomaticRewardsQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsAutomaticRewardsQuery.Data,
    ) {
      writer.name("user")
      // The same nullable and obj wrappers as on the read side, so a null user is written as JSON
      // null.
      CommunityPointsAutomaticRewardsQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<CommunityPointsAutomaticRewardsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsAutomaticRewardsQuery.User {
      var channel: CommunityPointsAutomaticRewardsQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A channel key that is absent or null leaves channel as null rather than failing the
          // whole response.
          0 -> channel = CommunityPointsAutomaticRewardsQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsAutomaticRewardsQuery.User(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsAutomaticRewardsQuery.User,
    ) {
      writer.name("channel")
      CommunityPointsAutomaticRewardsQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<CommunityPointsAutomaticRewardsQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("communityPointsSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsAutomaticRewardsQuery.Channel {
      var communityPointsSettings: CommunityPointsAutomaticRewardsQuery.CommunityPointsSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A channel whose settings are missing or null is returned with communityPointsSettings
          // = null.
          0 -> communityPointsSettings = CommunityPointsAutomaticRewardsQuery_ResponseAdapter.CommunityPointsSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsAutomaticRewardsQuery.Channel(
        communityPointsSettings = communityPointsSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsAutomaticRewardsQuery.Channel,
    ) {
      writer.name("communityPointsSettings")
      CommunityPointsAutomaticRewardsQuery_ResponseAdapter.CommunityPointsSettings.obj().nullable().toJson(writer, customScalarAdapters, value.communityPointsSettings)
    }
  }

  object CommunityPointsSettings : Adapter<CommunityPointsAutomaticRewardsQuery.CommunityPointsSettings> {
    val RESPONSE_NAMES: List<String> = listOf("automaticRewards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsAutomaticRewardsQuery.CommunityPointsSettings {
      // Null until the key is read, so a settings object without automaticRewards gives a null
      // list, not an empty one.
      var automaticRewards: List<CommunityPointsAutomaticRewardsQuery.AutomaticReward>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The array as a whole may be null, but its elements go through obj() without
          // nullable(), so every element must be a JSON object.
          0 -> automaticRewards = CommunityPointsAutomaticRewardsQuery_ResponseAdapter.AutomaticReward.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsAutomaticRewardsQuery.CommunityPointsSettings(
        automaticRewards = automaticRewards
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsAutomaticRewardsQuery.CommunityPointsSettings,
    ) {
      writer.name("automaticRewards")
      CommunityPointsAutomaticRewardsQuery_ResponseAdapter.AutomaticReward.obj().list().nullable().toJson(writer, customScalarAdapters, value.automaticRewards)
    }
  }

  object AutomaticReward : Adapter<CommunityPointsAutomaticRewardsQuery.AutomaticReward> {
    /**
     * Ten names matched by position to branches 0 to 9 below; for example, cost is index 4 and
     * defaultImage is index 9. A new field needs its name and a branch with the matching number.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "type", "image", "backgroundColor", "cost", "minimumCost", "isEnabled", "defaultBackgroundColor", "defaultCost", "defaultImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsAutomaticRewardsQuery.AutomaticReward {
      // All ten start as null, so a variable that is still null after the loop means its key never
      // appeared or, for the nullable fields, held JSON null.
      var id: String? = null
      var type: CommunityPointsAutomaticRewardType? = null
      var image: CommunityPointsAutomaticRewardsQuery.Image? = null
      var backgroundColor: String? = null
      var cost: Int? = null
      var minimumCost: Int? = null
      var isEnabled: Boolean? = null
      var defaultBackgroundColor: String? = null
      var defaultCost: Int? = null
      var defaultImage: CommunityPointsAutomaticRewardsQuery.DefaultImage? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // The reward type is read through its own generated type adapter and is required when
          // the reward is constructed.
          1 -> type = CommunityPointsAutomaticRewardType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the whole image object so Image.fromJson can rewind and read it
          // again, and the outer nullable() lets a null image through as null.
          2 -> image = CommunityPointsAutomaticRewardsQuery_ResponseAdapter.Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // backgroundColor and cost use the nullable adapters, so a JSON null is stored as null
          // instead of failing.
          3 -> backgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> cost = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // minimumCost, isEnabled and the default fields use non-null adapters, so a JSON null
          // for any of these keys is not accepted.
          5 -> minimumCost = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> defaultBackgroundColor = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> defaultCost = IntAdapter.fromJson(reader, customScalarAdapters)
          // defaultImage is buffered like image so it can be rewound, but it has no nullable()
          // wrapper, so it must be an object.
          9 -> defaultImage = CommunityPointsAutomaticRewardsQuery_ResponseAdapter.DefaultImage.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Required fields are forced with !!. If a reward has every key except minimumCost,
      // minimumCost is still null here and construction throws NullPointerException. A missing
      // image, backgroundColor or cost simply stays null.
      return CommunityPointsAutomaticRewardsQuery.AutomaticReward(
        id = id!!,
        type = type!!,
        image = image,
        backgroundColor = backgroundColor,
        cost = cost,
        minimumCost = minimumCost!!,
        isEnabled = isEnabled!!,
        defaultBackgroundColor = defaultBackgroundColor!!,
        defaultCost = defaultCost!!,
        defaultImage = defaultImage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsAutomaticRewardsQuery.AutomaticReward,
    ) {
      // Keys are written in RESPONSE_NAMES order. Nullable values go through the same nullable
      // adapters used for reading, so a null cost is written as JSON null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      CommunityPointsAutomaticRewardType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("image")
      // obj(true) opens the nested image object that Image.toJson fills, and nullable() writes
      // JSON null when there is no image.
      CommunityPointsAutomaticRewardsQuery_ResponseAdapter.Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("backgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
      writer.name("cost")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.cost)
      writer.name("minimumCost")
      IntAdapter.toJson(writer, customScalarAdapters, value.minimumCost)
      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
      writer.name("defaultBackgroundColor")
      StringAdapter.toJson(writer, customScalarAdapters, value.defaultBackgroundColor)
      writer.name("defaultCost")
      IntAdapter.toJson(writer, customScalarAdapters, value.defaultCost)
      writer.name("defaultImage")
      // defaultImage is written without nullable(), matching the non-null field in the model.
      CommunityPointsAutomaticRewardsQuery_ResponseAdapter.DefaultImage.obj(true).toJson(writer, customScalarAdapters, value.defaultImage)
    }
  }

  object Image : Adapter<CommunityPointsAutomaticRewardsQuery.Image> {
    /**
     * __typename is the only name selected here; the remaining image fields are left for the
     * fragment adapter to read after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsAutomaticRewardsQuery.Image {
      var __typename: String? = null

      // Scans the image object for __typename; no other key is stored by this loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // __typename is mandatory: an image object lacking it fails with IllegalStateException
      // carrying this message before the fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Moves the reader back to the start of the current object. This relies on the buffered
      // reader that obj(true) provides to the caller, so the fragment adapter can read the image
      // fields from the beginning.
      reader.rewind()
      // The fragment adapter reads the same JSON object, so __typename and the fragment data come
      // from one image object.
      val _communityPointsImageFragment = CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.fromJson(reader, customScalarAdapters)

      return CommunityPointsAutomaticRewardsQuery.Image(
        __typename = __typename!!,
        communityPointsImageFragment = _communityPointsImageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsAutomaticRewardsQuery.Image,
    ) {
      // Writes __typename first, then lets the fragment adapter add its own keys to the same
      // object; no nested object is opened between them.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.toJson(writer, customScalarAdapters, value.communityPointsImageFragment)
    }
  }

  object DefaultImage : Adapter<CommunityPointsAutomaticRewardsQuery.DefaultImage> {
    /**
     * Same single name as Image: DefaultImage follows the same steps of reading __typename,
     * checking it, rewinding and delegating to the shared fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsAutomaticRewardsQuery.DefaultImage {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A defaultImage object without __typename fails here with IllegalStateException, before any
      // fragment field is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // The rewind works because AutomaticReward reads defaultImage through obj(true), which
      // buffers the object.
      reader.rewind()
      val _communityPointsImageFragment = CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.fromJson(reader, customScalarAdapters)

      return CommunityPointsAutomaticRewardsQuery.DefaultImage(
        __typename = __typename!!,
        communityPointsImageFragment = _communityPointsImageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsAutomaticRewardsQuery.DefaultImage,
    ) {
      writer.name("__typename")
      // Mirrors Image.toJson: __typename first, then the fragment's keys in the same object.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.toJson(writer, customScalarAdapters, value.communityPointsImageFragment)
    }
  }
}
