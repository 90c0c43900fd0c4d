/*
 * Maps the ClipRawStatusQuery response to and from its models, nested as Data → Clip → RawMedia
 * plus a list of RawVideoQuality. Each fromJson loops over the fields that match RESPONSE_NAMES
 * and collects them into local nullable variables, then builds the model. Fields without a
 * nullable wrapper are forced with !!, so a missing one throws NullPointerException. Each toJson
 * writes the fields in RESPONSE_NAMES order through the same adapters used for reading. No object
 * here is buffered, because no adapter in this file rewinds.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ClipRawStatusQuery

object ClipRawStatusQuery_ResponseAdapter {
  object Data : Adapter<ClipRawStatusQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("clip")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipRawStatusQuery.Data {
      var clip: ClipRawStatusQuery.Clip? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() is enough because Clip reads straight through and never rewinds. A null or
          // absent "clip" leaves Data.clip null.
          0 -> clip = ClipRawStatusQuery_ResponseAdapter.Clip.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ClipRawStatusQuery.Data(
        clip = clip
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClipRawStatusQuery.Data,
    ) {
      writer.name("clip")
      ClipRawStatusQuery_ResponseAdapter.Clip.obj().nullable().toJson(writer, customScalarAdapters, value.clip)
    }
  }

  object Clip : Adapter<ClipRawStatusQuery.Clip> {
    /**
     * selectName returns an index into this list, so when branches 0, 1 and 2 must stay in the
     * same order as these names.
     */
    val RESPONSE_NAMES: List<String> = listOf("durationSeconds", "rawMedia", "rawVideoQualities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipRawStatusQuery.Clip {
      var durationSeconds: Int? = null
      var rawMedia: ClipRawStatusQuery.RawMedia? = null
      var rawVideoQualities: List<ClipRawStatusQuery.RawVideoQuality>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> durationSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> rawMedia = ClipRawStatusQuery_ResponseAdapter.RawMedia.obj().fromJson(reader, customScalarAdapters)
          // list().nullable() lets the whole array be null or absent. Each entry must be an object
          // for the RawVideoQuality adapter.
          2 -> rawVideoQualities = ClipRawStatusQuery_ResponseAdapter.RawVideoQuality.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // durationSeconds and rawMedia are required: if the response lacks either one, its !! throws
      // NullPointerException. rawVideoQualities may stay null.
      return ClipRawStatusQuery.Clip(
        durationSeconds = durationSeconds!!,
        rawMedia = rawMedia!!,
        rawVideoQualities = rawVideoQualities
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClipRawStatusQuery.Clip,
    ) {
      writer.name("durationSeconds")
      IntAdapter.toJson(writer, customScalarAdapters, value.durationSeconds)
      writer.name("rawMedia")
      ClipRawStatusQuery_ResponseAdapter.RawMedia.obj().toJson(writer, customScalarAdapters, value.rawMedia)
      writer.name("rawVideoQualities")
      ClipRawStatusQuery_ResponseAdapter.RawVideoQuality.obj().list().nullable().toJson(writer, customScalarAdapters, value.rawVideoQualities)
    }
  }

  object RawMedia : Adapter<ClipRawStatusQuery.RawMedia> {
    /**
     * These seven names match branches 0 to 6 below by index. Reordering one list without the
     * other would store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("spritesheetURL", "videoURL", "filmStripFrames", "duration", "defaultClipInitialOffset", "frameWidth", "frameHeight")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipRawStatusQuery.RawMedia {
      var spritesheetURL: String? = null
      var videoURL: String? = null
      var filmStripFrames: Int? = null
      var duration: Double? = null
      var defaultClipInitialOffset: Double? = null
      var frameWidth: Int? = null
      var frameHeight: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> spritesheetURL = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> videoURL = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> filmStripFrames = IntAdapter.fromJson(reader, customScalarAdapters)
          // duration and defaultClipInitialOffset are read as Double, so a whole JSON number such
          // as 30 becomes 30.0.
          3 -> duration = DoubleAdapter.fromJson(reader, customScalarAdapters)
          4 -> defaultClipInitialOffset = DoubleAdapter.fromJson(reader, customScalarAdapters)
          5 -> frameWidth = IntAdapter.fromJson(reader, customScalarAdapters)
          6 -> frameHeight = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every RawMedia field is required. The first missing one makes its !! throw, so a partial
      // media object never yields a RawMedia.
      return ClipRawStatusQuery.RawMedia(
        spritesheetURL = spritesheetURL!!,
        videoURL = videoURL!!,
        filmStripFrames = filmStripFrames!!,
        duration = duration!!,
        defaultClipInitialOffset = defaultClipInitialOffset!!,
        frameWidth = frameWidth!!,
        frameHeight = frameHeight!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClipRawStatusQuery.RawMedia,
    ) {
      writer.name("spritesheetURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.spritesheetURL)
      writer.name("videoURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.videoURL)
      writer.name("filmStripFrames")
      IntAdapter.toJson(writer, customScalarAdapters, value.filmStripFrames)
      writer.name("duration")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.duration)
      writer.name("defaultClipInitialOffset")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.defaultClipInitialOffset)
      writer.name("frameWidth")
      IntAdapter.toJson(writer, customScalarAdapters, value.frameWidth)
      writer.name("frameHeight")
      IntAdapter.toJson(writer, customScalarAdapters, value.frameHeight)
    }
  }

  object RawVideoQuality : Adapter<ClipRawStatusQuery.RawVideoQuality> {
    val RESPONSE_NAMES: List<String> = listOf("quality", "sourceURL", "frameRate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClipRawStatusQuery.RawVideoQuality {
      var quality: String? = null
      var sourceURL: String? = null
      var frameRate: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> quality = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> sourceURL = StringAdapter.fromJson(reader, customScalarAdapters)
          // frameRate is the only optional field of a quality entry: NullableDoubleAdapter turns
          // JSON null into null, and an absent key also leaves it null.
          2 -> frameRate = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // quality and sourceURL must be present, or !! throws NullPointerException.
      return ClipRawStatusQuery.RawVideoQuality(
        quality = quality!!,
        sourceURL = sourceURL!!,
        frameRate = frameRate
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ClipRawStatusQuery.RawVideoQuality,
    ) {
      writer.name("quality")
      StringAdapter.toJson(writer, customScalarAdapters, value.quality)
      writer.name("sourceURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.sourceURL)
      writer.name("frameRate")
      // A null frameRate is written as JSON null, so the "frameRate" key always appears in the
      // output.
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.frameRate)
    }
  }
}
