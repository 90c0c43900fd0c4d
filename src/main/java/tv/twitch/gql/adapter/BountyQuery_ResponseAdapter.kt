/*
 * Converts the BountyQuery response between JSON and its model types, with one adapter object per
 * level of nesting. Data holds an optional user, User holds optional adProperties, AdProperties
 * holds an optional list of tracking pixels, and TrackingPixel holds the leaf fields. Each
 * fromJson collects fields into nullable locals while the reader reports listed keys, then builds
 * the model, and each toJson writes the same keys in the same order. Nested objects are reached
 * through obj(), which opens and closes the JSON object around the child adapter, so children
 * write only their bare fields.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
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
import tv.twitch.gql.BountyQuery
import tv.twitch.gql.type.TrackingPixelType
import tv.twitch.gql.type.adapter.TrackingPixelType_ResponseAdapter

object BountyQuery_ResponseAdapter {
  object TrackingPixel : Adapter<BountyQuery.TrackingPixel> {
    /**
     * The position of each key here is the index selectName returns, so it must line up with the
     * numbered branches in fromJson; reordering one without the other assigns values to the wrong
     * fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("type", "origin", "service", "timeOffsetSeconds", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BountyQuery.TrackingPixel {
      var type: TrackingPixelType? = null
      var origin: String? = null
      var service: String? = null
      var timeOffsetSeconds: Int? = null
      var url: String? = null

      // Keys may arrive in any order, and each branch stores its value. The loop ends on the first
      // result that is not one of the listed indices.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // type is read through the enum adapter wrapped in nullable(), so a JSON null gives a
          // null type instead of an error.
          0 -> type = TrackingPixelType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> origin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // service and url are non-null strings; if either key never appears, its local stays
          // null and the !! in the constructor call throws.
          2 -> service = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> timeOffsetSeconds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only service and url are forced with !!, while type, origin and timeOffsetSeconds may stay
      // null. For example, a pixel object with only service and url yields a TrackingPixel with
      // three null fields.
      return BountyQuery.TrackingPixel(
        type = type,
        origin = origin,
        service = service!!,
        timeOffsetSeconds = timeOffsetSeconds,
        url = url!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BountyQuery.TrackingPixel,
    ) {
      // Writes every key in RESPONSE_NAMES order, nulls included. There are no object braces here
      // because the caller's obj() wrapper supplies them.
      writer.name("type")
      TrackingPixelType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("origin")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.origin)
      writer.name("service")
      StringAdapter.toJson(writer, customScalarAdapters, value.service)
      writer.name("timeOffsetSeconds")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.timeOffsetSeconds)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }

  object AdProperties : Adapter<BountyQuery.AdProperties> {
    val RESPONSE_NAMES: List<String> = listOf("trackingPixels")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BountyQuery.AdProperties {
      var trackingPixels: List<BountyQuery.TrackingPixel>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The chain reads outside-in: nullable() lets the whole array be null, list() reads the
          // array, and obj() reads each element as an object. Only the array itself is wrapped in
          // nullable(), not its entries.
          0 -> trackingPixels = BountyQuery_ResponseAdapter.TrackingPixel.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BountyQuery.AdProperties(
        trackingPixels = trackingPixels
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BountyQuery.AdProperties,
    ) {
      writer.name("trackingPixels")
      BountyQuery_ResponseAdapter.TrackingPixel.obj().list().nullable().toJson(writer, customScalarAdapters, value.trackingPixels)
    }
  }

  object User : Adapter<BountyQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("adProperties")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BountyQuery.User {
      var adProperties: BountyQuery.AdProperties? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing or null adProperties key leaves adProperties null in the built User.
          0 -> adProperties = BountyQuery_ResponseAdapter.AdProperties.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BountyQuery.User(
        adProperties = adProperties
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BountyQuery.User,
    ) {
      writer.name("adProperties")
      BountyQuery_ResponseAdapter.AdProperties.obj().nullable().toJson(writer, customScalarAdapters, value.adProperties)
    }
  }

  object Data : Adapter<BountyQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BountyQuery.Data {
      var user: BountyQuery.User? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The top-level data object holds only user, which may be null.
          0 -> user = BountyQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return BountyQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: BountyQuery.Data,
    ) {
      writer.name("user")
      // Uses the same wrapper chain as fromJson, so the output can be read back by this adapter.
      BountyQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }
}
