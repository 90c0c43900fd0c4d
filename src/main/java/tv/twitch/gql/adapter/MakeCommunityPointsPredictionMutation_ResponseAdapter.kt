/*
 * Parses and writes the MakeCommunityPointsPredictionMutation response, in which makePrediction
 * carries an optional error and an optional prediction. Data hands makePrediction to
 * MakePrediction, which dispatches by field index to Error and Prediction. Error reads a required
 * code enum plus two nullable point counts. Prediction reads __typename and then rewinds so
 * CommunityPointsPredictionFragmentImpl_ResponseAdapter can parse the same buffered object. toJson
 * writes every field back in the order listed in each RESPONSE_NAMES.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.MakeCommunityPointsPredictionMutation
import tv.twitch.gql.fragment.CommunityPointsPredictionFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.MakePredictionErrorCode
import tv.twitch.gql.type.adapter.MakePredictionErrorCode_ResponseAdapter

object MakeCommunityPointsPredictionMutation_ResponseAdapter {
  object Data : Adapter<MakeCommunityPointsPredictionMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("makePrediction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MakeCommunityPointsPredictionMutation.Data {
      var makePrediction: MakeCommunityPointsPredictionMutation.MakePrediction? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> makePrediction = MakeCommunityPointsPredictionMutation_ResponseAdapter.MakePrediction.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MakeCommunityPointsPredictionMutation.Data(
        makePrediction = makePrediction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MakeCommunityPointsPredictionMutation.Data,
    ) {
      writer.name("makePrediction")
      MakeCommunityPointsPredictionMutation_ResponseAdapter.MakePrediction.obj().nullable().toJson(writer, customScalarAdapters, value.makePrediction)
    }
  }

  object MakePrediction : Adapter<MakeCommunityPointsPredictionMutation.MakePrediction> {
    /**
     * The positions in this list are the indexes matched in fromJson, where 0 is error and 1 is
     * prediction; reordering one without the other swaps which adapter reads which field.
     */
    val RESPONSE_NAMES: List<String> = listOf("error", "prediction")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MakeCommunityPointsPredictionMutation.MakePrediction {
      var error: MakeCommunityPointsPredictionMutation.Error? = null
      var prediction: MakeCommunityPointsPredictionMutation.Prediction? = null

      // Fields may arrive in any order since each is dispatched by its index; a field missing from
      // the response simply leaves its variable null, so both error and prediction can end up
      // null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> error = MakeCommunityPointsPredictionMutation_ResponseAdapter.Error.obj().nullable().fromJson(reader, customScalarAdapters)
          // Only prediction is buffered with obj(true), because its adapter rewinds to reread the
          // object for the fragment; error is parsed in one pass with a plain obj().
          1 -> prediction = MakeCommunityPointsPredictionMutation_ResponseAdapter.Prediction.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return MakeCommunityPointsPredictionMutation.MakePrediction(
        error = error,
        prediction = prediction
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MakeCommunityPointsPredictionMutation.MakePrediction,
    ) {
      writer.name("error")
      MakeCommunityPointsPredictionMutation_ResponseAdapter.Error.obj().nullable().toJson(writer, customScalarAdapters, value.error)
      writer.name("prediction")
      MakeCommunityPointsPredictionMutation_ResponseAdapter.Prediction.obj(true).nullable().toJson(writer, customScalarAdapters, value.prediction)
    }
  }

  object Error : Adapter<MakeCommunityPointsPredictionMutation.Error> {
    /**
     * Indexes 0, 1 and 2 map to code, maxPointsPerEvent and userPointsSpent in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("code", "maxPointsPerEvent", "userPointsSpent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MakeCommunityPointsPredictionMutation.Error {
      var code: MakePredictionErrorCode? = null
      var maxPointsPerEvent: Int? = null
      var userPointsSpent: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The enum adapter reads code; unlike the two counts, it is not wrapped in nullable(),
          // and the constructor below requires it.
          0 -> code = MakePredictionErrorCode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // NullableIntAdapter accepts JSON null, so either count may be null in the resulting
          // Error even when its field is present.
          1 -> maxPointsPerEvent = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> userPointsSpent = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Building the Error asserts code with !!, so an error object without a code field throws
      // NullPointerException here instead of producing a partial Error.
      return MakeCommunityPointsPredictionMutation.Error(
        code = code!!,
        maxPointsPerEvent = maxPointsPerEvent,
        userPointsSpent = userPointsSpent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MakeCommunityPointsPredictionMutation.Error,
    ) {
      writer.name("code")
      MakePredictionErrorCode_ResponseAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("maxPointsPerEvent")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxPointsPerEvent)
      writer.name("userPointsSpent")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.userPointsSpent)
    }
  }

  object Prediction : Adapter<MakeCommunityPointsPredictionMutation.Prediction> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MakeCommunityPointsPredictionMutation.Prediction {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A prediction without __typename stops parsing with IllegalStateException before the
      // fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // Resets the buffered reader to the start of the prediction object so the fragment adapter
      // reads all of its fields, including any already passed by the typename loop.
      reader.rewind()
      val _communityPointsPredictionFragment = CommunityPointsPredictionFragmentImpl_ResponseAdapter.CommunityPointsPredictionFragment.fromJson(reader, customScalarAdapters)

      return MakeCommunityPointsPredictionMutation.Prediction(
        __typename = __typename!!,
        communityPointsPredictionFragment = _communityPointsPredictionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MakeCommunityPointsPredictionMutation.Prediction,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields straight into the prediction object after __typename, with
      // no wrapping field name.
      CommunityPointsPredictionFragmentImpl_ResponseAdapter.CommunityPointsPredictionFragment.toJson(writer, customScalarAdapters, value.communityPointsPredictionFragment)
    }
  }
}
