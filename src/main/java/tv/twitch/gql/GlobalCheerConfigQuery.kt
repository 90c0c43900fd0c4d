/*
 * Defines the Apollo GraphQL operation that fetches the global cheer configuration, and the types
 * its response is parsed into. With no variables, the request is the same for every instance. The
 * response adapter builds Data and then CheerConfig, which splits into DisplayConfig, holding
 * lists used for display, and globalCheerGroups. Each group's fields sit in a
 * CheermoteGroupFragment. Unlike the other queries here, Data, CheerConfig and all their lists are
 * declared non-null.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.GlobalCheerConfigQuery_ResponseAdapter
import tv.twitch.gql.fragment.CheermoteGroupFragment
import tv.twitch.gql.selections.GlobalCheerConfigQuerySelections
import tv.twitch.gql.type.CheermoteType

class GlobalCheerConfigQuery : Query<GlobalCheerConfigQuery.Data> {
  override fun adapter(): Adapter<Data> = GlobalCheerConfigQuery_ResponseAdapter.Data.obj()

  override fun id(): String = "a33df42c2cde936ddd957592ac9467efd6d7078af0a1e89788041fecd47096b2"

  /**
   * "globalCheerGroups: groups" renames the server's groups field to match CheerConfig's property.
   * CheermoteGroupFragment spreads CheermoteFragment, so both definitions are appended.
   */
  override fun document(): String =
      "query GlobalCheerConfigQuery { cheerConfig { displayConfig { backgrounds colors { bits color } order scales types { animation extension } } globalCheerGroups: groups { __typename ...CheermoteGroupFragment } } }  fragment CheermoteFragment on Cheermote { id prefix type tiers { bits canShowInBitsCard } campaign { id bitsTotal bitsUsed minimumBitsAmount brandImageURL brandName userLimit thresholds { matchedPercent minimumBits } self { bitsUsed canBeSponsored } } }  fragment CheermoteGroupFragment on CheermoteGroup { nodes { __typename ...CheermoteFragment } templateURL }"

  /**
   * Must match the operation name in document(), which here includes the "Query" suffix.
   */
  override fun name(): String = "GlobalCheerConfigQuery"

  override fun rootField(): CompiledField = CompiledField.Builder("data", tv.twitch.gql.type.Query.type)
        .selections(GlobalCheerConfigQuerySelections.root)
        .build()

  // The query has no variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit = Unit

  companion object

  data class Data(
    val cheerConfig: CheerConfig
  ) : Query.Data

  data class CheerConfig(
    val displayConfig: DisplayConfig,
    val globalCheerGroups: List<GlobalCheerGroup>
  )

  /**
   * order uses the CheermoteType enum, while backgrounds and scales stay plain strings as the
   * server sends them.
   */
  data class DisplayConfig(
    val backgrounds: List<String>,
    val colors: List<Color>,
    val order: List<CheermoteType>,
    val scales: List<String>,
    val types: List<Type>
  )

  /**
   * Pairs a bits amount with a color string, one entry per element of the server's colors list.
   */
  data class Color(
    val bits: Int,
    val color: String
  )

  data class Type(
    val animation: String,
    val extension: String
  )

  /**
   * Each group's nodes and templateURL are read through cheermoteGroupFragment, not stored as
   * fields here.
   */
  data class GlobalCheerGroup(
    val __typename: String,
    val cheermoteGroupFragment: CheermoteGroupFragment
  )
}
