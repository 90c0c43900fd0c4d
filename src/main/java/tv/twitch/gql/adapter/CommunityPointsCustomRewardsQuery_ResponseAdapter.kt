/*
 * Converts the JSON response of CommunityPointsCustomRewardsQuery into model objects and back.
 * fromJson follows a chain of nested objects, Data, User, Channel and CommunityPointsSettings,
 * down to a nullable list of custom rewards, and every level up to the list accepts a missing or
 * null child. Each reward gathers twelve fields, keeps image, backgroundColor and prompt nullable,
 * and forces the rest with !!. Its image and default image are buffered so that Image and
 * DefaultImage can read __typename, rewind and hand the same object to the shared image fragment
 * adapter. toJson writes each level in the same key order it is read in.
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
import tv.twitch.gql.CommunityPointsCustomRewardsQuery
import tv.twitch.gql.fragment.CommunityPointsImageFragmentImpl_ResponseAdapter

object CommunityPointsCustomRewardsQuery_ResponseAdapter {
  object Data : Adapter<CommunityPointsCustomRewardsQuery.Data> {
    /**
     * Each name's position in this list is the index that the branches in fromJson test for.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsCustomRewardsQuery.Data {
      // Left null when the response has no user key, and Data accepts that because user is
      // nullable.
      var user: CommunityPointsCustomRewardsQuery.User? = null

      // The loop consumes the object's keys and exits only through else, once selectName returns
      // an index no branch handles.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested user object around User.fromJson, and nullable()
          // turns JSON null into a null user.
          0 -> user = CommunityPointsCustomRewardsQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsCustomRewardsQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsCustomRewardsQuery.Data,
    ) {
      writer.name("user")
      // Written through the same nullable and obj wrappers, so a null user becomes JSON null.
      CommunityPointsCustomRewardsQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<CommunityPointsCustomRewardsQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsCustomRewardsQuery.User {
      var channel: CommunityPointsCustomRewardsQuery.Channel? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null channel leaves channel as null rather than failing the response.
          0 -> channel = CommunityPointsCustomRewardsQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsCustomRewardsQuery.User(
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsCustomRewardsQuery.User,
    ) {
      writer.name("channel")
      CommunityPointsCustomRewardsQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object Channel : Adapter<CommunityPointsCustomRewardsQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("communityPointsSettings")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsCustomRewardsQuery.Channel {
      var communityPointsSettings: CommunityPointsCustomRewardsQuery.CommunityPointsSettings? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Missing or null settings produce a Channel with communityPointsSettings = null.
          0 -> communityPointsSettings = CommunityPointsCustomRewardsQuery_ResponseAdapter.CommunityPointsSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsCustomRewardsQuery.Channel(
        communityPointsSettings = communityPointsSettings
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsCustomRewardsQuery.Channel,
    ) {
      writer.name("communityPointsSettings")
      CommunityPointsCustomRewardsQuery_ResponseAdapter.CommunityPointsSettings.obj().nullable().toJson(writer, customScalarAdapters, value.communityPointsSettings)
    }
  }

  object CommunityPointsSettings : Adapter<CommunityPointsCustomRewardsQuery.CommunityPointsSettings> {
    val RESPONSE_NAMES: List<String> = listOf("customRewards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsCustomRewardsQuery.CommunityPointsSettings {
      // Stays null if the key is absent, giving a null list rather than an empty one.
      var customRewards: List<CommunityPointsCustomRewardsQuery.CustomReward>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only the list is wrapped in nullable(), so the array may be null, but each element
          // goes through obj() and must be a JSON object.
          0 -> customRewards = CommunityPointsCustomRewardsQuery_ResponseAdapter.CustomReward.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return CommunityPointsCustomRewardsQuery.CommunityPointsSettings(
        customRewards = customRewards
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsCustomRewardsQuery.CommunityPointsSettings,
    ) {
      writer.name("customRewards")
      CommunityPointsCustomRewardsQuery_ResponseAdapter.CustomReward.obj().list().nullable().toJson(writer, customScalarAdapters, value.customRewards)
    }
  }

  object CustomReward : Adapter<CommunityPointsCustomRewardsQuery.CustomReward> {
    /**
     * Twelve names mapped by position to branches 0 to 11; for example, prompt is index 10 and
     * defaultImage is index 11. A new field needs its name and a branch with the matching number.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "title", "image", "backgroundColor", "cost", "isEnabled", "isInStock", "isPaused", "isSubOnly", "isUserInputRequired", "prompt", "defaultImage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsCustomRewardsQuery.CustomReward {
      // Every field starts as null, so after the loop a null variable means its key was absent or,
      // for the nullable ones, held JSON null.
      var id: String? = null
      var title: String? = null
      var image: CommunityPointsCustomRewardsQuery.Image? = null
      var backgroundColor: String? = null
      var cost: Int? = null
      var isEnabled: Boolean? = null
      var isInStock: Boolean? = null
      var isPaused: Boolean? = null
      var isSubOnly: Boolean? = null
      var isUserInputRequired: Boolean? = null
      var prompt: String? = null
      var defaultImage: CommunityPointsCustomRewardsQuery.DefaultImage? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // title uses the non-null StringAdapter, so it cannot be JSON null.
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the image object so Image.fromJson can rewind over it, and
          // nullable() turns a JSON null into a null image.
          2 -> image = CommunityPointsCustomRewardsQuery_ResponseAdapter.Image.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // backgroundColor, and prompt further down, use NullableStringAdapter, so JSON null is
          // stored as null.
          3 -> backgroundColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // cost and the five flags below use non-null adapters, so a JSON null for any of them is
          // not accepted.
          4 -> cost = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> isInStock = BooleanAdapter.fromJson(reader, customScalarAdapters)
          7 -> isPaused = BooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> isSubOnly = BooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> isUserInputRequired = BooleanAdapter.fromJson(reader, customScalarAdapters)
          10 -> prompt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // defaultImage is buffered like image but not wrapped in nullable(), so it must be an
          // object.
          11 -> defaultImage = CommunityPointsCustomRewardsQuery_ResponseAdapter.DefaultImage.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Nine fields are forced with !!. For a reward with every key except isPaused, isPaused is
      // still null here and construction throws NullPointerException. A missing image,
      // backgroundColor or prompt simply stays null.
      return CommunityPointsCustomRewardsQuery.CustomReward(
        id = id!!,
        title = title!!,
        image = image,
        backgroundColor = backgroundColor,
        cost = cost!!,
        isEnabled = isEnabled!!,
        isInStock = isInStock!!,
        isPaused = isPaused!!,
        isSubOnly = isSubOnly!!,
        isUserInputRequired = isUserInputRequired!!,
        prompt = prompt,
        defaultImage = defaultImage!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsCustomRewardsQuery.CustomReward,
    ) {
      // Keys are written in RESPONSE_NAMES order. Nullable fields use the nullable adapters, so a
      // null prompt is written as JSON null.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("image")
      // obj(true) opens the nested image object that Image.toJson fills, and nullable() writes
      // JSON null when there is no image.
      CommunityPointsCustomRewardsQuery_ResponseAdapter.Image.obj(true).nullable().toJson(writer, customScalarAdapters, value.image)
      writer.name("backgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
      writer.name("cost")
      IntAdapter.toJson(writer, customScalarAdapters, value.cost)
      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
      writer.name("isInStock")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isInStock)
      writer.name("isPaused")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPaused)
      writer.name("isSubOnly")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSubOnly)
      writer.name("isUserInputRequired")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isUserInputRequired)
      writer.name("prompt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.prompt)
      writer.name("defaultImage")
      // defaultImage is written without nullable(), matching its non-null field.
      CommunityPointsCustomRewardsQuery_ResponseAdapter.DefaultImage.obj(true).toJson(writer, customScalarAdapters, value.defaultImage)
    }
  }

  object Image : Adapter<CommunityPointsCustomRewardsQuery.Image> {
    /**
     * Only __typename is selected here; the remaining image fields are read by the fragment
     * adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsCustomRewardsQuery.Image {
      var __typename: String? = null

      // Scans the image object for __typename without storing any other key.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An image object without __typename fails with IllegalStateException carrying this message
      // before the fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Returns to the start of the current object, which relies on the buffered reader that
      // CustomReward supplies through obj(true). The fragment adapter can then read the image
      // fields from the beginning.
      reader.rewind()
      // The fragment is decoded from the same JSON object, so __typename and the fragment data
      // describe one image.
      val _communityPointsImageFragment = CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.fromJson(reader, customScalarAdapters)

      return CommunityPointsCustomRewardsQuery.Image(
        __typename = __typename!!,
        communityPointsImageFragment = _communityPointsImageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsCustomRewardsQuery.Image,
    ) {
      // Writes __typename, then lets the fragment adapter add its keys to the same object without
      // opening a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.toJson(writer, customScalarAdapters, value.communityPointsImageFragment)
    }
  }

  object DefaultImage : Adapter<CommunityPointsCustomRewardsQuery.DefaultImage> {
    /**
     * DefaultImage follows the same steps as Image for the non-null defaultImage field: find
     * __typename, check it, rewind and delegate to the shared fragment adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPointsCustomRewardsQuery.DefaultImage {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A default image missing __typename fails here before any fragment field is decoded.
      check(__typename != null) {
        "__typename was not found"
      }

      // The rewind depends on CustomReward reading defaultImage through obj(true), which buffers
      // the object.
      reader.rewind()
      val _communityPointsImageFragment = CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.fromJson(reader, customScalarAdapters)

      return CommunityPointsCustomRewardsQuery.DefaultImage(
        __typename = __typename!!,
        communityPointsImageFragment = _communityPointsImageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CommunityPointsCustomRewardsQuery.DefaultImage,
    ) {
      // Same write order as Image.toJson: __typename first, then the fragment's own keys in the
      // same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      CommunityPointsImageFragmentImpl_ResponseAdapter.CommunityPointsImageFragment.toJson(writer, customScalarAdapters, value.communityPointsImageFragment)
    }
  }
}
