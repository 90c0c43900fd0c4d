/*
 * Reads a nullable restriction object and, inside it, its list of exemptions. Each exemption has
 * optional start and end times and a required exemption type. The three lists nest from exemptions
 * up to root, matching the shape of the response.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

import tv.twitch.gql.type.ResourceRestriction
import tv.twitch.gql.type.ResourceRestrictionExemption
import tv.twitch.gql.type.ResourceRestrictionExemptionType
import tv.twitch.gql.type.Time

object AllAccessPassChannelRestrictionFragmentSelections {
  /**
   * startsAt and endsAt are both nullable, so either time may be absent on a given exemption,
   * while type is always present.
   */
  private val exemptions: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "startsAt",
          type = Time.type
      ).build(),
      CompiledField.Builder(
          name = "endsAt",
          type = Time.type
      ).build(),
      CompiledField.Builder(
          name = "type",
          type = ResourceRestrictionExemptionType.type.notNull()
      ).build()
  )

  /**
   * notNull().list() builds a nullable list of non-null items. The exemptions field itself may be
   * null, but no entry inside it may be.
   */
  private val restriction: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "exemptions",
          type = ResourceRestrictionExemption.type.notNull().list()
      ).selections(
          selections = exemptions
      ).build()
  )

  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "restriction",
          type = ResourceRestriction.type
      ).selections(
          selections = restriction
      ).build()
  )
}
