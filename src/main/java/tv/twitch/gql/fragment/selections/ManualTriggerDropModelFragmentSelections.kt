/*
 * Describes a manual-trigger drop fragment: id, name, a claim duration in whole seconds, start and
 * end times, and a list of benefit edges. Each edge is resolved by reading its __typename and
 * applying DropBenefitEdgeFragmentSelections.root when the type is DropBenefitEdge. Changes to
 * that shared edge fragment therefore flow into this one.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.DropBenefitEdge
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Time

object ManualTriggerDropModelFragmentSelections {
  /**
   * __typename is selected so the runtime can match each edge against the DropBenefitEdge
   * condition before applying the shared edge fields.
   */
  private val benefitEdges: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "DropBenefitEdge",
          possibleTypes = listOf("DropBenefitEdge")
      ).selections(DropBenefitEdgeFragmentSelections.root).build()
  )

  /**
   * benefitEdges is typed [DropBenefitEdge!]: the list itself may be null, but when present none
   * of its entries may be. startAt and endAt use the Time scalar rather than a plain string, and
   * every field except benefitEdges is required.
   */
  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "name",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "claimDurationSeconds",
          type = GraphQLInt.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "startAt",
          type = Time.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "endAt",
          type = Time.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "benefitEdges",
          type = DropBenefitEdge.type.notNull().list()
      ).selections(benefitEdges).build()
  )
}
