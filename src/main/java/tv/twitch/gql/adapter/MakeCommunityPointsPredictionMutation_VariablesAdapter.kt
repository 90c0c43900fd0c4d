/*
 * Writes the single input variable of MakeCommunityPointsPredictionMutation as a nested JSON
 * object under "input", inside an object the caller opened; reading variables throws
 * IllegalStateException.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.MakeCommunityPointsPredictionMutation
import tv.twitch.gql.type.adapter.MakePredictionInput_InputAdapter

object MakeCommunityPointsPredictionMutation_VariablesAdapter : Adapter<MakeCommunityPointsPredictionMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MakeCommunityPointsPredictionMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MakeCommunityPointsPredictionMutation,
  ) {
    writer.name("input")
    // obj() opens and closes the nested object around the fields MakePredictionInput_InputAdapter
    // writes, so input appears as a JSON object, not as loose fields.
    MakePredictionInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
