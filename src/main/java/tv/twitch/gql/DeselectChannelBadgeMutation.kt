/*
 * Wraps a GraphQL mutation that deselects a channel badge, taking one DeselectChannelBadgeInput
 * and asking back only the affected user's id. The runtime sends it by id, document and name,
 * writes the input through serializeVariables, and reads the reply via adapter into Data, whose
 * nullable deselectChannelBadge holds a nullable User. rootField gives the same selections as a
 * CompiledField tree whose root is named data and has the Mutation type. Equality and hashing
 * follow input only.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import java.io.IOException

import tv.twitch.gql.adapter.DeselectChannelBadgeMutation_ResponseAdapter
import tv.twitch.gql.adapter.DeselectChannelBadgeMutation_VariablesAdapter
import tv.twitch.gql.selections.DeselectChannelBadgeMutationSelections
import tv.twitch.gql.type.DeselectChannelBadgeInput

class DeselectChannelBadgeMutation(
  val input: DeselectChannelBadgeInput,
) : com.apollographql.apollo3.api.Mutation<DeselectChannelBadgeMutation.Data> {

  /**
   * Constant identifier, identical for every instance regardless of input.
   */
  override fun id(): String = "260c6de184e72b70fc79d474aec9733b49209b50c6003894d201df0c5737cfe9"

  override fun document(): String =
      "mutation DeselectChannelBadgeMutation(\$input: DeselectChannelBadgeInput!) { deselectChannelBadge(input: \$input) { user { id } } }"

  override fun name(): String = "DeselectChannelBadgeMutation"

  /**
   * Declared to throw IOException because writing to the JsonWriter can fail partway through.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit {
    DeselectChannelBadgeMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<DeselectChannelBadgeMutation.Data> =
      DeselectChannelBadgeMutation_ResponseAdapter.Data.obj()

  /**
   * A new CompiledField is built on each call; its selections come from the shared
   * DeselectChannelBadgeMutationSelections.root.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Mutation.type
  ).selections(DeselectChannelBadgeMutationSelections.root).build()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is DeselectChannelBadgeMutation) {
      return false
    }
    if (input != other.input) {
      return false
    }
    return true
  }

  override fun hashCode(): Int = input.hashCode()

  override fun toString(): String = "DeselectChannelBadgeMutation(input=$input)"

  data class Data(
    val deselectChannelBadge: DeselectChannelBadge?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  /**
   * user may be null; hashCode then gives 0 through Kotlin's nullable hashCode, so two payloads
   * with null users hash alike and compare equal.
   */
  data class DeselectChannelBadge(
    val user: User?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is DeselectChannelBadge) {
        return false
      }
      if (user != other.user) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = user.hashCode()

    override fun toString(): String = "DeselectChannelBadge(user=$user)"
  }

  data class User(
    val id: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is User) {
        return false
      }
      if (id != other.id) {
        return false
      }
      return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "User(id=$id)"
  }

  companion object
}
