/*
 * Describes the GraphQL mutation that unfollows one user, given by targetId, in the form the
 * Apollo runtime expects. Apollo calls serializeVariables to write targetId into the request and
 * sends document() or its id(). It then reads the reply through adapter() into the nested Data,
 * UnfollowUser and Follow classes, which mirror the selection set in the document. rootField
 * attaches the same selections to the schema's Mutation type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.UnfollowUserMutation_ResponseAdapter
import tv.twitch.gql.adapter.UnfollowUserMutation_VariablesAdapter
import tv.twitch.gql.selections.UnfollowUserMutationSelections

/**
 * Unfollows the user with the given ID.
 */
public class UnfollowUserMutation(
  public val targetId: String,
) : Mutation<UnfollowUserMutation.Data> {
  /**
   * Apollo can send this operation identifier with or in place of the document text, so it must
   * stay matched to document() whenever the query text changes.
   */
  public override fun id(): String = "49f1a7fd7d7b84b03fc2697e6bb423203bc593276cbc4034ff4aa2c601c23d77"

  /**
   * The ${'$'} escape puts a literal dollar sign into the Kotlin string, so the server receives
   * $targetId as a GraphQL variable and not as Kotlin interpolation.
   */
  public override fun document(): String =
      "mutation UnfollowUserMutation(${'$'}targetId: ID!) { unfollowUser(input: { targetID: ${'$'}targetId } ) { follow { disableNotifications } } }"

  public override fun name(): String = "UnfollowUserMutation"

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    UnfollowUserMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public override fun adapter(): Adapter<Data> = UnfollowUserMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Mutation.type
  ).selections(UnfollowUserMutationSelections.root).build()

  /**
   * Equality and hashCode read targetId alone, so two instances built for the same user compare
   * equal and hash alike.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is UnfollowUserMutation) {
      return false
    }

    if (targetId != other.targetId) {
      return false
    }

    return true
  }

  public override fun hashCode(): Int {
    var result = targetId.hashCode()
    return result
  }

  public override fun toString(): String = "UnfollowUserMutation(targetId=$targetId)"

  public companion object

  /**
   * Every level down to disableNotifications is declared nullable, so callers must check each step
   * before reading the flag.
   */
  public data class Data(
    public val unfollowUser: UnfollowUser?,
  ) : Mutation.Data

  public data class UnfollowUser(
    public val follow: Follow?,
  )

  public data class Follow(
    public val disableNotifications: Boolean?,
  )
}
