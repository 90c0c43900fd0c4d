/*
 * Wraps a GraphQL mutation with no arguments that deselects the global badge and asks back the
 * user's id. serializeVariables writes nothing because the document declares no variables. adapter
 * parses the reply into Data, which holds a nullable DeselectGlobalBadge with a nullable User, and
 * rootField exposes the selection tree as a CompiledField rooted at data of the Mutation type.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

import tv.twitch.gql.adapter.DeselectGlobalBadgeMutation_ResponseAdapter
import tv.twitch.gql.selections.DeselectGlobalBadgeMutationSelections

/**
 * With no equals or hashCode override, instances compare by identity, so two separately created
 * instances are not equal even though neither holds any state.
 */
class DeselectGlobalBadgeMutation : com.apollographql.apollo3.api.Mutation<DeselectGlobalBadgeMutation.Data> {

  override fun id(): String = "ad4e9152d2611fbac032946daf0298a45b133e4cf5b14aa3ac027ea1b901fd06"

  override fun document(): String =
      "mutation DeselectGlobalBadgeMutation { deselectGlobalBadge { user { id } } }"

  override fun name(): String = "DeselectGlobalBadgeMutation"

  /**
   * The body is empty because the operation has no variables; the writer is left untouched.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
  }

  override fun adapter(): Adapter<DeselectGlobalBadgeMutation.Data> =
      DeselectGlobalBadgeMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = tv.twitch.gql.type.Mutation.type
  ).selections(DeselectGlobalBadgeMutationSelections.root).build()

  /**
   * deselectGlobalBadge is nullable, so a null field in the reply still produces a Data.
   */
  data class Data(
    val deselectGlobalBadge: DeselectGlobalBadge?,
  ) : com.apollographql.apollo3.api.Mutation.Data

  data class DeselectGlobalBadge(
    val user: User?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is DeselectGlobalBadge) {
        return false
      }
      if (user != other.user) {
        return false
      }
      return true
    }

    /**
     * A null user hashes to 0 through Kotlin's Any?.hashCode.
     */
    override fun hashCode(): Int = user.hashCode()

    override fun toString(): String = "DeselectGlobalBadge(user=$user)"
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
