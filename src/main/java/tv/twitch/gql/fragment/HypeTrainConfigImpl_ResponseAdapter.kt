/*
 * Converts the JSON of a hype train configuration fragment to and from Kotlin objects through
 * Apollo's Adapter interface. The HypeTrainConfig adapter reads scalar fields directly and hands
 * each list element, and the optional callout emote, to a nested adapter wrapped with obj(true),
 * which opens and closes the JSON object and buffers it. Each nested adapter first scans for
 * __typename, then rewinds the buffered object so a separate fragment adapter reads it from the
 * start, and pairs the two results. Writing mirrors reading: every adapter here emits names and
 * values into an object that its caller has already opened.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.HypeTrainDifficulty
import tv.twitch.gql.type.adapter.HypeTrainDifficulty_ResponseAdapter

/**
 * Response adapters for the [tv.twitch.gql.fragment.HypeTrainConfig] fragment and its nested fields.
 */
public object HypeTrainConfigImpl_ResponseAdapter {
  /**
   * An adapter for fields of the [tv.twitch.gql.fragment.HypeTrainConfig.CalloutEmote] type.
   *
   * Reads the __typename, then rewinds the reader and delegates the object to
   * [HypeTrainCalloutEmoteImpl_ResponseAdapter.HypeTrainCalloutEmote].
   */
  public object CalloutEmote : Adapter<tv.twitch.gql.fragment.HypeTrainConfig.CalloutEmote> {
    /**
     * Only __typename is matched here; selectName returns index 0 for it, and any other result
     * ends the scan below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    /**
     * Needs a reader positioned inside an object that supports rewind, which the obj(true) wrapper
     * in the HypeTrainConfig adapter provides by buffering the element before this runs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainConfig.CalloutEmote {
      var __typename: String? = null

      // Loops until selectName yields anything other than 0; if __typename appeared twice, the
      // later value would overwrite the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws an IllegalStateException with this message when the object has no __typename, so
      // one such element aborts the whole parse instead of producing a partial value.
      check(__typename != null) {
        "__typename was not found"
      }

      // Rewinding returns to the start of the current object, so the delegated adapter sees every
      // field, including __typename again, not only what is left after the scan.
      reader.rewind()
      val hypeTrainCalloutEmote = HypeTrainCalloutEmoteImpl_ResponseAdapter.HypeTrainCalloutEmote.fromJson(reader, customScalarAdapters)
      // The result keeps the typename beside the fragment data so that toJson can write it back.
      return tv.twitch.gql.fragment.HypeTrainConfig.CalloutEmote(__typename, hypeTrainCalloutEmote)
    }

    /**
     * Writes no beginObject or endObject because the enclosing obj wrapper does that; the fragment
     * adapter then appends its fields into the same JSON object right after __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: tv.twitch.gql.fragment.HypeTrainConfig.CalloutEmote) {
      writer.name("__typename")
      // The stored typename is written exactly as it was read, so a read followed by a write
      // reproduces the typename the response carried.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      val hypeTrainCalloutEmote = value.hypeTrainCalloutEmote
      HypeTrainCalloutEmoteImpl_ResponseAdapter.HypeTrainCalloutEmote.toJson(writer, customScalarAdapters, hypeTrainCalloutEmote)
    }
  }

  /**
   * An adapter for fields of the [tv.twitch.gql.fragment.HypeTrainConfig.ConductorReward] type.
   *
   * Reads the __typename, then rewinds the reader and delegates the object to
   * [HypeTrainConductorRewardImpl_ResponseAdapter.HypeTrainConductorReward].
   */
  public object ConductorReward : Adapter<tv.twitch.gql.fragment.HypeTrainConfig.ConductorReward> {
    /**
     * Same typename-then-rewind pattern as CalloutEmote, applied to one element of the
     * conductorRewards list.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainConfig.ConductorReward {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException here and aborts the enclosing list parse
      // as well.
      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      val hypeTrainConductorReward = HypeTrainConductorRewardImpl_ResponseAdapter.HypeTrainConductorReward.fromJson(reader, customScalarAdapters)
      return tv.twitch.gql.fragment.HypeTrainConfig.ConductorReward(__typename, hypeTrainConductorReward)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: tv.twitch.gql.fragment.HypeTrainConfig.ConductorReward) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      val hypeTrainConductorReward = value.hypeTrainConductorReward
      HypeTrainConductorRewardImpl_ResponseAdapter.HypeTrainConductorReward.toJson(writer, customScalarAdapters, hypeTrainConductorReward)
    }
  }

  /**
   * An adapter for fields of the [tv.twitch.gql.fragment.HypeTrainConfig.DifficultySetting] type.
   *
   * Reads the __typename, then rewinds the reader and delegates the object to
   * [HypeTrainDifficultySettingImpl_ResponseAdapter.HypeTrainDifficultySetting].
   */
  public object DifficultySetting : Adapter<tv.twitch.gql.fragment.HypeTrainConfig.DifficultySetting> {
    /**
     * Same pattern as CalloutEmote, applied to one element of the difficultySettings list.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainConfig.DifficultySetting {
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

      // Without this rewind the difficulty setting adapter would start after __typename and miss
      // any fields already passed over by the scan.
      reader.rewind()
      val hypeTrainDifficultySetting = HypeTrainDifficultySettingImpl_ResponseAdapter.HypeTrainDifficultySetting.fromJson(reader, customScalarAdapters)
      return tv.twitch.gql.fragment.HypeTrainConfig.DifficultySetting(__typename, hypeTrainDifficultySetting)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: tv.twitch.gql.fragment.HypeTrainConfig.DifficultySetting) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      val hypeTrainDifficultySetting = value.hypeTrainDifficultySetting
      HypeTrainDifficultySettingImpl_ResponseAdapter.HypeTrainDifficultySetting.toJson(writer, customScalarAdapters, hypeTrainDifficultySetting)
    }
  }

  /**
   * An adapter for fields of the [tv.twitch.gql.fragment.HypeTrainConfig] fragment.
   */
  public object HypeTrainConfig : Adapter<tv.twitch.gql.fragment.HypeTrainConfig> {
    /**
     * The position of each name in this list is the branch number used in fromJson, so reordering
     * these strings without renumbering the when branches would send values to the wrong fields;
     * for example "difficulty" sits at index 3 and is decoded by the enum adapter.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "isEnabled",
      "levelDurationSeconds",
      "difficulty",
      "difficultySettings",
      "conductorRewards",
      "notificationThresholds",
      "participationConversionRates",
      "calloutEmote"
    )

    /**
     * Fields may arrive in any order; each one is stored in a nullable local and checked for
     * presence only after the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainConfig {
      var id: String? = null
      var isEnabled: Boolean? = null
      var levelDurationSeconds: Int? = null
      var difficulty: HypeTrainDifficulty? = null
      var difficultySettings: List<tv.twitch.gql.fragment.HypeTrainConfig.DifficultySetting>? = null
      var conductorRewards: List<tv.twitch.gql.fragment.HypeTrainConfig.ConductorReward>? = null
      var notificationThresholds: List<tv.twitch.gql.fragment.HypeTrainConfig.NotificationThreshold>? = null
      var participationConversionRates: List<tv.twitch.gql.fragment.HypeTrainConfig.ParticipationConversionRate>? = null
      var calloutEmote: tv.twitch.gql.fragment.HypeTrainConfig.CalloutEmote? = null
      loop@ while(true) {
        // The selectName result picks the branch; any result outside 0 to 8 exits the loop, and
        // construction then runs with whatever was collected so far.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 ->   id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 ->   isEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 ->   levelDurationSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
          3 ->   difficulty = HypeTrainDifficulty_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so its adapter can rewind, and list() expects a JSON
          // array, giving one DifficultySetting per element in array order.
          4 ->   difficultySettings = DifficultySetting.obj(true).list().fromJson(reader, customScalarAdapters)
          5 ->   conductorRewards = ConductorReward.obj(true).list().fromJson(reader, customScalarAdapters)
          6 ->   notificationThresholds = NotificationThreshold.obj(true).list().fromJson(reader, customScalarAdapters)
          7 ->   participationConversionRates = ParticipationConversionRate.obj(true).list().fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null for calloutEmote into a Kotlin null without calling the
          // element adapter; if the key is absent, the local also stays null.
          8 ->   calloutEmote = CalloutEmote.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Each !! throws a NullPointerException when that key never appeared, so every field except
      // calloutEmote is required; calloutEmote is passed through as is and may be null.
      return tv.twitch.gql.fragment.HypeTrainConfig(
        id = id!!,
        isEnabled = isEnabled!!,
        levelDurationSeconds = levelDurationSeconds!!,
        difficulty = difficulty!!,
        difficultySettings = difficultySettings!!,
        conductorRewards = conductorRewards!!,
        notificationThresholds = notificationThresholds!!,
        participationConversionRates = participationConversionRates!!,
        calloutEmote = calloutEmote
      )
    }

    /**
     * Emits the fields in the same order as RESPONSE_NAMES into an object the caller has opened,
     * so writing a whole fragment needs beginObject and endObject around this call, or an obj()
     * wrapper.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.HypeTrainConfig
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEnabled)
      writer.name("levelDurationSeconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.levelDurationSeconds)
      writer.name("difficulty")
      HypeTrainDifficulty_ResponseAdapter.toJson(writer, customScalarAdapters, value.difficulty)
      writer.name("difficultySettings")
      // The same obj(true).list() composition as in fromJson writes a JSON array whose elements
      // each become an object that starts with __typename.
      DifficultySetting.obj(true).list().toJson(writer, customScalarAdapters, value.difficultySettings)
      writer.name("conductorRewards")
      ConductorReward.obj(true).list().toJson(writer, customScalarAdapters, value.conductorRewards)
      writer.name("notificationThresholds")
      NotificationThreshold.obj(true).list().toJson(writer, customScalarAdapters, value.notificationThresholds)
      writer.name("participationConversionRates")
      ParticipationConversionRate.obj(true).list().toJson(writer, customScalarAdapters, value.participationConversionRates)
      writer.name("calloutEmote")
      // A null calloutEmote is written as a JSON null, so the calloutEmote key is always present
      // in the output.
      CalloutEmote.obj(true).nullable().toJson(writer, customScalarAdapters, value.calloutEmote)
    }
  }

  /**
   * An adapter for fields of the [tv.twitch.gql.fragment.HypeTrainConfig.NotificationThreshold] type.
   *
   * Reads the __typename, then rewinds the reader and delegates the object to
   * [HypeTrainNotificationThresholdImpl_ResponseAdapter.HypeTrainNotificationThreshold].
   */
  public object NotificationThreshold : Adapter<tv.twitch.gql.fragment.HypeTrainConfig.NotificationThreshold> {
    /**
     * Same pattern as CalloutEmote, applied to one element of the notificationThresholds list.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainConfig.NotificationThreshold {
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

      // Rewinding lets the notification threshold adapter read the element from its first field,
      // so the fields the scan already passed over are not lost.
      reader.rewind()
      val hypeTrainNotificationThreshold = HypeTrainNotificationThresholdImpl_ResponseAdapter.HypeTrainNotificationThreshold.fromJson(reader, customScalarAdapters)
      return tv.twitch.gql.fragment.HypeTrainConfig.NotificationThreshold(__typename, hypeTrainNotificationThreshold)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: tv.twitch.gql.fragment.HypeTrainConfig.NotificationThreshold) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      val hypeTrainNotificationThreshold = value.hypeTrainNotificationThreshold
      HypeTrainNotificationThresholdImpl_ResponseAdapter.HypeTrainNotificationThreshold.toJson(writer, customScalarAdapters, hypeTrainNotificationThreshold)
    }
  }

  /**
   * An adapter for fields of the [tv.twitch.gql.fragment.HypeTrainConfig.ParticipationConversionRate] type.
   *
   * Reads the __typename, then rewinds the reader and delegates the object to
   * [HypeTrainParticipationConversionRateImpl_ResponseAdapter.HypeTrainParticipationConversionRate].
   */
  public object ParticipationConversionRate : Adapter<tv.twitch.gql.fragment.HypeTrainConfig.ParticipationConversionRate> {
    /**
     * Same pattern as CalloutEmote, applied to one element of the participationConversionRates
     * list.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.HypeTrainConfig.ParticipationConversionRate {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename fails here with IllegalStateException before any conversion-rate
      // fields are decoded.
      check(__typename != null) {
        "__typename was not found"
      }

      reader.rewind()
      val hypeTrainParticipationConversionRate = HypeTrainParticipationConversionRateImpl_ResponseAdapter.HypeTrainParticipationConversionRate.fromJson(reader, customScalarAdapters)
      return tv.twitch.gql.fragment.HypeTrainConfig.ParticipationConversionRate(__typename, hypeTrainParticipationConversionRate)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: tv.twitch.gql.fragment.HypeTrainConfig.ParticipationConversionRate) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      val hypeTrainParticipationConversionRate = value.hypeTrainParticipationConversionRate
      HypeTrainParticipationConversionRateImpl_ResponseAdapter.HypeTrainParticipationConversionRate.toJson(writer, customScalarAdapters, hypeTrainParticipationConversionRate)
    }
  }
}
