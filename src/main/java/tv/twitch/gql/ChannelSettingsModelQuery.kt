/*
 * Defines one GraphQL query that looks up a user by channel ID and asks for that user's maximum ad
 * break length, for use with the Apollo Kotlin runtime. The runtime writes channelId through the
 * variables adapter and sends the query in document() or its fixed id(). It then turns the JSON
 * reply into the nested Data, User and AdProperties classes through the response adapter. Equality
 * and hashing depend only on channelId.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.ChannelSettingsModelQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChannelSettingsModelQuery_VariablesAdapter
import tv.twitch.gql.selections.ChannelSettingsModelQuerySelections

public class ChannelSettingsModelQuery(
  public val channelId: String,
) : Query<ChannelSettingsModelQuery.Data> {
  /**
   * The document declares only one variable, the non-null ID channelId, so that is the only value
   * written here.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChannelSettingsModelQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The reply's data object is parsed into Data, so its shape has to match the fields selected in
   * document().
   */
  public override fun adapter(): Adapter<Data> = ChannelSettingsModelQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField =
    CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Query.type
    ).selections(selections = ChannelSettingsModelQuerySelections.root)
      .build()

  public override fun document(): String =
    "query ChannelSettingsModelQuery(\$channelId: ID!) { user(id: \$channelId, lookupType: ALL) { adProperties { maxAdBreakLength } } }"

  public override fun id(): String = "a4bd8d380fd5b94014d1d8b6f16e78c1045e0c8eba18810ecc27b80674930e56"

  public override fun name(): String = "ChannelSettingsModelQuery"

  /**
   * Two instances with the same channelId compare equal, in step with hashCode, so either one can
   * be used as the same map or set key.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ChannelSettingsModelQuery) return false

    if (channelId != other.channelId) return false

    return true
  }

  public override fun hashCode(): Int = channelId.hashCode()

  public override fun toString(): String = "ChannelSettingsModelQuery(channelId=$channelId)"

  public data class Data(
    public val user: User?,
  ) : Query.Data

  public data class User(
    public val adProperties: AdProperties?,
  )

  /**
   * user, adProperties and maxAdBreakLength are all nullable, so a caller must check each of the
   * three levels before reading a length.
   */
  public data class AdProperties(
    public val maxAdBreakLength: Int?,
  )

  public companion object
}
