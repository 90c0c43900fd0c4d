/*
 * Selects a parent's ad settings through a single nullable adProperties field and reads nine
 * scalar settings inside it. Every field here is nullable, so any setting may come back null, and
 * so may the whole object.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

import tv.twitch.gql.type.AdProperties
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString

object AdPropertiesFragmentSelections {
  /**
   * vodArchiveMidrolls is a String, while its break length and frequency, like requiredAge, are
   * Ints. This list fixes only their GraphQL types, not their units.
   */
  private val adProperties: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "adServerDefault",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "hasTurboDisabled",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "hasVodAdsEnabled",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "hasPrerollsDisabled",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "isMultiplayerAdsForSubsEnabled",
          type = GraphQLBoolean.type
      ).build(),
      CompiledField.Builder(
          name = "requiredAge",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "vodArchiveMidrolls",
          type = GraphQLString.type
      ).build(),
      CompiledField.Builder(
          name = "vodArchiveMidrollsBreakLength",
          type = GraphQLInt.type
      ).build(),
      CompiledField.Builder(
          name = "vodArchiveMidrollsFrequency",
          type = GraphQLInt.type
      ).build()
  )

  /**
   * root holds only the wrapper field. The settings list above is attached to it as a
   * subselection, which is how nested objects are expressed in these selection trees.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "adProperties",
          type = AdProperties.type
      ).selections(
          selections = adProperties
      ).build()
  )
}
