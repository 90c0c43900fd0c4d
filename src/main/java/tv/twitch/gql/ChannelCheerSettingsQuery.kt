/*
 * Describes a GraphQL query that fetches the minimum bits a channel accepts for a cheer and for an
 * emote, keyed by `channelId`. Apollo writes the variable through the variables adapter, sends
 * `document()`, and parses the reply through the response adapter into `Data`, `User`, `Cheer` and
 * `Settings`. `user` and `cheer` are nullable, so a response can stop at either level. `Settings`
 * and its two ints are non-null.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.ChannelCheerSettingsQuery_ResponseAdapter
import tv.twitch.gql.adapter.ChannelCheerSettingsQuery_VariablesAdapter
import tv.twitch.gql.selections.ChannelCheerSettingsQuerySelections

data class ChannelCheerSettingsQuery(
  val channelId: String,
) : Query<ChannelCheerSettingsQuery.Data> {
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    // The document declares `$channelId` as `ID!`, so this value must always be present.
    ChannelCheerSettingsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ChannelCheerSettingsQuery_ResponseAdapter.Data.obj()

  /**
   * The `data` root of type `Query` carries the same selections as the document. Apollo walks it
   * when reading and writing its normalized cache.
   */
  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type =
        tv.twitch.gql.type.Query.type
    )
      .selections(ChannelCheerSettingsQuerySelections.root)
      .build()

  override fun document(): String =
    "query ChannelCheerSettingsQuery(\$channelId: ID!) { user(id: \$channelId) { cheer { settings { cheerMinimumBits emoteMinimumBits } } } }"

  override fun id(): String = "84c320fc869e20def0df1a9333560c39bac7837e5595facbc85960f39e474b6a"

  override fun name(): String = "ChannelCheerSettingsQuery"

  /**
   * Check `user` and then `cheer` for null before reading `settings`.
   */
  data class Data(
    val user: User?,
  ) : Query.Data

  data class User(
    val cheer: Cheer?,
  )

  data class Cheer(
    val settings: Settings,
  )

  data class Settings(
    val cheerMinimumBits: Int,
    val emoteMinimumBits: Int,
  )

  companion object
}
