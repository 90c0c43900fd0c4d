/*
 * Compiled selections for the drop-eligibility query: one nullable dropEligibility field, looked
 * up by passing the dropInstanceId variable as the dropInstanceID argument. The result carries the
 * instance ID, an eligibility status and claimSecondsRemaining as a non-null integer. It also
 * holds the ID of the drop and the ID of its drop type's campaign. Child lists are declared before
 * the lists that embed them.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.DropCampaign
import tv.twitch.gql.type.DropEligibility
import tv.twitch.gql.type.DropInstanceEligibilityStatus
import tv.twitch.gql.type.DropObject
import tv.twitch.gql.type.DropType
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt

public object DropEligibilityQuerySelections {
  /**
   * Only the drop's id is read.
   */
  private val drop: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build()
  )

  private val campaign: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    )
    .build()
  )

  /**
   * The campaign id is reached through dropType → campaign, and both levels are non-null.
   */
  private val dropType: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "campaign",
      type = DropCampaign.type.notNull()
    )
    .selections(campaign)
    .build()
  )

  /**
   * Every field here is non-null; only the dropEligibility object itself, selected in root, may be
   * null.
   */
  private val dropEligibility: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dropInstanceID",
      type = GraphQLID.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "status",
      type = DropInstanceEligibilityStatus.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "claimSecondsRemaining",
      type = GraphQLInt.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "drop",
      type = DropObject.type.notNull()
    )
    .selections(drop)
    .build(),
    CompiledField.Builder(
      name = "dropType",
      type = DropType.type.notNull()
    )
    .selections(dropType)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "dropEligibility",
      type = DropEligibility.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "dropInstanceID",
        value = CompiledVariable("dropInstanceId")
      )
    ))
    .selections(dropEligibility)
    .build()
  )
}
