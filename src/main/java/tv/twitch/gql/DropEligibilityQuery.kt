/*
 * Runs a GraphQL query that fetches the eligibility status of one drop instance by its id. The
 * Apollo runtime writes dropInstanceId as the ID! variable, sends document() or the fixed id(),
 * and parses the response through adapter() into Data. The nested classes follow the selection
 * tree: eligibility, then drop, then dropType.campaign. Equality and hashing use only
 * dropInstanceId.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.DropEligibilityQuery_ResponseAdapter
import tv.twitch.gql.adapter.DropEligibilityQuery_VariablesAdapter
import tv.twitch.gql.selections.DropEligibilityQuerySelections
import tv.twitch.gql.type.DropInstanceEligibilityStatus

class DropEligibilityQuery(
  val dropInstanceId: String
) : Query<DropEligibilityQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DropEligibilityQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DropEligibilityQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data", type = tv.twitch.gql.type.Query.type
    )
    .selections(DropEligibilityQuerySelections.root)
    .build()

  override fun id(): String =
      "f5d2fbd18203c4ed4d41ca9235120377a322a602722108c5b2ea25f80e065d5a"

  /**
   * The variable is named dropInstanceId, while the field argument it feeds is dropInstanceID,
   * with a different case. ID! makes it required, which matches the non-null String property.
   */
  override fun document(): String =
      "query DropEligibilityQuery(${'$'}dropInstanceId: ID!) { dropEligibility(dropInstanceID: ${'$'}dropInstanceId) { dropInstanceID status claimSecondsRemaining drop { id } dropType { campaign { id } } } }"

  override fun name(): String = "DropEligibilityQuery"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DropEligibilityQuery) return false

    // Only dropInstanceId is compared, which matches hashCode below.
    return this.dropInstanceId == other.dropInstanceId
  }

  override fun hashCode(): Int = dropInstanceId.hashCode()

  override fun toString(): String = "DropEligibilityQuery(dropInstanceId=$dropInstanceId)"

  /**
   * Only dropEligibility is nullable. Every field beneath it is non-null, so a parsed
   * DropEligibility always has a status, the seconds remaining, a drop id and a campaign id.
   */
  data class Data(
    /**
     * Get an eligibility status for a drop instance
     */
    val dropEligibility: DropEligibility?
  ) : Query.Data

  /**
   * A drop instance eligibility result
   */
  data class DropEligibility(
    /**
     * The drop instance ID
     */
    val dropInstanceID: String,
    /**
     * Status of the eligibility check
     */
    val status: DropInstanceEligibilityStatus,
    /**
     * Remaining claim time, in seconds
     */
    val claimSecondsRemaining: Int,
    val drop: Drop,
    val dropType: DropType
  )

  data class Drop(
    /**
     * Unique ID of the drop
     */
    val id: String
  )

  /**
   * This wraps only campaign, matching dropType { campaign { id } }, so the campaign id is read as
   * dropType.campaign.id.
   */
  data class DropType(
    val campaign: Campaign
  )

  data class Campaign(
    /**
     * Campaign ID
     */
    val id: String
  )

  companion object
}
