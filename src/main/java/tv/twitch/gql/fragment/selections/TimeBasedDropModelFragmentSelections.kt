/*
 * Describes the field tree a time-based drop fragment reads: scalars, precondition drop ids, and
 * benefit edges whose fields come from DropBenefitEdgeFragmentSelections.root. The two private
 * lists are sub-selections handed to root's object fields, and they are declared first because
 * object properties initialize in order.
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
import tv.twitch.gql.type.TimeBasedDrop

public object TimeBasedDropModelFragmentSelections {
  /**
   * Only the id of each precondition drop is read, not the full drop.
   */
  private val preconditionDrops: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build()
  )

  /**
   * __typename lets the concrete type be checked against the "DropBenefitEdge" condition before
   * the nested fragment's fields apply.
   */
  private val benefitEdges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "DropBenefitEdge",
      possibleTypes = listOf("DropBenefitEdge")
    ).selections(
      selections = DropBenefitEdgeFragmentSelections.root
    ).build()
  )

  /**
   * Every scalar here is non-null, including startAt and endAt. preconditionDrops and benefitEdges
   * are nullable lists whose elements are non-null.
   */
  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "requiredMinutesWatched",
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
      name = "preconditionDrops",
      type = TimeBasedDrop.type.notNull().list()
    ).selections(
      selections = preconditionDrops
    ).build(),
    CompiledField.Builder(
      name = "benefitEdges",
      type = DropBenefitEdge.type.notNull().list()
    ).selections(
      selections = benefitEdges
    ).build()
  )
}
