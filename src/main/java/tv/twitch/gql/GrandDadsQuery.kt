/*
 * Builds the GrandDads GraphQL query, which sends one AdRequestContext and reads back a decline
 * state and a token string. Apollo calls serializeVariables to write context, adapter to parse the
 * reply into Data, and rootField to match the compiled selections against the Query root type;
 * document, name and id are fixed strings.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.GrandDadsQuery_ResponseAdapter
import tv.twitch.gql.adapter.GrandDadsQuery_VariablesAdapter
import tv.twitch.gql.selections.GrandDadsQuerySelections
import tv.twitch.gql.type.AdRequestContext

data class GrandDadsQuery(
  val context: AdRequestContext,
) : Query<GrandDadsQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GrandDadsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GrandDadsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder("data", tv.twitch.gql.type.Query.type).selections(GrandDadsQuerySelections.root).build()
  }

  /**
   * The operation is named GrandDads in this text and in name(), not GrandDadsQuery as the class
   * is.
   */
  override fun document(): String =
      "query GrandDads(${'$'}context: AdRequestContext!) { adContext(context: ${'$'}context) { declineState { shouldDecline reason } radToken } }"

  override fun name(): String = "GrandDads"

  override fun id(): String = "d64026e4c6244eb33abab16f536ff8fa13c37ff6541db49eb7f53153dd9ec245"

  data class Data(
    val adContext: AdContext?,
  ) : Query.Data

  /**
   * Only adContext is nullable in this tree; once it is present, declineState and radToken must be
   * present too.
   */
  data class AdContext(
    val declineState: DeclineState,
    val radToken: String,
  )

  /**
   * shouldDecline is always set, while reason may be null even when shouldDecline is true.
   */
  data class DeclineState(
    val shouldDecline: Boolean,
    val reason: String?,
  )

  companion object
}
