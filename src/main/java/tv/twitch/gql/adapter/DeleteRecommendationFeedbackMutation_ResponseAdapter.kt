/*
 * Converts the recommendation-feedback deletion response in both directions. Data holds a nullable
 * deleteRecommendationFeedback object, and that object holds a required feedbackID string. Data
 * passes the nested object to DeleteRecommendationFeedback through obj() and nullable(), so braces
 * and JSON null are handled outside the inner adapter. Each level reads its keys with a selectName
 * loop that ends when the object ends.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.DeleteRecommendationFeedbackMutation

object DeleteRecommendationFeedbackMutation_ResponseAdapter {
  object Data : Adapter<DeleteRecommendationFeedbackMutation.Data> {
    /**
     * The list position equals the index that selectName yields, so 0 maps to
     * deleteRecommendationFeedback in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("deleteRecommendationFeedback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRecommendationFeedbackMutation.Data {
      var deleteRecommendationFeedback: DeleteRecommendationFeedbackMutation.DeleteRecommendationFeedback? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() turns a JSON null into a null field, while obj() consumes the opening and
          // closing braces of a non-null object.
          0 -> deleteRecommendationFeedback = DeleteRecommendationFeedbackMutation_ResponseAdapter.DeleteRecommendationFeedback.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return DeleteRecommendationFeedbackMutation.Data(
        deleteRecommendationFeedback = deleteRecommendationFeedback
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteRecommendationFeedbackMutation.Data,
    ) {
      writer.name("deleteRecommendationFeedback")
      DeleteRecommendationFeedbackMutation_ResponseAdapter.DeleteRecommendationFeedback.obj().nullable().toJson(writer, customScalarAdapters, value.deleteRecommendationFeedback)
    }
  }

  object DeleteRecommendationFeedback : Adapter<DeleteRecommendationFeedbackMutation.DeleteRecommendationFeedback> {
    val RESPONSE_NAMES: List<String> = listOf("feedbackID")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteRecommendationFeedbackMutation.DeleteRecommendationFeedback {
      var feedbackID: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The value is read as a string. A second feedbackID key in the same object replaces the
          // first.
          0 -> feedbackID = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing feedbackID makes !! throw NullPointerException, so the returned object always
      // holds an ID.
      return DeleteRecommendationFeedbackMutation.DeleteRecommendationFeedback(
        feedbackID = feedbackID!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DeleteRecommendationFeedbackMutation.DeleteRecommendationFeedback,
    ) {
      writer.name("feedbackID")
      // No braces are written here. The caller's obj() wrapper opens and closes the object around
      // this field.
      StringAdapter.toJson(writer, customScalarAdapters, value.feedbackID)
    }
  }
}
