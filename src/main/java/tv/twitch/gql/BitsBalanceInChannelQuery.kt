/*
 * Builds a GraphQL query that, for one channel id, fetches the signed-in user's bits balance and
 * that channel user's bits badge progress. Apollo serializes channelId through the variables
 * adapter and parses the reply with adapter() into a tree of nested data classes from Data down to
 * the two badge image holders. rootField() mirrors that selection tree under the Query type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.BitsBalanceInChannelQuery_ResponseAdapter
import tv.twitch.gql.adapter.BitsBalanceInChannelQuery_VariablesAdapter
import tv.twitch.gql.selections.BitsBalanceInChannelQuerySelections

public class BitsBalanceInChannelQuery(
  public val channelId: String,
) : Query<BitsBalanceInChannelQuery.Data> {
  override fun id(): String = "44013bdc4d156097f7597e3864cfdcb9108534ed6f862925ab169de81830a670"

  /**
   * Both badge image URLs are requested with size QUADRUPLE, so current and next image strings
   * come back in the same size variant.
   */
  override fun document(): String =
      "query BitsBalanceInChannelQuery(${'$'}channelId: ID!) { currentUser { bitsBalance } user(id: ${'$'}channelId) { self { bitsBadge { current { imageURL(size: QUADRUPLE) } next { imageURL(size: QUADRUPLE) } nextBits progress totalBits } } } }"

  override fun name(): String = "BitsBalanceInChannelQuery"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    BitsBalanceInChannelQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = BitsBalanceInChannelQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = com.apollographql.apollo3.api.CompiledField.Builder("data", tv.twitch.gql.type.Query.type)
          .selections(
          selections = BitsBalanceInChannelQuerySelections.root
        ).build()

  /**
   * Each root field is nullable on its own, so a reply can hold a balance without badge data or
   * the reverse.
   */
  public data class Data(
    public val currentUser: CurrentUser?,
    public val user: User?,
  ) : Query.Data

  public data class CurrentUser(
    public val bitsBalance: Int?,
  )

  public data class User(
    public val self: Self?,
  )

  public data class Self(
    public val bitsBadge: BitsBadge?,
  )

  /**
   * Current, next and nextBits may be null while progress and totalBits are always present.
   * Callers can read progress and totalBits without null checks but must handle a missing next
   * badge.
   */
  public data class BitsBadge(
    public val current: Current?,
    public val next: Next?,
    public val nextBits: Int?,
    public val progress: Double,
    public val totalBits: Int,
  )

  public data class Current(
    public val imageURL: String,
  )

  public data class Next(
    public val imageURL: String,
  )

  public companion object
}
