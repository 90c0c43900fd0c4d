/*
 * Reads and writes the response data of UndoRecommendationFeedbackMutation. Data handles the
 * top-level field and hands the nested object to UndoRecommendationFeedback through obj(), which
 * consumes the object's braces around the inner adapter's reads and writes. Each fromJson loops
 * over the object's fields with selectName, keeps the value for a recognized name, and builds the
 * result once the loop ends.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UndoRecommendationFeedbackMutation

public object UndoRecommendationFeedbackMutation_ResponseAdapter {
  public object Data : Adapter<UndoRecommendationFeedbackMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("undoRecommendationFeedback")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UndoRecommendationFeedbackMutation.Data {
      var _undoRecommendationFeedback: UndoRecommendationFeedbackMutation.UndoRecommendationFeedback? = null
      while (true) {
        // selectName returns the position of the matched name in RESPONSE_NAMES; any result other
        // than 0 ends the loop, which is how the end of the fields is reached.
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the key appears twice, the later value overwrites the earlier one; if it never
          // appears, the field stays null.
          0 -> _undoRecommendationFeedback = UndoRecommendationFeedback.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return UndoRecommendationFeedbackMutation.Data(_undoRecommendationFeedback)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UndoRecommendationFeedbackMutation.Data,
    ) {
      writer.name("undoRecommendationFeedback")
      // The nested value may be null, which nullable() writes as JSON null instead of an object.
      UndoRecommendationFeedback.obj().nullable().toJson(writer,
          customScalarAdapters, value.undoRecommendationFeedback)
    }
  }

  public object UndoRecommendationFeedback : Adapter<UndoRecommendationFeedbackMutation.UndoRecommendationFeedback> {
    private val RESPONSE_NAMES: List<String> = listOf("feedbackID")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UndoRecommendationFeedbackMutation.UndoRecommendationFeedback {
      var _feedbackID: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A repeated feedbackID key leaves the last value read.
          0 -> _feedbackID = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // feedbackID is required, so a response without it fails here with a NullPointerException
      // from the non-null assertion.
      return UndoRecommendationFeedbackMutation.UndoRecommendationFeedback(
          feedbackID = _feedbackID!!)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: UndoRecommendationFeedbackMutation.UndoRecommendationFeedback,
    ) {
      writer.name("feedbackID")
      // Only this single field is written; the wrapping braces come from obj() in the calling
      // adapter.
      StringAdapter.toJson(writer, customScalarAdapters, value.feedbackID)
    }
  }
}
