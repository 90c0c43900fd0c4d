/*
 * Maps the JSON response of the prediction-event region restriction query to Kotlin objects and
 * back, through three nested adapters: Data holds predictionEvent, PredictionEvent holds self, and
 * Self holds the restriction value. Each reader loops over selectName with its own list of names
 * and leaves a field null when its name is missing or its JSON value is null. Every field here is
 * nullable, so a partial response still produces a Data object. No fragments are read, so plain
 * obj() is used without buffering or rewinds.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.PredictionEventRegionRestrictionQuery
import tv.twitch.gql.type.UserPredictionEventRestriction
import tv.twitch.gql.type.adapter.UserPredictionEventRestriction_ResponseAdapter

object PredictionEventRegionRestrictionQuery_ResponseAdapter {
  object Data : Adapter<PredictionEventRegionRestrictionQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("predictionEvent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PredictionEventRegionRestrictionQuery.Data {
      var predictionEvent: PredictionEventRegionRestrictionQuery.PredictionEvent? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the braces of the predictionEvent object, and nullable() turns a JSON
          // null into a null PredictionEvent.
          0 -> predictionEvent = PredictionEventRegionRestrictionQuery_ResponseAdapter.PredictionEvent.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PredictionEventRegionRestrictionQuery.Data(
        predictionEvent = predictionEvent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PredictionEventRegionRestrictionQuery.Data,
    ) {
      writer.name("predictionEvent")
      PredictionEventRegionRestrictionQuery_ResponseAdapter.PredictionEvent.obj().nullable().toJson(writer, customScalarAdapters, value.predictionEvent)
    }
  }

  object PredictionEvent : Adapter<PredictionEventRegionRestrictionQuery.PredictionEvent> {
    val RESPONSE_NAMES: List<String> = listOf("self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PredictionEventRegionRestrictionQuery.PredictionEvent {
      // self starts as null and stays null if the key never appears, which the constructor below
      // accepts.
      var self: PredictionEventRegionRestrictionQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> self = PredictionEventRegionRestrictionQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PredictionEventRegionRestrictionQuery.PredictionEvent(
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PredictionEventRegionRestrictionQuery.PredictionEvent,
    ) {
      writer.name("self")
      PredictionEventRegionRestrictionQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<PredictionEventRegionRestrictionQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("restriction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PredictionEventRegionRestrictionQuery.Self {
      var restriction: UserPredictionEventRestriction? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The restriction value is decoded by the UserPredictionEventRestriction adapter;
          // nullable() lets a JSON null become a null restriction.
          0 -> restriction = UserPredictionEventRestriction_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PredictionEventRegionRestrictionQuery.Self(
        restriction = restriction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PredictionEventRegionRestrictionQuery.Self,
    ) {
      // The name is written on every call and a null restriction is written as JSON null, so the
      // field is never omitted.
      writer.name("restriction")
      UserPredictionEventRestriction_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.restriction)
    }
  }
}
