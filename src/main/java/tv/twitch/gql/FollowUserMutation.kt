/*
 * Describes a GraphQL mutation that follows a target user for an Apollo client. The class holds
 * the two input variables and passes itself to a variables adapter for serialization. It also
 * supplies the query text, a fixed operation id, the root field with its selections, and a
 * response adapter that parses the reply into the nested Data classes. Equality and hashing cover
 * both variables, so two instances with the same target and flag compare equal.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.FollowUserMutation_ResponseAdapter
import tv.twitch.gql.adapter.FollowUserMutation_VariablesAdapter
import tv.twitch.gql.selections.FollowUserMutationSelections
import tv.twitch.gql.type.FollowUserErrorCode

class FollowUserMutation(
  val targetId: String,
  val disableNotifications: Boolean,
) : Mutation<FollowUserMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    FollowUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = FollowUserMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(FollowUserMutationSelections.root).build()

  /**
   * Fixed identifier for the operation, kept alongside the document text below.
   */
  override fun id(): String = "cd112d9483ede85fa0da514a5657141c24396efbc7bac0ea3623e839206573b8"

  override fun document(): String = "mutation FollowUserMutation(\$targetId: ID!, \$disableNotifications: Boolean!) { followUser(input: { targetID: \$targetId disableNotifications: \$disableNotifications } ) { follow { disableNotifications } error { code } } }"

  override fun name(): String = "FollowUserMutation"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FollowUserMutation) return false
    if (targetId != other.targetId) return false
    if (disableNotifications != other.disableNotifications) return false
    return true
  }

  override fun hashCode(): Int {
    var __result = targetId.hashCode()
    // The flag adds 1 or 0, so the same targetId with true versus false gives hashes that differ
    // by exactly 1.
    __result = 31 * __result + (if (disableNotifications) 1 else 0)
    return __result
  }

  override fun toString(): String =
    "FollowUserMutation(targetId=$targetId, disableNotifications=$disableNotifications)"

  data class Data(
    val followUser: FollowUser?,
  ) : Mutation.Data

  /**
   * Mirrors the followUser selection: follow and error are separate nullable objects, so callers
   * check each one.
   */
  data class FollowUser(
    val follow: Follow?,
    val error: Error?,
  )

  data class Follow(
    val disableNotifications: Boolean?,
  )

  /**
   * The code is non-null, so any parsed error object carries one.
   */
  data class Error(
    val code: FollowUserErrorCode,
  )

  companion object
}
