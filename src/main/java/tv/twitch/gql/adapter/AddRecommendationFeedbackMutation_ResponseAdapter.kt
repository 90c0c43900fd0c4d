/*
 * Reads and writes the response of AddRecommendationFeedbackMutation along the path Data →
 * AddRecommendationFeedback → RecommendationFeedback → id. The two outer levels are optional and
 * wrapped in nullable(), while the innermost object must carry a non-null id. Each toJson writes
 * one key and delegates to the adapter of the next level, mirroring fromJson.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.AddRecommendationFeedbackMutation

object AddRecommendationFeedbackMutation_ResponseAdapter {
  object Data : Adapter<AddRecommendationFeedbackMutation.Data> {
    /**
     * The index of each name here is what selectName returns and what the when branch 0 matches.
     */
    val RESPONSE_NAMES: List<String> = listOf("addRecommendationFeedback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddRecommendationFeedbackMutation.Data {
      var addRecommendationFeedback: AddRecommendationFeedbackMutation.AddRecommendationFeedback? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() passes a JSON null through as a null field, while obj() handles the braces
          // of an object that is present.
          0 -> addRecommendationFeedback = AddRecommendationFeedbackMutation_ResponseAdapter.AddRecommendationFeedback.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AddRecommendationFeedbackMutation.Data(
        addRecommendationFeedback = addRecommendationFeedback
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddRecommendationFeedbackMutation.Data,
    ) {
      writer.name("addRecommendationFeedback")
      // Writes JSON null when addRecommendationFeedback is null, so the key is always present in
      // the output.
      AddRecommendationFeedbackMutation_ResponseAdapter.AddRecommendationFeedback.obj().nullable().toJson(writer, customScalarAdapters, value.addRecommendationFeedback)
    }
  }

  object AddRecommendationFeedback : Adapter<AddRecommendationFeedbackMutation.AddRecommendationFeedback> {
    val RESPONSE_NAMES: List<String> = listOf("recommendationFeedback")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddRecommendationFeedbackMutation.AddRecommendationFeedback {
      var recommendationFeedback: AddRecommendationFeedbackMutation.RecommendationFeedback? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For {"recommendationFeedback":{"id":"42"}} this yields a RecommendationFeedback with
          // id "42"; for {"recommendationFeedback":null} it yields null.
          0 -> recommendationFeedback = AddRecommendationFeedbackMutation_ResponseAdapter.RecommendationFeedback.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AddRecommendationFeedbackMutation.AddRecommendationFeedback(
        recommendationFeedback = recommendationFeedback
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddRecommendationFeedbackMutation.AddRecommendationFeedback,
    ) {
      writer.name("recommendationFeedback")
      // Writes JSON null when recommendationFeedback is null, so the key is always present in the
      // output.
      AddRecommendationFeedbackMutation_ResponseAdapter.RecommendationFeedback.obj().nullable().toJson(writer, customScalarAdapters, value.recommendationFeedback)
    }
  }

  object RecommendationFeedback : Adapter<AddRecommendationFeedbackMutation.RecommendationFeedback> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddRecommendationFeedbackMutation.RecommendationFeedback {
      var id: String? = null

      // The loop ends at the first selectName result other than 0; a repeated id overwrites the
      // earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent or null id throws NullPointerException rather than building an object without
      // one.
      return AddRecommendationFeedbackMutation.RecommendationFeedback(
        id = id!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AddRecommendationFeedbackMutation.RecommendationFeedback,
    ) {
      writer.name("id")
      // Written with the non-null StringAdapter, since id is required when reading.
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
