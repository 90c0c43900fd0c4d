/*
 * Defines a GraphQL query that reads the current viewer's restriction for one prediction event,
 * chosen by id. Apollo serializes the id through the variables adapter, sends the document text,
 * and parses the reply into Data, then PredictionEvent, then Self, then restriction.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.PredictionEventRegionRestrictionQuery_ResponseAdapter
import tv.twitch.gql.adapter.PredictionEventRegionRestrictionQuery_VariablesAdapter
import tv.twitch.gql.selections.PredictionEventRegionRestrictionQuerySelections
import tv.twitch.gql.type.UserPredictionEventRestriction

/**
 * id is a plain String, not Optional, because the document declares it ID!, so it must always be
 * sent.
 */
data class PredictionEventRegionRestrictionQuery(
  val id: String,
) : Query<PredictionEventRegionRestrictionQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    PredictionEventRegionRestrictionQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = PredictionEventRegionRestrictionQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = tv.twitch.gql.type.Query.type
      ).selections(PredictionEventRegionRestrictionQuerySelections.root).build()

  /**
   * ${'$'} produces a literal dollar sign inside the Kotlin string.
   */
  override fun document(): String = "query PredictionEventRegionRestrictionQuery(${'$'}id: ID!) { predictionEvent(id: ${'$'}id) { self { restriction } } }"

  override fun name(): String = "PredictionEventRegionRestrictionQuery"

  override fun id(): String = "9ca930a978f1075cd9ec82bdb06a01fb109f6a50a882f98f15756904db4f719c"

  data class Data(
    val predictionEvent: PredictionEvent?,
  ) : Query.Data


  /**
   * Every level from predictionEvent down to restriction is nullable, so a missing event, a
   * missing self, or no restriction each reach callers as null.
   */
  data class PredictionEvent(
    val self: Self?,
  )


  data class Self(
    val restriction: UserPredictionEventRestriction?,
  )

  companion object
}
