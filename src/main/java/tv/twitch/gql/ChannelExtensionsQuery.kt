/*
 * Describes a GraphQL query that lists the extensions installed on a channel by `id`. Each
 * installation carries its activation state, plus the extension's client ID, version, square icon
 * URL, name and state. Apollo serializes `id`, sends `document()`, and maps the JSON into nested
 * types from `Data` down to `IconURLs`. Nullability stops at `Installation`: `channel`, the
 * extension list and each `installation` may be null. Everything below `installation` is non-null.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.ChannelExtensionsQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChannelExtensionsQuery_VariablesAdapter
import tv.twitch.gql.selections.ChannelExtensionsQuerySelections
import tv.twitch.gql.type.ActivationState
import tv.twitch.gql.type.ExtensionState

data class ChannelExtensionsQuery(
  val id: String,
) : Query<ChannelExtensionsQuery.Data> {
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // `$id` is declared `ID!`, so the channel `id` is always sent.
    ChannelExtensionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ChannelExtensionsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type =
        tv.twitch.gql.type.Query.type
    )
      .selections(ChannelExtensionsQuerySelections.root)
      .build()

  /**
   * `isMobile: true` is written into the query text rather than passed as a variable. Every
   * request made with this class therefore asks only for the mobile-filtered list.
   */
  override fun document(): String =
    "query ChannelExtensionsQuery(\$id: ID!) { channel(id: \$id) { selfInstalledExtensions(isMobile: true) { installation { activationConfig { state } extension { clientID version iconURLs { square100 } name state } } } } }"

  override fun id(): String = "0bc7dfbea501e981707545d7a792834e881f9fdcbce3b4e5a0df3a4e031a2abb"

  override fun name(): String = "ChannelExtensionsQuery"

  data class Data(
    val channel: Channel?,
  ) : Query.Data

  /**
   * A null list and an empty list are distinct values here, so callers handle both.
   */
  data class Channel(
    val selfInstalledExtensions: List<SelfInstalledExtension>?,
  )

  /**
   * Entries can exist without an `installation`, so check each one before reading its `extension`.
   */
  data class SelfInstalledExtension(
    val installation: Installation?,
  )

  data class Installation(
    val activationConfig: ActivationConfig,
    val extension: Extension,
  )

  /**
   * `state` is parsed into the generated `ActivationState` enum type.
   */
  data class ActivationConfig(
    val state: ActivationState,
  )

  data class Extension(
    val clientID: String,
    val version: String,
    val iconURLs: IconURLs,
    val name: String,
    val state: ExtensionState,
  )

  /**
   * Only the `square100` size is selected, so no other icon sizes are fetched.
   */
  data class IconURLs(
    val square100: String,
  )

  companion object
}
