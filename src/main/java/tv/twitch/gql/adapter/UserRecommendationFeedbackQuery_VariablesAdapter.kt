/*
 * Writes the recommendation-feedback query's variables as JSON: itemType and limit always, and
 * cursor only when it was set. Reading the variables back throws.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import tv.twitch.gql.UserRecommendationFeedbackQuery

object UserRecommendationFeedbackQuery_VariablesAdapter : Adapter<UserRecommendationFeedbackQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRecommendationFeedbackQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserRecommendationFeedbackQuery,
  ) {
    writer.name("itemType")
    StringAdapter.toJson(writer, customScalarAdapters, value.itemType)
    // Optional.Absent omits the cursor key entirely, while Optional.Present(null) writes cursor as
    // an explicit JSON null through the nullable string adapter. So a request with an absent
    // cursor sends only itemType and limit.
    if (value.cursor is Optional.Present) {
      writer.name("cursor")
      NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.cursor)
    }
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
  }
}
