/*
 * Describes the event-based drop fragment's selections: timing and mission fields plus benefit
 * edges. The fields of each edge come from DropBenefitEdgeFragmentSelections through a fragment on
 * DropBenefitEdge.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object EventBasedDropModelFragmentSelections {
  /**
   * Selecting __typename beside the fragment lets each edge be matched to the DropBenefitEdge type
   * condition.
   */
  private val __benefitEdges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DropBenefitEdge",
      possibleTypes = listOf("DropBenefitEdge")
    ).selections(DropBenefitEdgeFragmentSelections.root).build()
  )

  /**
   * claimDurationSeconds, startAt and endAt are required, while missionName and missionDescription
   * may be null. benefitEdges is a nullable list of non-null edges.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "claimDurationSeconds",
      type = tv.twitch.gql.type.GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startAt",
      type = tv.twitch.gql.type.Time.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endAt",
      type = tv.twitch.gql.type.Time.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "missionName",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "missionDescription",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "benefitEdges",
      type = tv.twitch.gql.type.DropBenefitEdge.type.notNull().list()
    ).selections(__benefitEdges).build()
  )
}
