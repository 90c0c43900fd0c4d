/*
 * Converts the HypeTrainExecution fragment between JSON and its Kotlin model using Apollo's
 * JsonReader and JsonWriter. The top-level adapter reads keys in any order by matching them
 * against RESPONSE_NAMES, keeps each value in a nullable local, and builds the model once the
 * reader gives an index outside the list. The nested Progress, Conductor, Participation and Config
 * adapters each read __typename, rewind, and pass the same JSON object to another fragment's
 * adapter, so one object fills two models. Writing emits the keys in the same fixed order that
 * reading expects.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.HypeTrainEndReason
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.adapter.HypeTrainEndReason_ResponseAdapter

/**
 * Holds one adapter per object level of the fragment; the nested adapters are used through the
 * obj(true) wrappers in the top-level adapter.
 */
public object HypeTrainExecutionImpl_ResponseAdapter {
  public object HypeTrainExecution : Adapter<tv.twitch.gql.fragment.HypeTrainExecution> {
    /**
     * If a key appears twice, the later value overwrites the earlier one, because each branch
     * simply reassigns its local.
     */
    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): tv.twitch.gql.fragment.HypeTrainExecution {
      var __id: String? = null
      var __startedAt: String? = null
      var __expiresAt: String? = null
      var __updatedAt: String? = null
      var __endedAt: String? = null
      var __isActive: Boolean? = null
      var __endReason: HypeTrainEndReason? = null
      var __progress: tv.twitch.gql.fragment.HypeTrainExecution.Progress? = null
      var __conductors: List<tv.twitch.gql.fragment.HypeTrainExecution.Conductor>? = null
      var __participations: List<tv.twitch.gql.fragment.HypeTrainExecution.Participation>? = null
      var __config: tv.twitch.gql.fragment.HypeTrainExecution.Config? = null
      while (true) {
        // selectName returns the key's position in RESPONSE_NAMES, so branch numbers must stay
        // aligned with that list. For example, the key "endedAt" gives 4, and "config" gives 10.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Time is a custom scalar. Its adapter is looked up in customScalarAdapters and typed as
          // String, so the model keeps the raw text.
          1 -> __startedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          2 -> __expiresAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          3 -> __updatedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).fromJson(reader, customScalarAdapters)
          // Only endedAt and endReason are wrapped in nullable(), which lets a JSON null pass
          // through to their nullable model fields.
          4 -> __endedAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          5 -> __isActive = BooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> __endReason = HypeTrainEndReason_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the nested object so that the nested adapter can rewind and read it
          // a second time.
          7 -> __progress = Progress.obj(true).fromJson(reader, customScalarAdapters)
          // list() applies the element adapter to each array entry in order; an empty array yields
          // an empty list.
          8 -> __conductors = Conductor.obj(true).list().fromJson(reader, customScalarAdapters)
          9 -> __participations = Participation.obj(true).list().fromJson(reader, customScalarAdapters)
          10 -> __config = Config.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Any required field that never appeared is still null here, and its !! throws a
      // NullPointerException. Missing endedAt or endReason simply stay null.
      return tv.twitch.gql.fragment.HypeTrainExecution(
        id = __id!!,
        startedAt = __startedAt!!,
        expiresAt = __expiresAt!!,
        updatedAt = __updatedAt!!,
        endedAt = __endedAt,
        isActive = __isActive!!,
        endReason = __endReason,
        progress = __progress!!,
        conductors = __conductors!!,
        participations = __participations!!,
        config = __config!!
      )
    }

    /**
     * No beginObject or endObject is written here, so the caller must already have opened the
     * enclosing object. The keys go out in RESPONSE_NAMES order.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.HypeTrainExecution,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("startedAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.startedAt)
      writer.name("expiresAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.expiresAt)
      writer.name("updatedAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).toJson(writer, customScalarAdapters, value.updatedAt)
      writer.name("endedAt")
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.endedAt)
      writer.name("isActive")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isActive)
      writer.name("endReason")
      HypeTrainEndReason_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.endReason)
      writer.name("progress")
      Progress.obj(true).toJson(writer, customScalarAdapters, value.progress)
      writer.name("conductors")
      Conductor.obj(true).list().toJson(writer, customScalarAdapters, value.conductors)
      writer.name("participations")
      Participation.obj(true).list().toJson(writer, customScalarAdapters, value.participations)
      writer.name("config")
      Config.obj(true).toJson(writer, customScalarAdapters, value.config)
    }

    /**
     * Index positions in this list are the numbers matched in fromJson; reordering it without
     * renumbering the branches would store values in the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "startedAt",
      "expiresAt",
      "updatedAt",
      "endedAt",
      "isActive",
      "endReason",
      "progress",
      "conductors",
      "participations",
      "config",
    )
  }

  /**
   * Wraps HypeTrainProgress data with its __typename. Both are read from one buffered JSON object.
   */
  public object Progress : Adapter<tv.twitch.gql.fragment.HypeTrainExecution.Progress> {
    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): tv.twitch.gql.fragment.HypeTrainExecution.Progress {
      var __typename: String? = null
      // The loop keeps reading while the matched key is __typename (index 0) and stops at any
      // other result.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Throws IllegalStateException when no __typename was read, before any fragment data is
      // parsed.
      check(__typename != null) { "__typename was not found" }
      // Rewinding returns the reader to the object's start so the fragment adapter sees every key.
      // This works only because obj(true) supplied a buffered reader.
      reader.rewind()
      val hypeTrainProgress = HypeTrainProgressImpl_ResponseAdapter.HypeTrainProgress.fromJson(reader, customScalarAdapters)
      return tv.twitch.gql.fragment.HypeTrainExecution.Progress(
        __typename = __typename,
        hypeTrainProgress = hypeTrainProgress
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.HypeTrainExecution.Progress,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter writes its fields into the same JSON object right after __typename,
      // not into a nested object.
      HypeTrainProgressImpl_ResponseAdapter.HypeTrainProgress.toJson(writer, customScalarAdapters, value.hypeTrainProgress)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }

  /**
   * Same two-pass pattern as Progress, applied to one conductor entry. It reads __typename,
   * rewinds, then delegates to the HypeTrainConductor adapter.
   */
  public object Conductor : Adapter<tv.twitch.gql.fragment.HypeTrainExecution.Conductor> {
    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): tv.twitch.gql.fragment.HypeTrainExecution.Conductor {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      check(__typename != null) { "__typename was not found" }
      // Needs the buffering from Conductor.obj(true) in the top-level adapter; each list element
      // is buffered separately.
      reader.rewind()
      val hypeTrainConductor = HypeTrainConductorImpl_ResponseAdapter.HypeTrainConductor.fromJson(reader, customScalarAdapters)
      return tv.twitch.gql.fragment.HypeTrainExecution.Conductor(
        __typename = __typename,
        hypeTrainConductor = hypeTrainConductor
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.HypeTrainExecution.Conductor,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields follow __typename in the same object.
      HypeTrainConductorImpl_ResponseAdapter.HypeTrainConductor.toJson(writer, customScalarAdapters, value.hypeTrainConductor)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }

  /**
   * Same two-pass pattern as Progress, applied to one participation entry and delegating to the
   * HypeTrainParticipation adapter.
   */
  public object Participation : Adapter<tv.twitch.gql.fragment.HypeTrainExecution.Participation> {
    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): tv.twitch.gql.fragment.HypeTrainExecution.Participation {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      check(__typename != null) { "__typename was not found" }
      // Relies on Participation.obj(true) having buffered this element so it can be read again
      // from the start.
      reader.rewind()
      val hypeTrainParticipation = HypeTrainParticipationImpl_ResponseAdapter.HypeTrainParticipation.fromJson(reader, customScalarAdapters)
      return tv.twitch.gql.fragment.HypeTrainExecution.Participation(
        __typename = __typename,
        hypeTrainParticipation = hypeTrainParticipation
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.HypeTrainExecution.Participation,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields follow __typename in the same object.
      HypeTrainParticipationImpl_ResponseAdapter.HypeTrainParticipation.toJson(writer, customScalarAdapters, value.hypeTrainParticipation)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }

  /**
   * Same two-pass pattern as Progress for the config object, delegating to the HypeTrainConfig
   * adapter.
   */
  public object Config : Adapter<tv.twitch.gql.fragment.HypeTrainExecution.Config> {
    public override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): tv.twitch.gql.fragment.HypeTrainExecution.Config {
      var __typename: String? = null
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      check(__typename != null) { "__typename was not found" }
      // Relies on Config.obj(true) having buffered the object so it can be read again from the
      // start.
      reader.rewind()
      val hypeTrainConfig = HypeTrainConfigImpl_ResponseAdapter.HypeTrainConfig.fromJson(reader, customScalarAdapters)
      return tv.twitch.gql.fragment.HypeTrainExecution.Config(
        __typename = __typename,
        hypeTrainConfig = hypeTrainConfig
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: tv.twitch.gql.fragment.HypeTrainExecution.Config,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields follow __typename in the same object.
      HypeTrainConfigImpl_ResponseAdapter.HypeTrainConfig.toJson(writer, customScalarAdapters, value.hypeTrainConfig)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
  }
}
