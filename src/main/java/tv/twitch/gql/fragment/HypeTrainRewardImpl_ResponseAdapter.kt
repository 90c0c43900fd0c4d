/*
 * Converts the hype train reward fragment between JSON and its data classes, in both directions.
 * The outer HypeTrainReward adapter reads the shared fields __typename, id and type. It then
 * rewinds the reader and, for each inline type whose type test passes on __typename, reads the
 * same object again with OnHypeTrainEmoteReward or OnHypeTrainBadgeReward. Those two adapters pass
 * their nested emote or badge object to Emote or Badge through obj().nullable(). Writing walks the
 * same tree, so the inline fields end up in the same JSON object as the shared fields.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import tv.twitch.gql.type.HypeTrainRewardType
import tv.twitch.gql.type.adapter.HypeTrainRewardType_ResponseAdapter

public object HypeTrainRewardImpl_ResponseAdapter {
  /**
   * Of the adapters here, only this one reads __typename and decides which inline parts of the
   * reward apply.
   */
  public object HypeTrainReward : Adapter<tv.twitch.gql.fragment.HypeTrainReward> {
    /**
     * selectName returns a position in this list, and the when branches below map 0, 1 and 2 to
     * these fields, so the order must stay in step with them.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "type")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.HypeTrainReward {
      var __typename: String? = null
      var id: String? = null
      var type: HypeTrainRewardType? = null

      // Keys are read until selectName gives a result other than 0 to 2, which ends the loop; a
      // field that never appears leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = HypeTrainRewardType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The inline parts cannot be chosen without __typename, so its absence fails here with
      // IllegalStateException.
      check(__typename != null) {
        "__typename was not found"
      }

      var onHypeTrainEmoteReward: tv.twitch.gql.fragment.HypeTrainReward.OnHypeTrainEmoteReward? =
          null

      var onHypeTrainBadgeReward: tv.twitch.gql.fragment.HypeTrainReward.OnHypeTrainBadgeReward? =
          null

      // The loop above has moved past the object's keys; rewinding lets the inline adapter read
      // emote from the start of the same object.
      reader.rewind()

      // Example: with __typename HypeTrainBadgeReward this test fails, so onHypeTrainEmoteReward
      // stays null and only the badge pass below fills its field.
      if (possibleTypes("HypeTrainEmoteReward").evaluate(customScalarAdapters.variables(), __typename)) {
        onHypeTrainEmoteReward =
            HypeTrainRewardImpl_ResponseAdapter.OnHypeTrainEmoteReward.fromJson(reader, customScalarAdapters)
      }

      // Rewound again because the emote pass may have moved the reader, so the badge pass also
      // starts at the first key.
      reader.rewind()

      if (possibleTypes("HypeTrainBadgeReward").evaluate(customScalarAdapters.variables(), __typename)) {
        onHypeTrainBadgeReward =
            HypeTrainRewardImpl_ResponseAdapter.OnHypeTrainBadgeReward.fromJson(reader, customScalarAdapters)
      }

      // id and type get no check like __typename; if either key was absent, the !! here throws
      // NullPointerException.
      return tv.twitch.gql.fragment.HypeTrainReward(
        __typename = __typename!!,
        id = id!!,
        type = type!!,
        onHypeTrainEmoteReward = onHypeTrainEmoteReward,
        onHypeTrainBadgeReward = onHypeTrainBadgeReward
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainReward,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("type")
      HypeTrainRewardType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)

      // The inline adapters write no object brackets of their own, so their emote or badge key
      // joins the same JSON object as __typename, id and type; a null part writes nothing.
      if (value.onHypeTrainEmoteReward != null) {
        HypeTrainRewardImpl_ResponseAdapter.OnHypeTrainEmoteReward.toJson(writer, customScalarAdapters, value.onHypeTrainEmoteReward)
      }

      if (value.onHypeTrainBadgeReward != null) {
        HypeTrainRewardImpl_ResponseAdapter.OnHypeTrainBadgeReward.toJson(writer, customScalarAdapters, value.onHypeTrainBadgeReward)
      }
    }
  }

  /**
   * Reads only the emote key of the reward object and never touches __typename, id or type.
   */
  public object OnHypeTrainEmoteReward :
      Adapter<tv.twitch.gql.fragment.HypeTrainReward.OnHypeTrainEmoteReward> {
    private val RESPONSE_NAMES: List<String> = listOf("emote")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.HypeTrainReward.OnHypeTrainEmoteReward {
      var emote: tv.twitch.gql.fragment.HypeTrainReward.Emote? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the nested emote object, and nullable() lets a JSON null leave emote null,
          // so an emote reward can exist without an emote.
          0 ->
              emote = HypeTrainRewardImpl_ResponseAdapter.Emote.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.HypeTrainReward.OnHypeTrainEmoteReward(
        emote = emote
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainReward.OnHypeTrainEmoteReward,
    ) {
      // The emote key is written in every case, with a null value when emote is null.
      writer.name("emote")
      HypeTrainRewardImpl_ResponseAdapter.Emote.obj().nullable().toJson(writer, customScalarAdapters, value.emote)
    }
  }

  /**
   * Unlike Badge, both fields are read with NullableStringAdapter and no !! follows, so an emote
   * with no id or token still builds.
   */
  public object Emote : Adapter<tv.twitch.gql.fragment.HypeTrainReward.Emote> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "token")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.HypeTrainReward.Emote {
      var id: String? = null
      var token: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> token = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.HypeTrainReward.Emote(
        id = id,
        token = token
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainReward.Emote,
    ) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("token")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.token)
    }
  }

  public object OnHypeTrainBadgeReward :
      Adapter<tv.twitch.gql.fragment.HypeTrainReward.OnHypeTrainBadgeReward> {
    private val RESPONSE_NAMES: List<String> = listOf("badge")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.HypeTrainReward.OnHypeTrainBadgeReward {
      // Stays null if the badge key is missing or holds JSON null; nullable() on the next read
      // allows the second case.
      var badge: tv.twitch.gql.fragment.HypeTrainReward.Badge? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->
              badge = HypeTrainRewardImpl_ResponseAdapter.Badge.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.HypeTrainReward.OnHypeTrainBadgeReward(
        badge = badge
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainReward.OnHypeTrainBadgeReward,
    ) {
      writer.name("badge")
      HypeTrainRewardImpl_ResponseAdapter.Badge.obj().nullable().toJson(writer, customScalarAdapters, value.badge)
    }
  }

  /**
   * All three fields are required: they are read with StringAdapter and forced with !!, so any
   * missing key throws NullPointerException when the Badge is built.
   */
  public object Badge : Adapter<tv.twitch.gql.fragment.HypeTrainReward.Badge> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "setID", "imageURL")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        tv.twitch.gql.fragment.HypeTrainReward.Badge {
      var id: String? = null
      var setID: String? = null
      var imageURL: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> setID = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> imageURL = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return tv.twitch.gql.fragment.HypeTrainReward.Badge(
        id = id!!,
        setID = setID!!,
        imageURL = imageURL!!
      )
    }

    /**
     * Keys are written in the same order as RESPONSE_NAMES, and every one is written, since none
     * of the fields can be null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.HypeTrainReward.Badge,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("setID")
      StringAdapter.toJson(writer, customScalarAdapters, value.setID)

      writer.name("imageURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
    }
  }
}
