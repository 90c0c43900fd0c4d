/*
 * Describes a GraphQL query that fetches one user's offlineImageURL by ID, for use through
 * Apollo's Query interface. The caller builds it with an optional channelId, serializeVariables
 * hands it to the variables adapter, and adapter() parses the reply into Data, whose nullable User
 * holds a nullable offlineImageURL. rootField() gives the same selection tree in compiled form.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.OfflineBannerQuery_ResponseAdapter
import tv.twitch.gql.adapter.OfflineBannerQuery_VariablesAdapter
import tv.twitch.gql.selections.OfflineBannerQuerySelections

data class OfflineBannerQuery(
  val channelId: Optional<String?> = Optional.Absent
) : Query<OfflineBannerQuery.Data> {
  override fun id(): String =
      "139a12af156f4b2fffbb62edfa7a243955f444d3d12910e7d472f607db2e9a98"

  override fun document(): String =
      "query OfflineBannerQuery(${'$'}channelId: ID) { user(id: ${'$'}channelId) { offlineImageURL } }"

  override fun name(): String = "OfflineBannerQuery"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    OfflineBannerQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = OfflineBannerQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Query.type
    )
    .selections(OfflineBannerQuerySelections.root)
    .build()

  data class Data(
    val user: User?
  ) : Query.Data

  data class User(
    val offlineImageURL: String?
  )

  companion object
}
